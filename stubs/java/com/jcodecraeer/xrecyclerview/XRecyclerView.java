// Replaces com.jcodecraeer.xrecyclerview.XRecyclerView (XRecyclerView library): own code, the members the app calls.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A RecyclerView that calls its LoadingListener: onRefresh when pulled down at the top, onLoadMore when a scroll
 * comes to rest at the end. Each stays running until refreshComplete/loadMoreComplete.
 */
public class XRecyclerView extends RecyclerView {

    /**
     * Unlike XRecyclerView, this stub adds no refresh header or load-more footer rows, so the
     * adapter's positions are the list's own.
     */
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    /** How far a pull down must go before it counts when released. */
    private final float pullDistance;
    private float downY;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = 60 * getResources().getDisplayMetrics().density;
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void setRefreshProgressStyle(int style) {
        // No refresh header is drawn, so there is no progress style to apply.
    }

    public void setLoadingMoreProgressStyle(int style) {
        // No load-more footer is drawn, so there is no progress style to apply.
    }

    /** Starts a refresh as a pull down would. */
    public void refresh() {
        if (pullRefreshEnabled && !refreshing && loadingListener != null) {
            refreshing = true;
            loadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP
                && ev.getRawY() - downY > pullDistance && !canScrollVertically(-1)) {
            refresh();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager layoutManager = getLayoutManager();
        if (state == SCROLL_STATE_IDLE && loadingMoreEnabled && !loadingMore && !refreshing
                && loadingListener != null && layoutManager != null && layoutManager.getItemCount() > 0
                && !canScrollVertically(1)) {
            loadingMore = true;
            loadingListener.onLoadMore();
        }
    }

    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();
    }
}
