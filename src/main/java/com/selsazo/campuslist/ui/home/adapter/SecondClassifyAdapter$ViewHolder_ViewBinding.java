package com.selsazo.campuslist.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;

/**
 * Binds the three views of a full classification row onto SecondClassifyAdapter.ViewHolder and
 * releases them. Each field is found with Utils.findRequiredViewAsType, which fails on a missing
 * id or a wrong type. unbind() clears the fields and the target, and calling it twice throws
 * IllegalStateException.
 */
public class SecondClassifyAdapter$ViewHolder_ViewBinding<T extends SecondClassifyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SecondClassifyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivItemClassify = Utils.findRequiredViewAsType(source, R.id.iv_item_classify, "field 'ivItemClassify'", ImageView.class);
    target.tvItemClassify = Utils.findRequiredViewAsType(source, R.id.tv_item_classify, "field 'tvItemClassify'", TextView.class);
    // item_line is expected to be a CheckBox because the adapter drives its checked state.
    target.itemLine = Utils.findRequiredViewAsType(source, R.id.item_line, "field 'itemLine'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivItemClassify = null;
    target.tvItemClassify = null;
    target.itemLine = null;

    this.target = null;
  }
}
