// Replaces com.youth.banner.listener.OnBannerListener (youth banner library).
package com.youth.banner.listener;

public interface OnBannerListener {

    /** {@code position} is the clicked item's index in the list given to setImages. */
    void OnBannerClick(int position);
}
