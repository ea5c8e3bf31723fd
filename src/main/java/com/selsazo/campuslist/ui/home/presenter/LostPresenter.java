/*
 * Connects a lost-item view to a LostModel. getLostData hands the parameter map to the model
 * together with a new callback. That callback forwards the success result and the two loading
 * signals to the view.
 */
package com.selsazo.campuslist.ui.home.presenter;

import com.selsazo.campuslist.contract.ILostContracy;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.ui.home.model.LostModel;

import java.util.Map;

public class LostPresenter implements ILostContracy.ILostPresenter {
    ILostContracy.ILostView lostView;
    ILostContracy.ILostModel lostModel;
    /**
     * The model is created here as a LostModel; only the view comes from the caller.
     */
    public LostPresenter(ILostContracy.ILostView lostView){
        this.lostView = lostView;
        lostModel = new LostModel();
    }

    @Override
    public void getLostData(Map<String, String> map) {
        lostModel.getLostData(map, new NetWorkCallBack() {
            @Override
            public void onSuccess(Object obj) {
                lostView.onSuccess(obj);
            }

            @Override
            public void onShowLoading() {
                lostView.showProgress();
            }

            @Override
            public void onHindLoading() {
                lostView.dimissProgress();
            }
        });
    }
}
