/*
 * Shows each picture URL in a grid cell. The constructor sets a click listener, so a tap always
 * opens PhotoActivity with the whole URL list and the tapped index, never the base fallback.
 */
package com.selsazo.campuslist.ui.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.my.activity.PhotoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片；点击一张后从该张起全屏查看全部图片
 */
public class GridViewAdapter extends RowAdapter<String> {

    public GridViewAdapter(List<String> mList, Context mContext) {
        super(mList, mContext, R.layout.item_grid_image);
        // The listener is set here, but a later call to setOnItemClickListener would replace this
        // full-screen behaviour.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(GridViewAdapter.this.mContext, PhotoActivity.class);
                // putStringArrayListExtra needs an ArrayList, so the list is copied into one at
                // the moment of the tap.
                intent.putStringArrayListExtra("data", new ArrayList<>(GridViewAdapter.this.mList));
                // The index of the tapped cell in that same list, so the viewer can start at that
                // picture.
                intent.putExtra("position", position);
                GridViewAdapter.this.mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected void bind(Holder holder, String item) {
        holder.load(R.id.iv_grid_pic, item);
    }
}
