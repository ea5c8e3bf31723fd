/*
 * Shows the users who liked a headline as circular avatars, one per like entry in the
 * item_zan_user layout, and opens a user's personal home page when their avatar is tapped.
 */
package com.selsazo.campuslist.ui.school2.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseDataAdapter;
import com.selsazo.campuslist.tools.view.BaseQuickAdapter2.BaseViewHolder2;
import com.selsazo.campuslist.ui.my.activity.PersonalHomePagerActivity;
import com.selsazo.campuslist.ui.school2.bean.HeadlinesDataParBean;

import java.util.List;

public class HeadlinesZanUserAdapter extends BaseDataAdapter<HeadlinesDataParBean.DataBean.LikeListBean, BaseViewHolder2> {

    public HeadlinesZanUserAdapter(@Nullable List<HeadlinesDataParBean.DataBean.LikeListBean> data) {
        super(R.layout.item_zan_user, data);
    }

    @Override
    protected void convertData(BaseViewHolder2 helper, HeadlinesDataParBean.DataBean.LikeListBean item) {
        // circleCrop crops each loaded avatar to a circle before it goes into img_zan_user.
        Glide.with(mContext)
                .load(item.getAvatar())
                .apply(new RequestOptions().circleCrop())
                .into((ImageView) helper.getView(R.id.img_zan_user));
        // The listener is set again on every bind, so a reused row opens the page of the item it
        // now shows, passing that item's uid as the "id" extra.
        helper.getView(R.id.img_zan_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonalHomePagerActivity.class);
                intent.putExtra("id", item.getUid());
                mContext.startActivity(intent);
            }
        });
    }


    @Override
    public void OnResultData(String result, BaseViewHolder2 helper, String type) {

    }
}
