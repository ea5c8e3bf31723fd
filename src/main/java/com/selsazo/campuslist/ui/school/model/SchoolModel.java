/*
 * Turns each school request into a Retrofit ApiService call and passes it, with the caller's
 * callback, to RetrofitUtils.addRxJava, which reports back through that callback. It keeps no
 * state, and the params maps are passed on unchanged.
 */
package com.selsazo.campuslist.ui.school.model;

import com.selsazo.campuslist.contract.SchoolContract;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.utils.RetrofitUtils;

import java.util.Map;

public class SchoolModel implements SchoolContract.SchoolModel {
    @Override
    public void getschoolHead(NetWorkCallBack netWorkCallBack) {
        // This is the only request here that takes no parameters.
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().getschoolHead(),netWorkCallBack);
    }

    @Override
    public void getSchoolines(Map<String, String> params, NetWorkCallBack netWorkCallBack) {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().getSchoolines(params),netWorkCallBack);
    }

    @Override
    public void getSchoolineDetails(Map<String, String> params, NetWorkCallBack netWorkCallBack) {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().getSchoolineDetails(params),netWorkCallBack);
    }

    @Override
    public void getSchooldynamic(Map<String, String> params, NetWorkCallBack netWorkCallBack) {
        // The feed fragment uses this request with uid, school and page keys.
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().getSchooldynamic(params),netWorkCallBack);
    }

    @Override
    public void getSchooldynamicdetaile(Map<String, String> params, NetWorkCallBack netWorkCallBack) {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().getSchooldynamicdetaile(params),netWorkCallBack);
    }
}
