// Stand-in for Umeng's UMShareConfig (no sign-in platform can be had here): no authorisation is cached, so every
// sign-in asks afresh whatever is set.
package com.umeng.socialize;

public class UMShareConfig {
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        return this;
    }
}
