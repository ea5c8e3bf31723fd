/*
 * Glide finds this annotated module and calls applyOptions while building its instance. There it
 * installs an LRU memory cache and an internal-storage disk cache, both sized and named from
 * MyConfigConstant.
 */
package com.selsazo.campuslist.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;
import com.selsazo.campuslist.canstant.MyConfigConstant;

/**
 * The app's Glide set-up (glide's compiler makes GlideApp from it): memory and disk cache sizes
 * from MyConfigConstant.
 */
@GlideModule
public class CampusGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        builder.setMemoryCache(new LruResourceCache(MyConfigConstant.GLIDE_MEMERY_CACHE_SIZE));
        // The disk cache lives in a folder with this name under the app's internal cache directory
        // and is capped at GLIDE_CACHE_SIZE bytes.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, MyConfigConstant.GLIDE_CACHE_DIR_NAME, MyConfigConstant.GLIDE_CACHE_SIZE));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from reading modules declared in the manifest, so only
        // annotation-based configuration applies.
        return false;
    }
}
