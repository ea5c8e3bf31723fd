/*
 * Turns AppBarLayout offset callbacks into three states and calls onStateChanged only when the
 * state differs from the last one reported, so repeated offsets in the same state produce no call.
 */
package com.selsazo.campuslist.utils;

import android.support.design.widget.AppBarLayout;

/**
 * Reports when an AppBarLayout becomes fully expanded, fully collapsed or sits in between.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Because the listener starts at IDLE, the first in-between offset reports nothing, while the
     * first fully expanded or collapsed offset does.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        State state;
        if (i == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state, i);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int i);
}
