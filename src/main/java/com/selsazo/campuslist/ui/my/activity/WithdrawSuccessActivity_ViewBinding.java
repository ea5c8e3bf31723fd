/*
 * Binds WithdrawSuccessActivity's views in the same way. Four views are looked up and stored in
 * target, and the return and next buttons pass clicks to target.onViewClicked through debouncing
 * listeners. The two clickable views are kept here so unbind can remove their listeners. unbind
 * nulls the fields and throws IllegalStateException if called after the bindings are already
 * cleared.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;

public class WithdrawSuccessActivity_ViewBinding<T extends WithdrawSuccessActivity> implements Unbinder {
  protected T target;

  private View mReturnButtonView;

  private View btNextView;

  @UiThread
  public WithdrawSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id, so this screen's layout must hold all four
    // ids.
    view = Utils.findRequiredView(source, R.id.mReturnButton, "field 'mReturnButton' and method 'onViewClicked'");
    target.mReturnButton = Utils.castView(view, R.id.mReturnButton, "field 'mReturnButton'", ImageView.class);
    mReturnButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.ivSan = Utils.findRequiredViewAsType(source, R.id.iv_san, "field 'ivSan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", ImageView.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null here is what makes a second unbind throw.
    this.target = null;

    target.mReturnButton = null;
    target.mTitle = null;
    target.ivSan = null;
    target.btNext = null;

    // The listeners are removed as well as the fields nulled, because each listener captured
    // target in the constructor.
    mReturnButtonView.setOnClickListener(null);
    mReturnButtonView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
