// Stand-in for the JMessage IM SDK's ConversationType (no IM service can be had here): a chat with one user or a group.
package cn.jpush.im.android.api.enums;

public enum ConversationType {
    single, group
}
