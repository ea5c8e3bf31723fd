/*
 * Binds the time label and the nested RecyclerView of a BalanceAllAdapter.ViewHolder by id, and
 * nulls both on unbind. A second unbind throws.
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

public class BalanceAllAdapter$ViewHolder_ViewBinding<T extends BalanceAllAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BalanceAllAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, naming the field.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.mRecycler = null;

    this.target = null;
  }
}
