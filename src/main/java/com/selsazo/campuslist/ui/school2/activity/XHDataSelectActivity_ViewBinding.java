/*
 * Looks up the activity's header views, eleven SelectView widgets and the commit text view in the
 * given root view by id, and stores each in the matching field of the target activity. The
 * constructor does all the binding at once, and unbind() later sets the same eighteen fields back
 * to null. The binding object and the target share one state: after unbind() the target reference
 * is null and no views are held. Both steps are marked for the UI thread, and unbind() is meant to
 * be called once.
 */
package com.selsazo.campuslist.ui.school2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.school2.view.SelectView;

/**
 * T may be XHDataSelectActivity or any subclass, so one binding class fills the fields those types
 * inherit.
 */
public class XHDataSelectActivity_ViewBinding<T extends XHDataSelectActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind(); a null value is what marks the
   * bindings as already released.
   */
  protected T target;

  @UiThread
  public XHDataSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each ButterKnife lookup fails with an exception if the id is absent from the layout or the
    // view has another type; the quoted text names the field in that message.
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.flRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'flRight'", FrameLayout.class);
    // The eleven SelectView fields map in order to select_view, select_view2 … select_view11; the
    // first id has no numeric suffix.
    target.selectView = Utils.findRequiredViewAsType(source, R.id.select_view, "field 'selectView'", SelectView.class);
    target.selectView2 = Utils.findRequiredViewAsType(source, R.id.select_view2, "field 'selectView2'", SelectView.class);
    target.selectView3 = Utils.findRequiredViewAsType(source, R.id.select_view3, "field 'selectView3'", SelectView.class);
    target.selectView4 = Utils.findRequiredViewAsType(source, R.id.select_view4, "field 'selectView4'", SelectView.class);
    target.selectView5 = Utils.findRequiredViewAsType(source, R.id.select_view5, "field 'selectView5'", SelectView.class);
    target.selectView6 = Utils.findRequiredViewAsType(source, R.id.select_view6, "field 'selectView6'", SelectView.class);
    target.selectView7 = Utils.findRequiredViewAsType(source, R.id.select_view7, "field 'selectView7'", SelectView.class);
    target.selectView8 = Utils.findRequiredViewAsType(source, R.id.select_view8, "field 'selectView8'", SelectView.class);
    target.selectView9 = Utils.findRequiredViewAsType(source, R.id.select_view9, "field 'selectView9'", SelectView.class);
    target.selectView10 = Utils.findRequiredViewAsType(source, R.id.select_view10, "field 'selectView10'", SelectView.class);
    target.selectView11 = Utils.findRequiredViewAsType(source, R.id.select_view11, "field 'selectView11'", SelectView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() reaches this throw, because the first call nulls the target as its last
    // step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field releases the views, so the activity no longer keeps them after the layout
    // is gone.
    target.imgLeft = null;
    target.flLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imgRight = null;
    target.flRight = null;
    target.selectView = null;
    target.selectView2 = null;
    target.selectView3 = null;
    target.selectView4 = null;
    target.selectView5 = null;
    target.selectView6 = null;
    target.selectView7 = null;
    target.selectView8 = null;
    target.selectView9 = null;
    target.selectView10 = null;
    target.selectView11 = null;
    target.tvCommit = null;

    // Cleared last, after the fields, so the guard above only trips once every field has been
    // released.
    this.target = null;
  }
}
