// Replaces the ImageSelector library's builder (com.donkingliang.imageselector.utils.ImageSelector): opens ImageSelectorActivity.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

/**
 * Opens the picture picker; the chosen paths come back to onActivityResult as a String
 * ArrayList extra under {@link #SELECT_RESULT}.
 */
public class ImageSelector {

    public static final String SELECT_RESULT = "select_result";

    public static final String MAX_SELECT_COUNT = "max_select_count";
    public static final String IS_SINGLE = "is_single";
    public static final String USE_CAMERA = "use_camera";
    public static final String IS_CROP = "is_crop";

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {
        private boolean useCamera = true;
        private boolean crop;
        private boolean single;
        // 0 means no limit
        private int maxSelectCount;

        public ImageSelectorBuilder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        /** Crop applies in single mode only: the picture comes back cut to a centred square. */
        public ImageSelectorBuilder setCrop(boolean crop) {
            this.crop = crop;
            return this;
        }

        public ImageSelectorBuilder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        public ImageSelectorBuilder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            intent.putExtra(USE_CAMERA, useCamera);
            intent.putExtra(IS_CROP, crop);
            intent.putExtra(IS_SINGLE, single);
            intent.putExtra(MAX_SELECT_COUNT, single ? 1 : maxSelectCount);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
