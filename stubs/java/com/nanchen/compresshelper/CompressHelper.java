// Replaces com.nanchen.compresshelper.CompressHelper (CompressHelper library): own code, the members the app calls.
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Compresses an image file to a JPEG in the app's cache folder: scaled down by halves until its longer side is at
 * most MAX_SIDE pixels, written at the quality (default 80). A file that isn't a readable image comes back as is.
 */
public class CompressHelper {

    /**
     * CompressHelper itself defaults to at most 720×960; this stub caps the longer side at 1280
     * and only halves.
     */
    private static final int MAX_SIDE = 1280;

    private final Context context;
    private int quality = 80;

    private CompressHelper(Context context) {
        this.context = context;
    }

    public static CompressHelper getDefault(Context context) {
        return new CompressHelper(context);
    }

    public File compressToFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return file;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        File out = new File(context.getCacheDir(), (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        } catch (IOException e) {
            return file;
        } finally {
            bitmap.recycle();
        }
        return out;
    }

    public static class Builder {

        private final CompressHelper helper;

        public Builder(Context context) {
            helper = new CompressHelper(context);
        }

        /** JPEG quality, 0 to 100. */
        public Builder setQuality(int quality) {
            helper.quality = quality;
            return this;
        }

        public CompressHelper build() {
            return helper;
        }
    }
}
