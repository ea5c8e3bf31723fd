/*
 * Binds UserAuthActivity's views from a layout root into the activity's fields and sends clicks on
 * ten of them to its single onViewClicked handler; unbind later undoes both. The constructor looks
 * up each view by id and casts it to the declared widget type. For each clickable view it also
 * keeps a private reference so unbind can detach the listener. The constructor must run before
 * unbind, and unbind may run only once, because a second call finds target null and throws.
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

public class UserAuthActivity_ViewBinding<T extends UserAuthActivity> implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * These references to the clickable views exist only so unbind can clear their listeners; the
   * activity's own fields are nulled separately.
   */
  private View returnClickView;

  private View logoClickView;

  private View chatClickView;

  private View privilegeClickView;

  private View schoolClickView;

  private View authSchoolClickView;

  private View specialtyClickView;

  private View timeClickView;

  private View educationClickView;

  private View nextClickView;

  /**
   * Touches views, so it belongs on the UI thread. If an id is missing from source, or a view has
   * a different widget type, the library throws with the quoted field description, so the layout
   * and the activity's field types must stay in step.
   */
  @UiThread
  public UserAuthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The same local is reused for each clickable lookup. That one instance is cast into the
    // activity field and also kept for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.mReturnButton, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.mReturnButton, "field 'ivReturn'", ImageView.class);
    returnClickView = view;
    // Every clickable view shares the activity's onViewClicked, which must tell the sources apart
    // by view id. The debouncing listener drops rapid repeat taps before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a click listener, so no view reference is kept for unbind; only the activity
    // field is nulled.
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mtvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_auth_logo, "field 'btAuthLogo' and method 'onViewClicked'");
    target.btAuthLogo = Utils.castView(view, R.id.bt_auth_logo, "field 'btAuthLogo'", RadioButton.class);
    logoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_auth_chat, "field 'btAuthChat' and method 'onViewClicked'");
    target.btAuthChat = Utils.castView(view, R.id.bt_auth_chat, "field 'btAuthChat'", RadioButton.class);
    chatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_auth_privilege, "field 'btAuthPrivilege' and method 'onViewClicked'");
    target.btAuthPrivilege = Utils.castView(view, R.id.bt_auth_privilege, "field 'btAuthPrivilege'", RadioButton.class);
    privilegeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_auth_school, "field 'btAuthSchool' and method 'onViewClicked'");
    target.btAuthSchool = Utils.castView(view, R.id.bt_auth_school, "field 'btAuthSchool'", RadioButton.class);
    schoolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAuthName = Utils.findRequiredViewAsType(source, R.id.et_auth_name, "field 'etAuthName'", EditText.class);
    target.etAuthStudentId = Utils.findRequiredViewAsType(source, R.id.et_auth_student_id, "field 'etAuthStudentId'", EditText.class);
    // From here on, several EditText fields also get click listeners, so taps on them reach
    // onViewClicked too.
    view = Utils.findRequiredView(source, R.id.et_auth_school, "field 'etAuthSchool' and method 'onViewClicked'");
    target.etAuthSchool = Utils.castView(view, R.id.et_auth_school, "field 'etAuthSchool'", EditText.class);
    authSchoolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_auth_specialty, "field 'etAuthSpecialty' and method 'onViewClicked'");
    target.etAuthSpecialty = Utils.castView(view, R.id.et_auth_specialty, "field 'etAuthSpecialty'", EditText.class);
    specialtyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_auth_time, "field 'etAuthTime' and method 'onViewClicked'");
    target.etAuthTime = Utils.castView(view, R.id.et_auth_time, "field 'etAuthTime'", EditText.class);
    timeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_auth_education, "field 'etAuthEducation' and method 'onViewClicked'");
    target.etAuthEducation = Utils.castView(view, R.id.et_auth_education, "field 'etAuthEducation'", EditText.class);
    educationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next button is an ImageView rather than a Button, so its layout widget must be an
    // ImageView or the cast throws.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", ImageView.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last two views carry no listener.
    target.ivSan = Utils.findRequiredViewAsType(source, R.id.iv_san, "field 'ivSan'", ImageView.class);
    target.etAuthRecommend = Utils.findRequiredViewAsType(source, R.id.et_auth_recommend, "field 'etAuthRecommend'", EditText.class);
  }

  /**
   * Nulls every bound field on the activity, then detaches and forgets each click listener, and
   * finally clears target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivReturn = null;
    target.mtvTitle = null;
    target.btAuthLogo = null;
    target.btAuthChat = null;
    target.btAuthPrivilege = null;
    target.btAuthSchool = null;
    target.etAuthName = null;
    target.etAuthStudentId = null;
    target.etAuthSchool = null;
    target.etAuthSpecialty = null;
    target.etAuthTime = null;
    target.etAuthEducation = null;
    target.btNext = null;
    target.ivSan = null;
    target.etAuthRecommend = null;

    // Each anonymous listener holds the activity. Detaching it stops a view that outlives the
    // activity from keeping the activity reachable.
    returnClickView.setOnClickListener(null);
    returnClickView = null;
    logoClickView.setOnClickListener(null);
    logoClickView = null;
    chatClickView.setOnClickListener(null);
    chatClickView = null;
    privilegeClickView.setOnClickListener(null);
    privilegeClickView = null;
    schoolClickView.setOnClickListener(null);
    schoolClickView = null;
    authSchoolClickView.setOnClickListener(null);
    authSchoolClickView = null;
    specialtyClickView.setOnClickListener(null);
    specialtyClickView = null;
    timeClickView.setOnClickListener(null);
    timeClickView = null;
    educationClickView.setOnClickListener(null);
    educationClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;

    // Cleared last, because the null check at the top relies on it to reject a second call.
    this.target = null;
  }
}
