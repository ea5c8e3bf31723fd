/*
 * Binds FansActivity's five view fields by resource id with type checks and sets no click
 * listeners. unbind nulls those fields, then clears target, and throws if it is called a second
 * time.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.selsazo.campuslist.R;

public class FansActivity_ViewBinding<T extends FansActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FansActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not an
    // XRecyclerView.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", XRecyclerView.class);
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.mReturnButton, "field 'ivReturn'", ImageView.class);
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mtvTitle'", TextView.class);
    target.rlZanwu = Utils.findRequiredViewAsType(source, R.id.rl_zanwu, "field 'rlZanwu'", RelativeLayout.class);
    target.ivSan = Utils.findRequiredViewAsType(source, R.id.iv_san, "field 'ivSan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;
    target.ivReturn = null;
    target.mtvTitle = null;
    target.rlZanwu = null;
    target.ivSan = null;

    this.target = null;
  }
}
