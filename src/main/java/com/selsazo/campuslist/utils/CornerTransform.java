/*
 * Glide bitmap transformation that centre-crops the source to the requested size, then rounds the
 * corners of that crop with a pixel radius fixed at construction. The radius also goes into the
 * disk cache key, equals and hashCode, so instances with the same radius share cached results and
 * instances with different radii do not.
 */
package com.selsazo.campuslist.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation that fills the target (centre crop) and rounds the corners; the radius is
 * given in dp.
 */
public class CornerTransform extends BitmapTransformation {
    /**
     * Written into the disk cache key, so it must stay unique to this transformation; changing it
     * makes earlier cached results unreachable.
     */
    private static final String ID = "com.selsazo.campuslist.utils.CornerTransform";
    private final int radius;

    public CornerTransform(Context context, int radius) {
        // Converted once from dp to pixels and truncated, e.g. 10 dp at density 1.5 gives 15 px.
        this.radius = (int) (radius * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the corners are rounded on the final outWidth by outHeight bitmap,
        // not on the source.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // The radius is added as four bytes, so keys differ for each radius.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }
}
