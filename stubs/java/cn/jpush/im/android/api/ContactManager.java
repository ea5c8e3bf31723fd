// Stand-in for the JMessage IM SDK's ContactManager (no IM service can be had here): friends in the in-memory store
// of JMessageClient. Nobody is on the other side to accept a friend request, so it counts as accepted at once.
package cn.jpush.im.android.api;

import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.api.BasicCallback;

public class ContactManager {
    public static void getFriendList(GetUserInfoListCallback callback) {
        if (JMessageClient.me == null) {
            callback.gotResult(JMessageClient.NOT_SIGNED_IN, JMessageClient.NOT_SIGNED_IN_MSG, null);
        } else {
            callback.gotResult(0, JMessageClient.SUCCESS, JMessageClient.usersNamed(JMessageClient.me.friends));
        }
    }

    public static void sendInvitationRequest(String targetUserName, String appKey, String reason, BasicCallback callback) {
        JMessageClient.User me = JMessageClient.me;
        JMessageClient.User target = JMessageClient.users.get(targetUserName);
        if (me == null) {
            callback.gotResult(JMessageClient.NOT_SIGNED_IN, JMessageClient.NOT_SIGNED_IN_MSG);
        } else if (target == null) {
            callback.gotResult(JMessageClient.NO_SUCH_USER, "user not exist");
        } else if (targetUserName.equals(me.getUserName())) {
            callback.gotResult(JMessageClient.INVALID, "cannot befriend yourself");
        } else if (me.friends.contains(targetUserName)) {
            callback.gotResult(JMessageClient.INVALID, "already friends");
        } else if (target.blacklist.contains(me.getUserName())) {
            callback.gotResult(JMessageClient.NO_PERMISSION, "the user has blacklisted you");
        } else {
            me.friends.add(targetUserName);
            target.friends.add(me.getUserName());
            callback.gotResult(0, JMessageClient.SUCCESS);
        }
    }
}
