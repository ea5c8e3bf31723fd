/*
 * Binds the views of MyShareListActivity's layout into its fields and clears them again as a
 * Butterknife Unbinder. The constructor fills all eight fields from the given root view, and
 * unbind sets them and the held target to null. The constructor must run before unbind, and unbind
 * works only once.
 */
package com.selsazo.campuslist.ui.school2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selsazo.campuslist.R;

public class MyShareListActivity_ViewBinding<T extends MyShareListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyShareListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class; the quoted field name
    // is the text Butterknife puts in the error it raises when a view is missing or has another
    // type.
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.flRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'flRight'", FrameLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.srlData = Utils.findRequiredViewAsType(source, R.id.srl_data, "field 'srlData'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of quietly
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLeft = null;
    target.flLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imgRight = null;
    target.flRight = null;
    target.rvData = null;
    target.srlData = null;

    this.target = null;
  }
}
