// Replaces com.nanchen.wavesidebar.WaveSideBarView (WaveSideBar library): own code, the members the app calls.
package com.nanchen.wavesidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A column of index letters A–Z and #. Touching or sliding over it reports each letter the finger comes to.
 */
public class WaveSideBarView extends View {

    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectIndexItemListener listener;
    private int selected = -1;

    public WaveSideBarView(Context context) {
        this(context, null);
    }

    public WaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    /**
     * The stub draws the letters in a plain column with the selected one in red, without the wave
     * bulge and enlarged letter that the library animates beside the finger.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getHeight() / (float) LETTERS.length();
        for (int i = 0; i < LETTERS.length(); i++) {
            paint.setColor(i == selected ? Color.RED : Color.GRAY);
            canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f,
                    itemHeight * i + (itemHeight + paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || getHeight() == 0) {
            selected = -1;
        } else {
            int index = Math.max(0, Math.min(LETTERS.length() - 1, (int) (event.getY() / getHeight() * LETTERS.length())));
            if (index != selected) {
                selected = index;
                if (listener != null) {
                    listener.onSelectIndexItem(LETTERS.substring(index, index + 1));
                }
            }
        }
        invalidate();
        return true;
    }

    public interface OnSelectIndexItemListener {

        void onSelectIndexItem(String letter);
    }
}
