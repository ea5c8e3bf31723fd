package com.selsazo.campuslist.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.selsazo.campuslist.ui.login.activity.LoginActivity;

/**
 * Tells the user that the session is gone (msg says why) and offers the login screen.
 */
public class DialogLoginUtil {

    public static void initShow(final Context context, String msg) {
        // A dialog needs a live screen; without one there is nothing to show it on.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(msg + "，请先去登录")
                .setNegativeButton("取消", null)
                .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // context is a live Activity, as checked above, so starting the login
                        // screen needs no new-task flag.
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                })
                .show();
    }
}
