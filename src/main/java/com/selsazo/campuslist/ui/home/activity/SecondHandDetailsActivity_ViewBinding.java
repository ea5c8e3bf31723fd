/*
 * Connects the second-hand item detail layout to a SecondHandDetailsActivity. Twenty-one views are
 * looked up by id and stored in the target's fields, and eight of them also get a debouncing click
 * listener that forwards to the target's single onClick. The constructor must run on the UI thread
 * with the inflated root as source; a missing id or a view of another class throws there. unbind
 * clears every target field first, then strips and forgets the listeners, and finally drops
 * target, so it can succeed only once.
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

public class SecondHandDetailsActivity_ViewBinding<T extends SecondHandDetailsActivity> implements Unbinder {
  /**
   * The activity being filled. It becomes null after unbind, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Each of the eight View fields mirrors one clickable target field, so unbind can still reach
   * the view after that target field has been set to null.
   */
  private View mReturnButtonView;

  private View mCollectionView;

  private View mShareView;

  private View mCommentView;

  private View tvSubmitCommentView;

  private View ivDoingLogoView;

  private View ivAttentionView;

  private View sanView;

  @UiThread
  public SecondHandDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A scratch variable for clickable views: it holds the untyped lookup result long enough to
    // cast it, save it and attach the listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call for views that need no
    // listener. Either step throws IllegalStateException, with the description naming the field.
    target.sold = Utils.findRequiredViewAsType(source, R.id.sold, "field 'sold'", TextView.class);
    target.taskTask = Utils.findRequiredViewAsType(source, R.id.task_task, "field 'taskTask'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mReturnButton, "field 'mReturnButton' and method 'onClick'");
    target.mReturnButton = Utils.castView(view, R.id.mReturnButton, "field 'mReturnButton'", ImageView.class);
    mReturnButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    // mCollection is a CheckBox, and mShare and mComment are RadioButtons. A click listener on a
    // compound button runs after the widget has toggled its own checked state, so onClick sees the
    // new state.
    view = Utils.findRequiredView(source, R.id.mCollection, "field 'mCollection' and method 'onClick'");
    target.mCollection = Utils.castView(view, R.id.mCollection, "field 'mCollection'", CheckBox.class);
    mCollectionView = view;
    // Every listener here forwards to the same target.onClick, so that method must branch on the
    // clicked view or its id.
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
    // Views bound without a listener, such as this one, need no saved View copy because unbind
    // only nulls their field.
    target.tvHeadDetailsClassification = Utils.findRequiredViewAsType(source, R.id.tv_head_details_classification, "field 'tvHeadDetailsClassification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_doing_logo, "field 'ivDoingLogo' and method 'onClick'");
    target.ivDoingLogo = Utils.castView(view, R.id.iv_doing_logo, "field 'ivDoingLogo'", ImageView.class);
    ivDoingLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    // Only the class of mInfoText is checked here; what it shows is up to the activity.
    target.mInfoText = Utils.findRequiredViewAsType(source, R.id.mInfoText, "field 'mInfoText'", ExpandTextView.class);
    target.tvHandDetailsPhotos = Utils.findRequiredViewAsType(source, R.id.tv_hand_details_photos, "field 'tvHandDetailsPhotos'", RecyclerView.class);
    target.tvNumberPinglun = Utils.findRequiredViewAsType(source, R.id.tv_number_pinglun, "field 'tvNumberPinglun'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivIco = Utils.findRequiredViewAsType(source, R.id.iv_ico, "field 'ivIco'", ImageView.class);
    target.xia = Utils.findRequiredViewAsType(source, R.id.xia, "field 'xia'", LinearLayout.class);
    target.commentRecycler = Utils.findRequiredViewAsType(source, R.id.commentRecycler, "field 'commentRecycler'", RecyclerView.class);
    // The layout id is iv_san while the field is named san. Error messages quote 'san', but the
    // layout must contain iv_san.
    view = Utils.findRequiredView(source, R.id.iv_san, "field 'san' and method 'onClick'");
    target.san = Utils.castView(view, R.id.iv_san, "field 'san'", ImageView.class);
    sanView = view;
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
    // Guard against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point, any activity code that reads these fields sees null, so it must not touch
    // them once unbind has run.
    target.sold = null;
    target.taskTask = null;
    target.mReturnButton = null;
    target.mTitle = null;
    target.mCollection = null;
    target.mShare = null;
    target.mComment = null;
    target.tvSubmitComment = null;
    target.tvHeadDetailsClassification = null;
    target.ivDoingLogo = null;
    target.tvSocietyName = null;
    target.tvOcietyTime = null;
    target.ivAttention = null;
    target.mInfoText = null;
    target.tvHandDetailsPhotos = null;
    target.tvNumberPinglun = null;
    target.tvPrice = null;
    target.ivIco = null;
    target.xia = null;
    target.commentRecycler = null;
    target.san = null;

    // Removal goes through the private copies because the target fields were just cleared. A
    // listener left attached would keep the captured activity reachable from the view.
    mReturnButtonView.setOnClickListener(null);
    mReturnButtonView = null;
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
    sanView.setOnClickListener(null);
    sanView = null;

    // Clearing target last makes any later unbind fail at the guard above.
    this.target = null;
  }
}
