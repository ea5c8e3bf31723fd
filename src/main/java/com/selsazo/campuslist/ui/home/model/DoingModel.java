/*
 * Implements the doing model by passing the request parameters to the API service's getDoingData
 * call and handing that request, with the caller's callback, to RetrofitUtils.addRxJava.
 */
package com.selsazo.campuslist.ui.home.model;

import com.selsazo.campuslist.contract.IDoingContract;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.utils.RetrofitUtils;

import java.util.Map;

public class DoingModel implements IDoingContract.IDoingModel {
    @Override
    public void getDoingData(Map<String, String> map, NetWorkCallBack callBack) {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().getDoingData(map),callBack);
    }
}
