/*
 * Turns each login-screen request into a call on the api service from RetrofitUtils and returns
 * nothing; results reach the caller only through the NetWorkCallBack.
 */
package com.selsazo.campuslist.ui.login.model;

import com.selsazo.campuslist.contract.ILoginContract;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.utils.RetrofitUtils;

import java.util.Map;

public class LoginModel implements ILoginContract.ILoginModel {

    @Override
    public void login(Map<String, String> map, NetWorkCallBack back) {
        // The map goes to the api call unchanged.
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().login(map), back);
    }

    @Override
    public void sendCode(Map<String, String> map, NetWorkCallBack back) {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().sendCode(map), back);
    }


}
