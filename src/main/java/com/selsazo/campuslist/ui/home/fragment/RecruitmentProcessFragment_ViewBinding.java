/*
 * Finds RecruitmentProcessFragment's five views by id under a layout root and stores them in its
 * fields. unbind nulls those fields and throws if it is called a second time.
 */
package com.selsazo.campuslist.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.extextview.ExpandTextView;
import com.selsazo.campuslist.R;

public class RecruitmentProcessFragment_ViewBinding<T extends RecruitmentProcessFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RecruitmentProcessFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mInfoText = Utils.findRequiredViewAsType(source, R.id.mInfoText, "field 'mInfoText'", ExpandTextView.class);
    // These two fields are plain View, so they are looked up without a type check.
    target.mfenge = Utils.findRequiredView(source, R.id.mfenge, "field 'mfenge'");
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.femhe = Utils.findRequiredView(source, R.id.femhe, "field 'femhe'");
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null once bindings are cleared, which makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mInfoText = null;
    target.mfenge = null;
    target.lin = null;
    target.femhe = null;
    target.mRecycler = null;

    this.target = null;
  }
}
