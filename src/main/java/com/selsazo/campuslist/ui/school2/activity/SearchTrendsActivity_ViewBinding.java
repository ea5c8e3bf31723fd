/*
 * Binds the fifteen views of SearchTrendsActivity's layout into its package-visible fields and
 * releases them under Butterknife's Unbinder contract. The constructor must run before the
 * activity touches any of these fields. unbind must run at most once, and after it the binding
 * holds no reference to the activity.
 */
package com.selsazo.campuslist.ui.school2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.selsazo.campuslist.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchTrendsActivity_ViewBinding<T extends SearchTrendsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchTrendsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.flRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'flRight'", FrameLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.imgHisDelect = Utils.findRequiredViewAsType(source, R.id.img_his_delect, "field 'imgHisDelect'", ImageView.class);
    target.tf1 = Utils.findRequiredViewAsType(source, R.id.tf_1, "field 'tf1'", TagFlowLayout.class);
    target.tf2 = Utils.findRequiredViewAsType(source, R.id.tf_2, "field 'tf2'", TagFlowLayout.class);
    target.rvData3 = Utils.findRequiredViewAsType(source, R.id.rv_data3, "field 'rvData3'", RecyclerView.class);
    target.linSearch = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails loudly here instead of
    // seeming to succeed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments, any activity code that reads one of these fields gets null instead
    // of a view of the old layout.
    target.imgLeft = null;
    target.flLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imgRight = null;
    target.flRight = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.tabLayout = null;
    target.vp = null;
    target.imgHisDelect = null;
    target.tf1 = null;
    target.tf2 = null;
    target.rvData3 = null;
    target.linSearch = null;

    // The target is dropped last, so the binding no longer keeps the activity reachable once
    // unbinding is done.
    this.target = null;
  }
}
