/*
 * Implements the recruitment model by building the API service's recruitmentList request from the
 * given parameters and handing it, together with the caller's callback, to
 * RetrofitUtils.addRxJava.
 */
package com.selsazo.campuslist.ui.home.model;

import com.selsazo.campuslist.contract.RecruitmentContracy;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.utils.RetrofitUtils;

import java.util.Map;

public class RecruitmentModel implements RecruitmentContracy.IRecruitmentModel {

    @Override
    public void getRecruitmentData(Map<String, String> map, NetWorkCallBack callBack) {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().recruitmentList(map),callBack);
    }
}
