/*
 * Single-method callback that receives a response as a plain string.
 */
package com.selsazo.campuslist.canstant;

public interface NetCallBack {
    public void response(String response);
}
