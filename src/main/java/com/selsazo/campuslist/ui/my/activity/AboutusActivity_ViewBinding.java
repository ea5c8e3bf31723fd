/*
 * Binds AboutusActivity's fields to the views in its layout and routes clicks to its handlers. The
 * constructor looks each id up in the source view and casts it to the field's type. For clickable
 * ids it also keeps the view in a private field and attaches a debouncing click listener. unbind
 * reverses this: it clears every target field, detaches each listener through the kept views and
 * drops the target, so a second call fails.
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

public class AboutusActivity_ViewBinding<T extends AboutusActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the return button's listener; the next three view fields do the
   * same for the user agreement, privacy policy and contact us views.
   */
  private View view2131231703;

  private View view2131231729;

  private View view2131231690;

  private View view2131232285;

  @UiThread
  public AboutusActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the string names the field
    // and method for that error message; castView likewise fails when the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.mReturnButton, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.mReturnButton, "field 'ivReturn'", ImageView.class);
    view2131231703 = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mtvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mUserAgreement, "field 'mUserAgreement' and method 'onViewClicked'");
    target.mUserAgreement = Utils.castView(view, R.id.mUserAgreement, "field 'mUserAgreement'", TextView.class);
    view2131231729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPrivacyPolicy, "field 'mPrivacyPolicy' and method 'onViewClicked'");
    target.mPrivacyPolicy = Utils.castView(view, R.id.mPrivacyPolicy, "field 'mPrivacyPolicy'", TextView.class);
    view2131231690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSan = Utils.findRequiredViewAsType(source, R.id.iv_san, "field 'ivSan'", ImageView.class);
    // This id serves one field and two handler methods, which is why the message lists both
    // methods.
    view = Utils.findRequiredView(source, R.id.tv_contactUs, "field 'tvContactUs', method 'onViewClicked', and method 'onViewClicked'");
    target.tvContactUs = Utils.castView(view, R.id.tv_contactUs, "field 'tvContactUs'", TextView.class);
    view2131232285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Contact us taps run the View handler first and the no-argument handler second, in this
        // order.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_versionName, "field 'tvVersionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivReturn = null;
    target.mtvTitle = null;
    target.mUserAgreement = null;
    target.mPrivacyPolicy = null;
    target.ivSan = null;
    target.tvContactUs = null;
    target.tvVersionName = null;

    // Listener removal needs the kept views because the target's fields were already nulled above.
    view2131231703.setOnClickListener(null);
    view2131231703 = null;
    view2131231729.setOnClickListener(null);
    view2131231729 = null;
    view2131231690.setOnClickListener(null);
    view2131231690 = null;
    view2131232285.setOnClickListener(null);
    view2131232285 = null;

    this.target = null;
  }
}
