/*
 * Scroll listener that remembers the direction of the last scroll step and, once scrolling stops,
 * calls onLoadMore if the content last moved towards the end and the final item is fully visible.
 * It acts only with a LinearLayoutManager; other layout managers never trigger loading.
 */
package com.selsazo.campuslist.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore when the list, scrolled upwards by the user, shows its last row.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private boolean isSlidingUpward = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Checked only when scrolling comes to rest, so a fling is not reported once per frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && isSlidingUpward
                && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
                onLoadMore();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A positive dy means the content moved towards the end of the list; a last step of zero
        // or less clears the flag.
        isSlidingUpward = dy > 0;
    }

    public abstract void onLoadMore();
}
