// Stand-in for the JMessage IM SDK's UserInfo (no IM service can be had here): an account's profile in the
// in-memory store that JMessageClient keeps; the store's own subclass answers removeFromFriendList and keeps the
// account's conversations.
package cn.jpush.im.android.api.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.api.BasicCallback;

public abstract class UserInfo {
    /** The profile fields JMessageClient.updateMyInfo can change. */
    public enum Field {
        nickname
    }

    private final long userID;
    private final String userName;
    private final String appKey;
    protected String nickname;
    protected File avatarFile;

    protected UserInfo(long userID, String userName, String appKey) {
        this.userID = userID;
        this.userName = userName;
        this.appKey = appKey;
    }

    public long getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getNickname() {
        return nickname;
    }

    /** Changes this copy only; JMessageClient.updateMyInfo stores it. */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public File getAvatarFile() {
        return avatarFile;
    }

    /** The avatar's id: the path of the file set by JMessageClient.updateUserAvatar, or null. */
    public String getAvatar() {
        return avatarFile == null ? null : avatarFile.getAbsolutePath();
    }

    public void getAvatarBitmap(GetAvatarBitmapCallback callback) {
        Bitmap bitmap = avatarFile == null ? null : BitmapFactory.decodeFile(avatarFile.getAbsolutePath());
        if (bitmap == null) {
            callback.gotResult(1, "no avatar", null);
        } else {
            callback.gotResult(0, "Success", bitmap);
        }
    }

    public abstract void removeFromFriendList(BasicCallback callback);

    /** This account's conversation with targetId, made and put first when there is none (Conversation.create*). */
    protected abstract Conversation conversation(ConversationType type, String targetId, String appKey);
}
