package com.selsazo.campuslist.tools;

import android.util.Log;

/**
 * App log: a message alone goes under the app's tag, a tag and a message under that tag.
 */
public class LogUtil {
    private static final String TAG = "campuslist";

    /**
     * String.valueOf turns a null message into "null", so Log is never given null.
     */
    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
