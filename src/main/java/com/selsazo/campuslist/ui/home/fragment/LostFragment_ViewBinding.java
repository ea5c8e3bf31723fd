/*
 * Binds LostFragment's layout views into its fields and routes clicks on the three filter buttons
 * to its onClick method; unbind reverses both. Each required lookup throws with a message naming
 * the field if the id is missing or its view has a different type.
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

public class LostFragment_ViewBinding<T extends LostFragment> implements Unbinder {
  protected T target;

  /**
   * The three button views are kept so that unbind can detach their listeners.
   */
  private View allView;

  private View loseView;

  private View foundView;

  @UiThread
  public LostFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", WBanner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mAll, "field 'mAll' and method 'onClick'");
    target.mAll = Utils.castView(view, R.id.mAll, "field 'mAll'", RadioButton.class);
    allView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap triggers only one
    // reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLose, "field 'mLose' and method 'onClick'");
    target.mLose = Utils.castView(view, R.id.mLose, "field 'mLose'", RadioButton.class);
    loseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFound, "field 'mFound' and method 'onClick'");
    target.mFound = Utils.castView(view, R.id.mFound, "field 'mFound'", RadioButton.class);
    foundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mBlank = Utils.findRequiredViewAsType(source, R.id.tv_load_blank, "field 'mBlank'", TextView.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.mScroll, "field 'mScroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.mAll = null;
    target.mLose = null;
    target.mFound = null;
    target.mRecycler = null;
    target.mRefresh = null;
    target.mBlank = null;
    target.mScroll = null;

    // Listeners are removed before the references are dropped, so the buttons no longer hold the
    // fragment.
    allView.setOnClickListener(null);
    allView = null;
    loseView.setOnClickListener(null);
    loseView = null;
    foundView.setOnClickListener(null);
    foundView = null;

    // Cleared last; the null target marks these bindings as released.
    this.target = null;
  }
}
