// Stand-in for Umeng's WXCallbackActivity (no WeChat can be had here): the screen WeChat would return its sign-in and
// share answers to; none come, so it closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
