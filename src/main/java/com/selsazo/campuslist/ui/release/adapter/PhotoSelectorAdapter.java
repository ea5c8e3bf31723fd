package com.selsazo.campuslist.ui.release.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selsazo.campuslist.R;

import java.util.List;

/**
 * The photo grid of the publish screens. The list holds the chosen photo paths followed by the
 * add tile (an android_asset image), which has no delete button. At most sizi entries are shown,
 * so the add tile disappears once sizi photos are chosen. Taps on a photo (iv_phopt) or its delete
 * button (iv_delete) go to the child listener with the position.
 */
public class PhotoSelectorAdapter extends RecyclerView.Adapter<PhotoSelectorAdapter.ViewHolder> {

    /**
     * Paths starting with this prefix count as the add tile and get no delete button.
     */
    private static final String ADD_TILE = "file:///android_asset/";

    private List<String> mList;
    private Context mContext;
    /**
     * With the default of 9, for example, 9 photos plus the add tile give 10 entries but show only
     * 9, so the tile is hidden.
     */
    private int sizi = 9;

    private onChildListener onChildListener;

    public interface onChildListener {
        void onChildListener(View view, int position);
    }

    public void setOnChildListener(onChildListener onChildListener) {
        this.onChildListener = onChildListener;
    }

    public PhotoSelectorAdapter(List<String> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    /**
     * Read by getItemCount. The adapter is not notified here, so set this before the list is shown
     * or notify afterwards.
     */
    public void setSizi(int sizi) {
        this.sizi = sizi;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_photo_selector, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        String path = mList.get(position);
        Glide.with(mContext).load(path).apply(new RequestOptions().centerCrop().dontAnimate()).into(holder.ivPhoto);
        // Set on every bind, because a recycled holder may come from the other kind of entry.
        holder.ivDelete.setVisibility(path.startsWith(ADD_TILE) ? View.GONE : View.VISIBLE);
        // A single listener serves both the photo and the delete button. The receiver must tell
        // them apart from the view.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildListener != null) {
                    onChildListener.onChildListener(v, position);
                }
            }
        };
        holder.ivPhoto.setOnClickListener(listener);
        holder.ivDelete.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        // Only the first sizi entries are shown. Entries beyond that stay in the list but are
        // never drawn.
        return Math.min(mList.size(), sizi);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        ImageView ivDelete;

        ViewHolder(View view) {
            super(view);
            ivPhoto = view.findViewById(R.id.iv_phopt);
            ivDelete = view.findViewById(R.id.iv_delete);
        }
    }
}
