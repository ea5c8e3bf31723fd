/*
 * Lists the users who forwarded a post, reusing the comment row layout with the avatar, name, time
 * and the fixed text "转发了".
 */
package com.selsazo.campuslist.ui.school2.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseDataAdapter;
import com.selsazo.campuslist.tools.view.BaseQuickAdapter2.BaseViewHolder2;
import com.selsazo.campuslist.ui.school2.bean.ShareListBean;

import java.util.List;

public class TrendsShareAdapter extends BaseDataAdapter<ShareListBean.DataBean.ListBean, BaseViewHolder2> {

    public TrendsShareAdapter(@Nullable List<ShareListBean.DataBean.ListBean> list) {
        super(R.layout.item_comment, list);
    }

    @Override
    protected void convertData(BaseViewHolder2 helper, ShareListBean.DataBean.ListBean item) {
        Glide.with(mContext).load(item.getAvatar()).apply(new RequestOptions().circleCrop()).into((ImageView) helper.getView(R.id.img_icon));
        helper.setText(R.id.tv_nick_name,item.getName());
        helper.setText(R.id.tv_item_content,"转发了");
        helper.setText(R.id.tv_time_lat,item.getTime());
        // Hides the like count, the like icon and the nested reply box, since a forward row has
        // none of them.
        helper.setGone(R.id.tv_item_zan,false);
        helper.setGone(R.id.img_item_like,false);
        helper.setGone(R.id.lin_rv,false);
    }

    /**
     * Empty because this adapter sends no network requests.
     */
    @Override
    public void OnResultData(String tag, BaseViewHolder2 holder, String response) {

    }
}
