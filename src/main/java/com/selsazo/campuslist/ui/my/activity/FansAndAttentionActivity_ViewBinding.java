/*
 * Connects FansAndAttentionActivity to its layout. The constructor looks up the three views in
 * source, stores them in the target's fields and routes clicks on the return button to
 * onViewClicked; unbind undoes all of this. The return button is also kept in view7f090151 so that
 * its listener can be removed later.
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

public class FansAndAttentionActivity_ViewBinding<T extends FansAndAttentionActivity> implements Unbinder {
  protected T target;

  private View view7f090151;

  @UiThread
  public FansAndAttentionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found in source, so a layout lacking any of these
    // views fails here rather than at first use.
    view = Utils.findRequiredView(source, R.id.mReturnButton, "field 'mReturnButton' and method 'onViewClicked'");
    target.mReturnButton = Utils.castView(view, R.id.mReturnButton, "field 'mReturnButton'", ImageView.class);
    view7f090151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.ivSan = Utils.findRequiredViewAsType(source, R.id.iv_san, "field 'ivSan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mReturnButton = null;
    target.mTitle = null;
    target.ivSan = null;

    view7f090151.setOnClickListener(null);
    view7f090151 = null;

    this.target = null;
  }
}
