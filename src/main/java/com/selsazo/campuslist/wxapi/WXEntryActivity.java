/*
 * Adds nothing of its own; all behavior comes from WXCallbackActivity.
 */
package com.selsazo.campuslist.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity{
}
