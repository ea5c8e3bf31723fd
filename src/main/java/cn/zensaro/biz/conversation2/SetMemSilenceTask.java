/*
 * Sets one member's silence flag in the cached group data. call() asks UserIdHelper about the
 * given username and app key; on status 0, the callback marks that member silenced or not in the
 * GroupInfoImpl. The caller's callback always receives the status and description. call() returns
 * null at once.
 */
package cn.zensaro.biz.conversation2;

import cn.zensaro.biz.utils.CallbackHelper;
import cn.zensaro.biz.utils.UserIdHelper;
import cn.jpush.im.api.BasicCallback;

import java.util.Collections;
import java.util.concurrent.Callable;

final class SetMemSilenceTask implements Callable {

    private final GroupInfoImpl groupInfo;
    private final String username;
    private final String appKey;
    private final BasicCallback callback;
    private final boolean silence;

    SetMemSilenceTask(GroupInfoImpl groupInfo, String username, String appKey, BasicCallback callback, boolean silence) {
        this.groupInfo = groupInfo;
        this.username = username;
        this.appKey = appKey;
        this.callback = callback;
        this.silence = silence;
    }

    @Override
    public final Object call() throws Exception {
        UserIdHelper.requestUserInfo(username, appKey, new BasicCallback() {
            @Override
            public void gotResult(int status, String description) {
                if (status == 0) {
                    // The uid is wrapped in a one-element list because setMembersSilence takes a
                    // list. An uncached member or an unloaded map is skipped.
                    groupInfo.setMembersSilence(Collections.singletonList(UserIdHelper.getUserId(username, appKey)), silence);
                }
                CallbackHelper.invokeCallback(callback, status, description);
            }
        });
        return null;
    }
}
