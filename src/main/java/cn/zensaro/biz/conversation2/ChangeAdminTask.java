/*
 * Changes the group owner in the cached group data after a user lookup. call() asks UserIdHelper
 * to resolve the given username and app key. On status 0, the callback moves the owner role inside
 * the GroupInfoImpl. The caller's callback always gets the status and description. call() returns
 * null at once, so the outcome arrives only through that callback.
 */
package cn.zensaro.biz.conversation2;

import cn.zensaro.biz.utils.CallbackHelper;
import cn.zensaro.biz.utils.UserIdHelper;
import cn.jpush.im.api.BasicCallback;

import java.util.concurrent.Callable;

final class ChangeAdminTask implements Callable {

    private final GroupInfoImpl groupInfo;
    private final String username;
    private final String appKey;
    private final BasicCallback callback;

    ChangeAdminTask(GroupInfoImpl groupInfo, String username, String appKey, BasicCallback callback) {
        this.groupInfo = groupInfo;
        this.username = username;
        this.appKey = appKey;
        this.callback = callback;
    }

    @Override
    public final Object call() throws Exception {
        UserIdHelper.requestUserInfo(username, appKey, new BasicCallback() {
            @Override
            public void gotResult(final int status, final String description) {
                if (status == 0) {
                    // The old owner's id must be read before updateOwner runs. getGroupOwner
                    // derives its name from ownerId, which updateOwner replaces with the new id.
                    long oriOwnerId = UserIdHelper.getUserId(groupInfo.getGroupOwner(), groupInfo.getOwnerAppkey()).longValue();
                    final long newOwnerId = UserIdHelper.getUserId(username, appKey).longValue();
                    groupInfo.updateOwner(oriOwnerId, newOwnerId);
                    groupInfo.setGroupOwner(username);
                }
                CallbackHelper.invokeCallback(callback, status, description);
            }
        });
        return null;
    }
}
