/*
 * Binds each user in a like list to a circle-cropped avatar in item_zan_user, and tapping that
 * avatar opens PersonalHomePagerActivity for that user.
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
import com.selsazo.campuslist.ui.school2.bean.TrendsDataParBean;

import java.util.List;

public class TrendsZanUserAdapter extends BaseDataAdapter<TrendsDataParBean.DataBean.LikeListBean, BaseViewHolder2> {


    public TrendsZanUserAdapter(@Nullable List<TrendsDataParBean.DataBean.LikeListBean> data) {
        super(R.layout.item_zan_user, data);
    }


    /**
     * Glide loads the avatar into the ImageView asynchronously. The listener is set on every bind,
     * replacing the one a recycled view held.
     */
    @Override
    protected void convertData(BaseViewHolder2 helper, final TrendsDataParBean.DataBean.LikeListBean item) {

        Glide.with(mContext).load(item.getAvatar()).
                apply(new RequestOptions().circleCrop()).
                into((ImageView) helper.getView(R.id.img_zan_user));
        helper.getView(R.id.img_zan_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonalHomePagerActivity.class);
                // The like entry's uid is passed under the same "id" key that the other adapters
                // here use for member ids.
                intent.putExtra("id", item.getUid());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public void OnResultData(String tag, BaseViewHolder2 adapterHelper, String errorCode) {
    }

}
