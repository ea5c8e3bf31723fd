// Stand-in for the JMessage IM SDK's Conversation (no IM service can be had here): a single chat of the signed-in user,
// kept in the in-memory store of JMessageClient.
package cn.jpush.im.android.api.model;

import java.util.List;

import cn.jpush.im.android.api.JMessageClient;

public class Conversation {
    private final String targetId;
    private final String targetAppKey;

    protected Conversation(String targetId, String targetAppKey) {
        this.targetId = targetId;
        this.targetAppKey = targetAppKey;
    }

    /**
     * The signed-in user's conversation with targetId, made and put first in the list when there is none yet; null
     * when nobody is signed in. An empty appKey means this app's.
     */
    public static Conversation createSingleConversation(String targetId, String appKey) {
        Conversation conversation = JMessageClient.getSingleConversation(targetId, appKey);
        List<Conversation> list = JMessageClient.getConversationList();
        if (conversation == null && list != null) {
            conversation = new Conversation(targetId, appKey == null || appKey.isEmpty() ? JMessageClient.getMyInfo().getAppKey() : appKey);
            list.add(0, conversation);
        }
        return conversation;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetAppKey() {
        return targetAppKey;
    }
}
