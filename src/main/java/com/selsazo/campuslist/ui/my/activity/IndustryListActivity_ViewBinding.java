/*
 * Connects IndustryListActivity to its layout. The constructor finds the return button, title,
 * recycler and save button in source and assigns them to the target. It also attaches a listener
 * that calls onViewClicked when the return button is clicked. unbind clears those fields and the
 * listener, so the views stop referring to the activity.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;

public class IndustryListActivity_ViewBinding<T extends IndustryListActivity> implements Unbinder {
  protected T target;

  private View view7f090151;

  @UiThread
  public IndustryListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mReturnButton, "field 'mReturnButton' and method 'onViewClicked'");
    target.mReturnButton = Utils.castView(view, R.id.mReturnButton, "field 'mReturnButton'", ImageView.class);
    view7f090151 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so quick repeated taps do not call onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.btSave = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'btSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mReturnButton = null;
    target.mTitle = null;
    target.mRecycler = null;
    target.btSave = null;

    view7f090151.setOnClickListener(null);
    view7f090151 = null;

    this.target = null;
  }
}
