// Stand-in for the JMessage IM SDK's GetUserInfoListCallback (no IM service can be had here): the answer of a call, 0 on success.
package cn.jpush.im.android.api.callback;

import java.util.List;

import cn.jpush.im.android.api.model.UserInfo;

public abstract class GetUserInfoListCallback {
    public abstract void gotResult(int responseCode, String responseMessage, List<UserInfo> userInfoList);
}
