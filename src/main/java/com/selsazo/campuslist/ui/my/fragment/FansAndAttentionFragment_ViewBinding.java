/*
 * ButterKnife view binder for `FansAndAttentionFragment`. Its constructor looks up the three
 * annotated views by id in the inflated layout and writes them into the fragment's fields.
 * `unbind` clears those fields and releases the fragment.
 */
package com.selsazo.campuslist.ui.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selsazo.campuslist.R;

public class FansAndAttentionFragment_ViewBinding<T extends FansAndAttentionFragment> implements Unbinder {
    protected T target;

    @UiThread
    public FansAndAttentionFragment_ViewBinding(T target, View source) {
        this.target = target;

        // `findRequiredViewAsType` throws if the id is missing from the layout or the view is of
        // another type. The field description is used in that error message.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.tvIsEmpty = Utils.findRequiredViewAsType(source, R.id.tv_isEmpty, "field 'tvIsEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second `unbind` call throws, because `target` was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecycler = null;
        target.mRefreshLayout = null;
        target.tvIsEmpty = null;
        this.target = null;
    }
}
