/*
 * Assigns each DoingsFragment2 view field the view with the matching id in the inflated layout,
 * then clears those fields again on unbind. ButterKnife.bind in HomeBaseFragment returns an
 * instance of this class as the Unbinder, and onDestroyView calls it.
 */
package com.selsazo.campuslist.ui.home2.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.widget.WBanner;

public class DoingsFragment2_ViewBinding<T extends DoingsFragment2> implements Unbinder {
  protected T target;

  @UiThread
  public DoingsFragment2_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type. The message names the
    // field, so the layout must contain all twelve views.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", WBanner.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.mAppBar, "field 'mAppBar'", AppBarLayout.class);
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    target.rvDoingsDetails = Utils.findRequiredViewAsType(source, R.id.rv_doings_details, "field 'rvDoingsDetails'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mAllRadio = Utils.findRequiredViewAsType(source, R.id.mAllRadio, "field 'mAllRadio'", RadioButton.class);
    target.mDoingRadio = Utils.findRequiredViewAsType(source, R.id.mDoingRadio, "field 'mDoingRadio'", RadioButton.class);
    target.mTalkRadio = Utils.findRequiredViewAsType(source, R.id.mTalkRadio, "field 'mTalkRadio'", RadioButton.class);
    target.mCompetitionRadio = Utils.findRequiredViewAsType(source, R.id.mCompetitionRadio, "field 'mCompetitionRadio'", RadioButton.class);
    target.mTicketRadio = Utils.findRequiredViewAsType(source, R.id.mTicketRadio, "field 'mTicketRadio'", RadioButton.class);
    target.mRdoGroup = Utils.findRequiredViewAsType(source, R.id.mRdoGroup, "field 'mRdoGroup'", RadioGroup.class);
    target.mBlank = Utils.findRequiredViewAsType(source, R.id.tv_load_blank, "field 'mBlank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, mRefresh is null, and DoingsFragment2.onSuccess checks for that to drop late
    // responses.
    target.mBanner = null;
    target.mAppBar = null;
    target.rvLabel = null;
    target.rvDoingsDetails = null;
    target.mRefresh = null;
    target.mAllRadio = null;
    target.mDoingRadio = null;
    target.mTalkRadio = null;
    target.mCompetitionRadio = null;
    target.mTicketRadio = null;
    target.mRdoGroup = null;
    target.mBlank = null;

    this.target = null;
  }
}
