/*
 * Connects the five view fields of a HeadlinesParFragment to views in its inflated layout, and
 * clears them again. The constructor looks up each view by id in source and assigns it to the
 * target's package-visible field. unbind nulls every field and the stored target, so it can
 * succeed only once per binding.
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

public class HeadlinesParFragment_ViewBinding<T extends HeadlinesParFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HeadlinesParFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view has the wrong
    // type; the quoted field name is used in that error.
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    target.rvDataList = Utils.findRequiredViewAsType(source, R.id.rv_data_list, "field 'rvDataList'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.srlData2 = Utils.findRequiredViewAsType(source, R.id.srl_data2, "field 'srlData2'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNoData = null;
    target.linNoData = null;
    target.rvDataList = null;
    target.scrollView = null;
    target.srlData2 = null;

    // Dropping the reference ends this binding's hold on the fragment and marks it as cleared for
    // the check above.
    this.target = null;
  }
}
