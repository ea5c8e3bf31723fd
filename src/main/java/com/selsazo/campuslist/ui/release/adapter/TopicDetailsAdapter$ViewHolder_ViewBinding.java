/*
 * Wires the views of one topic-detail row into a ViewHolder and later clears them. The constructor
 * looks up thirteen views in the inflated row by id and stores each in the matching holder field.
 * unbind nulls those same fields and then drops the holder reference, so each instance supports
 * one bind and one unbind.
 */
package com.selsazo.campuslist.ui.release.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.widget.MyNineGridLayout;

/**
 * Generic over the holder type, so the same binding serves the adapter's ViewHolder or any
 * subclass of it.
 */
public class TopicDetailsAdapter$ViewHolder_ViewBinding<T extends TopicDetailsAdapter.ViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind and null afterwards, which is what unbind checks to
   * detect a second call.
   */
  protected T target;

  @UiThread
  public TopicDetailsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view is not of
    // the given class. The quoted field name goes into that error message.
    target.ivTopicHead = Utils.findRequiredViewAsType(source, R.id.iv_topic_head, "field 'ivTopicHead'", ImageView.class);
    target.ivUserType = Utils.findRequiredViewAsType(source, R.id.iv_userType, "field 'ivUserType'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.ivAttenButton = Utils.findRequiredViewAsType(source, R.id.iv_atten_button, "field 'ivAttenButton'", ImageView.class);
    target.tvTopsTag = Utils.findRequiredViewAsType(source, R.id.tv_tops_tag, "field 'tvTopsTag'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.mGridView, "field 'mGridView'", MyNineGridLayout.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTopicHead = null;
    target.ivUserType = null;
    target.tvName = null;
    target.tvDistance = null;
    target.tvSchoolName = null;
    target.ivAttenButton = null;
    target.tvTopsTag = null;
    target.tvContent = null;
    target.llContent = null;
    target.mGridView = null;
    target.tvShare = null;
    target.tvComment = null;
    target.tvLike = null;

    // Cleared last, so the guard above fails on any later call while the fields are already null.
    this.target = null;
  }
}
