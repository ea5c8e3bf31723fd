package com.selsazo.campuslist.chat.utils;

import android.content.Context;

import com.selsazo.campuslist.app.Application;

/**
 * Chat settings kept on the device: where the signed-in IM user's avatar file is cached.
 */
public class SharePreferenceManager {
    private static final String NAME = "chat_config";
    private static final String CACHED_AVATAR_PATH = "cached_avatar_path";

    /**
     * apply writes in the background, but a read in this process right after it already sees the
     * new path.
     */
    public static void setCachedAvatarPath(String path) {
        Application.context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
                .putString(CACHED_AVATAR_PATH, path).apply();
    }
}
