/*
 * Maps each profile request onto one ApiService call and hands that call, with the caller's
 * callback, to RetrofitUtils.addRxJava; nothing is kept between calls.
 */
package com.selsazo.campuslist.ui.my.model;

import com.selsazo.campuslist.contract.MyContract;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.utils.RetrofitUtils;

import java.util.Map;

public class MyModel implements MyContract.MyModel {
    @Override
    public void getUserInfo(String uid, String token, NetWorkCallBack callBack) {
        // Only this request takes uid and token as separate arguments; the other methods pass the
        // caller's map through unchanged.
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().userInfo(uid, token),callBack);
    }

    @Override
    public void getUserInfos(Map<String, String> map, NetWorkCallBack callBack) {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().userInfos(map),callBack);
    }

    @Override
    public void getUserDynamic(Map<String, String> map, NetWorkCallBack callBack) {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().myDynamic(map),callBack);
    }

    @Override
    public void getUserDoing(Map<String, String> map, NetWorkCallBack callBack) {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().release_doing(map),callBack);
    }

    @Override
    public void getHeadLine(Map<String, String> map, NetWorkCallBack callBack) {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().release_headline(map),callBack);
    }
}
