/*
 * Connects an OrderDetailsActivity to its layout. The constructor finds each view by id, checks
 * its type and stores it in the matching activity field, and it sends the return button's clicks
 * to onViewClicked. unbind clears those fields and the listener; a second call throws because
 * target is already null.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;

public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the return button, the only view given a listener, so that unbind can remove it.
   */
  private View view2131231703;

  @UiThread
  public OrderDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the id is absent and names the field in the
    // message. A layout missing any of these views therefore fails at bind time, not later through
    // a null field.
    view = Utils.findRequiredView(source, R.id.mReturnButton, "field 'mReturnButton' and method 'onViewClicked'");
    target.mReturnButton = Utils.castView(view, R.id.mReturnButton, "field 'mReturnButton'", ImageView.class);
    view2131231703 = view;
    // The debouncing listener passes one click and drops repeats that arrive before it resets, so
    // a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.ivSan = Utils.findRequiredViewAsType(source, R.id.iv_san, "field 'ivSan'", ImageView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvBeneficiary = Utils.findRequiredViewAsType(source, R.id.tv_Beneficiary, "field 'tvBeneficiary'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_orderCode, "field 'tvOrderCode'", TextView.class);
    target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_orderInfo, "field 'tvOrderInfo'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.rl_order = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rl_order'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mReturnButton = null;
    target.mTitle = null;
    target.ivSan = null;
    target.tvSource = null;
    target.tvPrice = null;
    target.tvStatus = null;
    target.tvBeneficiary = null;
    target.tvPayment = null;
    target.tvTime = null;
    target.tvOrderCode = null;
    target.tvOrderInfo = null;
    target.tvType = null;
    target.tv_order = null;
    // Every field set in the constructor is nulled here. A field added there needs a matching line
    // here, or the activity keeps that view after unbind.
    target.rl_order = null;

    // Removing the listener ends the button's hold on the activity through the anonymous listener.
    view2131231703.setOnClickListener(null);
    view2131231703 = null;

    this.target = null;
  }
}
