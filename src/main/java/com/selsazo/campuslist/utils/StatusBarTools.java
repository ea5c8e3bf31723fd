/*
 * Sets the status bar colour from a colour resource and, from API 23 on, switches its icons
 * between dark and light; below API 21 it does nothing at all.
 */
package com.selsazo.campuslist.utils;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar look: its colour, and dark or light icons on it.
 */
public class StatusBarTools {

    /**
     * dark true sets the light-status-bar flag, which gives dark icons for a light bar; colorRes
     * is a colour resource id, not a colour value.
     */
    public static void setStatusBarMode(Activity activity, boolean dark, int colorRes) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // Translucent status is cleared and bar-background drawing is enabled, because
        // setStatusBarColor has no effect otherwise.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            // Only this one flag is toggled; the other visibility flags are kept as they are.
            flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(flags);
        }
    }
}
