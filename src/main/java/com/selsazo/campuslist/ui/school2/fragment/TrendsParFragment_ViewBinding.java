/*
 * Connects TrendsParFragment's fields to the views in its inflated layout, and disconnects them
 * again. The constructor looks up each id in the source view; ButterKnife's findRequiredViewAsType
 * throws if a view is missing or has the wrong type. unbind nulls those fields and drops the
 * fragment reference, after which another unbind call throws.
 */
package com.selsazo.campuslist.ui.school2.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selsazo.campuslist.R;

public class TrendsParFragment_ViewBinding<T extends TrendsParFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TrendsParFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    target.rvDataList = Utils.findRequiredViewAsType(source, R.id.rv_data_list, "field 'rvDataList'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.srlData2 = Utils.findRequiredViewAsType(source, R.id.srl_data2, "field 'srlData2'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNoData = null;
    target.linNoData = null;
    target.rvDataList = null;
    target.scrollView = null;
    target.srlData2 = null;

    // Dropping the target lets the fragment be released independently of this binding.
    this.target = null;
  }
}
