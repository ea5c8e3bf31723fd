/*
 * Wires RecruitmentFragment2's annotated view fields and filter clicks to the inflated layout. The
 * constructor looks up each view by id in source, stores it on the target, and routes the five
 * filter radios through debounced listeners to onViewClicked. A view that is missing or of the
 * wrong type makes the lookup throw. unbind reverses this: it nulls the target's view fields,
 * detaches the radio listeners and drops the target, so calling it a second time throws.
 */
package com.selsazo.campuslist.ui.home2.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.widget.WBanner;

public class RecruitmentFragment2_ViewBinding<T extends RecruitmentFragment2> implements Unbinder {
  /**
   * The fragment being bound; it is null after unbind.
   */
  protected T target;

  /**
   * These five radio references are kept only so unbind can remove their click listeners.
   */
  private View mRecommendRadioView;

  private View mThisWeekView;

  private View mNextWeekRadioView;

  private View mThisMonthRadioView;

  private View mPastRadioView;

  @UiThread
  public RecruitmentFragment2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent from source or the view has a different type,
    // and the message names the field.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", WBanner.class);
    view = Utils.findRequiredView(source, R.id.mRecommendRadio, "field 'mRecommendRadio' and method 'onViewClicked'");
    target.mRecommendRadio = Utils.castView(view, R.id.mRecommendRadio, "field 'mRecommendRadio'", RadioButton.class);
    mRecommendRadioView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled. Otherwise it passes the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mThisWeek, "field 'mThisWeek' and method 'onViewClicked'");
    target.mThisWeek = Utils.castView(view, R.id.mThisWeek, "field 'mThisWeek'", RadioButton.class);
    mThisWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mNextWeekRadio, "field 'mNextWeekRadio' and method 'onViewClicked'");
    target.mNextWeekRadio = Utils.castView(view, R.id.mNextWeekRadio, "field 'mNextWeekRadio'", RadioButton.class);
    mNextWeekRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mThisMonthRadio, "field 'mThisMonthRadio' and method 'onViewClicked'");
    target.mThisMonthRadio = Utils.castView(view, R.id.mThisMonthRadio, "field 'mThisMonthRadio'", RadioButton.class);
    mThisMonthRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPastRadio, "field 'mPastRadio' and method 'onViewClicked'");
    target.mPastRadio = Utils.castView(view, R.id.mPastRadio, "field 'mPastRadio'", RadioButton.class);
    mPastRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handlers, so only the fields are assigned.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mBlank = Utils.findRequiredViewAsType(source, R.id.tv_load_blank, "field 'mBlank'", TextView.class);
    target.myAppBar = Utils.findRequiredViewAsType(source, R.id.myAppBar, "field 'myAppBar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields is what RecruitmentFragment2.onSuccess detects when it returns early on
    // a null mRefresh.
    target.mBanner = null;
    target.mRecommendRadio = null;
    target.mThisWeek = null;
    target.mNextWeekRadio = null;
    target.mThisMonthRadio = null;
    target.mPastRadio = null;
    target.mRecycler = null;
    target.mRefresh = null;
    target.mBlank = null;
    target.myAppBar = null;

    // Listeners are detached before the references are dropped, so the radios no longer call back
    // into the unbound fragment.
    mRecommendRadioView.setOnClickListener(null);
    mRecommendRadioView = null;
    mThisWeekView.setOnClickListener(null);
    mThisWeekView = null;
    mNextWeekRadioView.setOnClickListener(null);
    mNextWeekRadioView = null;
    mThisMonthRadioView.setOnClickListener(null);
    mThisMonthRadioView = null;
    mPastRadioView.setOnClickListener(null);
    mPastRadioView = null;

    this.target = null;
  }
}
