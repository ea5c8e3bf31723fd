/*
 * Links target.mRecycler to the layout's plain RecyclerView and releases it in unbind.
 */
package com.selsazo.campuslist.ui.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;

/**
 * Binds the photo list.
 */
public class PhotoListFragment_ViewBinding<T extends PhotoListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PhotoListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing or the view is not a RecyclerView, so the
    // layout must match.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;

    this.target = null;
  }
}
