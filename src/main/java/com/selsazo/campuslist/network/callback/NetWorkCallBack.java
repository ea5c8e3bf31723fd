package com.selsazo.campuslist.network.callback;

/**
 * Callback of a request made through RetrofitUtils.addRxJava: the loading hooks run around the
 * request, onSuccess gets the parsed reply.
 */
public interface NetWorkCallBack<T> {

    /**
     * data is the parsed reply; check its code and nulls before use, as imUpDateUserInfo does.
     */
    void onSuccess(T data);

    void onShowLoading();

    void onHindLoading();

}
