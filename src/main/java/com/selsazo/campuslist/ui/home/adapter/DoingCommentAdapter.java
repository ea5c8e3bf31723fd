/*
 * Binds top-level comments on the details screen: avatar, name, text, time, like count, and a
 * nested list of replies drawn by DoingComment2Adapter. Tapping the avatar looks up the user's
 * type over the network, then opens their home page. Tapping the like icon flips the like state
 * locally at once, then sends the request. Tapping the comment area opens the details activity's
 * shared reply popup aimed at this comment. Each row's expand control switches its nested adapter
 * between showing the first two replies and showing all of them.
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
import android.util.Log;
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
import com.selsazo.campuslist.ui.home.activity.DoingDetailsActivitiy;
import com.selsazo.campuslist.ui.home.bean.CollectBean;
import com.selsazo.campuslist.ui.home.bean.DoingDetailsBean;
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

public class DoingCommentAdapter extends BaseDataAdapter<DoingDetailsBean.DataBean.ListBeanX, BaseViewHolder2> {


    public DoingCommentAdapter(@Nullable List<DoingDetailsBean.DataBean.ListBeanX> data) {
        super(R.layout.item_comment, data);
    }


    @Override
    protected void convertData(final BaseViewHolder2 helper, final DoingDetailsBean.DataBean.ListBeanX item) {
        // Loads the avatar circle-cropped with a placeholder, and dontAnimate skips Glide's
        // transition when the image arrives.
        Glide.with(mContext).load(item.getAvatar()).apply(new RequestOptions().circleCrop().placeholder(R.mipmap.zhanwei).dontAnimate()).into((ImageView) helper.getView(R.id.img_icon));
        helper.setText(R.id.tv_nick_name, item.getName());
        helper.setText(R.id.tv_item_content, item.getInfo());
        helper.setText(R.id.tv_time_lat, item.getTime());
        helper.setText(R.id.tv_item_zan, item.getLike()+"赞");
        final TextView userView = helper.getView(R.id.tv_nick_name);
        // Only an is_vip of "1" gets the red name and VIP icon, and null or any other value gets
        // the plain style. The drawable needs explicit bounds because setCompoundDrawables draws
        // with the bounds it is given.
        if (item.getIs_vip()!=null&&item.getIs_vip().equals("1")) {
            helper.setTextColor(R.id.tv_nick_name, Color.RED);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ico_vip_vip);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            userView.setCompoundDrawables(null, null, drawable, null);
        } else {
            // Both branches set the colour and the drawable, since the holder may last have been
            // bound to a VIP row.
            userView.setCompoundDrawables(null, null, null, null);
            helper.setTextColor(R.id.tv_nick_name, Color.parseColor("#252525"));
        }
        // "1" shows the liked icon and "2" the unliked one. Any other value leaves whatever icon
        // the recycled view last had.
        if ("1".equals(item.getIs_like())) {
            ((ImageView) helper.getView(R.id.img_item_like)).setBackgroundResource(R.mipmap.ico_per_like_pre);
        } else if ("2".equals(item.getIs_like())) {
            ((ImageView) helper.getView(R.id.img_item_like)).setBackgroundResource(R.mipmap.ico_per_like);
        }
        helper.getView(R.id.img_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转用户个人主页
                getUserType(item.getUid());
            }
        });
        //点赞
        helper.getView(R.id.img_item_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点赞
                SharedPreferences sp = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
                // Liking needs a stored login token. Without one, the user is sent to
                // LoginActivity and nothing is changed or sent.
                String TOKEN = sp.getString("token", "");
                if (TextUtils.isEmpty(TOKEN)) {
                    ToastUtil.showText(mContext, "请先去登录");
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // The count is updated before the request. For example, count "5" with is_like "1"
                // becomes "4" with is_like "2". The count must be numeric text or parseInt throws.
                // If is_like is neither value, nothing changes locally but the request is still
                // sent.
                if ("1".equals(item.getIs_like())) {
                    int num = Integer.parseInt(item.getLike()) - 1;
                    item.setIs_like("2");
                    item.setLike(num + "");
                    ((ImageView) helper.getView(R.id.img_item_like)).setBackgroundResource(R.mipmap.ico_per_like);
                    helper.setText(R.id.tv_item_zan, item.getLike()+"赞");
                } else if ("2".equals(item.getIs_like())) {
                    int num = Integer.parseInt(item.getLike()) + 1;
                    item.setIs_like("1");
                    item.setLike(num + "");
                    ((ImageView) helper.getView(R.id.img_item_like)).setBackgroundResource(R.mipmap.ico_per_like_pre);
                    helper.setText(R.id.tv_item_zan, item.getLike()+"赞");
                }
                Map<String, String> map = new HashMap<>();
                map.put("id", item.getId());
                // Sends the comment id, this "4" value as is, the stored user id and the token to
                // comment_like.
                map.put("type", "4");
                map.put("uid", new UserConfig(mContext).getUserData("com.selsazo.campuslistuser_id"));
                map.put("token", TOKEN);
                Log.e("评论点赞", item.getId());
                // The response goes to the callback from initNetCallBackRes, together with the tag
                // "评价点赞" and this holder.
                MRetrofitUtils.getInstance().setObservable(mContext, "评价点赞", map, TAG, helper, MRetrofitUtils.getInstance().getApiService().comment_like(map), initNetCallBackRes());

            }
        });
        //评论
        helper.getView(R.id.lin_item_to_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same static-activity popup as the reply rows do. Here the hint puts
                // "@" before the name, and parentid becomes this top-level comment's id.
                if (!DoingDetailsActivitiy.doingDetailsActivitiy.popupWindow.isShowing()) {
                    DoingDetailsActivitiy.doingDetailsActivitiy.popupWindow.showAtLocation(DoingDetailsActivitiy.doingDetailsActivitiy.parent, Gravity.BOTTOM, 0, 0);
                }
                DoingDetailsActivitiy.doingDetailsActivitiy.etComment.setHint("回复@"+item.getName());
                DoingDetailsActivitiy.parentid = item.getId();
            }
        });

        RecyclerView recyclerView = helper.getView(R.id.rv_item_data2);
        // A new nested adapter is built on every bind, so each row starts collapsed no matter what
        // was toggled before. Nested scrolling is off so the outer list does all the scrolling.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        final DoingComment2Adapter adapter = new DoingComment2Adapter(item.getList());
        recyclerView.setAdapter(adapter);
        // The reply block shows only when there are replies. The expand control shows only when
        // there are more than two, matching the two rows the collapsed nested adapter shows.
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
        // The label and arrow are reset to the expand state to match the newly built, collapsed
        // nested adapter.
        helper.setText(R.id.tv_zk_comment, "展开回复");
        helper.setImageResource(R.id.img_zk_comment, R.mipmap.down_red);
        helper.getView(R.id.lin_zk).setOnClickListener(new View.OnClickListener() {
            // Copies the type field at bind time, which is 2, so the first tap expands the
            // replies.
            int rowType = type;

            @Override
            public void onClick(View v) {
                // rowType is kept per bound row, so toggling one comment leaves the others alone.
                if (rowType == 0) {
                    helper.setText(R.id.tv_zk_comment, "展开回复");
                    helper.setImageResource(R.id.img_zk_comment, R.mipmap.down_red);
                    adapter.setType(rowType, item.getList());
                    rowType = 2;
                } else if (rowType == 2) {
                    // Worked toggle: the first tap, with rowType 2, shows every reply, switches
                    // the label to collapse and sets rowType to 0. The next tap collapses back to
                    // two rows and sets rowType to 2.
                    helper.setText(R.id.tv_zk_comment, "收回回复");
                    helper.setImageResource(R.id.img_zk_comment, R.mipmap.up_red);
                    adapter.setType(rowType, item.getList());
                    rowType = 0;
                }
            }
        });

    }

    /**
     * The starting value that each row's expand listener copies into its rowType.
     */
    int type = 2;

    @Override
    public void OnResultData(String str, BaseViewHolder2 helper, String jsonBody) {
        if ("评价".equals(str)) {
        }
    }


    //跳转用户个人主页
    public void getUserType(final String id) {
        SharedPreferences sp = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        String TOKEN = sp.getString("token", "");
        // The user's type comes back in the data field of a CollectBean. It is passed with the id
        // as extras to PersonalHomePagerActivity.
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().userType(id),
                new NetWorkCallBack<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody json) {
                        Gson gson = new Gson();
                        try {
                            String json1 = json.string();
                            final CollectBean bean = gson.fromJson(json1, CollectBean.class);
                            String type = bean.getData();
                            Intent intent = new Intent(mContext, PersonalHomePagerActivity.class);
                            intent.putExtra("type", type);
                            intent.putExtra("id", id);
                            mContext.startActivity(intent);
                        } catch (IOException e) {
                            // If reading the response body fails, the error is printed and no page
                            // opens.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onHindLoading() {
                    }

                    @Override
                    public void onShowLoading() {
                    }
                });
    }
}
