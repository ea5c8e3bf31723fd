/*
 * Binds SearchHeadLineFragment's six annotated views from the inflated layout into its fields and
 * routes delete-icon taps to its onClick; unbind undoes both and can run only once.
 */
package com.selsazo.campuslist.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;

public class SearchHeadLineFragment_ViewBinding<T extends SearchHeadLineFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the click listener from the delete view.
     */
    private View view2131231050;

    @UiThread
    public SearchHeadLineFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the quoted field when its id is
        // absent from the layout.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
        target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
        view2131231050 = view;
        // DebouncingOnClickListener suppresses repeated taps in quick succession, so a double tap
        // calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.rltitle = Utils.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
        target.historyRecycler = Utils.findRequiredViewAsType(source, R.id.historyRecycler, "field 'historyRecycler'", RecyclerView.class);
        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
        target.mBlank = Utils.findRequiredViewAsType(source, R.id.tv_blank, "field 'mBlank'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, so each binding is cleared at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.image = null;
        target.delete = null;
        target.rltitle = null;
        target.historyRecycler = null;
        target.rvSearch = null;
        target.mBlank = null;

        // Removing the listener means the delete view no longer reaches the fragment through this
        // binding.
        view2131231050.setOnClickListener(null);
        view2131231050 = null;

        this.target = null;
    }
}
