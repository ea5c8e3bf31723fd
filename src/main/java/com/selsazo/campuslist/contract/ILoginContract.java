/*
 * Declares the login roles: presenter and model each offer login and sendCode with a string map,
 * the model also taking a NetWorkCallBack, and the view gets a typed onSuccess result.
 */
package com.selsazo.campuslist.contract;

import com.selsazo.campuslist.base.IBaseView;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;

import java.util.Map;

public interface ILoginContract {
    interface ILoginView<T> extends IBaseView {
        void onSuccess(T t);
    }

    interface ILoginModel {
        void login(Map<String, String> map, NetWorkCallBack netWorkCallBack);

        void sendCode(Map<String, String> map, NetWorkCallBack netWorkCallBack);
    }

    interface ILoginPresenter {
        void login(Map<String, String> map);

        void sendCode(Map<String, String> map);

    }

}
