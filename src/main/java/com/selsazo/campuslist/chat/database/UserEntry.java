package com.selsazo.campuslist.chat.database;

import android.content.Context;

import com.selsazo.campuslist.app.Application;

/**
 * An IM account that has signed in on this device (user name and app key), kept on the device.
 */
public class UserEntry {
    /**
     * SharedPreferences file holding one true flag for each saved account.
     */
    private static final String NAME = "chat_users";

    private final String userName;
    private final String appKey;

    public UserEntry(String userName, String appKey) {
        this.userName = userName;
        this.appKey = appKey;
    }

    /**
     * The stored entry of this account, or null when it has never been saved.
     */
    public static UserEntry getUser(String userName, String appKey) {
        boolean saved = Application.context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
                .getBoolean(key(userName, appKey), false);
        return saved ? new UserEntry(userName, appKey) : null;
    }

    public void save() {
        Application.context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(key(userName, appKey), true).apply();
    }

    private static String key(String userName, String appKey) {
        // For example, app key "k" and user "u" give "k/u", so the same user name under two app
        // keys stays apart.
        return appKey + "/" + userName;
    }
}
