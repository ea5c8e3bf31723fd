/*
 * Binds the school-search layout into a SearchSchoolActivity's fields and sends clicks on two of
 * those views to the activity's onClick. The constructor looks up each view by id under source and
 * throws if a view is missing or is of the wrong class. unbind reverses the work and can succeed
 * once per binding.
 */
package com.selsazo.campuslist.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nanchen.wavesidebar.WaveSideBarView;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.widget.MySearchEditText;

public class SearchSchoolActivity_ViewBinding<T extends SearchSchoolActivity> implements Unbinder {
  protected T target;

  /**
   * Untyped copies of the two clickable views, kept here so unbind can still reach them to detach
   * listeners after the target's fields are nulled.
   */
  private View mycancelView;

  private View llChandeProvinceView;

  @UiThread
  public SearchSchoolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception thrown when the id is absent. The found
    // View then serves both the typed field and the listener below.
    view = Utils.findRequiredView(source, R.id.mycancel, "field 'mycancel' and method 'onClick'");
    target.mycancel = Utils.castView(view, R.id.mycancel, "field 'mycancel'", TextView.class);
    mycancelView = view;
    // A debouncing listener drops a click that comes too soon after the last one, so a double tap
    // reaches onClick once. Both clickable views share target.onClick, which must tell them apart
    // by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mainSearch = Utils.findRequiredViewAsType(source, R.id.main_search, "field 'mainSearch'", MySearchEditText.class);
    target.tvProvinceNow = Utils.findRequiredViewAsType(source, R.id.tv_province_now, "field 'tvProvinceNow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chande_province, "field 'llChandeProvince' and method 'onClick'");
    target.llChandeProvince = Utils.castView(view, R.id.ll_chande_province, "field 'llChandeProvince'", LinearLayout.class);
    llChandeProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mainRecycler = Utils.findRequiredViewAsType(source, R.id.main_recycler, "field 'mainRecycler'", RecyclerView.class);
    target.schoolSideBar = Utils.findRequiredViewAsType(source, R.id.school_side_bar, "field 'schoolSideBar'", WaveSideBarView.class);
    target.searchimg = Utils.findRequiredViewAsType(source, R.id.searchimg, "field 'searchimg'", ImageView.class);
    target.mBlank = Utils.findRequiredViewAsType(source, R.id.tv_load_blank, "field 'mBlank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here, before any null view below can be
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mycancel = null;
    target.mainSearch = null;
    target.tvProvinceNow = null;
    target.llChandeProvince = null;
    target.mainRecycler = null;
    target.schoolSideBar = null;
    target.searchimg = null;
    target.mBlank = null;

    // Each anonymous listener captured target, so removing it keeps the view from holding the
    // activity.
    mycancelView.setOnClickListener(null);
    mycancelView = null;
    llChandeProvinceView.setOnClickListener(null);
    llChandeProvinceView = null;

    this.target = null;
  }
}
