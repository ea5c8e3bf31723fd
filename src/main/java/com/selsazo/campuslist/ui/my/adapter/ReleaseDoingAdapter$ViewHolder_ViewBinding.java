/*
 * Connects the eight views of an entry row to the fields of ReleaseDoingAdapter.ViewHolder, and
 * clears them again. ButterKnife.bind in the holder's constructor leads to this constructor.
 * unbind nulls every field and the stored target, so it may run only once per binding object.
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

public class ReleaseDoingAdapter$ViewHolder_ViewBinding<T extends ReleaseDoingAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ReleaseDoingAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every view is required: a missing id, or a view of another class, makes the lookup fail with
    // the quoted field name in the message.
    target.mDay = Utils.findRequiredViewAsType(source, R.id.mDay, "field 'mDay'", TextView.class);
    target.mMonth = Utils.findRequiredViewAsType(source, R.id.mMonth, "field 'mMonth'", TextView.class);
    target.ivMyDoing = Utils.findRequiredViewAsType(source, R.id.iv_my_doing, "field 'ivMyDoing'", ImageView.class);
    target.tvMyDoingName = Utils.findRequiredViewAsType(source, R.id.tv_my_doingName, "field 'tvMyDoingName'", TextView.class);
    target.tvMyDoingTime = Utils.findRequiredViewAsType(source, R.id.tv_my_doingTime, "field 'tvMyDoingTime'", TextView.class);
    target.tvMyInfo = Utils.findRequiredViewAsType(source, R.id.tv_my_info, "field 'tvMyInfo'", TextView.class);
    target.tvMyDoingstatus = Utils.findRequiredViewAsType(source, R.id.tv_my_doingstatus, "field 'tvMyDoingstatus'", TextView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.mDelete, "field 'mDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDay = null;
    target.mMonth = null;
    target.ivMyDoing = null;
    target.tvMyDoingName = null;
    target.tvMyDoingTime = null;
    target.tvMyInfo = null;
    target.tvMyDoingstatus = null;
    target.mDelete = null;

    this.target = null;
  }
}
