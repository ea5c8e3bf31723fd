// Stand-in for the JMessage IM SDK's GroupMemberInfo (no IM service can be had here): one member of a group in the
// in-memory store that JMessageClient keeps.
package cn.jpush.im.android.api.model;

public abstract class GroupMemberInfo {
    public abstract UserInfo getUserInfo();
}
