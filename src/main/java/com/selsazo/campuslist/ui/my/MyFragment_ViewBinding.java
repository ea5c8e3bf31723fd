/*
 * Connects a MyFragment to the views of its inflated layout. The constructor looks up each view by
 * id and stores it in the fragment's field, and for 17 of them it installs a debounced click
 * listener that calls the fragment's single onViewClicked. The private View fields keep those
 * clickable views so unbind can later detach their listeners. unbind runs after the constructor:
 * it nulls all 33 fragment fields, clears the listeners and drops the target, and a second call
 * throws.
 */
package com.selsazo.campuslist.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;

/**
 * T lets a subclass of MyFragment reuse this binding; target stays non-null from construction
 * until unbind.
 */
public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind, where null is how a repeated call is
   * detected.
   */
  protected T target;

  /**
   * Each private View field holds one clickable view found in the constructor, so unbind can
   * remove its listener without going through the fragment fields it has already nulled.
   */
  private View llMyAttentionView;

  private View llMyFansView;

  private View llMyReleaseView;

  private View ivMySettingView;

  private View ivMyHeadView;

  private View btMyRenzhengView;

  private View tvMyEditInfoView;

  private View btMyPartView;

  private View btMyCollectView;

  private View btMyDataView;

  private View btMyVipView;

  private View btMyWalletView;

  private View rlMyRealnameView;

  private View rlMyShareView;

  private View rlMyOpinionView;

  private View rlMyAboutusView;

  private View ivPicView;

  /**
   * source must contain every id looked up below. The Utils lookups throw IllegalStateException
   * quoting the description string if an id is missing, so a layout lacking any of these views
   * fails here rather than later with a NullPointerException. The annotation marks it for the main
   * thread, where views may be touched.
   */
  @UiThread
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Views without a click handler are looked up and cast in one step; the class argument makes
    // the lookup fail with a message naming the field if the view is of another type.
    target.tvMyAttentionCount = Utils.findRequiredViewAsType(source, R.id.tv_my_attentionCount, "field 'tvMyAttentionCount'", TextView.class);
    // view is reused as scratch for every clickable view: looked up once, cast into the fragment
    // field, kept in its private field, then given a listener.
    View view;
    // The description names both the field and onViewClicked because this view serves both, so an
    // error message covers both uses.
    view = Utils.findRequiredView(source, R.id.ll_my_attention, "field 'llMyAttention' and method 'onViewClicked'");
    target.llMyAttention = Utils.castView(view, R.id.ll_my_attention, "field 'llMyAttention'", LinearLayout.class);
    llMyAttentionView = view;
    // DebouncingOnClickListener drops a click that arrives before it re-enables itself on the main
    // thread, so a fast double tap calls onViewClicked once. The listener captures the final
    // target parameter, not this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler, so the fragment must tell them apart from
        // p0, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.tvMyFansCount = Utils.findRequiredViewAsType(source, R.id.tv_my_fansCount, "field 'tvMyFansCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_Fans, "field 'llMyFans' and method 'onViewClicked'");
    target.llMyFans = Utils.castView(view, R.id.ll_my_Fans, "field 'llMyFans'", LinearLayout.class);
    llMyFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyReleaseCount = Utils.findRequiredViewAsType(source, R.id.tv_my_releaseCount, "field 'tvMyReleaseCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_release, "field 'llMyRelease' and method 'onViewClicked'");
    target.llMyRelease = Utils.castView(view, R.id.ll_my_release, "field 'llMyRelease'", LinearLayout.class);
    llMyReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_setting, "field 'ivMySetting' and method 'onViewClicked'");
    target.ivMySetting = Utils.castView(view, R.id.iv_my_setting, "field 'ivMySetting'", ImageView.class);
    ivMySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_head, "field 'ivMyHead' and method 'onViewClicked'");
    target.ivMyHead = Utils.castView(view, R.id.iv_my_head, "field 'ivMyHead'", ImageView.class);
    ivMyHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvMyNickName and ivMySex are display only and get no listener.
    target.tvMyNickName = Utils.findRequiredViewAsType(source, R.id.tv_my_nickName, "field 'tvMyNickName'", TextView.class);
    target.ivMySex = Utils.findRequiredViewAsType(source, R.id.iv_my_sex, "field 'ivMySex'", ImageView.class);
    // btMyRenzheng is cast to TextView, so the layout view must be a TextView or a subclass of it,
    // such as a Button.
    view = Utils.findRequiredView(source, R.id.bt_my_renzheng, "field 'btMyRenzheng' and method 'onViewClicked'");
    target.btMyRenzheng = Utils.castView(view, R.id.bt_my_renzheng, "field 'btMyRenzheng'", TextView.class);
    btMyRenzhengView = view;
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
    target.tvMyInfo = Utils.findRequiredViewAsType(source, R.id.tv_my_info, "field 'tvMyInfo'", TextView.class);
    // The id is tv_my_part while the field is btMyPart; error messages quote the field name, so
    // search the layout by id.
    view = Utils.findRequiredView(source, R.id.tv_my_part, "field 'btMyPart' and method 'onViewClicked'");
    target.btMyPart = Utils.castView(view, R.id.tv_my_part, "field 'btMyPart'", TextView.class);
    btMyPartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_collect, "field 'btMyCollect' and method 'onViewClicked'");
    target.btMyCollect = Utils.castView(view, R.id.tv_my_collect, "field 'btMyCollect'", TextView.class);
    btMyCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_data, "field 'btMyData' and method 'onViewClicked'");
    target.btMyData = Utils.castView(view, R.id.tv_my_data, "field 'btMyData'", TextView.class);
    btMyDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_vip, "field 'btMyVip' and method 'onViewClicked'");
    target.btMyVip = Utils.castView(view, R.id.tv_my_vip, "field 'btMyVip'", TextView.class);
    btMyVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_wallet, "field 'btMyWallet' and method 'onViewClicked'");
    target.btMyWallet = Utils.castView(view, R.id.tv_my_wallet, "field 'btMyWallet'", TextView.class);
    btMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlMyRealname and the next three entries are cast to TextView, so their layout views must be
    // TextView or a subclass.
    view = Utils.findRequiredView(source, R.id.rl_my_realname, "field 'rlMyRealname' and method 'onViewClicked'");
    target.rlMyRealname = Utils.castView(view, R.id.rl_my_realname, "field 'rlMyRealname'", TextView.class);
    rlMyRealnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_share, "field 'rlMyShare' and method 'onViewClicked'");
    target.rlMyShare = Utils.castView(view, R.id.rl_my_share, "field 'rlMyShare'", TextView.class);
    rlMyShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_opinion, "field 'rlMyOpinion' and method 'onViewClicked'");
    target.rlMyOpinion = Utils.castView(view, R.id.rl_my_opinion, "field 'rlMyOpinion'", TextView.class);
    rlMyOpinionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_aboutus, "field 'rlMyAboutus' and method 'onViewClicked'");
    target.rlMyAboutus = Utils.castView(view, R.id.rl_my_aboutus, "field 'rlMyAboutus'", TextView.class);
    rlMyAboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Five display-only views follow; tvMyAttention, tvMyFans and tvMyRelease are distinct from
    // the count views bound at the start.
    target.ivMyType = Utils.findRequiredViewAsType(source, R.id.iv_my_type, "field 'ivMyType'", ImageView.class);
    target.tvMySchool = Utils.findRequiredViewAsType(source, R.id.tv_my_school, "field 'tvMySchool'", TextView.class);
    target.tvMyAttention = Utils.findRequiredViewAsType(source, R.id.tv_my_attention, "field 'tvMyAttention'", TextView.class);
    target.tvMyFans = Utils.findRequiredViewAsType(source, R.id.tv_my_fans, "field 'tvMyFans'", TextView.class);
    target.tvMyRelease = Utils.findRequiredViewAsType(source, R.id.tv_my_release, "field 'tvMyRelease'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last five lookups have no listener and, like every lookup here, throw if their id is
    // absent from source.
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    target.tvHomeSearch = Utils.findRequiredViewAsType(source, R.id.tv_home_search, "field 'tvHomeSearch'", TextView.class);
    target.ivIsAuth = Utils.findRequiredViewAsType(source, R.id.iv_isAuth, "field 'ivIsAuth'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws: with bind, unbind, unbind, the second unbind
    // fails with "Bindings already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 33 fragment fields set in the constructor are nulled, including the 16 display-only
    // ones, so stale views are not reachable through the fragment.
    target.tvMyAttentionCount = null;
    target.llMyAttention = null;
    target.tvMyFansCount = null;
    target.llMyFans = null;
    target.tvMyReleaseCount = null;
    target.llMyRelease = null;
    target.ivMySetting = null;
    target.ivMyHead = null;
    target.tvMyNickName = null;
    target.ivMySex = null;
    target.btMyRenzheng = null;
    target.tvMyEditInfo = null;
    target.tvMyInfo = null;
    target.btMyPart = null;
    target.btMyCollect = null;
    target.btMyData = null;
    target.btMyVip = null;
    target.btMyWallet = null;
    target.rlMyRealname = null;
    target.rlMyShare = null;
    target.rlMyOpinion = null;
    target.rlMyAboutus = null;
    target.ivMyType = null;
    target.tvMySchool = null;
    target.tvMyAttention = null;
    target.tvMyFans = null;
    target.tvMyRelease = null;
    target.ivPic = null;
    target.ivLocation = null;
    target.tvSchoolName = null;
    target.rlLocation = null;
    target.tvHomeSearch = null;
    target.ivIsAuth = null;

    // Listeners are removed through the private View fields because the matching fragment fields
    // are already null. Each listener holds target, so leaving it attached would keep the fragment
    // reachable from the view. These fields are non-null here, since a finished constructor set
    // every one of them.
    llMyAttentionView.setOnClickListener(null);
    llMyAttentionView = null;
    llMyFansView.setOnClickListener(null);
    llMyFansView = null;
    llMyReleaseView.setOnClickListener(null);
    llMyReleaseView = null;
    ivMySettingView.setOnClickListener(null);
    ivMySettingView = null;
    ivMyHeadView.setOnClickListener(null);
    ivMyHeadView = null;
    btMyRenzhengView.setOnClickListener(null);
    btMyRenzhengView = null;
    tvMyEditInfoView.setOnClickListener(null);
    tvMyEditInfoView = null;
    btMyPartView.setOnClickListener(null);
    btMyPartView = null;
    btMyCollectView.setOnClickListener(null);
    btMyCollectView = null;
    btMyDataView.setOnClickListener(null);
    btMyDataView = null;
    btMyVipView.setOnClickListener(null);
    btMyVipView = null;
    btMyWalletView.setOnClickListener(null);
    btMyWalletView = null;
    rlMyRealnameView.setOnClickListener(null);
    rlMyRealnameView = null;
    rlMyShareView.setOnClickListener(null);
    rlMyShareView = null;
    rlMyOpinionView.setOnClickListener(null);
    rlMyOpinionView = null;
    rlMyAboutusView.setOnClickListener(null);
    rlMyAboutusView = null;
    ivPicView.setOnClickListener(null);
    ivPicView = null;

    // Cleared last; from here on unbind throws, and the binding holds no views or fragment.
    this.target = null;
  }
}
