package com.selsazo.campuslist.chat.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The message list of a chat: filled from the bottom, and it scrolls to a message added at the
 * end while the end is in view.
 */
public class DropDownListView extends ListView {

    public DropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStackFromBottom(true);
        // Normal transcript mode scrolls only when the last row is already visible, so reading
        // older messages is not interrupted.
        setTranscriptMode(TRANSCRIPT_MODE_NORMAL);
    }
}
