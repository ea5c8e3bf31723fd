// Stand-in for Umeng's UMShareAPI (no WeChat/QQ sign-in can be had here): getPlatformInfo answers with the profile
// set in System properties umeng.auth.<platform>.uid / .name / .iconurl / .gender (<platform>: weixin, qq, ...),
// or with onError saying sign-in is unavailable when no uid is set.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * The config is ignored in this stub; Umeng's UMShareAPI applies it to later sign-ins.
     */
    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String prefix = "umeng.auth." + platform.name().toLowerCase(Locale.ROOT) + ".";
        String uid = System.getProperty(prefix + "uid");
        if (uid == null || uid.isEmpty()) {
            listener.onError(platform, ACTION_GET_PROFILE, new Throwable(platform + " sign-in is unavailable"));
            return;
        }
        Map<String, String> profile = new HashMap<>();
        profile.put("uid", uid);
        for (String key : new String[]{"name", "iconurl", "gender"}) {
            profile.put(key, System.getProperty(prefix + key, ""));
        }
        listener.onComplete(platform, ACTION_GET_PROFILE, profile);
    }

    /** No platform screen is ever opened, so no result comes back to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
