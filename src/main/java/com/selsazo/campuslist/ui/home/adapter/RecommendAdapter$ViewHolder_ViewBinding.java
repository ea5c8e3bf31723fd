/*
 * Binds five views from a recommendation row onto the matching RecommendAdapter.ViewHolder fields
 * and releases them again. The constructor fills each field with Utils.findRequiredViewAsType,
 * which fails when a view id is missing or the view has the wrong type. unbind() nulls the fields
 * and the stored target, so a second call throws IllegalStateException.
 */
package com.selsazo.campuslist.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;

public class RecommendAdapter$ViewHolder_ViewBinding<T extends RecommendAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecommendAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // mTime and mPosition are bound as RadioButtons, so the layout must declare those two ids with
    // that type.
    target.mCompanyLogo = Utils.findRequiredViewAsType(source, R.id.mCompanyLogo, "field 'mCompanyLogo'", ImageView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.mCompanyName, "field 'mCompanyName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", RadioButton.class);
    target.mPosition = Utils.findRequiredViewAsType(source, R.id.mPosition, "field 'mPosition'", RadioButton.class);
    target.mTagRecycler = Utils.findRequiredViewAsType(source, R.id.mTagRecycler, "field 'mTagRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so repeating it is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCompanyLogo = null;
    target.mCompanyName = null;
    target.mTime = null;
    target.mPosition = null;
    target.mTagRecycler = null;

    // Clearing the target makes this binding single-use.
    this.target = null;
  }
}
