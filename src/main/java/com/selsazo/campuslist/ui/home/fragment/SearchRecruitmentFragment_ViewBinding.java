/*
 * Binds a SearchRecruitmentFragment's views to its fields and routes clicks on the delete image to
 * the fragment's onClick, which removes the saved titles of the current category. The constructor
 * finds each view by id in the given root, and unbind reverses every step. Unbind can run only
 * once per binding.
 */
package com.selsazo.campuslist.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;

public class SearchRecruitmentFragment_ViewBinding<T extends SearchRecruitmentFragment> implements Unbinder {
  protected T target;

  /**
   * Remembered so unbind can take off the listener set on the delete view.
   */
  private View view2131231050;

  @UiThread
  public SearchRecruitmentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    View view;
    // One lookup serves both the delete field and the click listener, so both refer to the same
    // view.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    view2131231050 = view;
    // The debouncing listener ignores taps that come too quickly after one another, so delete does
    // not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rltitle = Utils.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.historyRecycler = Utils.findRequiredViewAsType(source, R.id.historyRecycler, "field 'historyRecycler'", RecyclerView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.mBlank = Utils.findRequiredViewAsType(source, R.id.tv_blank, "field 'mBlank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated call because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.delete = null;
    target.rltitle = null;
    target.historyRecycler = null;
    target.rvSearch = null;
    target.mBlank = null;

    view2131231050.setOnClickListener(null);
    view2131231050 = null;

    this.target = null;
  }
}
