/*
 * Declares the lost-and-found roles: the presenter passes a query map, the model takes that map
 * plus a NetWorkCallBack, and the view receives a typed result.
 */
package com.selsazo.campuslist.contract;

import com.selsazo.campuslist.base.IBaseView;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;

import java.util.Map;

//失物招领按合约处理
public interface ILostContracy {
    interface ILostView<T> extends IBaseView {
        void onSuccess(T t);
    }

    interface ILostModel {
        void getLostData(Map<String, String> map, NetWorkCallBack netWorkCallBack);
    }

    interface ILostPresenter {
        void getLostData(Map<String, String> map);
    }
}
