/*
 * Draws three concentric rings and a filled 60-degree wedge. While running, it re-posts a Runnable
 * every 16 ms that moves the wedge 4 degrees and redraws. The running flag makes start post the
 * loop only once, stop removes the pending callback, and detaching from the window calls stop so
 * the loop does not outlive the view. At 4 degrees per 16 ms frame, a full turn takes 90 frames,
 * about 1.44 s.
 */
package com.selsazo.campuslist.ui.school2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Radar shown while the encounter screen searches: three rings and a beam that turns while
 * started.
 */
public class RadarView extends View {
    private static final int FRAME_MS = 16;
    private static final int STEP_DEGREES = 4;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint beamPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF beamRect = new RectF();
    private int angle;
    private boolean running;

    /**
     * Each run re-posts itself, so the loop continues until stop removes it. The modulo keeps
     * angle between 0 and 356.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            angle = (angle + STEP_DEGREES) % 360;
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public RadarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2);
        ringPaint.setColor(Color.parseColor("#66FFFFFF"));
        beamPaint.setColor(Color.parseColor("#55FFFFFF"));
    }

    public void start() {
        // Without this guard, a second start would post a second Runnable, and both would advance
        // angle, doubling the turning speed.
        if (!running) {
            running = true;
            post(turn);
        }
    }

    public void stop() {
        running = false;
        removeCallbacks(turn);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is the smaller half-dimension minus the stroke width, so the outer ring stays
        // inside the view. For example, a 200x300 view gives cx 100, radius 98 and rings at about
        // 32.7, 65.3 and 98.
        float radius = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(cx, cy, radius * i / 3, ringPaint);
        }
        beamRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // The wedge starts at angle, measured clockwise from the positive x-axis, and sweeps 60
        // degrees; useCenter true closes the arc into a filled wedge.
        canvas.drawArc(beamRect, angle, 60, true, beamPaint);
    }
}
