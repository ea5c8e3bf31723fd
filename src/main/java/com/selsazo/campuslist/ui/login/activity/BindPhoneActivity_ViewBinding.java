/*
 * Connects BindPhoneActivity's annotated fields to views in the given layout and sends clicks on
 * its three buttons to onViewClicked. The constructor looks up each view by id, casts it to the
 * field's type and keeps the clickable ones. unbind later removes their listeners and sets every
 * reference to null.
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

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  protected T target;

  private View mReturnButtonView;

  private View btLoginGetCodeView;

  private View btNextView;

  /**
   * findRequiredView and castView throw, with the given description, if an id is missing or a view
   * has the wrong type. Each DebouncingOnClickListener ignores rapid repeat clicks and passes the
   * clicked view to onViewClicked, which tells the buttons apart by id.
   */
  @UiThread
  public BindPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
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
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_login_getCode, "field 'btLoginGetCode' and method 'onViewClicked'");
    target.btLoginGetCode = Utils.castView(view, R.id.bt_login_getCode, "field 'btLoginGetCode'", Button.class);
    btLoginGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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

  /**
   * Listeners are removed so the views no longer call into the activity. target is cleared last,
   * so a second call finds it null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mReturnButton = null;
    target.mTitle = null;
    target.ivSan = null;
    target.tvName = null;
    target.etPhone = null;
    target.etLoginCode = null;
    target.btLoginGetCode = null;
    target.btNext = null;

    mReturnButtonView.setOnClickListener(null);
    mReturnButtonView = null;
    btLoginGetCodeView.setOnClickListener(null);
    btLoginGetCodeView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;

    this.target = null;
  }
}
