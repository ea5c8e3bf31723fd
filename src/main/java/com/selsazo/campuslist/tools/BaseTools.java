/*
 * Static helpers with no state: set a view's layout width in pixels, read the display width in
 * pixels, and turn dp into pixels.
 */
package com.selsazo.campuslist.tools;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Screen sizes and view widths.
 */
public class BaseTools {

    public static void setThisWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }

    public static int getWindowsWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int dip2px(Context context, int dp) {
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 1.5 gives 15.5, cast to
        // 15.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
