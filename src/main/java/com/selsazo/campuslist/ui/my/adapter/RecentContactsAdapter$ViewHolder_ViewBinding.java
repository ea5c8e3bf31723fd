/*
 * Connects the five views of a recent-contact row to the fields of
 * RecentContactsAdapter.ViewHolder, and clears them again. ButterKnife.bind in the holder's
 * constructor leads to this constructor, which runs once per holder. unbind reverses the binding
 * and may run only once per binding object.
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

public class RecentContactsAdapter$ViewHolder_ViewBinding<T extends RecentContactsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecentContactsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class, failing when
    // the view is absent; the quoted field name is used only in that failure message.
    target.ivMyHead = Utils.findRequiredViewAsType(source, R.id.iv_my_head, "field 'ivMyHead'", ImageView.class);
    target.ivIco = Utils.findRequiredViewAsType(source, R.id.iv_ico, "field 'ivIco'", ImageView.class);
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
    target.tvMySchool = Utils.findRequiredViewAsType(source, R.id.tv_my_school, "field 'tvMySchool'", TextView.class);
    target.tvMyInfo = Utils.findRequiredViewAsType(source, R.id.tv_my_info, "field 'tvMyInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivMyHead = null;
    target.ivIco = null;
    target.tvMyName = null;
    target.tvMySchool = null;
    target.tvMyInfo = null;

    this.target = null;
  }
}
