/*
 * Sits between a SchoolView and its own SchoolModel. Each public method starts one model request
 * and wraps the view in a NetWorkCallBack that passes results and loading events straight through.
 * All five requests report to the same schoolView.onSuccess with no tag, so a view that makes more
 * than one request must tell the results apart by their content.
 */
package com.selsazo.campuslist.ui.school.presenter;

import com.selsazo.campuslist.contract.SchoolContract;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.ui.school.model.SchoolModel;

import java.util.Map;

public class SchoolPresenter implements SchoolContract.SchoolPresenter {
    /**
     * This is a raw type, so results arrive as Object. A view declared as
     * SchoolView<ResponseBody>, like the feed fragment, receives them as ResponseBody.
     */
    SchoolContract.SchoolView schoolView;
    SchoolContract.SchoolModel schoolModel;

    public SchoolPresenter(SchoolContract.SchoolView schoolView) {
        this.schoolView = schoolView;
        // Each presenter creates its own model, and the model is stateless, so separate presenters
        // share nothing.
        this.schoolModel = new SchoolModel();
    }

    @Override
    public void getschoolHead() {
        schoolModel.getschoolHead(new NetWorkCallBack() {
            @Override
            public void onSuccess(Object result) {
                // The result is passed on unparsed; the view does the parsing.
                schoolView.onSuccess(result);
            }

            @Override
            public void onShowLoading() {
                // In every request below, onShowLoading maps to showProgress and onHindLoading
                // maps to dimissProgress.
                schoolView.showProgress();
            }

            @Override
            public void onHindLoading() {
                schoolView.dimissProgress();
            }
        });
    }

    @Override
    public void getSchoolines(Map<String, String> map) {
        schoolModel.getSchoolines(map, new NetWorkCallBack() {
            @Override
            public void onSuccess(Object result) {
                schoolView.onSuccess(result);
            }

            @Override
            public void onShowLoading() {
                schoolView.showProgress();
            }

            @Override
            public void onHindLoading() {
                schoolView.dimissProgress();
            }
        });
    }

    @Override
    public void getSchooldynamic(Map<String, String> map) {
        schoolModel.getSchooldynamic(map, new NetWorkCallBack() {
            @Override
            public void onSuccess(Object result) {
                // This is the result of the feed request made in the fragment's initData.
                schoolView.onSuccess(result);
            }

            @Override
            public void onShowLoading() {
                schoolView.showProgress();
            }

            @Override
            public void onHindLoading() {
                schoolView.dimissProgress();
            }
        });
    }

    @Override
    public void getSchoolineDetails(Map<String, String> map) {
        schoolModel.getSchoolineDetails(map, new NetWorkCallBack() {
            @Override
            public void onSuccess(Object result) {
                schoolView.onSuccess(result);
            }

            @Override
            public void onShowLoading() {
                schoolView.showProgress();
            }

            @Override
            public void onHindLoading() {
                schoolView.dimissProgress();
            }
        });
    }

    @Override
    public void getSchooldynamicdetaile(Map<String, String> map) {
        schoolModel.getSchooldynamicdetaile(map, new NetWorkCallBack() {
            @Override
            public void onSuccess(Object result) {
                // This result is forwarded like the others; nothing marks it as a detail response.
                schoolView.onSuccess(result);
            }

            @Override
            public void onShowLoading() {
                schoolView.showProgress();
            }

            @Override
            public void onHindLoading() {
                schoolView.dimissProgress();
            }
        });
    }
}
