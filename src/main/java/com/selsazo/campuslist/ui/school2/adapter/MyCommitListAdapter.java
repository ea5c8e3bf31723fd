/*
 * Renders the current user's comment activity as rows in the shared item_my_like_list layout and
 * opens the detail screen of the commented content on tap. Binding picks a reply layout or a
 * top-level layout from whether reply_info is set, then marks VIP names and labels the content
 * type. The type string drives both the label and the tap target, so the two switches must stay in
 * step: "2" is a trend post, "3" a headline, "4" an activity, "5" a task, "6" a second-hand item
 * and "7" lost-and-found.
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
import com.selsazo.campuslist.ui.school2.bean.MyCommitListBean;
import com.selsazo.campuslist.utils.GlideApp;

import java.util.List;

public class MyCommitListAdapter extends BaseDataAdapter<MyCommitListBean.DataBean.ListBean, BaseViewHolder2> {
    public MyCommitListAdapter(@Nullable List<MyCommitListBean.DataBean.ListBean> data) {
        super(R.layout.item_my_like_list, data);
    }

    @Override
    protected void convertData(BaseViewHolder2 helper, MyCommitListBean.DataBean.ListBean item) {
        // img_icon shows the picture of the content that was commented on, loaded without
        // cropping.
        GlideApp.with(mContext)
                .load(item.getIssue_pic())
                .into((ImageView) helper.getView(R.id.img_icon));
        GlideApp.with(mContext)
                .load("")
                .into((ImageView) helper.getView(R.id.img_user_logo));
        // Time and school are joined with one space, so time "10:30" and school "North" give
        // "10:30 North"; a null part prints as "null".
        helper.setText(R.id.tv_time_address, item.getTime() + " " + item.getSchool());
        helper.setText(R.id.tv_to_user, "@" + item.getIssue_name());
        helper.setText(R.id.tv_to_content, item.getIssue_text());
        //二级评论
        if (!TextUtils.isEmpty(item.getReply_info())) {
            // TextUtils.isEmpty treats both null and "" as empty, and either sends the row to the
            // top-level branch. In this reply branch the row's author is the replier, and lin1
            // quotes the comment being answered: reply_info "thanks", comment_name "A" and info
            // "see you" give tv_content "thanks", tv_to_user1 "@A:" and tv_to_commit_info "see
            // you".
            helper.setGone(R.id.lin1, true);
            helper.setText(R.id.tv_content, item.getReply_info());
            helper.setText(R.id.tv_to_user1, "@" + item.getComment_name() + ":");
            helper.setText(R.id.tv_to_commit_info, item.getInfo());
            // The quote block lin1 takes the line color and lin2 turns white. The top-level branch
            // swaps these, and each branch sets both because rows are bound again to other items.
            helper.setBackgroundColor(R.id.lin1, mContext.getResources().getColor(R.color.lineColor));
            helper.setBackgroundColor(R.id.lin2, mContext.getResources().getColor(R.color.white));
            helper.setText(R.id.tv_name, item.getReply_name());
            Glide.with(mContext)
                    .load(item.getReply_avatar())
                    .apply(new RequestOptions().circleCrop())
                    .into((ImageView) helper.getView(R.id.img_user));
        }
        //一级评论
        else {
            // For a top-level comment, the name and avatar come from the comment fields, and info
            // becomes the main text instead of the quoted text.
            helper.setText(R.id.tv_name, item.getComment_name());
            Glide.with(mContext)
                    .load(item.getComment_avatar())
                    .apply(new RequestOptions().circleCrop())
                    .into((ImageView) helper.getView(R.id.img_user));
            helper.setText(R.id.tv_content, item.getInfo());
            helper.setBackgroundColor(R.id.lin1, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundColor(R.id.lin2, mContext.getResources().getColor(R.color.lineColor));
            // lin1 is passed false here because a top-level comment has nothing to quote.
            helper.setGone(R.id.lin1, false);
        }
        TextView tv = helper.getView(R.id.tv_name);
        // Only the exact string "1" counts as VIP. Null or any other value takes the plain branch,
        // which clears the icon and resets the color so a reused row does not keep them.
        if (item.getIs_vip() != null && item.getIs_vip().equals("1")) {
            helper.setTextColor(R.id.tv_name, Color.RED);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ico_vip_vip);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // setCompoundDrawables draws at the drawable's current bounds, which is why they are
            // set to its minimum size just above.
            tv.setCompoundDrawables(null, null, drawable, null);
        } else {
            tv.setCompoundDrawables(null, null, null, null);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.textColor2));
        }
        // getType must not be null, since a switch on a null String throws NullPointerException.
        // Any unknown type passes false to setGone for tv_type and sets no text.
        switch (item.getType()) {
            case "2":
                helper.setGone(R.id.tv_type, true);
                helper.setText(R.id.tv_type, "动态");
                break;
            case "3":
                helper.setGone(R.id.tv_type, true);
                helper.setText(R.id.tv_type, "校园头条");
                break;
            case "4":
                helper.setGone(R.id.tv_type, true);
                helper.setText(R.id.tv_type, "活动");
                break;
            case "5":
                helper.setGone(R.id.tv_type, true);
                helper.setText(R.id.tv_type, "任务");
                break;
            case "6":
                helper.setGone(R.id.tv_type, true);
                helper.setText(R.id.tv_type, "二手");
                break;
            case "7":
                helper.setGone(R.id.tv_type, true);
                helper.setText(R.id.tv_type, "失物招领");
                break;
            default:
                helper.setGone(R.id.tv_type, false);
                break;
        }
        // The target is read from the item when the click happens. Every known type sends sid as
        // the "id" extra, and type "4" also sends the activity category label as "classify".
        helper.getView(R.id.lin_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getType()) {
                    case "2":
                        Intent intent1 = new Intent(mContext, TrendsDataParActivity.class);
                        intent1.putExtra("id", item.getSid());
                        mContext.startActivity(intent1);
                        break;
                    case "3":
                        Intent intent = new Intent(mContext, HeadlinesParActivity.class);
                        intent.putExtra("id", item.getSid());
                        mContext.startActivity(intent);
                        break;
                    case "4":
                        Intent intent2 = new Intent(mContext, DoingDetailsActivitiy.class);
                        intent2.putExtra("id", item.getSid());
                        intent2.putExtra("classify", "活动");
                        mContext.startActivity(intent2);
                        break;
                    case "5":
                        Intent intent3 = new Intent(mContext, TaskDetailsActivity.class);
                        intent3.putExtra("id", item.getSid());
                        mContext.startActivity(intent3);
                        break;
                    case "6":
                        Intent intent4 = new Intent(mContext, SecondHandDetailsActivity.class);
                        intent4.putExtra("id", item.getSid());
                        mContext.startActivity(intent4);
                        break;
                    case "7":
                        Intent intent5 = new Intent(mContext, LostDetailsActivity.class);
                        intent5.putExtra("id", item.getSid());
                        mContext.startActivity(intent5);
                        break;
                    // An unknown type starts no screen; it only passes false to setGone for the
                    // label again.
                    default:
                        helper.setGone(R.id.tv_type, false);
                        break;
                }
            }
        });
    }


    @Override
    public void OnResultData(String result, BaseViewHolder2 helper, String type) {

    }
}
