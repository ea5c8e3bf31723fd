package com.selsazo.campuslist.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selsazo.campuslist.R;

import java.util.List;

/**
 * The pictures of a task, second-hand or lost-and-found post; a tap hands the picture's position
 * to the listener.
 */
public class SecondDetailsPhotoAdapter extends ClickListAdapter<String> {

    public SecondDetailsPhotoAdapter(Context context, List<String> list) {
        super(context, list, R.layout.item_img);
    }

    @Override
    protected void bind(View itemView, String item) {
        // Each item is a picture address handed to Glide. The placeholder shows while it loads,
        // and dontAnimate lets a reused cell swap pictures directly.
        Glide.with(mContext).load(item)
                .apply(new RequestOptions().placeholder(R.mipmap.zhanwei).dontAnimate())
                .into((ImageView) itemView.findViewById(R.id.img_item));
    }
}
