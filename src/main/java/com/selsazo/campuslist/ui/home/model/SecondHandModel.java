/*
 * Implements the second-hand model by building the API service's secondHand request from the
 * parameters and handing it, with the callback, to RetrofitUtils.addRxJava.
 */
package com.selsazo.campuslist.ui.home.model;

import com.selsazo.campuslist.contract.ISecongHandContract;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.utils.RetrofitUtils;

import java.util.Map;

public class SecondHandModel implements ISecongHandContract.ISecongHandModel {
    @Override
    public void getDoingData(Map<String, String> map, NetWorkCallBack callBack) {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().secondHand(map),callBack);
    }
}
