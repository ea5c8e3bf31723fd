/*
 * Connects PassWordLoginActivity's fields and click handlers to the views of its layout, and
 * removes those links in unbind. The constructor finds each required view under source and casts
 * it to its field's type. Each of the six clickable views gets a debouncing listener that calls
 * onViewClicked(View), and the source view gets one that calls the no-argument onViewClicked().
 * unbind clears the target's fields, detaches every listener and drops the target, so a second
 * call throws.
 */
package com.selsazo.campuslist.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;

public class PassWordLoginActivity_ViewBinding<T extends PassWordLoginActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View ivLoginReturnView;

  private View btLoginView;

  private View tvLoginUserAgreementView;

  private View ivLoginPhoneView;

  private View tvPrivacyPolicyView;

  private View tvContactusView;

  /**
   * The root view passed in as source; it is kept only to remove its listener later.
   */
  private View viewSource;

  @UiThread
  public PassWordLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing, ButterKnife fails with this description, which names the field and
    // method that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_login_return, "field 'ivLoginReturn' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before it is assigned.
    target.ivLoginReturn = Utils.castView(view, R.id.iv_login_return, "field 'ivLoginReturn'", ImageView.class);
    ivLoginReturnView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap reaches the
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two text fields are only bound; they take no click listener.
    target.etLoginMail = Utils.findRequiredViewAsType(source, R.id.et_login_mail, "field 'etLoginMail'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_UserAgreement, "field 'tvLoginUserAgreement' and method 'onViewClicked'");
    target.tvLoginUserAgreement = Utils.castView(view, R.id.tv_login_UserAgreement, "field 'tvLoginUserAgreement'", TextView.class);
    tvLoginUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_phone, "field 'ivLoginPhone' and method 'onViewClicked'");
    // Cast to TextView, matching the field's declared type.
    target.ivLoginPhone = Utils.castView(view, R.id.iv_login_phone, "field 'ivLoginPhone'", TextView.class);
    ivLoginPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The privacy and contact views have no fields in the activity, only click listeners.
    view = Utils.findRequiredView(source, R.id.tv_privacyPolicy, "method 'onViewClicked'");
    tvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contactus, "method 'onViewClicked'");
    tvContactusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The no-argument handler is attached to source itself, so taps on the root view that no child
    // consumes reach it.
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding views after unbinding.
    target.ivLoginReturn = null;
    target.etLoginMail = null;
    target.etLoginPassword = null;
    target.btLogin = null;
    target.tvLoginUserAgreement = null;
    target.ivLoginPhone = null;

    ivLoginReturnView.setOnClickListener(null);
    ivLoginReturnView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    tvLoginUserAgreementView.setOnClickListener(null);
    tvLoginUserAgreementView = null;
    ivLoginPhoneView.setOnClickListener(null);
    ivLoginPhoneView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
    tvContactusView.setOnClickListener(null);
    tvContactusView = null;
    // Detaching the root listener removes the last reference from the view tree back to the
    // target.
    viewSource.setOnClickListener(null);
    viewSource = null;

    this.target = null;
  }
}
