/*
 * Connects the welcome screen to its layout: the constructor looks up the animation image in
 * source and stores it in the screen's ivAnim field, and unbind clears that field and the target,
 * so a second unbind throws.
 */
package com.selsazo.campuslist.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;

public class WelComeActivity_ViewBinding<T extends WelComeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WelComeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivAnim = Utils.findRequiredViewAsType(source, R.id.iv_anim, "field 'ivAnim'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAnim = null;

    this.target = null;
  }
}
