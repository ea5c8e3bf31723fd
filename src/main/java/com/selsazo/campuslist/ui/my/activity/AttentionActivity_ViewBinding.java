/*
 * Connects the follow-list screen's views to its fields. The constructor looks up five views by id
 * in the given source view and stores them on the target, and unbind clears those fields again.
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

/**
 * Binds the follow list screen; its clicks are set up in code, not here.
 */
public class AttentionActivity_ViewBinding<T extends AttentionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AttentionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is absent or of another type, so a layout missing
    // any of these ids fails at binding time.
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.mReturnButton, "field 'ivReturn'", ImageView.class);
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mtvTitle'", TextView.class);
    target.ivSan = Utils.findRequiredViewAsType(source, R.id.iv_san, "field 'ivSan'", ImageView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", XRecyclerView.class);
    target.rlZanwu = Utils.findRequiredViewAsType(source, R.id.rl_zanwu, "field 'rlZanwu'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one clears the target reference at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivReturn = null;
    target.mtvTitle = null;
    target.ivSan = null;
    target.mRecycler = null;
    target.rlZanwu = null;

    this.target = null;
  }
}
