/*
 * Binds a HomeWebViewActivity's web view, title text, an image view and a return button from a
 * layout root. It forwards return-button clicks to the target's no-argument onClick(). unbind
 * clears the four fields, detaches the single listener and then drops the target, and it throws if
 * called again.
 */
package com.selsazo.campuslist.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;

public class HomeWebViewActivity_ViewBinding<T extends HomeWebViewActivity> implements Unbinder {
  protected T target;

  private View view2131231703;

  @UiThread
  public HomeWebViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.mReturnButton, "field 'mReturnButton' and method 'onClick'");
    target.mReturnButton = Utils.castView(view, R.id.mReturnButton, "field 'mReturnButton'", ImageView.class);
    view2131231703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other bindings here, this calls onClick() without the view, so v goes unused.
        // The return button is the only view with a listener.
        target.onClick();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.ivSan = Utils.findRequiredViewAsType(source, R.id.iv_san, "field 'ivSan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.mReturnButton = null;
    target.mTitle = null;
    target.ivSan = null;

    // Only the return button carries a listener, so it is the one view that needs detaching.
    view2131231703.setOnClickListener(null);
    view2131231703 = null;

    this.target = null;
  }
}
