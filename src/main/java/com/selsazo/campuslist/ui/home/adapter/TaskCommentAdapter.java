/*
 * Binds one top-level comment per row of a task's comment list: the avatar, name, text, time and
 * like count, with VIP styling, a like toggle, a reply button and a nested, collapsible list of
 * replies. A like tap updates the item and the row at once, then posts the change through
 * MRetrofitUtils with the token from the "user" SharedPreferences. A reply tap works through the
 * static TaskDetailsActivity.taskDetailsActivity instance: it opens that screen's comment popup
 * and stores the comment id in the static TaskDetailsActivity.parentid. An avatar tap calls
 * getUserType, which fetches the user's type and then opens PersonalHomePagerActivity.
 */
package com.selsazo.campuslist.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.selsazo.campuslist.ui.home.activity.TaskDetailsActivity;
import com.selsazo.campuslist.ui.home.bean.CollectBean;
import com.selsazo.campuslist.ui.home.bean.TaskDetailsBean;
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

public class TaskCommentAdapter extends BaseDataAdapter<TaskDetailsBean.DataBean.ListBeanX, BaseViewHolder2> {

    /**
     * Starting expand state for the reply toggle; 2 means collapsed, 0 means expanded. Each bound
     * row keeps its own copy, so one row's toggle does not change another's.
     */
    int type = 2;




    /**
     * Each row inflates R.layout.item_comment, and the list may be null as the annotation allows.
     */
    public TaskCommentAdapter(@Nullable List<TaskDetailsBean.DataBean.ListBeanX> data) {
        super(R.layout.item_comment, data);
    }

    @Override
    protected void convertData(BaseViewHolder2 helper, final TaskDetailsBean.DataBean.ListBeanX item) {
        // The avatar URL is loaded with Glide and cropped to a circle.
        Glide.with(mContext).load(item.getAvatar()).apply(new RequestOptions().circleCrop()).into((ImageView) helper.getView(R.id.img_icon));
        helper.setText(R.id.tv_nick_name,item.getName());
        helper.setText(R.id.tv_item_content,item.getInfo()
        );
        helper.setText(R.id.tv_time_lat,item.getTime());
        // The count is shown with "赞" appended, so a like value of "5" shows as "5赞".
        helper.setText(R.id.tv_item_zan,item.getLike()+"赞");
        TextView tv_nick_name = helper.getView(R.id.tv_nick_name);
        // Only the exact string "1" counts as VIP, and the null check guards the equals call. The
        // else branch resets the colour and icon because RecyclerView reuses row views, so a VIP
        // row's red name and icon would otherwise carry over.
        if (item.getIs_vip()!=null&&item.getIs_vip().equals("1")){
            helper.setTextColor(R.id.tv_nick_name,Color.RED);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ico_vip_vip);
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // natural size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_nick_name.setCompoundDrawables(null, null, drawable, null);
        }else {
            helper.setTextColor(R.id.tv_nick_name, Color.parseColor("#252525"));
            tv_nick_name.setCompoundDrawables(null, null, null, null);
        }
        // "1" shows the liked icon and "2" the unliked one. Any other value leaves the icon as it
        // is.
        if ("1".equals(item.getIs_like())){
            ((ImageView) helper.getView(R.id.img_item_like)).setBackgroundResource(R.mipmap.ico_per_like_pre);

        }else if ("2".equals(item.getIs_like())){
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
                // Without a stored token the user is sent to LoginActivity and no request is made.
                SharedPreferences sharedPreferences = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
                String token = sharedPreferences.getString("token", "");
                if (TextUtils.isEmpty(token)){
                    ToastUtil.showText(mContext,"请先去登录");
                    mContext.startActivity(new Intent(mContext,LoginActivity.class));
                    return;
                }
                // The state and count flip before the request is sent, so "1" with like "5"
                // becomes "2" with "4". Integer.parseInt throws NumberFormatException if the like
                // value is not numeric.
                if ("1".equals(item.getIs_like())){
                    int like = Integer.parseInt(item.getLike()) - 1;
                    item.setIs_like("2");
                    item.setLike(like+"");
                    ((ImageView) helper.getView(R.id.img_item_like)).setBackgroundResource(R.mipmap.ico_per_like);
                    helper.setText(R.id.tv_item_zan,item.getLike()+"赞");

                }else if ("2".equals(item.getIs_like())){
                    int like = Integer.parseInt(item.getLike()) + 1;
                    item.setIs_like("1");
                    item.setLike(like+"");
                    ((ImageView) helper.getView(R.id.img_item_like)).setBackgroundResource(R.mipmap.ico_per_like_pre);
                    helper.setText(R.id.tv_item_zan,item.getLike()+"赞");

                }

                // The request is built and sent whether or not either branch above ran, with type
                // fixed at "5".
                Map<String,String> param = new HashMap<>();
                param.put("id",item.getId());
                param.put("type","5");
                // The user-id key is the package name joined directly to "user_id".
                param.put("uid",new UserConfig(mContext).getUserData("com.selsazo.campuslist"+"user_id"));
                param.put("token",token);
                // The request carries the tag "评价点赞" and this row's holder. OnResultData checks
                // only for "评价", so that tag does not match it.
                MRetrofitUtils.getInstance()
                        .setObservable(mContext,"评价点赞",param,TAG,helper,MRetrofitUtils.getInstance().getApiService().comment_like(param),initNetCallBackRes());
            }
        });
        helper.getView(R.id.lin_item_to_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is shown only if it is not already open, so it is never shown twice.
                // The hint and parentid are set on every tap, so the latest row tapped becomes the
                // reply target.
                if (!TaskDetailsActivity.taskDetailsActivity.popupWindow.isShowing()){
                    TaskDetailsActivity.taskDetailsActivity.popupWindow.showAtLocation(TaskDetailsActivity.taskDetailsActivity.parent, Gravity.BOTTOM, 0, 0);
                }
                TaskDetailsActivity.taskDetailsActivity.etComment.setHint("回复@"+item.getName());
                TaskDetailsActivity.parentid = item.getId();
            }
        });

        // A new TaskComment2Adapter is built on each bind from item.getList(). Nested scrolling is
        // off so the outer list handles scrolling.
        final RecyclerView recyclerView = helper.getView(R.id.rv_item_data2);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        final TaskComment2Adapter taskCommentAdapter = new TaskComment2Adapter(item.getList());
        recyclerView.setAdapter(taskCommentAdapter);
        // A null reply list throws here. The reply area is passed true only when at least one
        // reply exists.
        if (item.getList().size()>0){
            helper.setGone(R.id.lin_rv,true);
        }else {
            helper.setGone(R.id.lin_rv,false);
        }
        // The expand toggle is passed true only above two replies: 3 replies gives true, 2 gives
        // false.
        if (item.getList().size()>2){
            helper.setGone(R.id.lin_zk,true);
        }else {
            helper.setGone(R.id.lin_zk,false);
        }
        // The label and arrow are reset on each bind to match the collapsed state that a new
        // listener's rowType starts in.
        helper.setText(R.id.tv_zk_comment,"展开回复");
        helper.setImageResource(R.id.img_zk_comment, R.mipmap.down_red);
        helper.getView(R.id.lin_zk).setOnClickListener(new View.OnClickListener() {
            int rowType = type;

            @Override
            public void onClick(View v) {
                // The old value of rowType is passed to setType before it is flipped. So 2
                // (collapsed) asks for the expanded view and 0 asks for the collapsed view.
                if (rowType == 0){
                    helper.setText(R.id.tv_zk_comment,"展开回复");
                    helper.setImageResource(R.id.img_zk_comment, R.mipmap.down_red);
                    taskCommentAdapter.setType(rowType,item.getList());
                    rowType = 2;
                }else if (rowType == 2){
                    helper.setText(R.id.tv_zk_comment,"收回回复");
                    helper.setImageResource(R.id.img_zk_comment, R.mipmap.up_red);
                    taskCommentAdapter.setType(rowType,item.getList());
                    rowType =0;
                }
            }
        });
    }

    /**
     * Does nothing for any tag, since the "评价" branch is empty.
     */
    @Override
    public void OnResultData(String tag, BaseViewHolder2 holder, String resultBean) {
        if ("评价".equals(tag)){
        }
    }
    /**
     * Looks up the user type for id and opens PersonalHomePagerActivity with extras "type" and
     * "id". The token read below is not sent.
     */
    public void getUserType(final String id){
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().userType(id), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onShowLoading() {

            }
            @Override
            public void onHindLoading() {

            }

            @Override
            public void onSuccess(ResponseBody resultBean) {
                try {
                    // ResponseBody.string() reads the body. On IOException the trace is printed
                    // and no screen is opened.
                    String string = resultBean.string();
                    Gson gson = new Gson();
                    CollectBean collectBean = gson.fromJson(string, CollectBean.class);
                    String data = collectBean.getData();
                    Intent intent = new Intent(mContext, PersonalHomePagerActivity.class);
                    intent.putExtra("type",data);
                    intent.putExtra("id",id);
                    mContext.startActivity(intent);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
