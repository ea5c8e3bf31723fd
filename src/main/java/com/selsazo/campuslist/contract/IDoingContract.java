/*
 * Declares the roles for loading the doing list: the presenter takes a query map, the model takes
 * the same map plus a NetWorkCallBack, and the view receives a typed result.
 */
package com.selsazo.campuslist.contract;

import com.selsazo.campuslist.base.IBaseView;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;

import java.util.Map;

//接收按合约处理
public interface IDoingContract {
    interface IDoingView<T> extends IBaseView {
        void onSuccess(T t);
    }

    interface IDoingModel {
        void getDoingData(Map<String, String> map, NetWorkCallBack netWorkCallBack);
    }

    interface IDoingPresenter {
        void getDoingData(Map<String, String> map);
    }
}
