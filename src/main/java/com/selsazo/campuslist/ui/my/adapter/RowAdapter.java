package com.selsazo.campuslist.ui.my.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.home.adapter.TagAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Base of the plain list adapters of the "my" screens: one item layout per adapter, the row is
 * filled by the subclass, and a tap goes to the listener when one is set, otherwise to the
 * subclass's own onItemClick (usually opening the item's detail screen).
 */
public abstract class RowAdapter<T> extends RecyclerView.Adapter<RowAdapter.Holder> {
    protected List<T> mList;
    protected Context mContext;
    private int layoutId;
    private OnItemClickListener onItemClickListener;

    /**
     * The constructor is package-private, so only adapters in this package can extend this class.
     * The list is kept by reference and not copied, so callers that change it must notify the
     * adapter.
     */
    RowAdapter(List<T> mList, Context mContext, int layoutId) {
        this.mList = mList;
        this.mContext = mContext;
        this.layoutId = layoutId;
    }

    /**
     * A listener takes over every tap from onItemClick. Passing null hands taps back to
     * onItemClick.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent but not attached, because RecyclerView attaches
        // it itself.
        return new Holder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        // The click handler is replaced on every bind, so a recycled view never keeps the previous
        // item's action. The position is the one captured at bind time.
        bind(holder, mList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                } else {
                    onItemClick(mList.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // mList must not be null; its size is read directly.
        return mList.size();
    }

    /**
     * Fills one row from its item.
     */
    protected abstract void bind(Holder holder, T item);

    /**
     * Called for a tap when no listener is set; does nothing unless the subclass opens a screen.
     */
    protected void onItemClick(T item) {
    }

    /**
     * First picture of a list, or null when there is none.
     */
    static String first(List<String> pics) {
        // An absent or empty list gives null instead of throwing on get(0).
        return pics == null || pics.isEmpty() ? null : pics.get(0);
    }

    /**
     * Shows a row of tags (post or major names) in the item's horizontal mRecycler.
     */
    void tags(Holder holder, List<String> tags) {
        RecyclerView recycler = holder.get(R.id.mRecycler);
        recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // A null list is swapped for an empty one, so TagAdapter always receives a list.
        recycler.setAdapter(new TagAdapter(tags != null ? tags : Collections.<String>emptyList(), mContext));
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }

        <V extends View> V get(int id) {
            // The view is looked up on every call. The caller's expected type is not checked here,
            // so a wrong type fails with ClassCastException where the result is used.
            return itemView.findViewById(id);
        }

        void setText(int id, CharSequence text) {
            ((TextView) get(id)).setText(text);
        }

        void load(int id, Object url) {
            // url is an Object, so a String, or the null returned by first(), can be passed.
            Glide.with(itemView.getContext()).load(url).into((ImageView) get(id));
        }
    }
}
