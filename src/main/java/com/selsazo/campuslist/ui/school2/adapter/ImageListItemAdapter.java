/*
 * Lists image URLs, one per row in the item_img layout, and loads each one into img_item with
 * Glide.
 */
package com.selsazo.campuslist.ui.school2.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseDataAdapter;
import com.selsazo.campuslist.tools.LogUtil;
import com.selsazo.campuslist.tools.view.BaseQuickAdapter2.BaseViewHolder2;

import java.util.List;

public class ImageListItemAdapter extends BaseDataAdapter<String, BaseViewHolder2> {


    public ImageListItemAdapter(@Nullable List<String> data) {
        super(R.layout.item_img, data);
    }

    @Override
    protected void convertData(BaseViewHolder2 helper, String item) {
        // Each URL is passed to LogUtil.e under the headline-image tag every time a row is bound,
        // including when a row is bound again after scrolling.
        LogUtil.e("头条图片>>>>", item);
        ImageView imageView = helper.getView(R.id.img_item);
        // crossFade fades the new image in over whatever the reused view showed before.
        Glide.with(mContext).load(item).transition(new DrawableTransitionOptions().crossFade()).into(imageView);
    }


    @Override
    public void OnResultData(String result, BaseViewHolder2 helper, String type) {

    }
}
