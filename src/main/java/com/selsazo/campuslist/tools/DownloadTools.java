/*
 * Downloads the file at a URL on a new background thread with OkHttp, streams it into a .jpg named
 * from the current time in the activity's cache directory, then hands that file to
 * JMessageTools.UpDataUserAvatar. An unsuccessful status, a missing body, an I/O error or an
 * unparseable URL is only logged under "下载失败", and downFile returns nothing, so the caller never
 * learns the outcome.
 */
package com.selsazo.campuslist.tools;

import android.app.Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches a picture (the user's avatar) into the app's cache and then makes it the IM avatar.
 */
public class DownloadTools {
    private final Activity activity;

    public DownloadTools(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns at once; the download and the avatar upload both run on the new thread, off the UI
     * thread.
     */
    public void downFile(final String url) {
        new Thread() {
            @Override
            public void run() {
                // The millisecond timestamp gives calls made in different milliseconds their own
                // file names, so they do not overwrite each other.
                File file = new File(activity.getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        LogUtil.e("下载失败", url + ";" + response.code());
                        return;
                    }
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                    // Reached only after the copy's streams are closed, so the file is complete
                    // when the upload reads it.
                    JMessageTools.UpDataUserAvatar(activity, file);
                } catch (IOException | IllegalArgumentException e) {
                    // Also reached for a URL that Request.Builder cannot parse, since it throws
                    // IllegalArgumentException for it.
                    LogUtil.e("下载失败", url + ";" + e);
                }
            }
        }.start();
    }
}
