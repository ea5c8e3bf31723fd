/*
 * Reports a typed result or a bare error, plus loading start and end.
 */
package com.selsazo.campuslist.canstant;

public interface CallBack<T> {

    void onSuccess(T o);

    void onError();

    void onShowLoading();

    void onHindLoading();

}
