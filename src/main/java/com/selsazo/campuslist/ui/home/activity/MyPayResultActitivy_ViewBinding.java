/*
 * Binds MyPayResultActitivy's return button, title, an image view and back button from a layout
 * root. It routes clicks on the two buttons to the activity's onClick(View), which finishes the
 * activity. The two clickable views are also kept privately so that unbind can remove their
 * listeners after clearing the four fields. The target is nulled last, so a repeat unbind throws.
 */
package com.selsazo.campuslist.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;

public class MyPayResultActitivy_ViewBinding<T extends MyPayResultActitivy> implements Unbinder {
  protected T target;

  private View view2131231703;

  private View view2131230935;

  @UiThread
  public MyPayResultActitivy_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id or a wrong widget type
    // reports which binding failed.
    view = Utils.findRequiredView(source, R.id.mReturnButton, "field 'mReturnButton' and method 'onClick'");
    target.mReturnButton = Utils.castView(view, R.id.mReturnButton, "field 'mReturnButton'", ImageView.class);
    view2131231703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    // ivSan is bound without a listener, which matches the activity's @OnClick list of only
    // mReturnButton and btn_back.
    target.ivSan = Utils.findRequiredViewAsType(source, R.id.iv_san, "field 'ivSan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131230935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mReturnButton = null;
    target.mTitle = null;
    target.ivSan = null;
    target.btnBack = null;

    // The listeners hold target, so they are removed before the view fields are dropped.
    view2131231703.setOnClickListener(null);
    view2131231703 = null;
    view2131230935.setOnClickListener(null);
    view2131230935 = null;

    this.target = null;
  }
}
