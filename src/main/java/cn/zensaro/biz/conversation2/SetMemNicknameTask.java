/*
 * Applies a member nickname to the cached group data. call() asks UserIdHelper about the given
 * username and app key; on status 0, the callback sets that member's display name in the
 * GroupInfoImpl. The caller's callback always receives the status and description. call() returns
 * null at once.
 */
package cn.zensaro.biz.conversation2;

import cn.zensaro.biz.utils.CallbackHelper;
import cn.zensaro.biz.utils.UserIdHelper;
import cn.jpush.im.api.BasicCallback;

import java.util.concurrent.Callable;

final class SetMemNicknameTask implements Callable {

    private final GroupInfoImpl groupInfo;
    private final String username;
    private final String appKey;
    private final String nickname;
    private final BasicCallback callback;

    SetMemNicknameTask(GroupInfoImpl groupInfo, String username, String appKey, String nickname, BasicCallback callback) {
        this.groupInfo = groupInfo;
        this.username = username;
        this.appKey = appKey;
        this.nickname = nickname;
        this.callback = callback;
    }

    @Override
    public final Object call() throws Exception {
        UserIdHelper.requestUserInfo(username, appKey, new BasicCallback() {
            @Override
            public void gotResult(final int status, final String description) {
                if (status == 0) {
                    // setMemberDisplayName skips uids missing from the cache and null nicknames,
                    // so a success status does not guarantee a cached change.
                    groupInfo.setMemberDisplayName(UserIdHelper.getUserId(username, appKey), nickname);
                }
                CallbackHelper.invokeCallback(callback, status, description);
            }
        });
        return null;
    }
}
