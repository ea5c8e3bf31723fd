/*
 * Connects an MReleaseActivity to its layout. The constructor looks up the return button, title,
 * tab layout, view pager and iv_san image by id, stores them in the activity's fields and sends
 * return-button clicks to onViewClicked. unbind reverses this and may run only once per binding,
 * because a second call finds target null and throws.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.selsazo.campuslist.R;

public class MReleaseActivity_ViewBinding<T extends MReleaseActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the return button, the only view here given a listener, so that unbind can detach it.
   */
  private View view2131231703;

  @UiThread
  public MReleaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mReturnButton, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.mReturnButton, "field 'ivReturn'", ImageView.class);
    view2131231703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mtvTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.ivSan = Utils.findRequiredViewAsType(source, R.id.iv_san, "field 'ivSan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivReturn = null;
    target.mtvTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.ivSan = null;

    // Detaching the listener drops the anonymous listener's hold on the activity before the field
    // is cleared.
    view2131231703.setOnClickListener(null);
    view2131231703 = null;

    this.target = null;
  }
}
