/*
 * Connects InfoActivity to its layout. The constructor finds the six views in source and assigns
 * them to the target's fields. Clicks on both the return button and the add button go to the same
 * onViewClicked, which receives the clicked view. unbind reverses this, clearing the fields and
 * both listeners. view7f090151 and view7f0901ba hold the two clickable views so that their
 * listeners can be removed.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.selsazo.campuslist.R;

public class InfoActivity_ViewBinding<T extends InfoActivity> implements Unbinder {
  protected T target;

  private View view7f090151;

  private View view7f0901ba;

  @UiThread
  public InfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mReturnButton, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.mReturnButton, "field 'ivReturn'", ImageView.class);
    view7f090151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can tell the two buttons apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mtvTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", XRecyclerView.class);
    target.rlZanwu = Utils.findRequiredViewAsType(source, R.id.rl_zanwu, "field 'rlZanwu'", RelativeLayout.class);
    // Like the return button, bt_next must exist in source or the lookup throws. Its cast to
    // ImageView also fails if the view is of another type.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", ImageView.class);
    view7f0901ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSan = Utils.findRequiredViewAsType(source, R.id.iv_san, "field 'ivSan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivReturn = null;
    target.mtvTitle = null;
    target.mRecycler = null;
    target.rlZanwu = null;
    target.btNext = null;
    target.ivSan = null;

    view7f090151.setOnClickListener(null);
    view7f090151 = null;
    // Detaching this listener removes the last link from the button back to the target.
    view7f0901ba.setOnClickListener(null);
    view7f0901ba = null;

    this.target = null;
  }
}
