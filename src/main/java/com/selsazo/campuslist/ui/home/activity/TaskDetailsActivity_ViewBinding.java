/*
 * Connects the task detail layout to a TaskDetailsActivity. Twenty-three views are found by id
 * under source and stored in the target's fields. Eight of them also get a debouncing listener
 * that calls the target's single onClick, and each of those eight is kept in a private View field.
 * Construction must happen on the UI thread and throws if any id is missing or resolves to an
 * unexpected class. unbind must be called at most once afterwards: it nulls the target fields,
 * then detaches and forgets the saved views, then releases target.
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

public class TaskDetailsActivity_ViewBinding<T extends TaskDetailsActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which signals that the bindings are gone.
   */
  protected T target;

  /**
   * Untyped handles on the clickable views, independent of the target's fields. unbind nulls those
   * fields before it removes listeners, so it needs these handles.
   */
  private View mReturnButtonView;

  private View sanView;

  private View mCollectionView;

  private View mShareView;

  private View mCommentView;

  private View tvSubmitCommentView;

  private View ivDoingLogoView;

  private View ivAttentionView;

  @UiThread
  public TaskDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: the same found View is cast into the field, stored in its
    // handle and given the listener.
    View view;
    // findRequiredView throws if the id is absent; the description string exists only for that
    // message and for castView's type-mismatch message.
    view = Utils.findRequiredView(source, R.id.mReturnButton, "field 'mReturnButton' and method 'onClick'");
    target.mReturnButton = Utils.castView(view, R.id.mReturnButton, "field 'mReturnButton'", ImageView.class);
    mReturnButtonView = view;
    // Debouncing drops a tap that follows too closely on an earlier one, so a quick double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id iv_san is bound to the field san; any exception text names 'san', while the layout
    // must define iv_san.
    view = Utils.findRequiredView(source, R.id.iv_san, "field 'san' and method 'onClick'");
    target.san = Utils.castView(view, R.id.iv_san, "field 'san'", ImageView.class);
    sanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    // The CheckBox and the two RadioButtons that follow toggle their own checked state before the
    // listener fires, so onClick reads the updated state.
    view = Utils.findRequiredView(source, R.id.mCollection, "field 'mCollection' and method 'onClick'");
    target.mCollection = Utils.castView(view, R.id.mCollection, "field 'mCollection'", CheckBox.class);
    mCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mShare, "field 'mShare' and method 'onClick'");
    target.mShare = Utils.castView(view, R.id.mShare, "field 'mShare'", RadioButton.class);
    mShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mComment, "field 'mComment' and method 'onClick'");
    target.mComment = Utils.castView(view, R.id.mComment, "field 'mComment'", RadioButton.class);
    mCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_comment, "field 'tvSubmitComment' and method 'onClick'");
    target.tvSubmitComment = Utils.castView(view, R.id.tv_submit_comment, "field 'tvSubmitComment'", TextView.class);
    tvSubmitCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain display fields use the combined lookup-and-cast call and keep no handle, because no
    // listener has to be detached later.
    target.mTaskName = Utils.findRequiredViewAsType(source, R.id.mTaskName, "field 'mTaskName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", TextView.class);
    target.mPosition = Utils.findRequiredViewAsType(source, R.id.mPosition, "field 'mPosition'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_doing_logo, "field 'ivDoingLogo' and method 'onClick'");
    target.ivDoingLogo = Utils.castView(view, R.id.iv_doing_logo, "field 'ivDoingLogo'", ImageView.class);
    ivDoingLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvSocietyName = Utils.findRequiredViewAsType(source, R.id.tv_society_name, "field 'tvSocietyName'", TextView.class);
    target.tvOcietyTime = Utils.findRequiredViewAsType(source, R.id.tv_ociety_time, "field 'tvOcietyTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_attention, "field 'ivAttention' and method 'onClick'");
    target.ivAttention = Utils.castView(view, R.id.iv_attention, "field 'ivAttention'", CheckBox.class);
    ivAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mInfoText = Utils.findRequiredViewAsType(source, R.id.mInfoText, "field 'mInfoText'", ExpandTextView.class);
    target.rvTaskPhoto = Utils.findRequiredViewAsType(source, R.id.rv_task_photo, "field 'rvTaskPhoto'", RecyclerView.class);
    target.tvNumberPinglun = Utils.findRequiredViewAsType(source, R.id.tv_number_pinglun, "field 'tvNumberPinglun'", TextView.class);
    // tvPrice is bound to the id tv_type_price, so the layout must contain that id, and a failure
    // message names 'tvPrice'.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_type_price, "field 'tvPrice'", TextView.class);
    // The field name commtenRecycler and its layout id are spelled the same way, so both must stay
    // in step if either is renamed.
    target.commtenRecycler = Utils.findRequiredViewAsType(source, R.id.commtenRecycler, "field 'commtenRecycler'", RecyclerView.class);
    target.xia = Utils.findRequiredViewAsType(source, R.id.xia, "field 'xia'", LinearLayout.class);
    target.ivIco = Utils.findRequiredViewAsType(source, R.id.iv_ico, "field 'ivIco'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, before any of the null handles below could cause a
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields stops the activity from holding the old view tree; activity code
    // running after unbind must expect null.
    target.mReturnButton = null;
    target.san = null;
    target.mTitle = null;
    target.mCollection = null;
    target.mShare = null;
    target.mComment = null;
    target.tvSubmitComment = null;
    target.mTaskName = null;
    target.mTime = null;
    target.mPosition = null;
    target.tvTag = null;
    target.ivDoingLogo = null;
    target.ivType = null;
    target.tvSocietyName = null;
    target.tvOcietyTime = null;
    target.ivAttention = null;
    target.mInfoText = null;
    target.rvTaskPhoto = null;
    target.tvNumberPinglun = null;
    target.tvPrice = null;
    target.commtenRecycler = null;
    target.xia = null;
    target.ivIco = null;

    // Listeners captured target, so detaching them via the saved handles stops each view from
    // keeping the activity reachable.
    mReturnButtonView.setOnClickListener(null);
    mReturnButtonView = null;
    sanView.setOnClickListener(null);
    sanView = null;
    mCollectionView.setOnClickListener(null);
    mCollectionView = null;
    mShareView.setOnClickListener(null);
    mShareView = null;
    mCommentView.setOnClickListener(null);
    mCommentView = null;
    tvSubmitCommentView.setOnClickListener(null);
    tvSubmitCommentView = null;
    ivDoingLogoView.setOnClickListener(null);
    ivDoingLogoView = null;
    ivAttentionView.setOnClickListener(null);
    ivAttentionView = null;

    // Cleared last so the guard above rejects any further unbind.
    this.target = null;
  }
}
