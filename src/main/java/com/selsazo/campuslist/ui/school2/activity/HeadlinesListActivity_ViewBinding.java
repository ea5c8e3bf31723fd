/*
 * Fills the nine annotated view fields of HeadlinesListActivity by looking them up by id in a root
 * view, and unbind sets them back to null. Each lookup is required and casts to the field's type.
 * Unbinding a second time throws because the target reference is cleared after the first call.
 */
package com.selsazo.campuslist.ui.school2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selsazo.campuslist.R;
import com.youth.banner.Banner;

public class HeadlinesListActivity_ViewBinding<T extends HeadlinesListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public HeadlinesListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // A missing view or a view of the wrong type fails with an exception that names the quoted
        // field.
        target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
        target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        target.flRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'flRight'", FrameLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.srlData = Utils.findRequiredViewAsType(source, R.id.srl_data, "field 'srlData'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end of the first unbind, so any later call reaches this
        // throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing every field drops the activity's references to its views once unbinding is
        // done.
        target.imgLeft = null;
        target.flLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.imgRight = null;
        target.flRight = null;
        target.mBanner = null;
        target.rvData = null;
        target.srlData = null;

        this.target = null;
    }
}
