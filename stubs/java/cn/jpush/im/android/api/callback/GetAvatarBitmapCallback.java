// Stand-in for the JMessage IM SDK's GetAvatarBitmapCallback (no IM service can be had here): the answer of a call, 0 on success.
package cn.jpush.im.android.api.callback;

import android.graphics.Bitmap;

public abstract class GetAvatarBitmapCallback {
    public abstract void gotResult(int responseCode, String responseMessage, Bitmap avatarBitmap);
}
