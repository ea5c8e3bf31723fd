/*
 * Builds a horizontal row in code with a text box and a send button and hands both out through
 * getters; ChatActivity reads the box's text and sets the button's click listener.
 */
package com.selsazo.campuslist.chat.utils.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The input bar under a chat: a text box and its send button.
 */
public class XhsEmoticonsKeyBoard extends LinearLayout {
    private final EditText etChat;
    private final Button btnSend;

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        etChat = new EditText(context);
        // Width 0 with weight 1 gives the text box all the width the button leaves.
        addView(etChat, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        btnSend = new Button(context);
        btnSend.setText("发送");
        addView(btnSend, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEtChat() {
        return etChat;
    }

    public Button getBtnSend() {
        return btnSend;
    }
}
