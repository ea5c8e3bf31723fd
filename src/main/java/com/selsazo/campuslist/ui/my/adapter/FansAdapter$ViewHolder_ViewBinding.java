/*
 * Fills the seven view fields of a FansAdapter.ViewHolder by looking up each id in the row view,
 * and clears them again in unbind. The constructor must run first. After unbind nulls the target,
 * a second unbind throws IllegalStateException.
 */
package com.selsazo.campuslist.ui.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;

public class FansAdapter$ViewHolder_ViewBinding<T extends FansAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FansAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from the row or
    // the view is not of the given type. No field is ever left silently null.
    target.ivMyHead = Utils.findRequiredViewAsType(source, R.id.iv_my_head, "field 'ivMyHead'", ImageView.class);
    target.ivIco = Utils.findRequiredViewAsType(source, R.id.iv_ico, "field 'ivIco'", ImageView.class);
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
    target.tvMySchool = Utils.findRequiredViewAsType(source, R.id.tv_my_school, "field 'tvMySchool'", TextView.class);
    target.tvMyInfo = Utils.findRequiredViewAsType(source, R.id.tv_my_info, "field 'tvMyInfo'", TextView.class);
    target.ivMyButton = Utils.findRequiredViewAsType(source, R.id.iv_my_button, "field 'ivMyButton'", ImageView.class);
    target.iv_is_vip = Utils.findRequiredViewAsType(source, R.id.iv_is_vip, "field 'iv_is_vip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that was already released, so unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivMyHead = null;
    target.ivIco = null;
    target.tvMyName = null;
    target.tvMySchool = null;
    target.tvMyInfo = null;
    target.ivMyButton = null;
    target.iv_is_vip = null;

    // Dropping the reference lets the holder be collected. It also arms the check above for any
    // later call.
    this.target = null;
  }
}
