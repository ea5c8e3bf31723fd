/*
 * Binds the views of a HeadlinesParActivity layout to the activity's fields, and later clears them
 * again. The constructor looks up each id in the given source view, casts it to the field's type
 * and stores it on the target. unbind sets every one of those fields back to null and then drops
 * the stored target. The two calls must come in that order, and unbind works once per instance: a
 * second call finds target already null and throws.
 */
package com.selsazo.campuslist.ui.school2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;

/**
 * The type bound T lets the same binder serve HeadlinesParActivity or any subclass, and the
 * assignments below need those fields to be reachable from this package.
 */
public class HeadlinesParActivity_ViewBinding<T extends HeadlinesParActivity> implements Unbinder {
  /**
   * Set by the constructor and held until unbind, which checks it for null to detect a repeated
   * call.
   */
  protected T target;

  /**
   * Must run on the main thread after the activity's content view is set, because source must
   * already contain every id looked up below.
   */
  @UiThread
  public HeadlinesParActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws IllegalStateException when the id is absent
    // from source or the view is not of the requested class, and the quoted field name appears in
    // that message. Every line below follows the same rule, so a layout missing any one of these
    // ids fails the whole binding.
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.flRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'flRight'", FrameLayout.class);
    target.tvHeadlinesTitle = Utils.findRequiredViewAsType(source, R.id.tv_headlines_title, "field 'tvHeadlinesTitle'", TextView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
    target.imgUserType = Utils.findRequiredViewAsType(source, R.id.img_user_type, "field 'imgUserType'", ImageView.class);
    target.tvHeadlinesName = Utils.findRequiredViewAsType(source, R.id.tv_headlines_name, "field 'tvHeadlinesName'", TextView.class);
    target.tvHeadlinesTimeLat = Utils.findRequiredViewAsType(source, R.id.tv_headlines_time_lat, "field 'tvHeadlinesTimeLat'", TextView.class);
    target.imgIsLike = Utils.findRequiredViewAsType(source, R.id.img_is_like, "field 'imgIsLike'", ImageView.class);
    target.tvHeadlinesContent = Utils.findRequiredViewAsType(source, R.id.tv_headlines_content, "field 'tvHeadlinesContent'", TextView.class);
    // The WebView is bound like the rest, and nothing here loads content into it or destroys it.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvYueduNum = Utils.findRequiredViewAsType(source, R.id.tv_yuedu_num, "field 'tvYueduNum'", TextView.class);
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
    target.rvZan = Utils.findRequiredViewAsType(source, R.id.rv_zan, "field 'rvZan'", RecyclerView.class);
    target.linHeadlines2 = Utils.findRequiredViewAsType(source, R.id.lin_headlines2, "field 'linHeadlines2'", LinearLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.imgHeadlinesLike = Utils.findRequiredViewAsType(source, R.id.img_headlines_like, "field 'imgHeadlinesLike'", ImageView.class);
    target.imgHeadlinesShare = Utils.findRequiredViewAsType(source, R.id.img_headlines_share, "field 'imgHeadlinesShare'", ImageView.class);
    target.linEtRight1 = Utils.findRequiredViewAsType(source, R.id.lin_et_right1, "field 'linEtRight1'", LinearLayout.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
  }

  /**
   * CallSuper makes a subclass that overrides unbind still call this version, so these fields are
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the last step of the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field makes the activity drop its references to the bound views once the
    // bindings are released.
    target.imgLeft = null;
    target.flLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imgRight = null;
    target.flRight = null;
    target.tvHeadlinesTitle = null;
    target.imgUser = null;
    target.imgUserType = null;
    target.tvHeadlinesName = null;
    target.tvHeadlinesTimeLat = null;
    target.imgIsLike = null;
    target.tvHeadlinesContent = null;
    target.webView = null;
    target.tvYueduNum = null;
    target.tvZanNum = null;
    target.rvZan = null;
    target.linHeadlines2 = null;
    target.collapsingToolbar = null;
    target.tabLayout = null;
    target.vp = null;
    target.etComment = null;
    target.tvSend = null;
    target.imgHeadlinesLike = null;
    target.imgHeadlinesShare = null;
    target.linEtRight1 = null;
    target.linContent = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
