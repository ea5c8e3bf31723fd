// Stand-in for the JMessage IM SDK's MessageDirect (no IM service can be had here): whether the signed-in user sent
// or received a message.
package cn.jpush.im.android.api.enums;

public enum MessageDirect {
    send, receive
}
