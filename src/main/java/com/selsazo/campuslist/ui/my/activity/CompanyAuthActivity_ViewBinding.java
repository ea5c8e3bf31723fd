/*
 * Binds the company-auth screen's views into a CompanyAuthActivity and sends their clicks to its
 * onViewClicked method, using ButterKnife's Utils lookups. The constructor finds each view in
 * source by resource id, casts it to the declared widget type and stores it on the target. Seven
 * of these views also get a DebouncingOnClickListener and are kept in private fields. unbind
 * undoes the work: it nulls every target field, detaches each stored listener and clears target,
 * so it succeeds only once per instance.
 */
package com.selsazo.campuslist.ui.my.activity;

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

/**
 * T is any CompanyAuthActivity or subclass, so the same binding fills fields declared on the base
 * activity.
 */
public class CompanyAuthActivity_ViewBinding<T extends CompanyAuthActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as the "already cleared" guard.
   */
  protected T target;

  /**
   * Each of these private View fields keeps a view that received a click listener, so unbind can
   * detach the listener without looking the view up again.
   */
  private View view2131231703;

  private View view2131231369;

  private View view2131231116;

  private View view2131231119;

  private View view2131231126;

  private View view2131231114;

  private View view2131230913;

  @UiThread
  public CompanyAuthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the description string only
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.mReturnButton, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.mReturnButton, "field 'ivReturn'", ImageView.class);
    view2131231703 = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // runs, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view itself, so one handler can serve all seven
        // views by checking which view it got.
        target.onViewClicked(p0);
      }
    });
    // Views that take no click are found and cast in one step, and no reference to them is kept
    // here.
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mtvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_auth_company_logo, "field 'ivAuthCompanyLogo' and method 'onViewClicked'");
    target.ivAuthCompanyLogo = Utils.castView(view, R.id.iv_auth_company_logo, "field 'ivAuthCompanyLogo'", ImageView.class);
    view2131231369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAuthCompanyName = Utils.findRequiredViewAsType(source, R.id.et_auth_company_name, "field 'etAuthCompanyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_auth_company_type, "field 'etAuthCompanyType' and method 'onViewClicked'");
    // This field is an EditText but is also registered for clicks, like the other three EditTexts
    // that follow.
    target.etAuthCompanyType = Utils.castView(view, R.id.et_auth_company_type, "field 'etAuthCompanyType'", EditText.class);
    view2131231116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_auth_industry, "field 'etAuthIndustry' and method 'onViewClicked'");
    target.etAuthIndustry = Utils.castView(view, R.id.et_auth_industry, "field 'etAuthIndustry'", EditText.class);
    view2131231119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_auth_scale, "field 'etAuthScale' and method 'onViewClicked'");
    target.etAuthScale = Utils.castView(view, R.id.et_auth_scale, "field 'etAuthScale'", EditText.class);
    view2131231126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_auth_company_info, "field 'etAuthCompanyInfo' and method 'onViewClicked'");
    target.etAuthCompanyInfo = Utils.castView(view, R.id.et_auth_company_info, "field 'etAuthCompanyInfo'", EditText.class);
    view2131231114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAuthName = Utils.findRequiredViewAsType(source, R.id.et_auth_name, "field 'etAuthName'", EditText.class);
    target.etAuthPhone = Utils.findRequiredViewAsType(source, R.id.et_auth_phone, "field 'etAuthPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    // btNext is bound as an ImageView, so castView fails unless the bt_next view is an ImageView
    // or a subclass.
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", ImageView.class);
    view2131230913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSan = Utils.findRequiredViewAsType(source, R.id.iv_san, "field 'ivSan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same instance ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivReturn = null;
    target.mtvTitle = null;
    target.ivAuthCompanyLogo = null;
    target.etAuthCompanyName = null;
    target.etAuthCompanyType = null;
    target.etAuthIndustry = null;
    target.etAuthScale = null;
    target.etAuthCompanyInfo = null;
    target.etAuthName = null;
    target.etAuthPhone = null;
    target.btNext = null;
    target.ivSan = null;

    // Removing each listener drops the anonymous class that captured target, so the view no longer
    // keeps the activity reachable.
    view2131231703.setOnClickListener(null);
    view2131231703 = null;
    view2131231369.setOnClickListener(null);
    view2131231369 = null;
    view2131231116.setOnClickListener(null);
    view2131231116 = null;
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
    view2131231126.setOnClickListener(null);
    view2131231126 = null;
    view2131231114.setOnClickListener(null);
    view2131231114 = null;
    view2131230913.setOnClickListener(null);
    view2131230913 = null;

    // Clearing target last marks the binding as used; any later unbind call throws.
    this.target = null;
  }
}
