/*
 * Implements the lost-item model by passing the request parameters to the API service's homeLost
 * call and handing it, with the callback, to RetrofitUtils.addRxJava.
 */
package com.selsazo.campuslist.ui.home.model;

import com.selsazo.campuslist.contract.ILostContracy;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.utils.RetrofitUtils;

import java.util.Map;

public class LostModel implements ILostContracy.ILostModel {
    @Override
    public void getLostData(Map<String, String> map, NetWorkCallBack callBack) {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().homeLost(map),callBack);
    }
}
