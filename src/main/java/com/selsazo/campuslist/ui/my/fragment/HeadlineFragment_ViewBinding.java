/*
 * ButterKnife view binder for `HeadlineFragment`. Its constructor finds the list, the refresh
 * layout and the banner by id in the inflated layout and assigns them to the fragment's fields.
 * `unbind` nulls those fields and drops the fragment reference.
 */
package com.selsazo.campuslist.ui.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selsazo.campuslist.R;
import com.youth.banner.Banner;

public class HeadlineFragment_ViewBinding<T extends HeadlineFragment> implements Unbinder {
    protected T target;

    @UiThread
    public HeadlineFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the id is absent from the layout or the view has a different type. The quoted
        // field name appears in that error.
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.srlData = Utils.findRequiredViewAsType(source, R.id.srl_data, "field 'srlData'", SmartRefreshLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second `unbind`, since the first sets `target` to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvData = null;
        target.srlData = null;
        target.mBanner = null;
        this.target = null;
    }
}
