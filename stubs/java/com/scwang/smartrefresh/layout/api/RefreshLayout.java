// Replaces com.scwang.smartrefresh.layout.api.RefreshLayout (SmartRefreshLayout library): the members the app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as the listeners receive it: they end the refresh or load-more they were called for.
 */
public interface RefreshLayout {

    RefreshLayout finishRefresh();

    /** Ends the refresh after {@code delayed} milliseconds. */
    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();
}
