/*
 * Connects a recruitment view to a RecruitmentModel. getRecruitmentData sends the caller's
 * parameter map through the model. The anonymous callback routes the returned object to the view's
 * onSuccess and maps the loading signals to showProgress and dimissProgress.
 */
package com.selsazo.campuslist.ui.home.presenter;

import com.selsazo.campuslist.contract.RecruitmentContracy;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.ui.home.model.RecruitmentModel;

import java.util.Map;

public class RecruitmentPresenter implements RecruitmentContracy.IRecruitmentPresenter {
    RecruitmentContracy.IRecruitmentView recruitmentView;
    RecruitmentContracy.IRecruitmentModel recruitmentModel;
    /**
     * The view is kept for every later callback, and the model is always a fresh RecruitmentModel.
     */
    public RecruitmentPresenter(RecruitmentContracy.IRecruitmentView recruitmentView){
        this.recruitmentView = recruitmentView;
        recruitmentModel = new RecruitmentModel();
    }

    @Override
    public void getRecruitmentData(Map<String, String> map) {
        recruitmentModel.getRecruitmentData(map, new NetWorkCallBack() {
            @Override
            public void onSuccess(Object obj) {
                recruitmentView.onSuccess(obj);
            }

            @Override
            public void onShowLoading() {
                recruitmentView.showProgress();
            }

            @Override
            public void onHindLoading() {
                recruitmentView.dimissProgress();
            }
        });
    }
}
