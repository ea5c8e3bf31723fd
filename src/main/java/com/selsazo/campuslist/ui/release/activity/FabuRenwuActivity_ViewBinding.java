/*
 * Wires a FabuRenwuActivity to its inflated layout. The constructor looks up each required id
 * under source, casts it and stores it in the activity's field. For five of those ids it also
 * keeps the view here and attaches a debounced click listener. unbind reverses this exactly once,
 * nulling every field it set and detaching the listeners, after which the binding is spent. A
 * missing id or a view of another type throws IllegalStateException during construction, so the
 * layout and these fields must change together.
 */
package com.selsazo.campuslist.ui.release.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.widget.ScrollEditText;

/**
 * Binds the task publish form; the time and class pickers, close and next go to onViewClicked.
 */
public class FabuRenwuActivity_ViewBinding<T extends FabuRenwuActivity> implements Unbinder {
  /**
   * The bound activity; it is null once unbind has run, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * These views are kept only so unbind can remove the click listeners set in the constructor; the
   * other bound views need no such handle.
   */
  private View ivCloseView;

  private View etStartTimeView;

  private View etEndTimeView;

  private View etTypeView;

  private View btNextView;

  @UiThread
  public FabuRenwuActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description text appears only in the exception thrown when the id is absent from source,
    // naming the field and handler that needed it.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Debounced so a quick second tap is dropped rather than firing onViewClicked twice, such as
    // opening two time pickers. All five listeners pass the tapped view, so onViewClicked tells
    // them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so the lookup and type check happen in one call.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.etDetails = Utils.findRequiredViewAsType(source, R.id.et_details, "field 'etDetails'", ScrollEditText.class);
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
    view = Utils.findRequiredView(source, R.id.et_type, "field 'etType' and method 'onViewClicked'");
    target.etType = Utils.castView(view, R.id.et_type, "field 'etType'", EditText.class);
    etTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", ImageView.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    // viewV3 and fenge are bound as plain View, so any view type with these ids passes.
    target.viewV3 = Utils.findRequiredView(source, R.id.view_v3, "field 'viewV3'");
    target.fenge = Utils.findRequiredView(source, R.id.fenge, "field 'fenge'");
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of dereferencing listener views that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to the bound views so they are not reached after unbind.
    target.ivClose = null;
    target.etTitle = null;
    target.rvPhoto = null;
    target.etDetails = null;
    target.etStartTime = null;
    target.etEndTime = null;
    target.etType = null;
    target.etAddress = null;
    target.etPrice = null;
    target.rlPrice = null;
    target.btNext = null;
    target.scroll = null;
    target.rvType = null;
    target.viewV3 = null;
    target.fenge = null;
    target.rlToolbar = null;

    // Each listener holds the activity through target, so it is removed from its view before the
    // handle is dropped.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    etStartTimeView.setOnClickListener(null);
    etStartTimeView = null;
    etEndTimeView.setOnClickListener(null);
    etEndTimeView = null;
    etTypeView.setOnClickListener(null);
    etTypeView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;

    // Marks the binding spent; the check at the top of unbind relies on it.
    this.target = null;
  }
}
