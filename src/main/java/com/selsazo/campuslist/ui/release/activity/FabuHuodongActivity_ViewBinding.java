/*
 * Connects the activity publish form to FabuHuodongActivity fields in the constructor and releases
 * them in unbind. Fourteen views are only assigned. Seven clickable ones also get a
 * DebouncingOnClickListener that calls onViewClicked, and they are kept in fields here so that
 * unbind can remove those listeners. unbind nulls all twenty-one target fields first, then
 * detaches the listeners, then clears target.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.widget.ScrollEditText;

/**
 * Binds the activity publish form; the time and class pickers, the buy-more choice, close and
 * release go to onViewClicked.
 */
public class FabuHuodongActivity_ViewBinding<T extends FabuHuodongActivity> implements Unbinder {
  protected T target;

  /**
   * These seven View fields hold the clickable views, so unbind can still reach them after the
   * target's typed fields are nulled.
   */
  private View tvStartTimeView;

  private View tvEndTimeView;

  private View btReleaseView;

  private View tvDoingTypeView;

  private View ivCloseView;

  private View btTrueView;

  private View btFalseView;

  @UiThread
  public FabuHuodongActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException naming the field if the id is
    // missing or the view has another class, so the layout must match every type named here.
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    // edInfo must be the ScrollEditText widget, not a plain EditText, or the type check fails.
    target.edInfo = Utils.findRequiredViewAsType(source, R.id.ed_info, "field 'edInfo'", ScrollEditText.class);
    target.mTypeRecycler = Utils.findRequiredViewAsType(source, R.id.mTypeRecycler, "field 'mTypeRecycler'", RecyclerView.class);
    // Clickable views use findRequiredView and then castView: the untyped view gets the listener
    // and is stored here, and the typed one goes to target.
    view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its pending
    // reset, and that flag is shared by all such listeners, so two taps that land together give
    // one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same onViewClicked serves all seven views, so it has to branch on the id of the view
        // it is passed.
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // btTrue and btFalse are RadioButtons, each with its own click listener; this class does not
    // group them, so keeping only one checked is up to the layout or the activity.
    view = Utils.findRequiredView(source, R.id.bt_true, "field 'btTrue' and method 'onViewClicked'");
    target.btTrue = Utils.castView(view, R.id.bt_true, "field 'btTrue'", RadioButton.class);
    btTrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_false, "field 'btFalse' and method 'onViewClicked'");
    target.btFalse = Utils.castView(view, R.id.bt_false, "field 'btFalse'", RadioButton.class);
    btFalseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCost = Utils.findRequiredViewAsType(source, R.id.et_cost, "field 'etCost'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_doing_type, "field 'tvDoingType' and method 'onViewClicked'");
    target.tvDoingType = Utils.castView(view, R.id.tv_doing_type, "field 'tvDoingType'", TextView.class);
    tvDoingTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUrl = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'etUrl'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_release, "field 'btRelease' and method 'onViewClicked'");
    // btRelease is cast to ImageView, not Button, so the layout must use an image view for this
    // id.
    target.btRelease = Utils.castView(view, R.id.bt_release, "field 'btRelease'", ImageView.class);
    btReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPersonNumber = Utils.findRequiredViewAsType(source, R.id.et_personNumber, "field 'etPersonNumber'", EditText.class);
    target.rlUrl = Utils.findRequiredViewAsType(source, R.id.rl_url, "field 'rlUrl'", RelativeLayout.class);
    // rlUrl and rlBuymore are bound with no listener, so clicks on them are not routed through
    // this class.
    target.rlBuymore = Utils.findRequiredViewAsType(source, R.id.rl_Buymore, "field 'rlBuymore'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvPhoto = null;
    target.rlToolbar = null;
    target.etTitle = null;
    target.edInfo = null;
    target.mTypeRecycler = null;
    target.tvStartTime = null;
    target.etAddress = null;
    target.btTrue = null;
    target.btFalse = null;
    target.tvEndTime = null;
    target.etCost = null;
    target.tvDoingType = null;
    target.etUrl = null;
    target.etName = null;
    target.etPhone = null;
    target.btRelease = null;
    target.etPersonNumber = null;
    target.rlUrl = null;
    target.rlBuymore = null;
    target.ivClose = null;
    target.tvTitle = null;

    // Each listener is removed before its saved view is nulled, since the reverse order would call
    // setOnClickListener on null; this also frees the anonymous listeners, which hold target.
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    btReleaseView.setOnClickListener(null);
    btReleaseView = null;
    tvDoingTypeView.setOnClickListener(null);
    tvDoingTypeView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btTrueView.setOnClickListener(null);
    btTrueView = null;
    btFalseView.setOnClickListener(null);
    btFalseView = null;

    // Cleared last, so the null check at the top catches any later unbind.
    this.target = null;
  }
}
