/*
 * Fills TaskFragment's seven view fields from an inflated view and clears them again. The
 * constructor looks up each view by id and casts it to the field's type, and unbind sets every
 * field to null so the fragment keeps no view references. unbind may run only once; after that,
 * target is null and a second call throws.
 */
package com.selsazo.campuslist.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.widget.WBanner;

public class TaskFragment_ViewBinding<T extends TaskFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TaskFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name appears in that error message.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", WBanner.class);
    target.horRecycler = Utils.findRequiredViewAsType(source, R.id.horRecycler, "field 'horRecycler'", RecyclerView.class);
    target.rvUnderClassify = Utils.findRequiredViewAsType(source, R.id.rv_under_classify, "field 'rvUnderClassify'", RecyclerView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mBlank = Utils.findRequiredViewAsType(source, R.id.tv_load_blank, "field 'mBlank'", TextView.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.mScroll, "field 'mScroll'", NestedScrollView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null after the first unbind, so a repeated call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.horRecycler = null;
    target.rvUnderClassify = null;
    target.mRecycler = null;
    target.mRefresh = null;
    target.mBlank = null;
    target.mScroll = null;

    this.target = null;
  }
}
