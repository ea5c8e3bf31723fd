/*
 * Declares the second-hand market roles under the method name getDoingData: the presenter passes a
 * string map, the model also takes a NetWorkCallBack, and the view receives a typed result.
 */
package com.selsazo.campuslist.contract;

import com.selsazo.campuslist.base.IBaseView;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;

import java.util.Map;

//二手市场物品合约处理
public interface ISecongHandContract {
    interface ISecongHandView<T> extends IBaseView {
        void onSuccess(T t);
    }

    interface ISecongHandModel {
        void getDoingData(Map<String, String> map, NetWorkCallBack netWorkCallBack);
    }

    interface ISecongHandPresenter {
        void getDoingData(Map<String, String> map);
    }
}
