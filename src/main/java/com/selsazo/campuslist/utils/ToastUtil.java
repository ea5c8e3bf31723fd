package com.selsazo.campuslist.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts for the app's messages; an empty message shows nothing.
 */
public class ToastUtil {

    public static void showText(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // Uses the application context, so the toast holds no reference to an activity that may
        // close.
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
