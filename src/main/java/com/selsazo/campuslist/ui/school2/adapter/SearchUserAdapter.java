/*
 * Binds user search results into the shared item_fans layout, showing name, VIP styling, info and
 * school lines, and the avatar. Tapping a row opens that user's home page. This adapter makes no
 * requests, so OnResultData does nothing.
 */
package com.selsazo.campuslist.ui.school2.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseDataAdapter;
import com.selsazo.campuslist.tools.view.BaseQuickAdapter2.BaseViewHolder2;
import com.selsazo.campuslist.ui.my.activity.PersonalHomePagerActivity;
import com.selsazo.campuslist.ui.school2.bean.SearchUserBean;

import java.util.List;

public class SearchUserAdapter extends BaseDataAdapter<SearchUserBean.DataBean.ListBean, BaseViewHolder2> {

    public SearchUserAdapter(@Nullable List<SearchUserBean.DataBean.ListBean> data) {
        super(R.layout.item_fans, data);
    }

    @Override
    protected void convertData(BaseViewHolder2 helper, SearchUserBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_my_name, item.getName());
        // A null or non-"1" VIP flag counts as not VIP. Both branches set the colour and the
        // badge, so a recycled row never keeps red text from a VIP user.
        if (item.getIs_vip() != null && item.getIs_vip().equals("1")) {
            helper.setTextColor(R.id.tv_my_name, Color.RED);
            helper.setGone(R.id.iv_is_vip, true);
        } else {
            helper.setGone(R.id.iv_is_vip, false);
            helper.setTextColor(R.id.tv_my_name, Color.parseColor("#252525"));
        }
        helper.setText(R.id.tv_my_info, item.getText3());
        // text1 and text2 are joined with a single space on the school line.
        helper.setText(R.id.tv_my_school, item.getText1() + " " + item.getText2());
        TextView textView = helper.getView(R.id.tv_my_name);
        // Strips drawables from the name and hides the action button and extra icon that item_fans
        // carries for other screens.
        textView.setCompoundDrawables(null, null, null, null);
        helper.setGone(R.id.iv_my_button, false);
        helper.setGone(R.id.iv_ico, false);
        Glide.with(mContext).load(item.getAvatar()).apply(new RequestOptions().circleCrop()).into((ImageView) helper.getView(R.id.iv_my_head));

        // The whole row opens PersonalHomePagerActivity with this user's id.
        helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PersonalHomePagerActivity.class);
                intent.putExtra("id", item.getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void OnResultData(String tag, BaseViewHolder2 helper, String res) {

    }
}
