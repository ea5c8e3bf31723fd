/*
 * Connects SchoolInfoActivity's bound fields to views in its layout and routes clicks on six of
 * them to onViewClicked. The constructor looks up each view by id and casts it to the field's
 * type. For each clickable view it also keeps the View in a private field, so unbind can remove
 * that listener later. unbind clears the fields and listeners; calling it a second time throws
 * IllegalStateException.
 */
package com.selsazo.campuslist.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;

public class SchoolInfoActivity_ViewBinding<T extends SchoolInfoActivity> implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind call is detected.
   */
  protected T target;

  /**
   * These six fields hold the clickable views, so unbind can clear their listeners without looking
   * them up again.
   */
  private View view2131230913;

  private View view2131231159;

  private View view2131231157;

  private View view2131231703;

  private View view2131231087;

  private View view2131231163;

  @UiThread
  public SchoolInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.mReturnButton, "field 'mReturnButton' and method 'onViewClicked'");
    target.mReturnButton = Utils.castView(view, R.id.mReturnButton, "field 'mReturnButton'", ImageView.class);
    view2131231703 = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables after the
    // previous one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTitle and ivSan have no click handler, so they are found and cast in one step and not kept.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.ivSan = Utils.findRequiredViewAsType(source, R.id.iv_san, "field 'ivSan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_school, "field 'etSchool' and method 'onViewClicked'");
    target.etSchool = Utils.castView(view, R.id.et_school, "field 'etSchool'", EditText.class);
    view2131231159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_profession, "field 'etProfession' and method 'onViewClicked'");
    target.etProfession = Utils.castView(view, R.id.et_profession, "field 'etProfession'", EditText.class);
    view2131231157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dt_education, "field 'dtEducation' and method 'onViewClicked'");
    target.dtEducation = Utils.castView(view, R.id.dt_education, "field 'dtEducation'", EditText.class);
    view2131231087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_time, "field 'etTime' and method 'onViewClicked'");
    target.etTime = Utils.castView(view, R.id.et_time, "field 'etTime'", EditText.class);
    view2131231163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", ImageView.class);
    view2131230913 = view;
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

    // Nulling the fields stops the activity from holding the views after unbind.
    target.mReturnButton = null;
    target.mTitle = null;
    target.ivSan = null;
    target.etSchool = null;
    target.etProfession = null;
    target.dtEducation = null;
    target.etTime = null;
    target.btNext = null;

    // Removing the listeners stops the views from calling back into the old target.
    view2131231703.setOnClickListener(null);
    view2131231703 = null;
    view2131231159.setOnClickListener(null);
    view2131231159 = null;
    view2131231157.setOnClickListener(null);
    view2131231157 = null;
    view2131231087.setOnClickListener(null);
    view2131231087 = null;
    view2131231163.setOnClickListener(null);
    view2131231163 = null;
    view2131230913.setOnClickListener(null);
    view2131230913 = null;

    // Cleared last; this null is what the check at the start of unbind detects.
    this.target = null;
  }
}
