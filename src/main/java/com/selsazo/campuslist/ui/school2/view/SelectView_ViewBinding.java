/*
 * Connects a SelectView to the views in its inflated layout. The constructor finds each of the six
 * child views in source by id, checks its type, and stores it in the matching target field. unbind
 * clears those fields and drops the target.
 */
package com.selsazo.campuslist.ui.school2.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;

public class SelectView_ViewBinding<T extends SelectView> implements Unbinder {
  protected T target;

  @UiThread
  public SelectView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from source
    // or the view has a different type.
    target.tvSbText = Utils.findRequiredViewAsType(source, R.id.tv_sb_text, "field 'tvSbText'", TextView.class);
    target.linSb1 = Utils.findRequiredViewAsType(source, R.id.lin_sb1, "field 'linSb1'", LinearLayout.class);
    target.imgSb1 = Utils.findRequiredViewAsType(source, R.id.img_sb1, "field 'imgSb1'", ImageView.class);
    target.imgSb2 = Utils.findRequiredViewAsType(source, R.id.img_sb2, "field 'imgSb2'", ImageView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSbText = null;
    target.linSb1 = null;
    target.imgSb1 = null;
    target.imgSb2 = null;
    target.img1 = null;
    target.img2 = null;

    this.target = null;
  }
}
