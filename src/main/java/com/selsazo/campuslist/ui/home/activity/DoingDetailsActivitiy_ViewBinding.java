/*
 * Connects a DoingDetailsActivitiy to the views in its inflated layout. The constructor looks up
 * every required view under source, checks its type, and assigns it to the matching target field.
 * Eight of the views also get a debounced click listener that passes the clicked view to
 * target.onClick. Those eight are kept in private fields, because unbind first nulls the target's
 * view fields and then still needs the views to remove their listeners. The constructor must run
 * on the UI thread before any use, and unbind works once; after that target is null and another
 * call throws IllegalStateException.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.extextview.ExpandTextView;
import com.selsazo.campuslist.R;
import com.youth.banner.Banner;

import views.PileView;

/**
 * The bound type may be DoingDetailsActivitiy or a subclass; each assignment writes straight into
 * its package-visible fields.
 */
public class DoingDetailsActivitiy_ViewBinding<T extends DoingDetailsActivitiy> implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and unbind uses its null value to refuse a
   * second run.
   */
  protected T target;

  /**
   * Kept only to detach the click listener in unbind; one such field exists for each of the eight
   * clickable views.
   */
  private View view2131231703;

  private View view2131231446;

  private View view2131231387;

  private View view2131231368;

  private View view2131231655;

  private View view2131231709;

  private View view2131232267;

  private View view2131232468;

  @UiThread
  public DoingDetailsActivitiy_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the ID is missing
    // from the layout, so binding stops at the first absent view and leaves the remaining fields
    // unset.
    view = Utils.findRequiredView(source, R.id.mReturnButton, "field 'mReturnButton' and method 'onClick'");
    // castView throws IllegalStateException if the found view is not an ImageView.
    target.mReturnButton = Utils.castView(view, R.id.mReturnButton, "field 'mReturnButton'", ImageView.class);
    view2131231703 = view;
    // Debounced so that rapid repeated taps do not fire onClick more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick with the clicked view, so the handler must
        // branch on that view's ID.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_san, "field 'san' and method 'onClick'");
    target.san = Utils.castView(view, R.id.iv_san, "field 'san'", ImageView.class);
    view2131231446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Non-clickable views are looked up and type-checked in a single call.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.myBanner = Utils.findRequiredViewAsType(source, R.id.myBanner, "field 'myBanner'", Banner.class);
    target.tvDoingTitle = Utils.findRequiredViewAsType(source, R.id.tv_doing_title, "field 'tvDoingTitle'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The logo is clickable, unlike the title and time views above it, so it goes through the
    // two-step lookup and gets its own listener.
    view = Utils.findRequiredView(source, R.id.iv_doing_logo, "field 'ivDoingLogo' and method 'onClick'");
    target.ivDoingLogo = Utils.castView(view, R.id.iv_doing_logo, "field 'ivDoingLogo'", ImageView.class);
    view2131231387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSocietyName = Utils.findRequiredViewAsType(source, R.id.tv_society_name, "field 'tvSocietyName'", TextView.class);
    target.tvOcietyTime = Utils.findRequiredViewAsType(source, R.id.tv_ociety_time, "field 'tvOcietyTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_attention, "field 'ivAttention' and method 'onClick'");
    // Bound as a CheckBox. Android toggles a CheckBox's checked state before its click listener
    // runs, so onClick sees the new state.
    target.ivAttention = Utils.castView(view, R.id.iv_attention, "field 'ivAttention'", CheckBox.class);
    view2131231368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The custom view types here and below must match the layout's view class, or be a subclass of
    // it, or the cast check throws.
    target.mInfoText = Utils.findRequiredViewAsType(source, R.id.mInfoText, "field 'mInfoText'", ExpandTextView.class);
    target.tvNumberPerson = Utils.findRequiredViewAsType(source, R.id.tv_number_person, "field 'tvNumberPerson'", TextView.class);
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", PileView.class);
    target.tvNumberPinglun = Utils.findRequiredViewAsType(source, R.id.tv_number_pinglun, "field 'tvNumberPinglun'", TextView.class);
    // The collection, share, group-chat and resume views are bound exactly as in the company
    // details binding, and here they forward to onClick instead.
    view = Utils.findRequiredView(source, R.id.mCollection, "field 'mCollection' and method 'onClick'");
    target.mCollection = Utils.castView(view, R.id.mCollection, "field 'mCollection'", CheckBox.class);
    view2131231655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mShare, "field 'mShare' and method 'onClick'");
    target.mShare = Utils.castView(view, R.id.mShare, "field 'mShare'", RadioButton.class);
    view2131231709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addGroup_chat, "field 'tvAddGroupChat' and method 'onClick'");
    target.tvAddGroupChat = Utils.castView(view, R.id.tv_addGroup_chat, "field 'tvAddGroupChat'", TextView.class);
    view2131232267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_resume, "field 'tvSubmitResume' and method 'onClick'");
    target.tvSubmitResume = Utils.castView(view, R.id.tv_submit_resume, "field 'tvSubmitResume'", TextView.class);
    view2131232468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rest of the views get no listener; each lookup is independent, so their order does not
    // change the result.
    target.tvPrivce = Utils.findRequiredViewAsType(source, R.id.tv_privce, "field 'tvPrivce'", TextView.class);
    target.commtenRecycler = Utils.findRequiredViewAsType(source, R.id.commtenRecycler, "field 'commtenRecycler'", RecyclerView.class);
    target.xia = Utils.findRequiredViewAsType(source, R.id.xia, "field 'xia'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", RelativeLayout.class);
    target.ico = Utils.findRequiredViewAsType(source, R.id.iv_ico, "field 'ico'", ImageView.class);
    target.xiangqing = Utils.findRequiredViewAsType(source, R.id.tv_xiangqing, "field 'xiangqing'", TextView.class);
    // All nine image views must exist in the layout. If any one is missing, the whole binding
    // fails and the fields after it stay unassigned.
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image4'", ImageView.class);
    target.image5 = Utils.findRequiredViewAsType(source, R.id.image5, "field 'image5'", ImageView.class);
    target.image6 = Utils.findRequiredViewAsType(source, R.id.image6, "field 'image6'", ImageView.class);
    target.image7 = Utils.findRequiredViewAsType(source, R.id.image7, "field 'image7'", ImageView.class);
    target.image8 = Utils.findRequiredViewAsType(source, R.id.image8, "field 'image8'", ImageView.class);
    target.image9 = Utils.findRequiredViewAsType(source, R.id.image9, "field 'image9'", ImageView.class);
  }

  /**
   * Drops every view reference so the activity does not keep its layout alive after teardown; an
   * override must call this.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor assigned, including the nine image views, so nothing on
    // the activity points at a stale view.
    target.mReturnButton = null;
    target.san = null;
    target.mTitle = null;
    target.myBanner = null;
    target.tvDoingTitle = null;
    target.time = null;
    target.tvTime = null;
    target.location = null;
    target.tvAddress = null;
    target.ivDoingLogo = null;
    target.tvSocietyName = null;
    target.tvOcietyTime = null;
    target.ivAttention = null;
    target.mInfoText = null;
    target.tvNumberPerson = null;
    target.rvHead = null;
    target.tvNumberPinglun = null;
    target.mCollection = null;
    target.mShare = null;
    target.tvAddGroupChat = null;
    target.tvSubmitResume = null;
    target.tvPrivce = null;
    target.commtenRecycler = null;
    target.xia = null;
    target.ll2 = null;
    target.ico = null;
    target.xiangqing = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.image5 = null;
    target.image6 = null;
    target.image7 = null;
    target.image8 = null;
    target.image9 = null;

    // The listeners capture target, so they must be removed to break the link from the views back
    // to the activity.
    view2131231703.setOnClickListener(null);
    view2131231703 = null;
    view2131231446.setOnClickListener(null);
    view2131231446 = null;
    view2131231387.setOnClickListener(null);
    view2131231387 = null;
    view2131231368.setOnClickListener(null);
    view2131231368 = null;
    view2131231655.setOnClickListener(null);
    view2131231655 = null;
    view2131231709.setOnClickListener(null);
    view2131231709 = null;
    view2131232267.setOnClickListener(null);
    view2131232267 = null;
    view2131232468.setOnClickListener(null);
    view2131232468 = null;

    // Cleared last, so the null check at the top of unbind only passes once.
    this.target = null;
  }
}
