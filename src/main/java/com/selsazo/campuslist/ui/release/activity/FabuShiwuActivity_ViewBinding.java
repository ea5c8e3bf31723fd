/*
 * Connects a FabuShiwuActivity to its inflated form. Each required id found under source is cast
 * and stored in the activity. The seven clickable views are also kept here, each with a debounced
 * listener that forwards to onViewClicked. The two radio buttons share that handler with the
 * pickers, close and next, so it must branch on the view's id. unbind undoes everything exactly
 * once. The constructor throws IllegalStateException if any id is missing or of another type, so
 * the layout and fields must stay in step.
 */
package com.selsazo.campuslist.ui.release.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.widget.ScrollEditText;

/**
 * Binds the lost-and-found publish form; the lost/found choice, the pickers, close and next go
 * to onViewClicked.
 */
public class FabuShiwuActivity_ViewBinding<T extends FabuShiwuActivity> implements Unbinder {
  /**
   * The bound activity, set in the constructor and nulled at the end of unbind; null means the
   * binding is spent.
   */
  protected T target;

  /**
   * Handles to the seven clickable views, kept only so unbind can detach their listeners.
   */
  private View btShiwuView;

  private View btZhaolingView;

  private View btNextView;

  private View etTypeView;

  private View etStartTimeView;

  private View etEndTimeView;

  private View imageCloseView;

  @UiThread
  public FabuShiwuActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Cast to RadioButton, so a different widget type under bt_shiwu throws here; the tap is still
    // forwarded to onViewClicked like the other clickable views.
    view = Utils.findRequiredView(source, R.id.bt_shiwu, "field 'btShiwu' and method 'onViewClicked'");
    target.btShiwu = Utils.castView(view, R.id.bt_shiwu, "field 'btShiwu'", RadioButton.class);
    btShiwuView = view;
    // Debounced, so a rapid double tap reaches onViewClicked once; the tapped view is passed on
    // for the activity to switch on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_zhaoling, "field 'btZhaoling' and method 'onViewClicked'");
    target.btZhaoling = Utils.castView(view, R.id.bt_zhaoling, "field 'btZhaoling'", RadioButton.class);
    btZhaolingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fenge is bound as a plain View, with no type check.
    target.fenge = Utils.findRequiredView(source, R.id.fenge, "field 'fenge'");
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etDetails = Utils.findRequiredViewAsType(source, R.id.et_details, "field 'etDetails'", ScrollEditText.class);
    view = Utils.findRequiredView(source, R.id.et_type, "field 'etType' and method 'onViewClicked'");
    target.etType = Utils.castView(view, R.id.et_type, "field 'etType'", EditText.class);
    etTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    // The start and end time fields are clickable like etType, so onViewClicked must handle three
    // picker ids besides the two radio buttons, close and next.
    view = Utils.findRequiredView(source, R.id.et_startTime, "field 'etStartTime' and method 'onViewClicked'");
    target.etStartTime = Utils.castView(view, R.id.et_startTime, "field 'etStartTime'", EditText.class);
    etStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_endTime, "field 'etEndTime' and method 'onViewClicked'");
    target.etEndTime = Utils.castView(view, R.id.et_endTime, "field 'etEndTime'", EditText.class);
    etEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // Contact fields bound without a click handler; the task form's binding has no such fields.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", ImageView.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close button here is image_close/imageClose, unlike iv_close/ivClose on the task form,
    // so this activity's onViewClicked must match this id.
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    imageCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, before touching listener views that the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The nulling order does not matter; each field the constructor set is cleared once.
    target.btShiwu = null;
    target.btZhaoling = null;
    target.fenge = null;
    target.etTitle = null;
    target.etDetails = null;
    target.etType = null;
    target.rvPhoto = null;
    target.etStartTime = null;
    target.etEndTime = null;
    target.etAddress = null;
    target.etName = null;
    target.etPhone = null;
    target.btNext = null;
    target.imageClose = null;
    target.rlToolbar = null;

    // The listeners capture target, so each one is removed before its handle is dropped; otherwise
    // the activity would stay reachable through the views.
    btShiwuView.setOnClickListener(null);
    btShiwuView = null;
    btZhaolingView.setOnClickListener(null);
    btZhaolingView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
    etTypeView.setOnClickListener(null);
    etTypeView = null;
    etStartTimeView.setOnClickListener(null);
    etStartTimeView = null;
    etEndTimeView.setOnClickListener(null);
    etEndTimeView = null;
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;

    // Final step; any later unbind hits the check above.
    this.target = null;
  }
}
