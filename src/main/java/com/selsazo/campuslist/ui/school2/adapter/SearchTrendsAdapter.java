/*
 * Binds search results for trends into item_trends_data rows, showing either a topic card (type
 * "2") or a post card (type "1") with an image grid, counters, and follow and like icons. The
 * follow and like click handlers change the bound item and icon at once, then send a request.
 * Likes go through RetrofitUtils and follows through MRetrofitUtils, each tagged so that
 * OnResultData receives the reply along with the same view holder. The userId field carries the
 * clicked author from a follow click to the later "关注" reply.
 */
package com.selsazo.campuslist.ui.school2.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseDataAdapter;
import com.selsazo.campuslist.bean.ResBean;
import com.selsazo.campuslist.tools.JMessageTools;
import com.selsazo.campuslist.tools.view.BaseQuickAdapter2.BaseViewHolder2;
import com.selsazo.campuslist.ui.login.activity.LoginActivity;
import com.selsazo.campuslist.ui.my.activity.PersonalHomePagerActivity;
import com.selsazo.campuslist.ui.school2.activity.TrendsDataParActivity;
import com.selsazo.campuslist.ui.school2.bean.TrendsDataShowBean;
import com.selsazo.campuslist.utils.MRetrofitUtils;
import com.selsazo.campuslist.utils.RetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;
import com.selsazo.campuslist.widget.MyNineGridLayout2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchTrendsAdapter extends BaseDataAdapter<TrendsDataShowBean, BaseViewHolder2> {
    /**
     * Set by the follow click and read in OnResultData for the JMessageTools follow or unfollow
     * call, so it holds the author of the most recent follow click, not necessarily the one whose
     * reply is arriving.
     */
    public String userId;

    public SearchTrendsAdapter(@Nullable List<TrendsDataShowBean> data) {
        super(R.layout.item_trends_data, data);
    }

    @Override
    protected void convertData(BaseViewHolder2 helper, TrendsDataShowBean item) {
        // getType() is dereferenced directly, so a null type throws here. For type "2" the topic
        // layout is shown and the method returns early, so this call attaches no click listeners
        // to the row.
        if (item.getType().equals("2")) {
            helper.setGone(R.id.lin_trends1, true);
            helper.setText(R.id.tv_trends_content, "");
            helper.setGone(R.id.lin_trends2, false);
            helper.setGone(R.id.lin_trends1, true);
            helper.setText(R.id.tv_trends1, item.getTodaytitle());
            helper.setText(R.id.tv_trends2, "今日话题");
            helper.setText(R.id.tv_trends3, item.getTodaycomment() + "话题");
            Glide.with(mContext).load(item.getTodaypic()).apply(new RequestOptions().circleCrop()).into((ImageView) helper.getView(R.id.img_trends));
            // Only an exact empty string hides the topic picture block; a null picture URL leaves
            // it visible.
            if ("".equals(item.getTodaypic())) {
                helper.setGone(R.id.lin_trends1, false);
            }
            return;
        } else if (item.getType().equals("1")) {
            helper.setGone(R.id.lin_trends1, false);
            helper.setGone(R.id.lin_trends2, true);
            MyNineGridLayout2 view = helper.getView(R.id.mGridView);
            view.setIsShowAll(false);
            view.setSpacing(5);
            view.setUrlList(item.getImgUrls());

            helper.setText(R.id.tv_trends_name, item.getTitle());
            if (TextUtils.isEmpty(item.getContent())) {
                helper.setGone(R.id.tv_trends_content, false);
            } else {
                helper.setGone(R.id.tv_trends_content, true);
                helper.setText(R.id.tv_trends_content, item.getContent());
            }

            helper.setText(R.id.tv_trends_time_lat, item.getTime() + "  " + item.getAddress());
            helper.setText(R.id.tv_trends_comment_num, item.getCommentNum());
            helper.setText(R.id.tv_trends_like_num, item.getOclickNum());
            // A count of exactly "0" shows the label "转发" in place of a number; a null count would
            // throw on equals.
            if (item.getTransmitNum().equals("0")) {
                helper.setText(R.id.tv_trends_transmit_num, "转发");
            } else {
                helper.setText(R.id.tv_trends_transmit_num, item.getTransmitNum());
            }
            Glide.with(mContext).load(item.getUserImg()).apply(new RequestOptions().circleCrop()).into((ImageView) helper.getView(R.id.img_user));

            // "1" shows the followed icon and "2" the unfollowed one; any other value leaves
            // whatever icon the recycled view already had.
            if ("1".equals(item.getIsAttention())) {
                ((ImageView) helper.getView(R.id.img_is_like)).setImageResource(R.mipmap.ico_ygz);
            } else if ("2".equals(item.getIsAttention())) {
                ((ImageView) helper.getView(R.id.img_is_like)).setImageResource(R.mipmap.ico_gz);
            }
            if ("1".equals(item.getIsZan())) {
                ((ImageView) helper.getView(R.id.img_trends_like)).setBackgroundResource(R.mipmap.ico_per_like_pre);
            } else if ("2".equals(item.getIsZan())) {
                ((ImageView) helper.getView(R.id.img_trends_like)).setBackgroundResource(R.mipmap.ico_per_like);
            }
        }

        // Flips the follow flag and icon before the request is sent. OnResultData then sets the
        // icon again from the server message, or resets it to unfollowed on a non-200 code.
        helper.getView(R.id.img_is_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userId = item.getUserId();
                if ("1".equals(item.getIsAttention())) {
                    ((ImageView) helper.getView(R.id.img_is_like)).setImageResource(R.mipmap.ico_gz);
                    item.setIsAttention("2");
                } else if ("2".equals(item.getIsAttention())) {
                    item.setIsAttention("1");
                    ((ImageView) helper.getView(R.id.img_is_like)).setImageResource(R.mipmap.ico_ygz);
                }
                IsLike(helper, item);
            }
        });

        // Toggles the like flag and adjusts the count by one from its parsed value, for example
        // "12" liked becomes "11" when unliked. A non-numeric count makes Integer.parseInt throw.
        // This local toggle runs before the token check below.
        helper.getView(R.id.lin_item3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(item.getIsZan())) {
                    int oclick = Integer.parseInt(item.getOclickNum()) - 1;
                    item.setIsZan("2");
                    item.setOclickNum(oclick + "");
                    ((ImageView) helper.getView(R.id.img_trends_like)).setBackgroundResource(R.mipmap.ico_per_like);
                    helper.setText(R.id.tv_trends_like_num, item.getOclickNum());
                } else if ("2".equals(item.getIsZan())) {
                    int oclick = Integer.parseInt(item.getOclickNum()) + 1;
                    item.setIsZan("1");
                    item.setOclickNum(oclick + "");
                    ((ImageView) helper.getView(R.id.img_trends_like)).setBackgroundResource(R.mipmap.ico_per_like_pre);
                    helper.setText(R.id.tv_trends_like_num, item.getOclickNum());
                }
                // Type "2" is sent with every like request from this adapter. A token is added
                // only after the login check.
                Map<String, String> map = new HashMap<>();
                map.put("id", item.getId());
                map.put("type", "2");
                SharedPreferences sp = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
                String token = sp.getString("token", "");
                // With no stored token, the user is sent to LoginActivity and no request is made.
                if (TextUtils.isEmpty(token)) {
                    ToastUtil.showText(mContext, "请先去登录");
                    Intent intent2 = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent2);
                    return;
                }
                map.put("token", token);
                map.put("uid", mContext.getSharedPreferences("user", Context.MODE_PRIVATE).getString("uid", ""));
                // The "点赞" tag routes the reply to OnResultData, whose branch for it does nothing,
                // so the optimistic like state is kept whatever the server answers.
                RetrofitUtils.getInstance().setObservable(mContext, "点赞", map, TAG, helper, RetrofitUtils.getApiService().like(map), initNetCallBackRes());
            }
        });

        // The avatar opens that author's home page, keyed by the author's user id rather than the
        // trend id.
        helper.getView(R.id.img_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PersonalHomePagerActivity.class);
                intent.putExtra("id", item.getUserId());
                mContext.startActivity(intent);
            }
        });

        // This area and the lin_item1 and lin_item2 areas below all open the trend detail screen
        // with the same trend id.
        helper.getView(R.id.lin_trends2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, TrendsDataParActivity.class);
                intent.putExtra("id", item.getId());
                mContext.startActivity(intent);
            }
        });
        helper.getView(R.id.lin_item1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, TrendsDataParActivity.class);
                intent.putExtra("id", item.getId());
                mContext.startActivity(intent);
            }
        });
        helper.getView(R.id.lin_item2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, TrendsDataParActivity.class);
                intent.putExtra("id", item.getId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Handles replies by tag. Only "关注" is acted on: code "200" with message "关注成功" or "取关成功"
     * syncs JMessageTools and the icon and shows a toast, while any other code shows the
     * unfollowed icon.
     */
    @Override
    public void OnResultData(String tag, BaseViewHolder2 helper, String res) {
        if ("点赞".equals(tag)) {

        } else if ("关注".equals(tag)) {
            ResBean resBean = gson.fromJson(res, ResBean.class);
            if (resBean.getCode().equals("200")) {
                if ("关注成功".equals(resBean.getmessage())) {
                    JMessageTools.getInstance().follow(userId);
                    ((ImageView) helper.getView(R.id.img_is_like)).setImageResource(R.mipmap.ico_ygz);
                    ToastUtil.showText(mContext, "关注成功");
                } else if ("取关成功".equals(resBean.getmessage())) {
                    JMessageTools.getInstance().unfollow(userId);
                    ((ImageView) helper.getView(R.id.img_is_like)).setImageResource(R.mipmap.ico_gz);
                    ToastUtil.showText(mContext, "取关成功");
                }
            } else {
                ((ImageView) helper.getView(R.id.img_is_like)).setImageResource(R.mipmap.ico_gz);
            }
        }

    }

    /**
     * Builds the follow request from the stored uid and token plus the author as touid. The server
     * reply message, not the local flag, decides whether it was a follow or an unfollow.
     */
    private void IsLike(BaseViewHolder2 helper, TrendsDataShowBean item) {
        Map<String, String> map3 = new HashMap<>();
        map3.put("uid", mContext.getSharedPreferences("user", Context.MODE_PRIVATE).getString("uid", ""));
        map3.put("touid", item.getUserId());
        map3.put("token", mContext.getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", ""));
        MRetrofitUtils.getInstance().setObservable(mContext, "关注", map3, TAG, helper, MRetrofitUtils.getInstance().getApiService().memberLike(map3), initNetCallBackRes());
    }
}
