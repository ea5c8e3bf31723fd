/*
 * Connects the views of one ViewHolderHor row to that holder's fields. The constructor looks each
 * view up by id in the row and stores it on the holder, and unbind later nulls the same fields and
 * drops the holder. The constructor must run before any field is read, and unbind may run only
 * once.
 */
package com.selsazo.campuslist.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;

public class MoreDoingListAdapter$ViewHolderHor_ViewBinding<T extends MoreDoingListAdapter.ViewHolderHor> implements Unbinder {
  protected T target;

  @UiThread
  public MoreDoingListAdapter$ViewHolderHor_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if source lacks the id or the view is not of the
    // given class; the quoted field name only feeds that message. A failure partway leaves the
    // earlier fields already set.
    target.itemDoinglistTime = Utils.findRequiredViewAsType(source, R.id.item_doinglist_time, "field 'itemDoinglistTime'", TextView.class);
    target.recCircle = Utils.findRequiredViewAsType(source, R.id.rec_circle, "field 'recCircle'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    // These two views are fetched with no class check, matching their plain View field type.
    target.verLineCircle = Utils.findRequiredView(source, R.id.ver_line_circle, "field 'verLineCircle'");
    target.verLineNocircle = Utils.findRequiredView(source, R.id.ver_line_nocircle, "field 'verLineNocircle'");
    target.ivDoinglist = Utils.findRequiredViewAsType(source, R.id.iv_doinglist, "field 'ivDoinglist'", ImageView.class);
    target.tvDoinglistName = Utils.findRequiredViewAsType(source, R.id.tv_doinglist_name, "field 'tvDoinglistName'", TextView.class);
    target.tvDoinglistTime = Utils.findRequiredViewAsType(source, R.id.tv_doinglist_time, "field 'tvDoinglistTime'", TextView.class);
    // tv_doinglist1_number is the one id that differs from the ViewHolderVer binding.
    target.tvDoinglist1Number = Utils.findRequiredViewAsType(source, R.id.tv_doinglist1_number, "field 'tvDoinglist1Number'", TextView.class);
    target.doinglistPrice = Utils.findRequiredViewAsType(source, R.id.doinglist_price, "field 'doinglistPrice'", TextView.class);
    target.doinglistPriceFree = Utils.findRequiredViewAsType(source, R.id.doinglist_price_free, "field 'doinglistPriceFree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so a repeated call fails here instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemDoinglistTime = null;
    target.recCircle = null;
    target.tvMonth = null;
    target.verLineCircle = null;
    target.verLineNocircle = null;
    target.ivDoinglist = null;
    target.tvDoinglistName = null;
    target.tvDoinglistTime = null;
    target.tvDoinglist1Number = null;
    target.doinglistPrice = null;
    target.doinglistPriceFree = null;

    this.target = null;
  }
}
