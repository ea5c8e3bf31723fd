/*
 * Looks up HomeFragment's views in the inflated layout, casts them into the fragment's fields, and
 * wires three of them to onViewClicked through ButterKnife's DebouncingOnClickListener. unbind
 * reverses all of this. If a required id is missing from source or has the wrong type,
 * ButterKnife's Utils throws, and the message names the field from the description string. The
 * clickable views are also kept in this binding's own fields, so unbind can still clear their
 * listeners after the fragment's fields are nulled. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.selsazo.campuslist.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.selsazo.campuslist.R;

/**
 * Binds HomeFragment's header, tabs and pager; the search box, the school picker and the
 * filter button go to onViewClicked.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  protected T target;

  private View btSelectView;

  private View tvHomeSearchView;

  private View rlLocationView;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView, rather than findRequiredViewAsType, because the plain
    // View is also needed for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.tv_home_search, "field 'tvHomeSearch' and method 'onViewClicked'");
    target.tvHomeSearch = Utils.castView(view, R.id.tv_home_search, "field 'tvHomeSearch'", TextView.class);
    tvHomeSearchView = view;
    // The debouncing listener ignores further taps until the main thread has run the post that
    // re-enables clicks, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_location, "field 'rlLocation' and method 'onViewClicked'");
    target.rlLocation = Utils.castView(view, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    rlLocationView = view;
    // All three listeners call the same onViewClicked, and the tapped view passed in is its only
    // clue to which of the three was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_select, "field 'btSelect' and method 'onViewClicked'");
    target.btSelect = Utils.castView(view, R.id.bt_select, "field 'btSelect'", ImageView.class);
    btSelectView = view;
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

    target.tvHomeSearch = null;
    target.tvSchoolName = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.ivLocation = null;
    target.rlLocation = null;
    target.llContent = null;
    target.btSelect = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which
    // capture target.
    btSelectView.setOnClickListener(null);
    btSelectView = null;
    tvHomeSearchView.setOnClickListener(null);
    tvHomeSearchView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;

    this.target = null;
  }
}
