/*
 * Looks up each required view in a ChatActivity's layout by id, checks it has the expected type
 * and stores it in the matching activity field. The unbind method later clears those fields and
 * the held activity. The constructor needs the activity's views to exist already, and unbind may
 * run only once, because a second call throws.
 */
package com.selsazo.campuslist.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.chat.utils.keyboard.XhsEmoticonsKeyBoard;
import com.selsazo.campuslist.chat.view.ChatView;
import com.selsazo.campuslist.chat.view.listview.DropDownListView;

public class ChatActivity_ViewBinding<T extends ChatActivity> implements Unbinder {
  /**
   * The bound activity. The unbind method sets it to null, and that null also marks the binder as
   * already unbound.
   */
  protected T target;

  @UiThread
  public ChatActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType fails if the id is absent from source or the view has
    // another type, and the quoted field name appears in that error.
    target.jmuiReturnBtn = Utils.findRequiredViewAsType(source, R.id.jmui_return_btn, "field 'jmuiReturnBtn'", ImageButton.class);
    target.jmuiTitle = Utils.findRequiredViewAsType(source, R.id.jmui_title, "field 'jmuiTitle'", TextView.class);
    target.jmuiGroupNumTv = Utils.findRequiredViewAsType(source, R.id.jmui_group_num_tv, "field 'jmuiGroupNumTv'", TextView.class);
    target.jmuiRightBtn = Utils.findRequiredViewAsType(source, R.id.jmui_right_btn, "field 'jmuiRightBtn'", ImageButton.class);
    target.jmuiMenuTitleBar = Utils.findRequiredViewAsType(source, R.id.jmui_menu_title_bar, "field 'jmuiMenuTitleBar'", RelativeLayout.class);
    target.lvChat = Utils.findRequiredViewAsType(source, R.id.lv_chat, "field 'lvChat'", DropDownListView.class);
    target.jmuiAtMeBtn = Utils.findRequiredViewAsType(source, R.id.jmui_at_me_btn, "field 'jmuiAtMeBtn'", Button.class);
    target.ekBar = Utils.findRequiredViewAsType(source, R.id.ek_bar, "field 'ekBar'", XhsEmoticonsKeyBoard.class);
    target.chatView = Utils.findRequiredViewAsType(source, R.id.chat_view, "field 'chatView'", ChatView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.jmuiReturnBtn = null;
    target.jmuiTitle = null;
    target.jmuiGroupNumTv = null;
    target.jmuiRightBtn = null;
    target.jmuiMenuTitleBar = null;
    target.lvChat = null;
    target.jmuiAtMeBtn = null;
    target.ekBar = null;
    target.chatView = null;

    // Cleared last so the null check above recognises any later call as a repeat.
    this.target = null;
  }
}
