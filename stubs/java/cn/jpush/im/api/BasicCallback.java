// Stand-in for the JMessage IM SDK's BasicCallback (no IM service can be had here): the answer of a call, 0 on success.
package cn.jpush.im.api;

public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
