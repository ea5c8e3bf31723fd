/*
 * Connects a SecondHandFragment to its inflated layout. The constructor finds each view by id
 * inside the source view, casts it to the field's type and stores it in the target. The five radio
 * buttons also get click listeners that forward to target.onClick. unbind undoes all of this: it
 * clears the fields, removes the listeners, and refuses to run a second time.
 */
package com.selsazo.campuslist.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.widget.WBanner;

/**
 * The type parameter lets the same binder fill the fields of any subclass of the fragment.
 */
public class SecondHandFragment_ViewBinding<T extends SecondHandFragment> implements Unbinder {
  /**
   * Null once unbind has run; unbind uses this to detect a repeated call.
   */
  protected T target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View mAllView;

  private View mSellView;

  private View mReplacementView;

  private View mGiftView;

  private View mRentView;

  @UiThread
  public SecondHandFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", WBanner.class);
    target.horRecycler = Utils.findRequiredViewAsType(source, R.id.horRecycler, "field 'horRecycler'", RecyclerView.class);
    target.rvSecondClassify = Utils.findRequiredViewAsType(source, R.id.rv_secondClassify, "field 'rvSecondClassify'", RecyclerView.class);
    View view;
    // Looked up as a plain View first so the same object can be cast into the field and also given
    // a listener.
    view = Utils.findRequiredView(source, R.id.mAll, "field 'mAll' and method 'onClick'");
    target.mAll = Utils.castView(view, R.id.mAll, "field 'mAll'", RadioButton.class);
    mAllView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, using
    // a flag shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSell, "field 'mSell' and method 'onClick'");
    target.mSell = Utils.castView(view, R.id.mSell, "field 'mSell'", RadioButton.class);
    mSellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mReplacement, "field 'mReplacement' and method 'onClick'");
    target.mReplacement = Utils.castView(view, R.id.mReplacement, "field 'mReplacement'", RadioButton.class);
    mReplacementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mGift, "field 'mGift' and method 'onClick'");
    target.mGift = Utils.castView(view, R.id.mGift, "field 'mGift'", RadioButton.class);
    mGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRent, "field 'mRent' and method 'onClick'");
    target.mRent = Utils.castView(view, R.id.mRent, "field 'mRent'", RadioButton.class);
    mRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These remaining views are only stored; they get no listeners.
    target.rvChange = Utils.findRequiredViewAsType(source, R.id.rv_change, "field 'rvChange'", RecyclerView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mBlank = Utils.findRequiredViewAsType(source, R.id.tv_load_blank, "field 'mBlank'", TextView.class);
    target.mScrll = Utils.findRequiredViewAsType(source, R.id.mScroll, "field 'mScrll'", NestedScrollView.class);
    target.myRadioGroup = Utils.findRequiredViewAsType(source, R.id.myRadioGroup, "field 'myRadioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of failing on already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding references to views after unbinding.
    target.mBanner = null;
    target.horRecycler = null;
    target.rvSecondClassify = null;
    target.mAll = null;
    target.mSell = null;
    target.mReplacement = null;
    target.mGift = null;
    target.mRent = null;
    target.rvChange = null;
    target.mRecycler = null;
    target.mRefresh = null;
    target.mBlank = null;
    target.mScrll = null;
    target.myRadioGroup = null;

    // The listener is removed before the reference is dropped, so a view that outlives the binding
    // no longer calls into the fragment.
    mAllView.setOnClickListener(null);
    mAllView = null;
    mSellView.setOnClickListener(null);
    mSellView = null;
    mReplacementView.setOnClickListener(null);
    mReplacementView = null;
    mGiftView.setOnClickListener(null);
    mGiftView = null;
    mRentView.setOnClickListener(null);
    mRentView = null;

    this.target = null;
  }
}
