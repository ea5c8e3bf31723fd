/*
 * Connects SearchDoingFragment's fields to views in its layout by id and routes taps on the delete
 * icon to the fragment's onClick; unbind undoes both.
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

public class SearchDoingFragment_ViewBinding<T extends SearchDoingFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener after the target's field has been cleared.
     */
    private View deleteView;

    @UiThread
    public SearchDoingFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The same found view serves both the delete field and the click handler, so it is looked
        // up once and then cast to ImageView.
        view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
        target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
        deleteView = view;
        // DebouncingOnClickListener ignores further taps until the current one has been handled,
        // so rapid taps run onClick only once.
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
        // Calling unbind twice throws, since target is set to null at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        ;

        target.delete = null;
        target.rltitle = null;
        target.historyRecycler = null;
        target.rvSearch = null;
        target.mBlank = null;

        // Removing the listener stops a later tap from calling onClick on a fragment whose views
        // are gone.
        deleteView.setOnClickListener(null);
        deleteView = null;

        this.target = null;
    }
}
