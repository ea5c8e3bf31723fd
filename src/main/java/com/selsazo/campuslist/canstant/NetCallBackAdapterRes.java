/*
 * Success passes a key, a BaseViewHolder2 and a URL; failure passes an error message string.
 */
package com.selsazo.campuslist.canstant;

import com.selsazo.campuslist.tools.view.BaseQuickAdapter2.BaseViewHolder2;

public interface NetCallBackAdapterRes {
    void getResult(String key, BaseViewHolder2 view, String url);
    void getError(String error);
}
