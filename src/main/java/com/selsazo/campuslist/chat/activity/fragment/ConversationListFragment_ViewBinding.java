/*
 * Finds the fragment's title-bar, button, empty-state text, list and container views by resource
 * id inside a given root view and stores them in the fragment's fields, then sets those fields
 * back to null on unbind. The constructor must run before the fragment reads these fields. After
 * one unbind call, target is null, so any later call fails.
 */
package com.selsazo.campuslist.chat.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;

public class ConversationListFragment_ViewBinding<T extends ConversationListFragment> implements Unbinder {
  /**
   * Kept so unbind can reach the same fragment; null after unbind, which marks the binding as
   * already cleared.
   */
  protected T target;

  @UiThread
  public ConversationListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches within source and throws if the id is absent or the view is not the
    // given class; the quoted field name appears in that error message.
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.flRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'flRight'", FrameLayout.class);
    target.mainTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.main_title_bar_title, "field 'mainTitleBarTitle'", TextView.class);
    target.createGroupBtn = Utils.findRequiredViewAsType(source, R.id.create_group_btn, "field 'createGroupBtn'", ImageButton.class);
    target.nullConversation = Utils.findRequiredViewAsType(source, R.id.null_conversation, "field 'nullConversation'", TextView.class);
    target.convListView = Utils.findRequiredViewAsType(source, R.id.conv_list_view, "field 'convListView'", ListView.class);
    target.convFragmentView = Utils.findRequiredViewAsType(source, R.id.conv_fragment_view, "field 'convFragmentView'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call stops here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these references lets the fragment outlive its view hierarchy without keeping the
    // old views reachable.
    target.imgLeft = null;
    target.flLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imgRight = null;
    target.flRight = null;
    target.mainTitleBarTitle = null;
    target.createGroupBtn = null;
    target.nullConversation = null;
    target.convListView = null;
    target.convFragmentView = null;

    this.target = null;
  }
}
