/*
 * Binds the six views of a CollectDoingsAdapter.ViewHolder by id: the picture, the state icon and
 * four text labels. Unbind nulls them and throws if the binding was already cleared.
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

public class CollectDoingsAdapter$ViewHolder_ViewBinding<T extends CollectDoingsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CollectDoingsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing or the view is not of the given
    // type.
    target.ivMyDoing = Utils.findRequiredViewAsType(source, R.id.iv_my_doing, "field 'ivMyDoing'", ImageView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvMyDoingName = Utils.findRequiredViewAsType(source, R.id.tv_my_doingName, "field 'tvMyDoingName'", TextView.class);
    target.tvMyDoingTime = Utils.findRequiredViewAsType(source, R.id.tv_my_doingTime, "field 'tvMyDoingTime'", TextView.class);
    target.tvMyInfo = Utils.findRequiredViewAsType(source, R.id.tv_my_info, "field 'tvMyInfo'", TextView.class);
    target.tvMyDoingstatus = Utils.findRequiredViewAsType(source, R.id.tv_my_doingstatus, "field 'tvMyDoingstatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivMyDoing = null;
    target.ivState = null;
    target.tvMyDoingName = null;
    target.tvMyDoingTime = null;
    target.tvMyInfo = null;
    target.tvMyDoingstatus = null;

    this.target = null;
  }
}
