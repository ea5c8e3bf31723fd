/*
 * Binds StartActivity's pager and button fields and routes button clicks to onViewClicked, then
 * undoes both on unbind. The button view is also kept in ivButtonView so unbind can remove its
 * click listener after the target's fields are nulled. A second unbind throws
 * IllegalStateException.
 */
package com.selsazo.campuslist.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;

public class StartActivity_ViewBinding<T extends StartActivity> implements Unbinder {
  protected T target;

  private View ivButtonView;

  @UiThread
  public StartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_Button, "field 'ivButton' and method 'onViewClicked'");
    target.ivButton = Utils.castView(view, R.id.iv_Button, "field 'ivButton'", ImageView.class);
    ivButtonView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mViewPager = null;
    target.ivButton = null;

    ivButtonView.setOnClickListener(null);
    ivButtonView = null;

    this.target = null;
  }
}
