/*
 * Binds each top-level comment row on the second-hand detail screen: avatar, name, text, time and
 * like count, with a red name and VIP icon when is_vip is "1". Tapping the avatar asks the server
 * for the user's type and then opens the personal home page. Tapping the like icon flips is_like
 * between "1" and "2", changes the count on screen at once and then posts the like request.
 * Tapping the reply area opens the detail activity's shared comment popup and stores this
 * comment's id in its static parentid. Each row also hosts a nested SecondComment2Adapter for its
 * replies, with an expand control for longer reply lists.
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
import com.selsazo.campuslist.ui.home.activity.SecondHandDetailsActivity;
import com.selsazo.campuslist.ui.home.bean.CollectBean;
import com.selsazo.campuslist.ui.home.bean.SecondDetailsBean;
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

/**
 * Rows are inflated from R.layout.item_comment; convertData is the per-row binding hook from
 * BaseDataAdapter and runs again each time a recycled row is reused.
 */
public class SecondCommentAdapter extends BaseDataAdapter<SecondDetailsBean.DataBean.ListBeanX, BaseViewHolder2> {

    /**
     * Initial expand state for the reply toggle: 2 means collapsed, 0 means expanded. Each row
     * keeps its own copy of this value, so one row's toggle does not affect another.
     */
    int type = 2;

    /**
     * The list may be null by its annotation; it is handed straight to BaseDataAdapter along with
     * the row layout.
     */
    public SecondCommentAdapter(@Nullable List<SecondDetailsBean.DataBean.ListBeanX> data) {
        super(R.layout.item_comment, data);

    }

    @Override
    protected void convertData(BaseViewHolder2 helper, final SecondDetailsBean.DataBean.ListBeanX item) {
        // circleCrop draws the avatar as a circle, and dontAnimate drops Glide's fade so a reused
        // row swaps its image at once.
        Glide.with(mContext).load(item.getAvatar()).apply(new RequestOptions().circleCrop().dontAnimate()).into((ImageView) helper.getView(R.id.img_icon));
        helper.setText(R.id.tv_nick_name, item.getName());
        helper.setText(R.id.tv_item_content, item.getInfo());
        helper.setText(R.id.tv_time_lat, item.getTime());
        helper.setText(R.id.tv_item_zan, item.getLike() + "赞");

        TextView tv_nick_name = helper.getView(R.id.tv_nick_name);
        // The else branch must reset both colour and icon, because a reused row would otherwise
        // keep a previous VIP's red name and badge.
        if (item.getIs_vip() != null && item.getIs_vip().equals("1")) {
            helper.setTextColor(R.id.tv_nick_name, Color.RED);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ico_vip_vip);
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum
            // size first; without bounds the badge would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_nick_name.setCompoundDrawables(null, null, drawable, null);
        } else {
            tv_nick_name.setCompoundDrawables(null, null, null, null);
            helper.setTextColor(R.id.tv_nick_name, Color.parseColor("#252525"));
        }

        // Only "1" (liked) and "2" (not liked) set the icon; any other value, null included,
        // leaves whatever icon the reused view already had.
        if ("1".equals(item.getIs_like())) {
            ((ImageView) helper.getView(R.id.img_item_like)).setBackgroundResource(R.mipmap.ico_per_like_pre);
        } else if ("2".equals(item.getIs_like())) {
            ((ImageView) helper.getView(R.id.img_item_like)).setBackgroundResource(R.mipmap.ico_per_like);
        }
        //点击头像跳转到个人主页
        helper.getView(R.id.img_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUserType(item.getUid());
            }
        });

        //处理点赞
        helper.getView(R.id.img_item_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or missing token in the "user" preferences counts as logged out: the
                // user is sent to LoginActivity and no request is made.
                String token = mContext.getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", "");
                if (TextUtils.isEmpty(token)) {
                    ToastUtil.showText(mContext, "请先去登录");
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }

                // The count is changed before the request is sent, e.g. like "5" with is_like "1"
                // becomes "4" with is_like "2". A like value that is not a whole number makes
                // Integer.parseInt throw NumberFormatException.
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

                // Request fields: this comment's id, type "6", the stored user id and the token.
                // The request is sent whichever branch ran above.
                Map<String, String> map = new HashMap<>();
                map.put("id", item.getId());
                map.put("type", "6");
                map.put("uid", new UserConfig(mContext).getUserData("com.selsazo.campuslistuser_id"));
                map.put("token", token);
                MRetrofitUtils.getInstance().
                        setObservable(mContext, "评价点赞",
                                map, TAG, helper, MRetrofitUtils.getInstance().getApiService().comment_like(map), initNetCallBackRes());
            }
        });

        //处理回复
        helper.getView(R.id.lin_item_to_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup, its anchor view and the input box belong to the static
                // SecondHandDetailsActivity instance; the popup is shown only if it is not already
                // visible.
                if (!SecondHandDetailsActivity.secondHandDetailsActivity.popupWindow.isShowing()) {
                    SecondHandDetailsActivity.secondHandDetailsActivity.popupWindow.showAtLocation(SecondHandDetailsActivity.secondHandDetailsActivity.parent, Gravity.BOTTOM, 0, 0);
                }
                SecondHandDetailsActivity.secondHandDetailsActivity.etComment.setHint("回复@" + item.getName());
                SecondHandDetailsActivity.parentid = item.getId();
            }
        });

        //处理二级评论
        RecyclerView recyclerView = helper.getView(R.id.rv_item_data2);
        // The nested list is set up again on every bind, and a new adapter is made from this
        // item's replies, so a reused row never shows another comment's replies.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(false);
        //解决嵌套recyclerview滑动冲突的问题
        recyclerView.setNestedScrollingEnabled(false);
        SecondComment2Adapter commentAdapter = new SecondComment2Adapter(item.getList());
        recyclerView.setAdapter(commentAdapter);
        // item.getList() must not be null. lin_rv shows when there is at least one reply; lin_zk
        // shows only above two, e.g. 3 replies show the toggle and 2 do not.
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

        // Label and arrow are reset on every bind because the row may be reused from one whose
        // toggle was last left expanded.
        helper.setText(R.id.tv_zk_comment, "展开回复");
        helper.setImageResource(R.id.img_zk_comment, R.mipmap.down_red);
        helper.getView(R.id.lin_zk).setOnClickListener(new View.OnClickListener() {
            int rowType = type;

            @Override
            public void onClick(View v) {
                // setType gets rowType before it flips, so the first tap passes 2 and the next
                // passes 0. Each tap changes the label and arrow to offer the opposite action.
                if (rowType == 0) {
                    helper.setText(R.id.tv_zk_comment, "展开回复");
                    helper.setImageResource(R.id.img_zk_comment, R.mipmap.down_red);
                    commentAdapter.setType(rowType, item.getList());
                    rowType = 2;
                } else if (rowType == 2) {
                    helper.setText(R.id.tv_zk_comment, "收回回复");
                    helper.setImageResource(R.id.img_zk_comment, R.mipmap.up_red);
                    commentAdapter.setType(rowType, item.getList());
                    rowType = 0;
                }
            }
        });
    }

    @Override
    public void OnResultData(String TAG, BaseViewHolder2 holder, String data) {
        "评价".equals(TAG);
    }

    /**
     * Fetches the user type for the given uid through RetrofitUtils, parses the raw body as
     * CollectBean and opens PersonalHomePagerActivity with "type" and "id" extras. The loading
     * hooks are empty, so no progress is shown.
     */
    public void getUserType(final String id) {
        mContext.getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", "");
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().userType(id), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody response) {
                try {
                    // ResponseBody.string() reads the whole body and can be called only once; if
                    // reading fails the IOException is printed and no page opens.
                    String string = response.string();
                    Gson gson = new Gson();
                    CollectBean collectBean = gson.fromJson(string, CollectBean.class);
                    String type = collectBean.getData();
                    Intent intent = new Intent(mContext, PersonalHomePagerActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("id", id);
                    mContext.startActivity(intent);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onShowLoading() {

            }

            @Override
            public void onHindLoading() {

            }

        });

    }


}
