/*
 * Checks runtime permissions against one activity, and when one is missing asks the system for it
 * and returns false. True means the permission was already granted at check time. The result of a
 * request arrives later through the activity's own callback, not through these methods.
 */
package com.selsazo.campuslist.tools;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import com.selsazo.campuslist.utils.ToastUtil;

public class PermissionTools {
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Requested all together by Permission1 under request code 1.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.WRITE_SETTINGS"
    };
    private static final int REQUEST_CONTACTS = 1;
    private static String[] PERMISSIONS_CONTACT = {
            "android.permission.READ_CONTACTS",
            "android.permission.WRITE_CONTACTS"
    };

    Activity mContext;
    public PermissionTools(Activity mContext){
        this.mContext=mContext;
    }
    public boolean Permission1(){
        int permission = ActivityCompat.checkSelfPermission(mContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Only write access is checked, but a missing grant triggers a request for all three
        // storage entries and shows a toast.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mContext, PERMISSIONS_STORAGE,REQUEST_EXTERNAL_STORAGE);
            ToastUtil.showText(mContext,"请开启文件读写权限");
            return false;
        }
        return true;
    }

    public boolean Permission2() {
        int permissionCheck = ActivityCompat.checkSelfPermission(mContext,
                Manifest.permission.CAMERA);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // Delegates to a second instance bound to the same activity, which sends the request.
            PermissionTools permission = new PermissionTools(mContext);
            permission.requestCameraPermission();
            return false;
        }
        return true;
    }
    /**
     * 请求拍照权限
     */
    private static final int REQUEST_CAMERA = 0;
    public void requestCameraPermission() {
        // Permission has not been granted and must be requested.

        if (ActivityCompat.shouldShowRequestPermissionRationale(mContext,
                Manifest.permission.CAMERA)) {
            // When the system reports that the user declined before, a toast explains the need
            // first; both branches then send the same camera request with code 0.
            ToastUtil.showText(mContext,"请开启拍照权限");
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA);
        } else {
            // Camera permission has not been granted yet. Request it directly.
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA);
        }
    }
}
