/*
 * Connects the seven views of a post row, including a MyNineGridLayout and three RadioButtons, to
 * the fields of ReleaseDynamicAdapter.SingleViewHolder, and clears them again. ButterKnife.bind in
 * the holder's constructor leads here, and unbind may run only once per binding object.
 */
package com.selsazo.campuslist.ui.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.widget.MyNineGridLayout;

public class ReleaseDynamicAdapter$SingleViewHolder_ViewBinding<T extends ReleaseDynamicAdapter.SingleViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ReleaseDynamicAdapter$SingleViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mDay = Utils.findRequiredViewAsType(source, R.id.mDay, "field 'mDay'", TextView.class);
    target.mMonth = Utils.findRequiredViewAsType(source, R.id.mMonth, "field 'mMonth'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.mContent, "field 'mContent'", TextView.class);
    // The grid is looked up and cast like the text views, so a layout whose mGridView is not a
    // MyNineGridLayout fails here.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.mGridView, "field 'mGridView'", MyNineGridLayout.class);
    // The delete view and both count views are cast to RadioButton, so the layout must declare
    // them with that class or a subclass.
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.mDelete, "field 'mDelete'", RadioButton.class);
    target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.mCommentCount, "field 'mCommentCount'", RadioButton.class);
    target.mLikeCount = Utils.findRequiredViewAsType(source, R.id.mLikeCount, "field 'mLikeCount'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDay = null;
    target.mMonth = null;
    target.mContent = null;
    target.mGridView = null;
    target.mDelete = null;
    target.mCommentCount = null;
    target.mLikeCount = null;

    this.target = null;
  }
}
