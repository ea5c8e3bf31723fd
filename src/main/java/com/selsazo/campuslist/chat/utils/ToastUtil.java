package com.selsazo.campuslist.chat.utils;

import android.content.Context;

/**
 * Toasts of the chat screens: the app's short toast.
 */
public class ToastUtil {

    public static void shortToast(Context context, String text) {
        // Delegates so that chat screens show toasts the same way as the rest of the app.
        com.selsazo.campuslist.utils.ToastUtil.showText(context, text);
    }
}
