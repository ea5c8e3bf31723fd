/*
 * Connects a second-hand view to a SecondHandModel through a method named getDoingData. It passes
 * the parameter map to the model's getDoingData. A new callback per call forwards the result and
 * the loading show/hide signals to the view.
 */
package com.selsazo.campuslist.ui.home.presenter;

import com.selsazo.campuslist.contract.ISecongHandContract;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.ui.home.model.SecondHandModel;

import java.util.Map;

public class SecondHandPresenter implements ISecongHandContract.ISecongHandPresenter {
    ISecongHandContract.ISecongHandView secongHandView;
    ISecongHandContract.ISecongHandModel secongHandModel;
    /**
     * Only the view is injected; the model is fixed to SecondHandModel.
     */
    public SecondHandPresenter(ISecongHandContract.ISecongHandView secongHandView){
        this.secongHandView = secongHandView;
        secongHandModel = new SecondHandModel();
    }
    @Override
    public void getDoingData(Map<String, String> map) {
        secongHandModel.getDoingData(map, new NetWorkCallBack() {
            @Override
            public void onSuccess(Object obj) {
                secongHandView.onSuccess(obj);
            }

            @Override
            public void onShowLoading() {
                secongHandView.showProgress();
            }

            @Override
            public void onHindLoading() {
                secongHandView.dimissProgress();
            }
        });
    }
}
