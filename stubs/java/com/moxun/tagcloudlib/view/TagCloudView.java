// Replaces tagcloudlib's TagCloudView: places the adapter's views on a turning sphere.
package com.moxun.tagcloudlib.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * The tags are spread evenly over a sphere and projected onto the view: tags at the front are
 * larger, opaque and drawn on top. Dragging turns the sphere; with an auto scroll mode other
 * than 0 it keeps turning by itself.
 */
public class TagCloudView extends ViewGroup {

    private static final int MODE_DISABLE = 0;

    private static final long FRAME_MS = 16;
    private static final float AUTO_STEP = 0.004f;

    private TagsAdapter adapter;
    private int autoScrollMode = MODE_DISABLE;
    private float angleX;
    private float angleY;
    private float lastX;
    private float lastY;
    private boolean dragging;
    private final int touchSlop;

    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            if (!dragging) {
                angleY += AUTO_STEP;
                angleX += AUTO_STEP / 2;
                placeTags();
            }
            postDelayed(this, FRAME_MS);
        }
    };

    public TagCloudView(Context context) {
        this(context, null);
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        // Only ViewGroup sees the attributes; unlike the library, which reads its own XML settings
        // such as the scroll mode, radius and colours, this stub reads none.
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipChildren(false);
    }

    public void setAdapter(TagsAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataSetChanged(new Runnable() {
            @Override
            public void run() {
                addTags();
            }
        });
        addTags();
    }

    /**
     * Any mode other than 0 turns the sphere by one fixed step per frame here, while the library
     * treats its decelerate mode (1), which slows down after a drag, apart from its uniform mode
     * (2).
     */
    public void setAutoScrollMode(int mode) {
        autoScrollMode = mode;
        removeCallbacks(autoScroll);
        if (mode != MODE_DISABLE && isAttachedToWindow()) {
            post(autoScroll);
        }
    }

    private void addTags() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(getContext(), i, this));
        }
        placeTags();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setAutoScrollMode(autoScrollMode);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoScroll);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measureChildren(childSpec, childSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(width, height) : width;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cx = (r - l) / 2;
        int cy = (b - t) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            child.layout(cx - w / 2, cy - h / 2, cx + w / 2 + w % 2, cy + h / 2 + h % 2);
        }
        placeTags();
    }

    /** Moves every tag to its point on the turned sphere. */
    private void placeTags() {
        int count = getChildCount();
        int maxChild = 0;
        int maxPopularity = 1;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            maxChild = Math.max(maxChild, Math.max(child.getMeasuredWidth(), child.getMeasuredHeight()));
            maxPopularity = Math.max(maxPopularity, adapter.getPopularity(i));
        }
        float radius = Math.max(0, Math.min(getWidth(), getHeight()) / 2f - maxChild / 2f);
        double cosX = Math.cos(angleX), sinX = Math.sin(angleX);
        double cosY = Math.cos(angleY), sinY = Math.sin(angleY);
        for (int i = 0; i < count; i++) {
            // even spread: golden-angle spiral from the top to the bottom of the sphere
            double y = 1 - 2 * (i + 0.5) / count;
            double ring = Math.sqrt(1 - y * y);
            double phi = i * Math.PI * (3 - Math.sqrt(5));
            double x = Math.cos(phi) * ring;
            double z = Math.sin(phi) * ring;
            double x1 = x * cosY + z * sinY;
            double z1 = -x * sinY + z * cosY;
            double y1 = y * cosX - z1 * sinX;
            double z2 = y * sinX + z1 * cosX;
            float depth = (float) ((z2 + 1) / 2);
            float weight = 1 + 0.3f * adapter.getPopularity(i) / maxPopularity;
            View child = getChildAt(i);
            child.setTranslationX((float) x1 * radius);
            child.setTranslationY((float) y1 * radius);
            child.setTranslationZ(depth * 10);
            child.setScaleX((0.5f + depth / 2) * weight);
            child.setScaleY((0.5f + depth / 2) * weight);
            child.setAlpha(0.3f + depth * 0.7f);
            // The stub hands the adapter a fixed grey, light at the back and black at the front,
            // whereas the library blends the light and dark colours set on the view.
            int grey = (int) (200 * (1 - depth));
            adapter.onThemeColorChanged(child, Color.rgb(grey, grey, grey));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = ev.getX();
            lastY = ev.getY();
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            dragging = Math.abs(ev.getX() - lastX) > touchSlop || Math.abs(ev.getY() - lastY) > touchSlop;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float radius = Math.max(1, Math.min(getWidth(), getHeight()) / 2f);
                angleY += (event.getX() - lastX) / radius;
                angleX -= (event.getY() - lastY) / radius;
                lastX = event.getX();
                lastY = event.getY();
                dragging = true;
                placeTags();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
