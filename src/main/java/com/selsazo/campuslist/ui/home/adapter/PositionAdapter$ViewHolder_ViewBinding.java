/*
 * Fills the four view fields of a PositionAdapter.ViewHolder from its row view and nulls them
 * again on unbind. The constructor must come before any field use, and unbind may run only once.
 */
package com.selsazo.campuslist.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.selsazo.campuslist.R;

public class PositionAdapter$ViewHolder_ViewBinding<T extends PositionAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PositionAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mPositionName = Utils.findRequiredViewAsType(source, R.id.mPositionName, "field 'mPositionName'", TextView.class);
    target.mPersonCount = Utils.findRequiredViewAsType(source, R.id.mPersonCount, "field 'mPersonCount'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.mAddress, "field 'mAddress'", TextView.class);
    // The view under mTagRecycler must be a FlexboxLayout; any other class makes construction
    // throw IllegalStateException.
    target.mTagRecycler = Utils.findRequiredViewAsType(source, R.id.mTagRecycler, "field 'mTagRecycler'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind from running on an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPositionName = null;
    target.mPersonCount = null;
    target.mAddress = null;
    target.mTagRecycler = null;

    this.target = null;
  }
}
