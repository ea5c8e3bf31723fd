// Stand-in for the JMessage IM SDK's CreateGroupCallback (no IM service can be had here): the answer of a call, 0 on success.
package cn.jpush.im.android.api.callback;

public abstract class CreateGroupCallback {
    public abstract void gotResult(int responseCode, String responseMessage, long groupId);
}
