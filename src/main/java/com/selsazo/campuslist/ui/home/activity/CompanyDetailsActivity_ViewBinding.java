/*
 * Connects a CompanyDetailsActivity to the views in its inflated layout. The constructor looks up
 * each required view under source and stores it in the matching target field. Seven of those views
 * also get a debounced click listener that passes the clicked view to target.onViewClicked, and
 * they are kept in private fields so unbind can later detach their listeners. The constructor runs
 * first, on the UI thread, and unbind may run only once: it sets target to null, so a second call
 * throws.
 */
package com.selsazo.campuslist.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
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

import com.flyco.tablayout.SlidingTabLayout;
import com.selsazo.campuslist.R;

/**
 * T lets one binding serve CompanyDetailsActivity or any subclass, writing the fields through that
 * type.
 */
public class CompanyDetailsActivity_ViewBinding<T extends CompanyDetailsActivity> implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each clickable view is held here only so unbind can clear its listener, because the matching
   * target field is already null by the time listeners are removed.
   */
  private View view2131231703;

  private View view2131231446;

  private View view2131231658;

  private View view2131231655;

  private View view2131231709;

  private View view2131232267;

  private View view2131232468;

  @UiThread
  public CompanyDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the layout has no view with this ID, findRequiredView throws IllegalStateException and
    // quotes the description string, so a layout edit that drops the view fails here rather than
    // later with a NullPointerException.
    view = Utils.findRequiredView(source, R.id.mReturnButton, "field 'mReturnButton' and method 'onViewClicked'");
    // If the view with this ID is not an ImageView, castView throws IllegalStateException instead
    // of leaving a badly typed field.
    target.mReturnButton = Utils.castView(view, R.id.mReturnButton, "field 'mReturnButton'", ImageView.class);
    view2131231703 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onViewClicked with the clicked view, so the activity
        // has to tell them apart by the view's ID.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_san, "field 'san' and method 'onViewClicked'");
    target.san = Utils.castView(view, R.id.iv_san, "field 'san'", ImageView.class);
    view2131231446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mCompanyLogo, "field 'mCompanyLogo' and method 'onViewClicked'");
    target.mCompanyLogo = Utils.castView(view, R.id.mCompanyLogo, "field 'mCompanyLogo'", ImageView.class);
    view2131231658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.mCompanyName, "field 'mCompanyName'", TextView.class);
    target.mAuthenticateState = Utils.findRequiredViewAsType(source, R.id.mAuthenticateState, "field 'mAuthenticateState'", ImageView.class);
    target.mIndustry = Utils.findRequiredViewAsType(source, R.id.mIndustry, "field 'mIndustry'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", TextView.class);
    target.mPosition = Utils.findRequiredViewAsType(source, R.id.mPosition, "field 'mPosition'", TextView.class);
    target.mTagRecycler = Utils.findRequiredViewAsType(source, R.id.mTagRecycler, "field 'mTagRecycler'", RecyclerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.mCollection, "field 'mCollection' and method 'onViewClicked'");
    target.mCollection = Utils.castView(view, R.id.mCollection, "field 'mCollection'", CheckBox.class);
    view2131231655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mShare, "field 'mShare' and method 'onViewClicked'");
    target.mShare = Utils.castView(view, R.id.mShare, "field 'mShare'", RadioButton.class);
    view2131231709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xia = Utils.findRequiredViewAsType(source, R.id.xia, "field 'xia'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_addGroup_chat, "field 'tvAddGroupChat' and method 'onViewClicked'");
    target.tvAddGroupChat = Utils.castView(view, R.id.tv_addGroup_chat, "field 'tvAddGroupChat'", TextView.class);
    view2131232267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_resume, "field 'tvSubmitResume' and method 'onViewClicked'");
    target.tvSubmitResume = Utils.castView(view, R.id.tv_submit_resume, "field 'tvSubmitResume'", TextView.class);
    view2131232468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the views so that the activity no longer keeps its view hierarchy reachable once it
   * is torn down; subclasses overriding this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mReturnButton = null;
    target.san = null;
    target.mTitle = null;
    target.mCompanyLogo = null;
    target.mCompanyName = null;
    target.mAuthenticateState = null;
    target.mIndustry = null;
    target.mTime = null;
    target.mPosition = null;
    target.mTagRecycler = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mCollection = null;
    target.mShare = null;
    target.xia = null;
    target.tvAddGroupChat = null;
    target.tvSubmitResume = null;

    // Each anonymous listener captures target, so leaving a listener in place would keep the
    // activity reachable from the view.
    view2131231703.setOnClickListener(null);
    view2131231703 = null;
    view2131231446.setOnClickListener(null);
    view2131231446 = null;
    view2131231658.setOnClickListener(null);
    view2131231658 = null;
    view2131231655.setOnClickListener(null);
    view2131231655 = null;
    view2131231709.setOnClickListener(null);
    view2131231709 = null;
    view2131232267.setOnClickListener(null);
    view2131232267 = null;
    view2131232468.setOnClickListener(null);
    view2131232468 = null;

    // Cleared last, because this is the marker the null check at the top of unbind relies on.
    this.target = null;
  }
}
