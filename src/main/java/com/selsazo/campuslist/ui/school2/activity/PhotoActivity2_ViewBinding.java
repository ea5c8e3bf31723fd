package com.selsazo.campuslist.ui.school2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;

/**
 * Binds the PhotoActivity2 pager. A missing or wrongly typed id throws at bind time.
 */
public class PhotoActivity2_ViewBinding<T extends PhotoActivity2> implements Unbinder {
  /**
   * Null after unbind. unbind uses this to reject a second call.
   */
  protected T target;

  @UiThread
  public PhotoActivity2_ViewBinding(T target, View source) {
    this.target = target;

    // The pager is the only bound view. No listeners are attached, so unbind only has to clear
    // this field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  /**
   * Clears the bound view field. A repeated call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;

    this.target = null;
  }
}
