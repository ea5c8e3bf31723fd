/*
 * Links RecruitmentFragment's annotated fields to views found under a layout root and sends clicks
 * on the five type tabs to onViewClicked. The constructor fills the target's fields and keeps its
 * own references to the clickable views. unbind undoes both steps: it nulls the target's view
 * fields, removes the click listeners from the kept views and drops the target. A second unbind
 * call throws.
 */
package com.selsazo.campuslist.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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

public class RecruitmentFragment_ViewBinding<T extends RecruitmentFragment> implements Unbinder {
  protected T target;

  /**
   * These references exist so that unbind can remove each tab's click listener after the target's
   * fields have been nulled.
   */
  private View recommendRadioView;

  private View thisWeekView;

  private View nextWeekRadioView;

  private View thisMonthRadioView;

  private View pastRadioView;

  @UiThread
  public RecruitmentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", WBanner.class);
    View view;
    // Click-bound views are found once, cast into the target's field and kept here, so the same
    // view gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.mRecommendRadio, "field 'mRecommendRadio' and method 'onViewClicked'");
    target.mRecommendRadio = Utils.castView(view, R.id.mRecommendRadio, "field 'mRecommendRadio'", RadioButton.class);
    recommendRadioView = view;
    // The debouncing listener drops extra clicks that come in before it resets, so one tap
    // triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mThisWeek, "field 'mThisWeek' and method 'onViewClicked'");
    target.mThisWeek = Utils.castView(view, R.id.mThisWeek, "field 'mThisWeek'", RadioButton.class);
    thisWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mNextWeekRadio, "field 'mNextWeekRadio' and method 'onViewClicked'");
    target.mNextWeekRadio = Utils.castView(view, R.id.mNextWeekRadio, "field 'mNextWeekRadio'", RadioButton.class);
    nextWeekRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mThisMonthRadio, "field 'mThisMonthRadio' and method 'onViewClicked'");
    target.mThisMonthRadio = Utils.castView(view, R.id.mThisMonthRadio, "field 'mThisMonthRadio'", RadioButton.class);
    thisMonthRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPastRadio, "field 'mPastRadio' and method 'onViewClicked'");
    target.mPastRadio = Utils.castView(view, R.id.mPastRadio, "field 'mPastRadio'", RadioButton.class);
    pastRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are only field bindings, with no listeners.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mBlank = Utils.findRequiredViewAsType(source, R.id.tv_load_blank, "field 'mBlank'", TextView.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.mScroll, "field 'mScroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null only after an earlier unbind, so calling unbind twice is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.mRecommendRadio = null;
    target.mThisWeek = null;
    target.mNextWeekRadio = null;
    target.mThisMonthRadio = null;
    target.mPastRadio = null;
    target.mRecycler = null;
    target.mRefresh = null;
    target.mBlank = null;
    target.mScroll = null;

    // Removing the listeners stops the views from holding references back to the fragment through
    // the anonymous classes.
    recommendRadioView.setOnClickListener(null);
    recommendRadioView = null;
    thisWeekView.setOnClickListener(null);
    thisWeekView = null;
    nextWeekRadioView.setOnClickListener(null);
    nextWeekRadioView = null;
    thisMonthRadioView.setOnClickListener(null);
    thisMonthRadioView = null;
    pastRadioView.setOnClickListener(null);
    pastRadioView = null;

    this.target = null;
  }
}
