// Stand-in for Umeng's SHARE_MEDIA (no share or sign-in platform can be had here): the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA, QQ, WEIXIN, QZONE, WEIXIN_CIRCLE, WEIXIN_FAVORITE
}
