/*
 * Connects the post form's views to FabuDongtaiActivity fields in the constructor and removes them
 * in unbind. The three clickable views are also kept in fields here so unbind can remove their
 * listeners; the text field and the photo list are only assigned.
 */
package com.selsazo.campuslist.ui.release.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.widget.ScrollEditText;

/**
 * Binds the post publish form; close, submit and the circle choice go to onViewClicked.
 */
public class FabuDongtaiActivity_ViewBinding<T extends FabuDongtaiActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still reach the view after target.ivClose is cleared.
   */
  private View ivCloseView;

  private View btSubmitView;

  private View mTypeView;

  @UiThread
  public FabuDongtaiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its pending
    // reset, and that flag is shared by all such listeners, so two taps that land together give
    // one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share onViewClicked, which tells them apart by the id of the view it is
        // passed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ScrollEditText.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mType, "field 'mType' and method 'onViewClicked'");
    target.mType = Utils.castView(view, R.id.mType, "field 'mType'", TextView.class);
    mTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivClose = null;
    target.btSubmit = null;
    target.etContent = null;
    target.rvPhoto = null;
    target.mType = null;

    // Each listener is removed before its field is nulled, since the reverse order would call
    // setOnClickListener on null; removing it also drops the anonymous listener's hold on target.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    mTypeView.setOnClickListener(null);
    mTypeView = null;

    this.target = null;
  }
}
