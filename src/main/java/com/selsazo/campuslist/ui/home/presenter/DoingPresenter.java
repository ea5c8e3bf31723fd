/*
 * Connects a doing view to a DoingModel. Each getDoingData call passes the parameter map to the
 * model with a fresh callback. That callback relays the result and the loading show/hide signals
 * back to the same view.
 */
package com.selsazo.campuslist.ui.home.presenter;

import com.selsazo.campuslist.contract.IDoingContract;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.ui.home.model.DoingModel;

import java.util.Map;

public class DoingPresenter  implements IDoingContract.IDoingPresenter {
    IDoingContract.IDoingView doingView;
    IDoingContract.IDoingModel doingModel;
    /**
     * The model is always a new DoingModel, so the view passed in is the only dependency a caller
     * supplies.
     */
    public DoingPresenter(IDoingContract.IDoingView doingView){
        this.doingView = doingView;
        doingModel = new DoingModel();
    }
    @Override
    public void getDoingData(Map<String, String> map) {
        doingModel.getDoingData(map, new NetWorkCallBack() {
            @Override
            public void onSuccess(Object obj) {
                doingView.onSuccess(obj);
            }

            @Override
            public void onShowLoading() {
                doingView.showProgress();
            }

            @Override
            public void onHindLoading() {
                doingView.dimissProgress();
            }
        });
    }
}
