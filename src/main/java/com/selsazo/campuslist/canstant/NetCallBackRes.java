/*
 * Like NetCallBackAdapterRes but without a view holder: key and URL, or an error string.
 */
package com.selsazo.campuslist.canstant;

public interface NetCallBackRes {
    void getResult(String key, String url);
    void getError(String error);
}
