/*
 * Butter Knife binding for PersonalHomePagerActivity. The constructor resolves twenty-one views
 * and stores twenty of them in the target's fields. It gives seven views debounced click listeners
 * that all forward to the single target.onViewClicked, so that method must tell them apart by the
 * clicked view. The seven clickable views are also cached in private fields so unbind can detach
 * their listeners. unbind nulls every target field, removes the listeners and clears target, and a
 * second call throws.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.selsazo.campuslist.R;

/**
 * Binds the home page header, tabs and collapsing bar; the back arrow, avatar, follow, message, edit and the two counters call onViewClicked.
 */
public class PersonalHomePagerActivity_ViewBinding<T extends PersonalHomePagerActivity> implements Unbinder {
  /**
   * Null after unbind; unbind checks it to reject a repeated call.
   */
  protected T target;

  /**
   * This field and the six after it hold the views that received a click listener, kept only so
   * unbind can clear those listeners.
   */
  private View ivMyHeadView;

  private View ivMyAttentionView;

  private View ivSendMessageView;

  private View tvMyAttentionCountView;

  private View tvMyFansCountView;

  private View tvMyEditInfoView;

  private View ivReturnView;

  @UiThread
  public PersonalHomePagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a target field and a listener.
    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // The description names the field and the method, so a missing view reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.iv_my_head, "field 'ivMyHead' and method 'onViewClicked'");
    // castView checks that the view found is an ImageView, so a layout with another widget under
    // this id fails at bind time instead of at first use.
    target.ivMyHead = Utils.castView(view, R.id.iv_my_head, "field 'ivMyHead'", ImageView.class);
    ivMyHeadView = view;
    // Every listener in this class calls the same onViewClicked and passes the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyNickName = Utils.findRequiredViewAsType(source, R.id.tv_my_nickName, "field 'tvMyNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_my_attention, "field 'ivMyAttention' and method 'onViewClicked'");
    target.ivMyAttention = Utils.castView(view, R.id.iv_my_attention, "field 'ivMyAttention'", ImageView.class);
    ivMyAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send_message, "field 'ivSendMessage' and method 'onViewClicked'");
    target.ivSendMessage = Utils.castView(view, R.id.iv_send_message, "field 'ivSendMessage'", ImageView.class);
    ivSendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMySex = Utils.findRequiredViewAsType(source, R.id.iv_my_sex, "field 'ivMySex'", ImageView.class);
    target.tvMyRenzheng = Utils.findRequiredViewAsType(source, R.id.tv_my_renzheng, "field 'tvMyRenzheng'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.mType, "field 'mType'", ImageView.class);
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.mInfo, "field 'mInfo'", TextView.class);
    target.tvMySchool = Utils.findRequiredViewAsType(source, R.id.tv_my_school, "field 'tvMySchool'", TextView.class);
    // The attention and fan counters are plain TextViews but are still clickable, and their taps
    // also reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_my_attentionCount, "field 'tvMyAttentionCount' and method 'onViewClicked'");
    target.tvMyAttentionCount = Utils.castView(view, R.id.tv_my_attentionCount, "field 'tvMyAttentionCount'", TextView.class);
    tvMyAttentionCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_fansCount, "field 'tvMyFansCount' and method 'onViewClicked'");
    target.tvMyFansCount = Utils.castView(view, R.id.tv_my_fansCount, "field 'tvMyFansCount'", TextView.class);
    tvMyFansCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_editInfo, "field 'tvMyEditInfo' and method 'onViewClicked'");
    target.tvMyEditInfo = Utils.castView(view, R.id.tv_my_editInfo, "field 'tvMyEditInfo'", TextView.class);
    tvMyEditInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    // iv_return gets a listener but no target field, so only the private reference below keeps it
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    ivReturnView = view;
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
    // Guards against a double unbind, which would otherwise fail on the nulled cached views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the target's references into the view tree.
    target.mTabLayout = null;
    target.mViewPager = null;
    target.ivMyHead = null;
    target.tvMyNickName = null;
    target.ivMyAttention = null;
    target.ivSendMessage = null;
    target.ivMySex = null;
    target.tvMyRenzheng = null;
    target.mType = null;
    target.mInfo = null;
    target.tvMySchool = null;
    target.tvMyAttentionCount = null;
    target.tvMyFansCount = null;
    target.tvMyEditInfo = null;
    target.mTitle = null;
    target.mToolbar = null;
    target.collapsingToolbarLayout = null;
    target.ivPic = null;
    target.rlInfo = null;
    target.mAppBarLayout = null;

    // Each listener is removed before its cached reference is nulled, because after that the view
    // can no longer be reached.
    ivMyHeadView.setOnClickListener(null);
    ivMyHeadView = null;
    ivMyAttentionView.setOnClickListener(null);
    ivMyAttentionView = null;
    ivSendMessageView.setOnClickListener(null);
    ivSendMessageView = null;
    tvMyAttentionCountView.setOnClickListener(null);
    tvMyAttentionCountView = null;
    tvMyFansCountView.setOnClickListener(null);
    tvMyFansCountView = null;
    tvMyEditInfoView.setOnClickListener(null);
    tvMyEditInfoView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;

    // Cleared last, so the guard above rejects any further call.
    this.target = null;
  }
}
