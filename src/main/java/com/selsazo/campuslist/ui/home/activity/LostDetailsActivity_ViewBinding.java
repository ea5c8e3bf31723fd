/*
 * Wires up a LostDetailsActivity: it looks up twenty-two views under a layout root and stores each
 * one in a target field. Eight of them also get a debounced click listener that forwards to
 * target.onClick(View). Those eight views are kept privately, one per field, so unbind can remove
 * their listeners after nulling all twenty-two target fields. The target is cleared last, which
 * makes a second unbind throw. Every lookup fails fast with IllegalStateException when an id is
 * missing or its view has another type, so the layout and the activity's field types must stay in
 * step.
 */
package com.selsazo.campuslist.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.extextview.ExpandTextView;
import com.selsazo.campuslist.R;

public class LostDetailsActivity_ViewBinding<T extends LostDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Each of the eight View fields below holds one view with a click listener so that unbind can
   * detach it. Views without listeners are not kept here.
   */
  private View view2131231703;

  private View view2131231387;

  private View view2131231368;

  private View view2131231655;

  private View view2131231709;

  private View view2131231656;

  private View view2131232467;

  private View view2131231446;

  @UiThread
  public LostDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // unbind dereferences every private view field without a null check, so each one must be
    // assigned in this constructor.
    view = Utils.findRequiredView(source, R.id.mReturnButton, "field 'mReturnButton' and method 'onClick'");
    target.mReturnButton = Utils.castView(view, R.id.mReturnButton, "field 'mReturnButton'", ImageView.class);
    view2131231703 = view;
    // Debounced: a click arriving before the shared flag is re-enabled on the main thread is
    // dropped and never reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.sold = Utils.findRequiredViewAsType(source, R.id.sold, "field 'sold'", TextView.class);
    target.taskTask = Utils.findRequiredViewAsType(source, R.id.task_task, "field 'taskTask'", TextView.class);
    target.tvHeadDetailsClassification = Utils.findRequiredViewAsType(source, R.id.tv_head_details_classification, "field 'tvHeadDetailsClassification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_doing_logo, "field 'ivDoingLogo' and method 'onClick'");
    target.ivDoingLogo = Utils.castView(view, R.id.iv_doing_logo, "field 'ivDoingLogo'", ImageView.class);
    view2131231387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSocietyName = Utils.findRequiredViewAsType(source, R.id.tv_society_name, "field 'tvSocietyName'", TextView.class);
    target.tvOcietyTime = Utils.findRequiredViewAsType(source, R.id.tv_ociety_time, "field 'tvOcietyTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_attention, "field 'ivAttention' and method 'onClick'");
    // ivAttention (and mCollection below) is a CheckBox. CompoundButton toggles its checked state
    // in performClick before calling this listener, so the box has already flipped when onClick
    // runs, and a click dropped by debouncing still flips it.
    target.ivAttention = Utils.castView(view, R.id.iv_attention, "field 'ivAttention'", CheckBox.class);
    view2131231368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mInfoText = Utils.findRequiredViewAsType(source, R.id.mInfoText, "field 'mInfoText'", ExpandTextView.class);
    target.tvHandDetailsPhotos = Utils.findRequiredViewAsType(source, R.id.tv_hand_details_photos, "field 'tvHandDetailsPhotos'", RecyclerView.class);
    target.tvNumberPinglun = Utils.findRequiredViewAsType(source, R.id.tv_number_pinglun, "field 'tvNumberPinglun'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mCollection, "field 'mCollection' and method 'onClick'");
    target.mCollection = Utils.castView(view, R.id.mCollection, "field 'mCollection'", CheckBox.class);
    view2131231655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mShare, "field 'mShare' and method 'onClick'");
    // mShare and mComment are RadioButtons. A click checks an unchecked one before onClick runs,
    // but a click on an already checked RadioButton leaves it checked.
    target.mShare = Utils.castView(view, R.id.mShare, "field 'mShare'", RadioButton.class);
    view2131231709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mComment, "field 'mComment' and method 'onClick'");
    target.mComment = Utils.castView(view, R.id.mComment, "field 'mComment'", RadioButton.class);
    view2131231656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_comment, "field 'tvSubmitComment' and method 'onClick'");
    target.tvSubmitComment = Utils.castView(view, R.id.tv_submit_comment, "field 'tvSubmitComment'", TextView.class);
    view2131232467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.xia = Utils.findRequiredViewAsType(source, R.id.xia, "field 'xia'", LinearLayout.class);
    target.taskTime = Utils.findRequiredViewAsType(source, R.id.task_time, "field 'taskTime'", TextView.class);
    target.taskAddress = Utils.findRequiredViewAsType(source, R.id.task_address, "field 'taskAddress'", TextView.class);
    target.commentRecycler = Utils.findRequiredViewAsType(source, R.id.commentRecycler, "field 'commentRecycler'", RecyclerView.class);
    target.ivIco = Utils.findRequiredViewAsType(source, R.id.iv_ico, "field 'ivIco'", ImageView.class);
    // The field is named san while the id is iv_san. The description string uses the field name,
    // so a failure message points at 'san'.
    view = Utils.findRequiredView(source, R.id.iv_san, "field 'san' and method 'onClick'");
    target.san = Utils.castView(view, R.id.iv_san, "field 'san'", ImageView.class);
    view2131231446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so this call fails instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling all twenty-two fields keeps the target from holding views of a layout that is being
    // torn down.
    target.mReturnButton = null;
    target.mTitle = null;
    target.sold = null;
    target.taskTask = null;
    target.tvHeadDetailsClassification = null;
    target.ivDoingLogo = null;
    target.tvSocietyName = null;
    target.tvOcietyTime = null;
    target.ivAttention = null;
    target.mInfoText = null;
    target.tvHandDetailsPhotos = null;
    target.tvNumberPinglun = null;
    target.mCollection = null;
    target.mShare = null;
    target.mComment = null;
    target.tvSubmitComment = null;
    target.xia = null;
    target.taskTime = null;
    target.taskAddress = null;
    target.commentRecycler = null;
    target.ivIco = null;
    target.san = null;

    // Each listener is removed before its field is nulled, because the field is the binding's only
    // handle on that view.
    view2131231703.setOnClickListener(null);
    view2131231703 = null;
    view2131231387.setOnClickListener(null);
    view2131231387 = null;
    view2131231368.setOnClickListener(null);
    view2131231368 = null;
    view2131231655.setOnClickListener(null);
    view2131231655 = null;
    view2131231709.setOnClickListener(null);
    view2131231709 = null;
    view2131231656.setOnClickListener(null);
    view2131231656 = null;
    view2131232467.setOnClickListener(null);
    view2131232467 = null;
    view2131231446.setOnClickListener(null);
    view2131231446 = null;

    // Clearing target last arms the guard above against a repeat call.
    this.target = null;
  }
}
