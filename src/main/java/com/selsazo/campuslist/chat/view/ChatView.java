package com.selsazo.campuslist.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root of the chat screen: title bar, message list and input bar, one under the other.
 */
public class ChatView extends LinearLayout {

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical, so the children stack in the order the layout lists them.
        setOrientation(VERTICAL);
    }
}
