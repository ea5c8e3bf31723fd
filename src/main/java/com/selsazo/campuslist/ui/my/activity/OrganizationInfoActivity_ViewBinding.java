/*
 * Butter Knife view binding for OrganizationInfoActivity. The constructor finds five views in the
 * source view and stores them in the target's fields. It attaches debounced click listeners to the
 * return and save views, and both forward to target.onViewClicked. Those two clickable views are
 * also kept in private fields so unbind can detach their listeners. unbind nulls every target
 * field and then the target itself, so it can succeed only once per binding.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;

/**
 * Binds the intro editor; the return and save buttons both call onViewClicked.
 */
public class OrganizationInfoActivity_ViewBinding<T extends OrganizationInfoActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value means the binding has already been released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener attached in the constructor; the save view
   * below is kept for the same reason.
   */
  private View mReturnButtonView;

  private View btSaveView;

  @UiThread
  public OrganizationInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler method, and it appears in the
    // error Butter Knife raises when the id is not in the source view.
    view = Utils.findRequiredView(source, R.id.mReturnButton, "field 'mReturnButton' and method 'onViewClicked'");
    target.mReturnButton = Utils.castView(view, R.id.mReturnButton, "field 'mReturnButton'", ImageView.class);
    mReturnButtonView = view;
    // DebouncingOnClickListener drops a click that arrives while the previous one is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.ivSan = Utils.findRequiredViewAsType(source, R.id.iv_san, "field 'ivSan'", ImageView.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveView = view;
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
    // A second unbind throws instead of silently passing, because the cached views below would
    // already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mReturnButton = null;
    target.mTitle = null;
    target.ivSan = null;
    target.etInfo = null;
    target.btSave = null;

    // The listeners capture target, so they are removed explicitly; otherwise the views would keep
    // the activity reachable after unbinding.
    mReturnButtonView.setOnClickListener(null);
    mReturnButtonView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;

    this.target = null;
  }
}
