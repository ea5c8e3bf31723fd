// Replaces com.youth.banner.loader.ImageLoader (youth banner library): the member the app overrides.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Puts one banner item into its page's ImageView; {@code path} is the item as given to Banner.setImages.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
