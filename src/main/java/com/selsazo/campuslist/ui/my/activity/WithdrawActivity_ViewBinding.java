/*
 * Wires WithdrawActivity's views with ButterKnife. The constructor looks up each required view in
 * source, casts it and stores it in a field of target. It also sends clicks on the five clickable
 * views to target.onViewClicked. It keeps its own references to those five views so that unbind
 * can detach their listeners. unbind clears everything and may run only once; a second call throws
 * IllegalStateException.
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

public class WithdrawActivity_ViewBinding<T extends WithdrawActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  protected T target;

  private View mReturnButtonView;

  private View btWithdrawView;

  private View tvRuleView;

  private View tvLiuchengView;

  private View btNextView;

  @UiThread
  public WithdrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id. The description string names the field
    // and the method for that error message.
    view = Utils.findRequiredView(source, R.id.mReturnButton, "field 'mReturnButton' and method 'onViewClicked'");
    target.mReturnButton = Utils.castView(view, R.id.mReturnButton, "field 'mReturnButton'", ImageView.class);
    mReturnButtonView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on one another, so a quick
    // double tap on submit does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler need no saved reference, so they are fetched and cast in one
    // call.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.ivSan = Utils.findRequiredViewAsType(source, R.id.iv_san, "field 'ivSan'", ImageView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_Amount, "field 'etAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_withdraw, "field 'btWithdraw' and method 'onViewClicked'");
    target.btWithdraw = Utils.castView(view, R.id.bt_withdraw, "field 'btWithdraw'", ImageView.class);
    btWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_liucheng, "field 'tvLiucheng' and method 'onViewClicked'");
    target.tvLiucheng = Utils.castView(view, R.id.tv_liucheng, "field 'tvLiucheng'", TextView.class);
    tvLiuchengView = view;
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

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local first, so the check and the clearing use one value and the view
    // fields can still be nulled through it.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturnButton = null;
    target.mTitle = null;
    target.ivSan = null;
    target.etAmount = null;
    target.btWithdraw = null;
    target.tvMin = null;
    target.etName = null;
    target.etAccount = null;
    target.tvRule = null;
    target.tvLiucheng = null;
    target.btNext = null;

    // Removing the listeners drops their hold on target, which each anonymous listener captured in
    // the constructor.
    mReturnButtonView.setOnClickListener(null);
    mReturnButtonView = null;
    btWithdrawView.setOnClickListener(null);
    btWithdrawView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
    tvLiuchengView.setOnClickListener(null);
    tvLiuchengView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
