/*
 * Starts messaging and calling from one activity: toDx opens the SMS composer for a number, and
 * toPhone shows a confirmation dialog whose call button goes through to_call_phone. A call is
 * placed directly when CALL_PHONE is granted; otherwise the dialer opens with the number filled
 * in.
 */
package com.selsazo.campuslist.tools;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

public class PhoneTools {
    Activity mActiviy;
    public PhoneTools(Activity activiy) {
        this.mActiviy = activiy;
    }

    public void toDx(String no) {
        Uri smsToUri = Uri.parse("smsto:" + no);
        Intent mIntent = new Intent(Intent.ACTION_VIEW, smsToUri);
        mActiviy.startActivity(mIntent);
    }
    /**
     * Holds the most recently created dialog so that either button can dismiss it.
     */
    AlertDialog noticeDialog;
    public void toPhone(final String tel) {
        // Null or empty numbers show no dialog at all.
        if (TextUtils.isEmpty(tel)) {//判断电话号码是否为空，否则不发送
            return;
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActiviy);

            builder.setTitle("是否拨打电话");
            builder.setMessage(tel);
            builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Type 1 selects the direct-call path in to_call_phone.
                    to_call_phone(""+tel, 1);
                    if (noticeDialog != null) {
                        noticeDialog.dismiss();
                    }
                }
            });

            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    if (noticeDialog != null) {
                        noticeDialog.dismiss();
                    }

                }
            });
            noticeDialog = builder.create();
            noticeDialog.show();
        }
    }

    private void to_call_phone(String number, int type) {
        if (type == 1) {//直接呼出
            // Without CALL_PHONE the dialer is opened instead, so the user can still call, and on
            // API 23 and above the permission is requested with code 111. The return keeps
            // ACTION_CALL from running without the grant.
            if (ActivityCompat.checkSelfPermission(mActiviy,
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // 没有拨打电话的权限
                Intent mIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                mActiviy.startActivity(mIntent);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    mActiviy.requestPermissions(new String[] { Manifest.permission.CALL_PHONE },
                            111);
                }
                return;
            }
            mActiviy.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
        } else {//跳打电话面板
            // Any type other than 1 only opens the dialer and never checks the permission.
            Intent mIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
            mActiviy.startActivity(mIntent);
        }
    }
}
