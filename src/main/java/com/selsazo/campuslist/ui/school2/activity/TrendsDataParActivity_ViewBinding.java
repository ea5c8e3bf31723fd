/*
 * Binds the trend-detail screen's views to the fields of a TrendsDataParActivity and later
 * releases them. The constructor runs once with the activity and the root view that holds its
 * layout. It looks up each view by resource id under that root, checks its type and stores it in
 * the matching field on the activity. unbind() reverses this and can run only once per binding
 * object; the field `target` is non-null exactly between construction and unbind.
 */
package com.selsazo.campuslist.ui.school2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.widget.MyNineGridLayout2;

/**
 * The type parameter lets subclasses of TrendsDataParActivity reuse this binder, because every
 * assignment goes through T and reaches fields declared on the base activity.
 */
public class TrendsDataParActivity_ViewBinding<T extends TrendsDataParActivity> implements Unbinder {
  /**
   * This is set in the constructor and cleared at the end of unbind(); null here is the only
   * signal that the bindings were already released.
   */
  protected T target;

  /**
   * Must run on the main thread, because it reads the view hierarchy of the layout.
   */
  @UiThread
  public TrendsDataParActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the given class; a missing view
    // or a wrong type throws, and the quoted field name is used in the error text. A throw partway
    // through leaves the fields assigned before it set on the activity.
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.flRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'flRight'", FrameLayout.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
    target.imgUserType = Utils.findRequiredViewAsType(source, R.id.img_user_type, "field 'imgUserType'", ImageView.class);
    target.tvTrendsName = Utils.findRequiredViewAsType(source, R.id.tv_trends_name, "field 'tvTrendsName'", TextView.class);
    target.tvTrendsTimeLat = Utils.findRequiredViewAsType(source, R.id.tv_trends_time_lat, "field 'tvTrendsTimeLat'", TextView.class);
    target.imgIsLike = Utils.findRequiredViewAsType(source, R.id.img_is_like, "field 'imgIsLike'", ImageView.class);
    target.tvTrendsContent = Utils.findRequiredViewAsType(source, R.id.tv_trends_content, "field 'tvTrendsContent'", TextView.class);
    // The layout must declare this id with the custom MyNineGridLayout2 class or a subclass of it,
    // or the cast check fails.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.mGridView, "field 'mGridView'", MyNineGridLayout2.class);
    target.tvYueduNum = Utils.findRequiredViewAsType(source, R.id.tv_yuedu_num, "field 'tvYueduNum'", TextView.class);
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
    target.rvZan = Utils.findRequiredViewAsType(source, R.id.rv_zan, "field 'rvZan'", RecyclerView.class);
    target.linTrends2 = Utils.findRequiredViewAsType(source, R.id.lin_trends2, "field 'linTrends2'", LinearLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.imgTrendsLike = Utils.findRequiredViewAsType(source, R.id.img_trends_like, "field 'imgTrendsLike'", ImageView.class);
    target.imgTrendsShare = Utils.findRequiredViewAsType(source, R.id.img_trends_share, "field 'imgTrendsShare'", ImageView.class);
    target.linEtRight1 = Utils.findRequiredViewAsType(source, R.id.lin_et_right1, "field 'linEtRight1'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call super, since only this method clears the fields listed
   * below and resets the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind on the same binder fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the views, so code that runs after
    // unbind sees null instead of views from a discarded layout.
    target.imgLeft = null;
    target.flLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imgRight = null;
    target.flRight = null;
    target.imgUser = null;
    target.imgUserType = null;
    target.tvTrendsName = null;
    target.tvTrendsTimeLat = null;
    target.imgIsLike = null;
    target.tvTrendsContent = null;
    target.mGridView = null;
    target.tvYueduNum = null;
    target.tvZanNum = null;
    target.rvZan = null;
    target.linTrends2 = null;
    target.collapsingToolbar = null;
    target.tabLayout = null;
    target.vp = null;
    target.etComment = null;
    target.tvSend = null;
    target.imgTrendsLike = null;
    target.imgTrendsShare = null;
    target.linEtRight1 = null;

    // Clearing the target last lets the null check above catch any later call.
    this.target = null;
  }
}
