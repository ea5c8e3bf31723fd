/*
 * Relays the view's profile requests to a MyModel it builds itself, and routes every reply and
 * loading change back to the view through a fresh callback per request.
 */
package com.selsazo.campuslist.ui.my.presenter;

import com.selsazo.campuslist.contract.MyContract;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.ui.my.model.MyModel;

import java.util.Map;

public class MyPresenter implements MyContract.MyPresenter {

    MyContract.MyView myView;

    private final MyContract.MyModel myModel;

    public MyPresenter(MyContract.MyView myView){
        this.myView=myView;
        this.myModel = new MyModel();
    }

    @Override
    public void getUserInfo(String uid, String token) {
        myModel.getUserInfo(uid,token,getCallBack());
    }

    @Override
    public void getUserInfos(Map<String, String> map) {
        myModel.getUserInfos(map,getCallBack());
    }

    @Override
    public void getUserDynamic(Map<String, String> map) {
        myModel.getUserDynamic(map,getCallBack());
    }

    @Override
    public void getUserDoing(Map<String, String> map) {
        myModel.getUserDoing(map,getCallBack());
    }

    @Override
    public void getHeadline(Map<String, String> map) {
        myModel.getHeadLine(map,getCallBack());
    }

    /**
     * The callback is untyped, so the view's onSuccess receives the raw response of whichever
     * request finished and must tell them apart itself; loading start and end map to showProgress
     * and dimissProgress.
     */
    private NetWorkCallBack getCallBack(){
        return new NetWorkCallBack() {
            @Override
            public void onSuccess(Object data) {
                myView.onSuccess(data);
            }

            @Override
            public void onShowLoading() {
                myView.showProgress();
            }

            @Override
            public void onHindLoading() {
                myView.dimissProgress();
            }
        };
    }
}
