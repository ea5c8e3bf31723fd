/*
 * Sits between a login view and a LoginModel that it creates itself. Each view request goes to the
 * model with a callback that relays loading and success events back to the view. It holds no
 * request state, so calls may overlap and each reports to the same view.
 */
package com.selsazo.campuslist.ui.login.presenter;

import com.selsazo.campuslist.contract.ILoginContract;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.ui.login.model.LoginModel;

import java.util.Map;

public class LoginPresenter implements ILoginContract.ILoginPresenter{
    ILoginContract.ILoginView loginView;
    private final ILoginContract.ILoginModel loginModel;

    public LoginPresenter(ILoginContract.ILoginView iLoginView){
        this.loginView = iLoginView;
        loginModel = new LoginModel();
    }
    @Override
    public void login(Map<String, String> map) {
        loginModel.login(map, new NetWorkCallBack() {
            @Override
            public void onSuccess(Object data) {
                loginView.onSuccess(data);
            }

            @Override
            public void onShowLoading() {
                loginView.showProgress();
            }

            @Override
            public void onHindLoading() {
                loginView.dimissProgress();
            }
        });
    }

    @Override
    public void sendCode(Map<String, String> map) {
        // Code results arrive through the same loginView.onSuccess as login results, so the view
        // must tell them apart from the data it receives.
        loginModel.sendCode(map, new NetWorkCallBack() {
            @Override
            public void onSuccess(Object data) {
                loginView.onSuccess(data);
            }

            @Override
            public void onShowLoading() {
                loginView.showProgress();
            }

            @Override
            public void onHindLoading() {
                loginView.dimissProgress();
            }
        });
    }
}
