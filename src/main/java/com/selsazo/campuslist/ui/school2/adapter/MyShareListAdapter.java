/*
 * Renders the shares of the current user's posts as rows in the item_my_like_list layout, and
 * every tap opens TrendsDataParActivity for the shared post. The sharer's fields use the
 * transpond_ prefix, and each row shows the fixed text "shared" followed by a quote of the
 * original post.
 */
package com.selsazo.campuslist.ui.school2.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseDataAdapter;
import com.selsazo.campuslist.tools.view.BaseQuickAdapter2.BaseViewHolder2;
import com.selsazo.campuslist.ui.school2.activity.TrendsDataParActivity;
import com.selsazo.campuslist.ui.school2.bean.MyShareListBean;

import java.util.List;

public class MyShareListAdapter extends BaseDataAdapter<MyShareListBean.DataBean.ListBean, BaseViewHolder2> {


    public MyShareListAdapter(@Nullable List<MyShareListBean.DataBean.ListBean> data) {
        super(R.layout.item_my_like_list, data);
    }

    @Override
    protected void convertData(BaseViewHolder2 helper, MyShareListBean.DataBean.ListBean item) {
        // Only the sharer's avatar is cropped to a circle; the post picture and the logo load as
        // they are.
        Glide.with(mContext)
                .load(item.getTranspond_avatar())
                .apply(new RequestOptions().circleCrop())
                .into((ImageView) helper.getView(R.id.img_user));
        Glide.with(mContext)
                .load(item.getIssue_pic())
                .into((ImageView) helper.getView(R.id.img_icon));
        Glide.with(mContext)
                .load(item.getTranspond_logo())
                .into((ImageView) helper.getView(R.id.img_user_logo));
        helper.setText(R.id.tv_name, item.getTranspond_name());
        helper.setText(R.id.tv_time_address, item.getTime() + " " + item.getSchool());
        helper.setText(R.id.tv_to_user, "@" + item.getIssue_name());
        helper.setText(R.id.tv_to_content, item.getIssue_text());
        // These rows never quote a comment or show a type label, so lin1, tv_type and img_huifu
        // are passed false on every bind. The backgrounds are set to the same pair the other lists
        // use for a row without a quote.
        helper.setText(R.id.tv_content, "转发了");
        helper.setGone(R.id.img_huifu, false);
        helper.setBackgroundColor(R.id.lin1, mContext.getResources().getColor(R.color.white));
        helper.setBackgroundColor(R.id.lin2, mContext.getResources().getColor(R.color.lineColor));
        helper.setGone(R.id.lin1, false);
        helper.setGone(R.id.tv_type, false);
        TextView tv = helper.getView(R.id.tv_name);
        // Only "1" counts as VIP. The else branch resets the color and removes the icon, so a
        // reused row drops an earlier VIP look.
        if (item.getIs_vip() != null && item.getIs_vip().equals("1")) {
            helper.setTextColor(R.id.tv_name, Color.RED);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ico_vip_vip);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // setCompoundDrawables uses the drawable's existing bounds, hence the setBounds call
            // above.
            tv.setCompoundDrawables(null, null, drawable, null);
        } else {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.textColor2));
            tv.setCompoundDrawables(null, null, null, null);
        }
        helper.getView(R.id.lin_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TrendsDataParActivity.class);
                // The id sent is the item's own id, not a content or sid value as in the other
                // lists.
                intent.putExtra("id", item.getId());
                mContext.startActivity(intent);
            }
        });
    }


    @Override
    public void OnResultData(String result, BaseViewHolder2 helper, String type) {

    }
}
