// Stand-in for the JMessage IM SDK's GroupInfo (no IM service can be had here): a group in the in-memory store that
// JMessageClient keeps, which answers these calls.
package cn.jpush.im.android.api.model;

import java.util.List;

import cn.jpush.im.api.BasicCallback;

public abstract class GroupInfo {
    public abstract List<UserInfo> getGroupKeepers();

    /** The owner makes members keepers (managers). */
    public abstract void addGroupKeeper(List<UserInfo> userInfos, BasicCallback callback);
}
