/*
 * Declares the roles for the user's own page: five model methods, each paired with a presenter
 * method of the same purpose that lacks the NetWorkCallBack parameter, and a view with one typed
 * onSuccess.
 */
package com.selsazo.campuslist.contract;

import com.selsazo.campuslist.base.IBaseView;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;

import java.util.Map;

public interface MyContract {
    /**
     * With one type parameter, a view handling several of these requests receives every result
     * through the same onSuccess.
     */
    interface MyView<T> extends IBaseView {
        void onSuccess(T t);
    }

    interface MyModel {
        void getHeadLine(Map<String, String> map, NetWorkCallBack netWorkCallBack);

        /**
         * Unlike the other requests, user info is asked for by separate id and type strings rather
         * than a map.
         */
        void getUserInfo(String id, String type, NetWorkCallBack netWorkCallBack);

        void getUserDynamic(Map<String, String> map, NetWorkCallBack netWorkCallBack);

        void getUserDoing(Map<String, String> map, NetWorkCallBack netWorkCallBack);

        void getUserInfos(Map<String, String> map, NetWorkCallBack netWorkCallBack);
    }

    interface MyPresenter {
        void getHeadline(Map<String, String> map);

        void getUserInfo(String id, String type);

        void getUserDynamic(Map<String, String> map);

        void getUserDoing(Map<String, String> map);

        void getUserInfos(Map<String, String> map);
    }
}
