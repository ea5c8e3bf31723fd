/*
 * Binds the views of an inflated position-details layout to the activity's fields, and undoes that
 * binding later. The constructor looks up each view by id in `source` and stores it, cast, into
 * the matching field of `target`. Six of these views also get a debounced click listener that
 * forwards to `target.onViewClicked`: the return button, collection checkbox, share button,
 * group-chat and resume text views, and `ivSan`. Those six views are also kept in private fields
 * so that `unbind` can detach their listeners. `unbind` nulls every bound field and listener, and
 * it works only once.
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.extextview.ExpandTextView;
import com.selsazo.campuslist.R;

/**
 * The type parameter lets the binding serve `PositionDetailsActivity` or any subclass of it, with
 * `target` typed as that subclass.
 */
public class PositionDetailsActivity_ViewBinding<T extends PositionDetailsActivity> implements Unbinder {
  /**
   * Holds the activity until `unbind`; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept only so `unbind` can remove the click listener from this view; the other listener views
   * below are kept for the same reason.
   */
  private View mReturnButtonView;

  private View mCollectionView;

  private View mShareView;

  private View tvAddGroupChatView;

  private View tvAddResumeView;

  private View ivSanView;

  @UiThread
  public PositionDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws when the id is absent from `source`; the description string is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.mReturnButton, "field 'mReturnButton' and method 'onViewClicked'");
    // `castView` throws if the found view is not an `ImageView`, so a layout change that swaps the
    // widget type fails here at bind time.
    target.mReturnButton = Utils.castView(view, R.id.mReturnButton, "field 'mReturnButton'", ImageView.class);
    mReturnButtonView = view;
    // The debouncing listener drops rapid repeated clicks. All six listeners call the same
    // `onViewClicked`, which therefore has to tell the views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single call, and no reference is kept
    // outside the target.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mPositionName = Utils.findRequiredViewAsType(source, R.id.mPositionName, "field 'mPositionName'", TextView.class);
    target.mPersonCount = Utils.findRequiredViewAsType(source, R.id.mPersonCount, "field 'mPersonCount'", TextView.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.mAddress, "field 'mAddress'", TextView.class);
    target.Lin2 = Utils.findRequiredViewAsType(source, R.id.Lin2, "field 'Lin2'", LinearLayout.class);
    target.mProfession = Utils.findRequiredViewAsType(source, R.id.mProfession, "field 'mProfession'", TextView.class);
    target.Lin3 = Utils.findRequiredViewAsType(source, R.id.Lin3, "field 'Lin3'", LinearLayout.class);
    // The `fenge` views are bound as plain `View`, so any widget type with this id is accepted.
    target.fenge = Utils.findRequiredView(source, R.id.fenge, "field 'fenge'");
    target.lin4 = Utils.findRequiredViewAsType(source, R.id.lin4, "field 'lin4'", LinearLayout.class);
    target.fenge2 = Utils.findRequiredView(source, R.id.fenge2, "field 'fenge2'");
    target.mInfoText = Utils.findRequiredViewAsType(source, R.id.mInfoText, "field 'mInfoText'", ExpandTextView.class);
    target.fenge3 = Utils.findRequiredView(source, R.id.fenge3, "field 'fenge3'");
    target.lin5 = Utils.findRequiredViewAsType(source, R.id.lin5, "field 'lin5'", LinearLayout.class);
    target.fenge4 = Utils.findRequiredView(source, R.id.fenge4, "field 'fenge4'");
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.mScroll, "field 'mScroll'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.mCollection, "field 'mCollection' and method 'onViewClicked'");
    target.mCollection = Utils.castView(view, R.id.mCollection, "field 'mCollection'", CheckBox.class);
    mCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mShare, "field 'mShare' and method 'onViewClicked'");
    target.mShare = Utils.castView(view, R.id.mShare, "field 'mShare'", RadioButton.class);
    mShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_AddGroupChat, "field 'tvAddGroupChat' and method 'onViewClicked'");
    target.tvAddGroupChat = Utils.castView(view, R.id.tv_AddGroupChat, "field 'tvAddGroupChat'", TextView.class);
    tvAddGroupChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_AddResume, "field 'tvAddResume' and method 'onViewClicked'");
    target.tvAddResume = Utils.castView(view, R.id.tv_AddResume, "field 'tvAddResume'", TextView.class);
    tvAddResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xia = Utils.findRequiredViewAsType(source, R.id.xia, "field 'xia'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_san, "field 'ivSan' and method 'onViewClicked'");
    target.ivSan = Utils.castView(view, R.id.iv_san, "field 'ivSan'", ImageView.class);
    ivSanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.mEndTime, "field 'mEndTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second `unbind` call fails here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mReturnButton = null;
    target.mTitle = null;
    target.mPositionName = null;
    target.mPersonCount = null;
    target.lin1 = null;
    target.mAddress = null;
    target.Lin2 = null;
    target.mProfession = null;
    target.Lin3 = null;
    target.fenge = null;
    target.lin4 = null;
    target.fenge2 = null;
    target.mInfoText = null;
    target.fenge3 = null;
    target.lin5 = null;
    target.fenge4 = null;
    target.mRecycler = null;
    target.mScroll = null;
    target.mCollection = null;
    target.mShare = null;
    target.tvAddGroupChat = null;
    target.tvAddResume = null;
    target.xia = null;
    target.ivSan = null;
    target.mEndTime = null;

    // Removing each listener drops the anonymous listener's reference to `target`, so the views no
    // longer keep the activity reachable.
    mReturnButtonView.setOnClickListener(null);
    mReturnButtonView = null;
    mCollectionView.setOnClickListener(null);
    mCollectionView = null;
    mShareView.setOnClickListener(null);
    mShareView = null;
    tvAddGroupChatView.setOnClickListener(null);
    tvAddGroupChatView = null;
    tvAddResumeView.setOnClickListener(null);
    tvAddResumeView = null;
    ivSanView.setOnClickListener(null);
    ivSanView = null;

    // Clearing `target` last makes later `unbind` calls throw at the null check above.
    this.target = null;
  }
}
