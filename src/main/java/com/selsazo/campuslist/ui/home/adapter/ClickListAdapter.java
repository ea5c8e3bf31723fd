package com.selsazo.campuslist.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Base of the small lists of the home screens whose taps go to a ClickListener: one item layout,
 * the row filled by the subclass, and a tap first handed to the subclass's onClick, then the
 * listener, when one is set, gets the row's position.
 */
public abstract class ClickListAdapter<T> extends RecyclerView.Adapter<ClickListAdapter.ViewHolder> {

    protected Context mContext;
    protected List<T> mList;
    private final int layoutId;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void ClickListener(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The list is kept as given, not copied, and must not be null, since getItemCount reads its
     * size.
     */
    ClickListAdapter(Context context, List<T> list, int layoutId) {
        this.mContext = context;
        this.mList = list;
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with the constructor's context, not the parent's.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        bind(holder.itemView, mList.get(position));
        // A new listener is made on every bind so that it captures the position of this bind. That
        // position holds until the row is bound again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subclass hook runs before the listener, so the listener already sees changes
                // such as DoingClassifyAdapter's checked label.
                ClickListAdapter.this.onClick(position);
                if (onItemClickListener != null) {
                    onItemClickListener.ClickListener(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Fills the row's view from its item.
     */
    protected abstract void bind(View itemView, T item);

    /**
     * Called on a tap before the listener; does nothing unless the subclass checks the row.
     */
    protected void onClick(int position) {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View view) {
            super(view);
        }
    }
}
