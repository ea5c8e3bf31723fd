/*
 * Binds VIPDetailsFragment's five views from its layout and routes clicks on iv_pic to the
 * fragment's onViewClicked; unbind reverses both. The iv_pic view is kept in view1 so that unbind
 * can remove its listener after the target's fields are cleared.
 */
package com.selsazo.campuslist.ui.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;

public class VIPDetailsFragment_ViewBinding<T extends VIPDetailsFragment> implements Unbinder {
  protected T target;

  private View view1;

  @UiThread
  public VIPDetailsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivTabImage = Utils.findRequiredViewAsType(source, R.id.iv_tab_image, "field 'ivTabImage'", ImageView.class);
    target.tvTabText = Utils.findRequiredViewAsType(source, R.id.tv_tab_text, "field 'tvTabText'", TextView.class);
    target.tvBenefit = Utils.findRequiredViewAsType(source, R.id.tv_benefit, "field 'tvBenefit'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // Looked up first as a plain View so that one instance serves both the field cast and the
    // click listener. The description names both uses in any error.
    view1 = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view1, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    // DebouncingOnClickListener drops clicks that arrive before its re-enable post runs on the
    // main thread, so a quick double tap reaches onViewClicked once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTabImage = null;
    target.tvTabText = null;
    target.tvBenefit = null;
    target.tvInfo = null;
    target.ivPic = null;

    // Removing the listener drops the view's reference to the anonymous class, and through it to
    // target.
    view1.setOnClickListener(null);
    view1 = null;

    this.target = null;
  }
}
