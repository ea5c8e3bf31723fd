// Replaces com.lcodecore.extextview.ExpandTextView (ExpandTextView library): own code, the members the app calls.
package com.lcodecore.extextview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A text shown folded to a few lines; a tap unfolds it to its full length and the next folds it again.
 */
public class ExpandTextView extends TextView {

    private static final int FOLDED_LINES = 4;

    private boolean expanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(FOLDED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
            }
        });
    }
}
