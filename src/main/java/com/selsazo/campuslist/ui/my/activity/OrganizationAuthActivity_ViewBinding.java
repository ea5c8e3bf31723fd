/*
 * Connects an OrganizationAuthActivity to its layout. The constructor looks up each view by id,
 * casts it to the declared type and assigns the activity field. Eleven views share one handler,
 * onViewClicked(View): the return button, four radio buttons, the logo image, four of the edit
 * texts and the next button. The handler receives the clicked view so it can tell them apart.
 * unbind nulls every field, then detaches each listener, and throws if called a second time.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;

public class OrganizationAuthActivity_ViewBinding<T extends OrganizationAuthActivity> implements Unbinder {
  protected T target;

  /**
   * Each view field here keeps one clickable view so that unbind can clear its listener. There is
   * exactly one such field per listener set in the constructor.
   */
  private View view2131231703;

  private View view2131230894;

  private View view2131230893;

  private View view2131230895;

  private View view2131230897;

  private View view2131231370;

  private View view2131231131;

  private View view2131231122;

  private View view2131231120;

  private View view2131230913;

  private View view2131231127;

  @UiThread
  public OrganizationAuthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each clickable lookup. It is found, cast, saved in its own field and
    // given a listener before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.mReturnButton, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.mReturnButton, "field 'ivReturn'", ImageView.class);
    view2131231703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onViewClicked can tell from its id which of the
        // eleven views fired.
        target.onViewClicked(p0);
      }
    });
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mtvTitle'", TextView.class);
    // The radio buttons get a click listener only, with no checked-change listener. A call to
    // setChecked in code therefore does not reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.bt_auth_logo, "field 'btAuthLogo' and method 'onViewClicked'");
    target.btAuthLogo = Utils.castView(view, R.id.bt_auth_logo, "field 'btAuthLogo'", RadioButton.class);
    view2131230894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_auth_chat, "field 'btAuthChat' and method 'onViewClicked'");
    target.btAuthChat = Utils.castView(view, R.id.bt_auth_chat, "field 'btAuthChat'", RadioButton.class);
    view2131230893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_auth_notification, "field 'btAuthNotification' and method 'onViewClicked'");
    target.btAuthNotification = Utils.castView(view, R.id.bt_auth_notification, "field 'btAuthNotification'", RadioButton.class);
    view2131230895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_auth_school, "field 'btAuthSchool' and method 'onViewClicked'");
    target.btAuthSchool = Utils.castView(view, R.id.bt_auth_school, "field 'btAuthSchool'", RadioButton.class);
    view2131230897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_auth_logo, "field 'ivAuthLogo' and method 'onViewClicked'");
    target.ivAuthLogo = Utils.castView(view, R.id.iv_auth_logo, "field 'ivAuthLogo'", ImageView.class);
    view2131231370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only by type, such as this name field, get no listener and are reached only
    // through the activity field.
    target.etAuthOrganizationName = Utils.findRequiredViewAsType(source, R.id.et_auth_organization_name, "field 'etAuthOrganizationName'", EditText.class);
    // The type, number, info and school edit texts also take click listeners, so a tap on any of
    // them reaches onViewClicked with that edit text as the argument.
    view = Utils.findRequiredView(source, R.id.et_auth_type, "field 'etAuthType' and method 'onViewClicked'");
    target.etAuthType = Utils.castView(view, R.id.et_auth_type, "field 'etAuthType'", EditText.class);
    view2131231131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAuthDepartment = Utils.findRequiredViewAsType(source, R.id.et_auth_department, "field 'etAuthDepartment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_auth_number, "field 'etAuthNumber' and method 'onViewClicked'");
    target.etAuthNumber = Utils.castView(view, R.id.et_auth_number, "field 'etAuthNumber'", EditText.class);
    view2131231122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_auth_info, "field 'etAuthInfo' and method 'onViewClicked'");
    target.etAuthInfo = Utils.castView(view, R.id.et_auth_info, "field 'etAuthInfo'", EditText.class);
    view2131231120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAuthName = Utils.findRequiredViewAsType(source, R.id.et_auth_name, "field 'etAuthName'", EditText.class);
    target.etAuthPhone = Utils.findRequiredViewAsType(source, R.id.et_auth_phone, "field 'etAuthPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    // bt_next is cast to ImageView, so the view with that id must be an ImageView or a subclass of
    // it; otherwise castView throws.
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", ImageView.class);
    view2131230913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSan = Utils.findRequiredViewAsType(source, R.id.iv_san, "field 'ivSan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_auth_school, "field 'etAuthSchool' and method 'onViewClicked'");
    target.etAuthSchool = Utils.castView(view, R.id.et_auth_school, "field 'etAuthSchool'", EditText.class);
    view2131231127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAuthRecommend = Utils.findRequiredViewAsType(source, R.id.et_auth_recommend, "field 'etAuthRecommend'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared in the same order the constructor set them. A field added there needs a
    // matching line here, or the activity keeps that view after unbind.
    target.ivReturn = null;
    target.mtvTitle = null;
    target.btAuthLogo = null;
    target.btAuthChat = null;
    target.btAuthNotification = null;
    target.btAuthSchool = null;
    target.ivAuthLogo = null;
    target.etAuthOrganizationName = null;
    target.etAuthType = null;
    target.etAuthDepartment = null;
    target.etAuthNumber = null;
    target.etAuthInfo = null;
    target.etAuthName = null;
    target.etAuthPhone = null;
    target.btNext = null;
    target.ivSan = null;
    target.etAuthSchool = null;
    target.etAuthRecommend = null;

    // Setting each listener to null breaks the view's link back to the target through the
    // anonymous listener. Nulling the field then releases the view from this binding.
    view2131231703.setOnClickListener(null);
    view2131231703 = null;
    view2131230894.setOnClickListener(null);
    view2131230894 = null;
    view2131230893.setOnClickListener(null);
    view2131230893 = null;
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
    view2131230897.setOnClickListener(null);
    view2131230897 = null;
    view2131231370.setOnClickListener(null);
    view2131231370 = null;
    view2131231131.setOnClickListener(null);
    view2131231131 = null;
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131231120.setOnClickListener(null);
    view2131231120 = null;
    view2131230913.setOnClickListener(null);
    view2131230913 = null;
    view2131231127.setOnClickListener(null);
    view2131231127 = null;

    // With target null, a later unbind call hits the guard at the top and throws.
    this.target = null;
  }
}
