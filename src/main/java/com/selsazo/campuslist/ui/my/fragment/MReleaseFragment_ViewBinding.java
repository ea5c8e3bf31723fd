/*
 * Binds the MReleaseFragment's recycler and its rl_zanwu RelativeLayout from the inflated layout,
 * and unbind clears both fields and then the target. A missing id or a wrong view class makes the
 * constructor throw, and calling unbind a second time throws IllegalStateException.
 */
package com.selsazo.campuslist.ui.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.selsazo.campuslist.R;

public class MReleaseFragment_ViewBinding<T extends MReleaseFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MReleaseFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", XRecyclerView.class);
        target.rlZanwu = Utils.findRequiredViewAsType(source, R.id.rl_zanwu, "field 'rlZanwu'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after a previous unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecycler = null;
        target.rlZanwu = null;

        this.target = null;
    }
}
