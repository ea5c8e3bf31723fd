package com.selsazo.campuslist.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.youth.banner.Banner;

/**
 * Banner for the top of the home lists: while a finger is on it, the list or refresh layout
 * around it does not take the swipe away.
 */
public class WBanner extends Banner {

    public WBanner(Context context) {
        super(context);
    }

    public WBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (getParent() != null) {
            // Applies to every gesture on the banner, vertical ones too. A drag that starts on the
            // banner therefore never scrolls or refreshes the surrounding list.
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }
}
