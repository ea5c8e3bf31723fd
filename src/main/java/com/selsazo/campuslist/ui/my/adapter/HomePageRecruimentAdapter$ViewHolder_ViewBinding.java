/*
 * Binds the title, time and address TextViews and the nested RecyclerView of a
 * HomePageRecruimentAdapter.ViewHolder by id, and nulls them in unbind. unbind works once. After
 * it clears the target, a repeat call throws IllegalStateException.
 */
package com.selsazo.campuslist.ui.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;

public class HomePageRecruimentAdapter$ViewHolder_ViewBinding<T extends HomePageRecruimentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomePageRecruimentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The tag list view must be a RecyclerView, or the lookup fails with an error naming
    // mRecycler.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target shows the binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.mRecycler = null;

    this.target = null;
  }
}
