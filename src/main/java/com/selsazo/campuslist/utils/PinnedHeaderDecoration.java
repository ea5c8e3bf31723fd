/*
 * Item decoration that draws a copy of the current section header over the list's rows. On each
 * draw it walks back from the first attached row to the nearest header row, and it reuses one
 * cached ViewHolder, which is recreated only when the header's view type changes and rebound only
 * when its position changes. The holder is measured to the list's inner width and drawn at the
 * top. If the next visible header reaches the pinned header's bottom, the drawn copy is shifted up
 * by the overlap. Only view types passed to registerTypePinnedHeader can be headers.
 */
package com.selsazo.campuslist.utils;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * Keeps the header row of the section at the top of a list drawn over the rows while they
 * scroll; the next section's header pushes it away. Header rows are the rows of a registered view
 * type for which its creator answers true.
 */
public class PinnedHeaderDecoration extends RecyclerView.ItemDecoration {

    public interface PinnedHeaderCreator {
        /**
         * Called only for rows of the type this creator was registered for; answers whether the
         * row at adapterPosition counts as a header.
         */
        boolean create(RecyclerView parent, int adapterPosition);
    }

    private final SparseArray<PinnedHeaderCreator> creators = new SparseArray<>();
    /**
     * The header cache: a holder of headerType, bound to headerPosition; -1 means no type or
     * position yet.
     */
    private RecyclerView.ViewHolder headerHolder;
    private int headerType = -1;
    private int headerPosition = -1;

    public void registerTypePinnedHeader(int itemType, PinnedHeaderCreator creator) {
        creators.put(itemType, creator);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        View header = findPinnedHeader(parent);
        if (header == null) {
            return;
        }
        // Zero keeps the header at the top; a negative value pushes it up.
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // The first visible header after the pinned one: e.g. header 48 px tall and next
            // header top at 30 gives offset -18, so the drawn header's bottom meets the next
            // header's top.
            if (position > headerPosition && isPinnedHeader(parent, position)) {
                if (child.getTop() < header.getHeight()) {
                    offset = child.getTop() - header.getHeight();
                }
                // Stops at the first later header, because only the one nearest the top can
                // overlap the pinned header.
                break;
            }
        }
        c.save();
        // The left shift matches a width measured without the padding; the top is not shifted by
        // padding.
        c.translate(parent.getPaddingLeft(), offset);
        header.draw(c);
        c.restore();
    }

    private boolean isPinnedHeader(RecyclerView parent, int position) {
        PinnedHeaderCreator creator = creators.get(parent.getAdapter().getItemViewType(position));
        return creator != null && creator.create(parent, position);
    }

    private View findPinnedHeader(RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return null;
        }
        // If the first attached child has no adapter position (-1), the loop does not run and no
        // header is drawn.
        int position = parent.getChildAdapterPosition(parent.getChildAt(0));
        while (position >= 0 && !isPinnedHeader(parent, position)) {
            position--;
        }
        if (position < 0) {
            return null;
        }
        int type = adapter.getItemViewType(position);
        // A different view type needs a new holder; resetting headerPosition forces the bind
        // below.
        if (headerHolder == null || headerType != type) {
            headerHolder = adapter.createViewHolder(parent, type);
            headerType = type;
            headerPosition = -1;
        }
        if (headerPosition != position) {
            // Bound through the adapter directly; this holder never joins the list's own rows.
            adapter.bindViewHolder(headerHolder, position);
            headerPosition = position;
            View view = headerHolder.itemView;
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            // Exact width and unspecified height, so the header takes its content's height.
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        return headerHolder.itemView;
    }
}
