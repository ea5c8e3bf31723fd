/*
 * Binds AppFeedbackActivity's six view fields and routes clicks on the return and next buttons to
 * onViewClicked(View). Clickable views are kept in private fields so that unbind can detach their
 * debouncing listeners after nulling the target fields. unbind throws if it is called again.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;

public class AppFeedbackActivity_ViewBinding<T extends AppFeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * Return button view, kept for listener removal in unbind; the next field holds the next button
   * view for the same purpose.
   */
  private View view2131231703;

  private View view2131231435;

  @UiThread
  public AppFeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the layout; the message string names the field and method
    // for that error.
    view = Utils.findRequiredView(source, R.id.mReturnButton, "field 'mReturnButton' and method 'onViewClicked'");
    target.mReturnButton = Utils.castView(view, R.id.mReturnButton, "field 'mReturnButton'", ImageView.class);
    view2131231703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    // findRequiredViewAsType finds and casts in one step for views that need only a field and no
    // click handler.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    view2131231435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSan = Utils.findRequiredViewAsType(source, R.id.iv_san, "field 'ivSan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mReturnButton = null;
    target.mTitle = null;
    target.etContent = null;
    target.rvPhoto = null;
    target.ivNext = null;
    target.ivSan = null;

    view2131231703.setOnClickListener(null);
    view2131231703 = null;
    view2131231435.setOnClickListener(null);
    view2131231435 = null;

    this.target = null;
  }
}
