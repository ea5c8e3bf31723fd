/*
 * Edit text fixed to one line, with the keyboard's action key set to search; the search itself
 * happens only in whatever editor-action listener the screen attaches.
 */
package com.selsazo.campuslist.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

/**
 * One-line search box: the keyboard shows a search key.
 */
public class MySearchEditText extends EditText {

    public MySearchEditText(Context context) {
        this(context, null);
    }

    public MySearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }
}
