/*
 * Binds each top-level comment on a lost-item details screen: avatar, name with VIP styling, text,
 * time, like count and like state. It also builds a nested list of the comment's replies, drawn by
 * LostComment2Adapter. The like button updates the row and the item immediately, then sends the
 * like request through MRetrofitUtils. The reply area opens the comment popup on the static
 * LostDetailsActivity instance and stores this comment's id in LostDetailsActivity.parentid.
 * Replies start collapsed to two rows, and a per-row toggle switches the nested adapter between
 * modes; tapping the avatar fetches the user's type before opening that user's home page.
 */
package com.selsazo.campuslist.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseDataAdapter;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.tools.UserConfig;
import com.selsazo.campuslist.tools.view.BaseQuickAdapter2.BaseViewHolder2;
import com.selsazo.campuslist.ui.home.activity.LostDetailsActivity;
import com.selsazo.campuslist.ui.home.bean.CollectBean;
import com.selsazo.campuslist.ui.home.bean.HomeLostDetailsBean;
import com.selsazo.campuslist.ui.login.activity.LoginActivity;
import com.selsazo.campuslist.ui.my.activity.PersonalHomePagerActivity;
import com.selsazo.campuslist.utils.MRetrofitUtils;
import com.selsazo.campuslist.utils.RetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class LostCommentAdapter extends BaseDataAdapter<HomeLostDetailsBean.DataBean.ListBeanX, BaseViewHolder2> {
    /**
     * Starting mode copied into each row's expand toggle; 2 means the first tap expands. Nothing
     * shown here changes it.
     */
    int type = 2;

    public LostCommentAdapter(@Nullable List<HomeLostDetailsBean.DataBean.ListBeanX> list) {
        super(R.layout.item_comment, list);
    }

    @Override
    protected void convertData(final BaseViewHolder2 helper, final HomeLostDetailsBean.DataBean.ListBeanX item) {
        // Loads the avatar cropped to a circle, with the placeholder shown until the image
        // arrives.
        Glide.with(mContext).load(item.getAvatar()).apply(new RequestOptions().circleCrop().placeholder(R.mipmap.zhanwei).dontAnimate()).into((ImageView) helper.getView(R.id.img_icon));

        helper.setText(R.id.tv_nick_name, item.getName());
        helper.setText(R.id.tv_item_content, item.getInfo());
        helper.setText(R.id.tv_time_lat, item.getTime());
        helper.setText(R.id.tv_item_zan, item.getLike() + "赞");
        //VIP
        TextView textView = helper.getView(R.id.tv_nick_name);
        // Both branches set the colour and the right-hand drawable because rows are reused;
        // without the else, a recycled row could keep an earlier VIP's red name and icon.
        if (item.getIs_vip() != null && item.getIs_vip().equals("1")) {
            helper.setTextColor(R.id.tv_nick_name, Color.RED);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ico_vip_vip);
            // setCompoundDrawables draws using the drawable's bounds, so they are set to its
            // minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        } else {
            helper.setTextColor(R.id.tv_nick_name, Color.parseColor("#252525"));
            textView.setCompoundDrawables(null, null, null, null);
        }


        // is_like uses "1" for liked and "2" for not liked; any other value leaves the icon's
        // background as it was.
        if ("1".equals(item.getIs_like())) {
            ((ImageView) helper.getView(R.id.img_item_like)).setBackgroundResource(R.mipmap.ico_per_like_pre);
        } else if ("2".equals(item.getIs_like())) {
            ((ImageView) helper.getView(R.id.img_item_like)).setBackgroundResource(R.mipmap.ico_per_like);
        }

        helper.getView(R.id.img_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUserType(item.getUid());
            }
        });
        helper.getView(R.id.img_item_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is judged only by a non-empty token in the "user" preferences; without
                // one, the tap shows a toast, opens the login screen and changes nothing.
                String token = mContext.getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", "");
                if (TextUtils.isEmpty(token)) {
                    ToastUtil.showText(mContext, "请先去登录");
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // The row is updated before the request is sent. For example, like "5" with
                // is_like "1" becomes "4" and "2", and tapping again gives "5" and "1".
                // Integer.parseInt throws if the count is not a whole number.
                if ("1".equals(item.getIs_like())) {
                    int like = Integer.parseInt(item.getLike()) - 1;
                    item.setIs_like("2");
                    item.setLike(like + "");
                    ((ImageView) helper.getView(R.id.img_item_like)).setBackgroundResource(R.mipmap.ico_per_like);
                    helper.setText(R.id.tv_item_zan, item.getLike() + "赞");
                } else if ("2".equals(item.getIs_like())) {
                    int like = Integer.parseInt(item.getLike()) + 1;
                    item.setIs_like("1");
                    item.setLike(like + "");
                    ((ImageView) helper.getView(R.id.img_item_like)).setBackgroundResource(R.mipmap.ico_per_like_pre);
                    helper.setText(R.id.tv_item_zan, item.getLike() + "赞");
                }
                // The request is built after either branch with the same fields, so liking and
                // unliking send the same call; the uid is read from UserConfig under a fixed key.
                Map<String, String> map = new HashMap<>();
                map.put("id", item.getId());
                map.put("type", "7");//评论点赞type=7
                map.put("uid", new UserConfig(mContext).getUserData("com.selsazo.campuslistuser_id"));
                map.put("token", token);
                MRetrofitUtils.getInstance().setObservable(mContext, "评价点赞", map, TAG, helper, MRetrofitUtils.getInstance().getApiService().comment_like(map), initNetCallBackRes());
            }
        });
        helper.getView(R.id.lin_item_to_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LostDetailsActivity.lostDetailsActivity.popupWindow.isShowing()) {
                    LostDetailsActivity.lostDetailsActivity.popupWindow.showAtLocation(LostDetailsActivity.lostDetailsActivity.parent, Gravity.BOTTOM, 0, 0);
                }
                LostDetailsActivity.lostDetailsActivity.etComment.setHint("回复@" + item.getName());
                // Records this comment's id as the parent for the next reply, the same way a tap
                // on a nested reply does in LostComment2Adapter.
                LostDetailsActivity.parentid = item.getId();
            }
        });
        // The nested list and its adapter are rebuilt on every bind. Nested scrolling is off so
        // the outer list does the scrolling, and fixed size is off because expanding changes the
        // row's height.
        RecyclerView recyclerView = helper.getView(R.id.rv_item_data2);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        LostComment2Adapter adapter = new LostComment2Adapter(item.getList());
        recyclerView.setAdapter(adapter);
        // getList() must not be null, since size() is called on it. The replies container shows
        // only when there is at least one reply, and the expand bar only when there are more than
        // two, matching the two rows shown when collapsed; for example, 3 replies show two rows
        // plus the bar.
        if (item.getList().size() > 0) {
            helper.setGone(R.id.lin_rv, true);
        } else {
            helper.setGone(R.id.lin_rv, false);
        }
        if (item.getList().size() > 2) {
            helper.setGone(R.id.lin_zk, true);
        } else {
            helper.setGone(R.id.lin_zk, false);
        }

        // Label and icon are reset on each bind because the new nested adapter always starts
        // collapsed, while a recycled row may still show the expanded state.
        helper.setText(R.id.tv_zk_comment, "展开回复");
        helper.setImageResource(R.id.img_zk_comment, R.mipmap.down_red);
        helper.getView(R.id.lin_zk).setOnClickListener(new View.OnClickListener() {
            int rowType = type;

            @Override
            public void onClick(View v) {

                // rowType holds the mode the next tap applies, and it is flipped after being passed
                // on. Starting at 2, the first tap shows all replies and the label changes to
                // "收回回复". The next tap passes 0, collapses to two rows and restores "展开回复". Each
                // bound row keeps its own copy.
                if (rowType == 0) {
                    helper.setText(R.id.tv_zk_comment, "展开回复");
                    helper.setImageResource(R.id.img_zk_comment, R.mipmap.down_red);
                    adapter.setType(rowType, item.getList());
                    rowType = 2;
                } else if (rowType == 2) {
                    helper.setText(R.id.tv_zk_comment, "收回回复");
                    helper.setImageResource(R.id.img_zk_comment, R.mipmap.up_red);
                    adapter.setType(rowType, item.getList());
                    rowType = 0;
                }
            }
        });
    }

    @Override
    public void OnResultData(String type, BaseViewHolder2 helper, String result) {
        if ("评价".equals(type)) {
        }
    }

    /**
     * 根据id获取用户类型并打开个人主页
     */
    public void getUserType(final String id) {

        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().userType(id), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onShowLoading() {

            }

            @Override
            public void onHindLoading() {


            }

            @Override
            public void onSuccess(ResponseBody bean) {
                try {
                    // Reading the body can throw IOException, which is printed and skips
                    // navigation; a body that is not valid JSON for CollectBean makes Gson throw a
                    // runtime exception that this catch does not handle.
                    String string = bean.string();
                    CollectBean bean1 = new Gson().fromJson(string, CollectBean.class);
                    String data = bean1.getData();
                    Intent intent = new Intent(mContext, PersonalHomePagerActivity.class);
                    // The response's data string is passed as the "type" extra, with the tapped
                    // user's id as "id".
                    intent.putExtra("type", data);
                    intent.putExtra("id", id);
                    mContext.startActivity(intent);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }


        });

    }
}
