/*
 * Binds the seven view fields of a HomePageDynamicAdapter.ViewHolder to views found by id in the
 * row: the date and text views, the image grid and three RadioButton counters. unbind clears them
 * all. It may run only once, since it nulls the target and a later call throws
 * IllegalStateException.
 */
package com.selsazo.campuslist.ui.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.widget.MyNineGridLayout;

public class HomePageDynamicAdapter$ViewHolder_ViewBinding<T extends HomePageDynamicAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomePageDynamicAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mDay = Utils.findRequiredViewAsType(source, R.id.mDay, "field 'mDay'", TextView.class);
    target.mMonth = Utils.findRequiredViewAsType(source, R.id.mMonth, "field 'mMonth'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.mContent, "field 'mContent'", TextView.class);
    // The grid must be a MyNineGridLayout, or the lookup fails with an error naming mGridView.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.mGridView, "field 'mGridView'", MyNineGridLayout.class);
    target.mShareCount = Utils.findRequiredViewAsType(source, R.id.mShareCount, "field 'mShareCount'", RadioButton.class);
    target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.mCommentCount, "field 'mCommentCount'", RadioButton.class);
    target.mLikeCount = Utils.findRequiredViewAsType(source, R.id.mLikeCount, "field 'mLikeCount'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDay = null;
    target.mMonth = null;
    target.mContent = null;
    target.mGridView = null;
    target.mShareCount = null;
    target.mCommentCount = null;
    target.mLikeCount = null;

    this.target = null;
  }
}
