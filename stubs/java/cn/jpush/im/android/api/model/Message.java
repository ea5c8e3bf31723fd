// Stand-in for the JMessage IM SDK's Message (no IM service can be had here): a message in the in-memory store of
// JMessageClient, whose own subclass answers these calls. Once sent, the one message sits in the conversations of its
// sender and of its receivers.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.api.BasicCallback;

public abstract class Message {
    public abstract MessageContent getContent();

    public abstract UserInfo getFromUser();

    /** send when the signed-in user sent it, receive otherwise. */
    public abstract MessageDirect getDirect();

    /** JMessageClient.sendMessage answers this callback. */
    public abstract void setOnSendCompleteCallback(BasicCallback callback);
}
