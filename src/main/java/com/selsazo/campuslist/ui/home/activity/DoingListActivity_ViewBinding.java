/*
 * Binds DoingListActivity's return button, title and list to their views under source, and sends
 * return-button clicks, debounced, to target.onClick. unbind nulls the three fields, detaches the
 * listener and clears target, and a second call to unbind throws IllegalStateException.
 */
package com.selsazo.campuslist.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;

public class DoingListActivity_ViewBinding<T extends DoingListActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the return button so its listener can still be removed after target.mReturnButton has
   * been nulled.
   */
  private View view2131231703;

  @UiThread
  public DoingListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mReturnButton, "field 'mReturnButton' and method 'onClick'");
    target.mReturnButton = Utils.castView(view, R.id.mReturnButton, "field 'mReturnButton'", ImageView.class);
    view2131231703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view p0 is not passed on.
        target.onClick();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.rvDoingList = Utils.findRequiredViewAsType(source, R.id.rv_doing_list, "field 'rvDoingList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here instead of dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mReturnButton = null;
    target.mTitle = null;
    target.rvDoingList = null;

    // Removing the listener drops its captured reference to the activity.
    view2131231703.setOnClickListener(null);
    view2131231703 = null;

    this.target = null;
  }
}
