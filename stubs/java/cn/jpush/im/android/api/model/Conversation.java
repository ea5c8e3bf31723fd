// Stand-in for the JMessage IM SDK's Conversation (no IM service can be had here): a chat of the signed-in user with
// one user or a group, kept in the in-memory store of JMessageClient, whose own subclass answers these calls.
package cn.jpush.im.android.api.model;

import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;

public abstract class Conversation {
    /**
     * The signed-in user's conversation with targetId, made and put first in the list when there is none yet; null
     * when nobody is signed in. An empty appKey means this app's.
     */
    public static Conversation createSingleConversation(String targetId, String appKey) {
        UserInfo me = JMessageClient.getMyInfo();
        return me == null ? null : me.conversation(ConversationType.single, targetId, appKey);
    }

    /** The signed-in user's conversation in the group, made as above; null when nobody is signed in or no such group. */
    public static Conversation createGroupConversation(long groupId) {
        UserInfo me = JMessageClient.getMyInfo();
        return me == null ? null : me.conversation(ConversationType.group, String.valueOf(groupId), null);
    }

    public abstract ConversationType getType();

    /** The other user's name, or the group's id. */
    public abstract String getTargetId();

    public abstract String getTargetAppKey();

    /** The other user's nickname (the user name when there is none), or the group's name. */
    public abstract String getTitle();

    /** The messages sent in this conversation, oldest first. */
    public abstract List<Message> getAllMessage();

    /** The newest message, or null. */
    public abstract Message getLatestMessage();

    /** A text message from the signed-in user to this conversation's target; JMessageClient.sendMessage sends it. */
    public abstract Message createSendTextMessage(String text);
}
