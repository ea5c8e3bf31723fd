/*
 * Lazily created single instance that opens the share board for the five listed platforms, sharing
 * the app name as text and a bundled picture as media. Outcomes are shown as short toasts on the
 * calling activity: a success message, the error's message on failure, a cancel message on cancel;
 * nothing is shown at start.
 */
package com.selsazo.campuslist.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.selsazo.campuslist.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Opens the share panel (WeChat, moments, QQ, Qzone, Weibo) for the app: its name and picture.
 */
public class ShareUtils {
    /**
     * Created on the first getInstance call; it holds no state of its own.
     */
    private static ShareUtils instance;

    public static ShareUtils getInstance() {
        if (instance == null) {
            instance = new ShareUtils();
        }
        return instance;
    }

    public void showShareDialog(final Activity activity) {
        // Decoded anew on each call.
        Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.my_backgroud);
        new ShareAction(activity).withText(activity.getString(R.string.app_name))
                .withMedia(new UMImage(activity, bmp))
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                .setCallback(new UMShareListener() {
                    // Nothing is shown when sharing starts.
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        ToastUtil.showText(activity, "分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        // ToastUtil shows nothing for a null or empty message, so a failure
                        // without a message is not shown.
                        ToastUtil.showText(activity, t.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        ToastUtil.showText(activity, "取消");
                    }
                }).open();
    }
}
