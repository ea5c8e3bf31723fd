/*
 * Connects HomeFragment2Fragment to its inflated layout. The constructor looks up each required
 * view by id, casts it, and assigns it to the fragment's field. The location area and the search
 * box get debounced click listeners that both call the fragment's onViewClicked. unbind reverses
 * this by clearing the fields and listeners, and it can succeed only once.
 */
package com.selsazo.campuslist.ui.home2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.selsazo.campuslist.R;

public class HomeFragment2Fragment_ViewBinding<T extends HomeFragment2Fragment> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View rlLocationView;

  private View tvHomeSearchView;

  @UiThread
  public HomeFragment2Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has the wrong type.
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_location, "field 'rlLocation' and method 'onViewClicked'");
    target.rlLocation = Utils.castView(view, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    rlLocationView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not open two search
    // or school screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_search, "field 'tvHomeSearch' and method 'onViewClicked'");
    target.tvHomeSearch = Utils.castView(view, R.id.tv_home_search, "field 'tvHomeSearch'", TextView.class);
    tvHomeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLocation = null;
    target.tvSchoolName = null;
    target.rlLocation = null;
    target.tvHomeSearch = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
    tvHomeSearchView.setOnClickListener(null);
    tvHomeSearchView = null;

    this.target = null;
  }
}
