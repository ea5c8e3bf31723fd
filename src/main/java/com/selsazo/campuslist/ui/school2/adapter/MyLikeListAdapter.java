/*
 * Renders the likes the current user received as rows in the item_my_like_list layout and opens
 * the liked content's detail screen on tap. Every row shows the liker's avatar, logo and name, the
 * fixed text "liked you" and a quote of the original post; when the like was on a comment, lin1
 * also quotes that comment. The type string picks both the label and the tap target, so the two
 * switches must be kept in step. Unlike the comment list, the ids sent here come from content_id
 * and the types run from "1" to "8".
 */
package com.selsazo.campuslist.ui.school2.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseDataAdapter;
import com.selsazo.campuslist.tools.view.BaseQuickAdapter2.BaseViewHolder2;
import com.selsazo.campuslist.ui.home.activity.DoingDetailsActivitiy;
import com.selsazo.campuslist.ui.home.activity.LostDetailsActivity;
import com.selsazo.campuslist.ui.home.activity.SecondHandDetailsActivity;
import com.selsazo.campuslist.ui.home.activity.TaskDetailsActivity;
import com.selsazo.campuslist.ui.school2.activity.HeadlinesParActivity;
import com.selsazo.campuslist.ui.school2.activity.TrendsDataParActivity;
import com.selsazo.campuslist.ui.school2.bean.MyLikeListBean;

import java.util.List;

public class MyLikeListAdapter extends BaseDataAdapter<MyLikeListBean.DataBean.ListBean, BaseViewHolder2> {
    public MyLikeListAdapter(@Nullable List<MyLikeListBean.DataBean.ListBean> data) {
        super(R.layout.item_my_like_list, data);
    }

    @Override
    protected void convertData(BaseViewHolder2 helper, MyLikeListBean.DataBean.ListBean item) {
        // The liker's fields use the soucre_ prefix. The avatar is cropped to a circle, while the
        // logo and the post picture are loaded as they are.
        Glide.with(mContext)
                .load(item.getSoucre_avatar())
                .apply(new RequestOptions().circleCrop())
                .into((ImageView) helper.getView(R.id.img_user));
        Glide.with(mContext)
                .load(item.getIssue_pic())
                .into((ImageView) helper.getView(R.id.img_icon));
        Glide.with(mContext)
                .load(item.getSoucre_logo())
                .into((ImageView) helper.getView(R.id.img_user_logo));
        helper.setText(R.id.tv_name, item.getSoucre_name());
        helper.setText(R.id.tv_time_address, item.getTime() + " " + item.getSchool());
        helper.setText(R.id.tv_to_user, "@" + item.getIssue_name());
        helper.setText(R.id.tv_to_content, item.getIssue_text());
        // tv_content gets the same fixed text for every like, and img_huifu is passed false to
        // setGone on every row.
        helper.setText(R.id.tv_content, "赞了你");
        helper.setGone(R.id.img_huifu, false);
        TextView tv = helper.getView(R.id.tv_name);
        // Only the exact string "1" marks a VIP, turning the name red with the VIP icon on its
        // right. Any other value, null included, clears both, so a reused row loses an earlier VIP
        // look.
        if (item.getIs_vip() != null && item.getIs_vip().equals("1")) {
            helper.setTextColor(R.id.tv_name, Color.RED);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ico_vip_vip);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // setCompoundDrawables uses the drawable's existing bounds, hence the setBounds call
            // just above.
            tv.setCompoundDrawables(null, null, drawable, null);
        } else {
            tv.setCompoundDrawables(null, null, null, null);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.textColor2));
        }
        // A non-empty comment_info means the like was on a comment, so lin1 is shown with "@" +
        // comment_name + ":" and the comment text. For example, comment_name "A" and comment_info
        // "hi" give "@A:" and "hi". A null or "" value hides lin1.
        if (!TextUtils.isEmpty(item.getComment_info())) {
            helper.setGone(R.id.lin1, true);
            helper.setText(R.id.tv_to_user1, "@" + item.getComment_name() + ":");
            helper.setText(R.id.tv_to_commit_info, item.getComment_info());
            // lin1 takes the line color and lin2 turns white. The else branch swaps them, so both
            // are set on every bind.
            helper.setBackgroundColor(R.id.lin1, mContext.getResources().getColor(R.color.lineColor));
            helper.setBackgroundColor(R.id.lin2, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.lin1, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundColor(R.id.lin2, mContext.getResources().getColor(R.color.lineColor));
            helper.setGone(R.id.lin1, false);
        }
        // getType must be non-null, because a String switch on null throws NullPointerException.
        // Types "3" to "7" are likes on comments, labelled by the kind of post; anything outside
        // "1" to "8" passes false to setGone for tv_type.
        switch (item.getType()) {
            case "1":
                helper.setGone(R.id.tv_type, true);
                helper.setText(R.id.tv_type, "动态");
                break;
            case "2":
                helper.setGone(R.id.tv_type, true);
                helper.setText(R.id.tv_type, "校园头条");
                break;
            case "3":
                helper.setGone(R.id.tv_type, true);
                helper.setText(R.id.tv_type, "动态评论");
                break;
            case "4":
                helper.setGone(R.id.tv_type, true);
                helper.setText(R.id.tv_type, "校园头条评论");
                break;
            case "5":
                helper.setGone(R.id.tv_type, true);
                helper.setText(R.id.tv_type, "活动评论");
                break;
            case "6":
                helper.setGone(R.id.tv_type, true);
                helper.setText(R.id.tv_type, "任务评论");
                break;
            case "7":
                helper.setGone(R.id.tv_type, true);
                helper.setText(R.id.tv_type, "二手评论");
                break;
            case "8":
                helper.setGone(R.id.tv_type, true);
                helper.setText(R.id.tv_type, "失物招领");
                break;
            default:
                helper.setGone(R.id.tv_type, false);
                break;
        }
        helper.getView(R.id.lin_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A like on a post and a like on its comment open the same screen. "1" and "3"
                // open TrendsDataParActivity, "2" and "4" open HeadlinesParActivity, and each
                // sends content_id as "id"; "5" also sends the activity category as "classify".
                switch (item.getType()) {
                    case "1":
                        Intent intent = new Intent(mContext, TrendsDataParActivity.class);
                        intent.putExtra("id", item.getContent_id());
                        mContext.startActivity(intent);
                        break;
                    case "2":
                        Intent intent1 = new Intent(mContext, HeadlinesParActivity.class);
                        intent1.putExtra("id", item.getContent_id());
                        mContext.startActivity(intent1);
                        break;
                    case "3":
                        Intent intent3 = new Intent(mContext, TrendsDataParActivity.class);
                        intent3.putExtra("id", item.getContent_id());
                        mContext.startActivity(intent3);
                        break;
                    case "4":
                        Intent intent2 = new Intent(mContext, HeadlinesParActivity.class);
                        intent2.putExtra("id", item.getContent_id());
                        mContext.startActivity(intent2);
                        break;
                    case "5":
                        Intent intent9 = new Intent(mContext, DoingDetailsActivitiy.class);
                        intent9.putExtra("id", item.getContent_id());
                        intent9.putExtra("classify", "活动");
                        mContext.startActivity(intent9);
                        break;
                    case "6":
                        Intent intent6 = new Intent(mContext, TaskDetailsActivity.class);
                        intent6.putExtra("id", item.getContent_id());
                        mContext.startActivity(intent6);
                        break;
                    case "7":
                        Intent intent7 = new Intent(mContext, SecondHandDetailsActivity.class);
                        intent7.putExtra("id", item.getContent_id());
                        mContext.startActivity(intent7);
                        break;
                    case "8":
                        Intent intent8 = new Intent(mContext, LostDetailsActivity.class);
                        intent8.putExtra("id", item.getContent_id());
                        mContext.startActivity(intent8);
                        break;
                    // Unknown types open nothing and only pass false to setGone for the label.
                    default:
                        helper.setGone(R.id.tv_type, false);
                        break;
                }
            }
        });
    }


    /**
     * Left empty: this adapter does nothing with result callbacks.
     */
    @Override
    public void OnResultData(String result, BaseViewHolder2 helper, String type) {

    }
}
