// Stand-in for the JMessage IM SDK's GetGroupInfoCallback (no IM service can be had here): the answer of a call, 0 on success.
package cn.jpush.im.android.api.callback;

import cn.jpush.im.android.api.model.GroupInfo;

public abstract class GetGroupInfoCallback {
    public abstract void gotResult(int responseCode, String responseMessage, GroupInfo groupInfo);
}
