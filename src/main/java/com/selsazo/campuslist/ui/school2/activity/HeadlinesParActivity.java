/*
 * Shows the detail screen for one campus headline, whose id comes from the launching intent's "id"
 * extra. getDataPar sends the detail request, and each response comes back to OnResultData with
 * the label given to setObservable; that label picks the block that fills the views and binds the
 * follow, like and avatar handlers. Comment, collect, follow and like requests reuse the same
 * callback, and most of them end in another getDataPar call. The report and delete actions on the
 * right toolbar button instead use RetrofitUtils with inline callbacks. upadtaType switches from 1
 * to 2 after the first detail response, and the static parentid goes out with every comment
 * request.
 */
package com.selsazo.campuslist.ui.school2.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseDataActivity;
import com.selsazo.campuslist.bean.BaseBean;
import com.selsazo.campuslist.bean.ResBean;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.tools.JMessageTools;
import com.selsazo.campuslist.tools.LogUtil;
import com.selsazo.campuslist.tools.UserConfig;
import com.selsazo.campuslist.ui.login.activity.LoginActivity;
import com.selsazo.campuslist.ui.my.activity.PersonalHomePagerActivity;
import com.selsazo.campuslist.ui.school2.adapter.HeadlinesParTabAdapter;
import com.selsazo.campuslist.ui.school2.adapter.HeadlinesZanUserAdapter;
import com.selsazo.campuslist.ui.school2.bean.HeadlinesDataParBean;
import com.selsazo.campuslist.ui.school2.fragment.HeadlinesParFragment;
import com.selsazo.campuslist.utils.MRetrofitUtils;
import com.selsazo.campuslist.utils.RetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 校园头条details
 */

public class HeadlinesParActivity extends BaseDataActivity {

    /**
     * The view fields below are injected by ButterKnife from the ids in the layout returned by
     * setLayoutId.
     */
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_is_like)
    ImageView imgIsLike;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.et_comment)
    public EditText etComment;
    @BindView(R.id.img_headlines_like)
    ImageView imgHeadlinesLike;
    @BindView(R.id.img_headlines_share)
    ImageView imgHeadlinesShare;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_send)
    TextView tvSend;
    /**
     * Set to 1 until the first detail response arrives, then set to 2. It chooses the "read" flag
     * sent by getDataPar and makes sure initTab runs only once.
     */
    private int upadtaType = 1;
    @BindView(R.id.tv_headlines_time_lat)
    TextView tvHeadlinesTimeLat;
    @BindView(R.id.tv_headlines_name)
    TextView tvHeadlinesName;
    @BindView(R.id.tv_yuedu_num)
    TextView tvYueduNum;
    @BindView(R.id.tv_headlines_content)
    TextView tvHeadlinesContent;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R.id.rv_zan)
    RecyclerView rvZan;
    @BindView(R.id.img_user)
    ImageView imgUser;
    @BindView(R.id.tv_headlines_title)
    TextView tvHeadlinesTitle;
    @BindView(R.id.lin_headlines2)
    LinearLayout linHeadlines2;
    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.img_user_type)
    ImageView imgUserType;
    /**
     * Uid of the headline's author, copied from each detail response. It stays null until the
     * first response, so the delete menu entry and follow calls in JMessageTools see null before
     * then.
     */
    private String userId;
    HeadlinesZanUserAdapter mAdapter;
    /**
     * Static, so every instance of this activity shares it. Its value is sent as "parentid" with
     * each comment. It is reset to "" after a comment is accepted and when any instance is
     * destroyed.
     */
    public static String parentid = "";
    @BindView(R.id.lin_et_right1)
    LinearLayout linEtRight1;

    /**
     * Runs the screen setup, starts the first detail request, and stores this instance in the
     * static headlinesParActivity field.
     */
    @Override
    protected void initBaseData() {
        // Registering lets a long press open the context menu. The click listener below also opens
        // it on a plain tap.
        registerForContextMenu(flRight);
        tvTitle.setText("校园头条详情");
        imgRight.setImageResource(R.mipmap.san);
        //初始化 RecyclerView
        rvZan.setHasFixedSize(false);
        // Horizontal list that holds the like_list entries bound in the detail block of
        // OnResultData.
        rvZan.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        getDataPar();
        // Each new instance overwrites this static reference. Nothing here clears it.
        headlinesParActivity = this;

        flRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flRight.showContextMenu();// 显示上下文菜单
            }
        });
    }

    /**
     * Static handle to the most recently set up instance, assigned in initBaseData.
     */
    public static HeadlinesParActivity headlinesParActivity;

    /**
     * Item id 0 ("举报") is always added. Item id 1 ("删除") is added only when the author's userId
     * equals the inherited uid, so before the first detail response only item 0 appears.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.add(0, 0, 0, "举报");
        if (userId != null && userId.equals(uid)) {
            menu.add(0, 1, 0, "删除");
        }
    }

    /**
     * The item id picks the action: 0 fetches report reasons and shows them in a picker, and 1
     * sends a delete request. Other ids fall through to the superclass.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getItemId() == 0) {
            // The list of reasons is fetched again each time the report item is chosen, before any
            // dialog is built.
            RetrofitUtils.addRxJava(RetrofitUtils.getApiService().jubaoList(), new NetWorkCallBack<ResponseBody>() {
                @Override
                public void onSuccess(ResponseBody responseBody) {

                    try {
                        String s = responseBody.string();
                        LogUtil.e(s);
                        JSONObject jsonObject = new JSONObject(s);
                        final JSONArray jsonArray = jsonObject.optJSONArray("data");
                        // Each element of the "data" array becomes one row of the dialog, in the
                        // same order.
                        final CharSequence[] charSequences = new CharSequence[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            charSequences[i] = jsonArray.getString(i);
                        }
                        AlertDialog alertDialog = new AlertDialog.Builder(mContext).setItems(charSequences, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the index of the tapped row, so it matches the position
                                // in charSequences.
                                final CharSequence charSequence = charSequences[which];

                                Map<String, String> map = new HashMap<>();
                                map.put("uid", uid);
                                map.put("info", charSequence.toString());
                                map.put("id", getIntent().getExtras().getString("id"));
                                // Reports send type "7" and deletes send type "6". Both are passed
                                // to the server as they are.
                                map.put("type", "7");
                                map.put("token", token);
                                RetrofitUtils.addRxJava(RetrofitUtils.getApiService().jubaoSubmit(map), new NetWorkCallBack<BaseBean>() {
                                    @Override
                                    public void onSuccess(BaseBean baseBean) {
                                        ToastUtil.showText(HeadlinesParActivity.this, baseBean.getMessage());
                                    }

                                    @Override
                                    public void onHindLoading() {

                                    }

                                    @Override
                                    public void onShowLoading() {

                                    }
                                });

                                // This toast shows the chosen reason right away, without waiting
                                // for the submit call, which shows the server message in its own
                                // toast.
                                ToastUtil.showText(HeadlinesParActivity.this, charSequence.toString());
                            }
                        }).show();
                        alertDialog.getWindow().setGravity(Gravity.CENTER);//设置弹出框的位置
                        Display display = getWindowManager().getDefaultDisplay();
                        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
                        // Multiplying before dividing keeps the integer result correct. For
                        // example, 1080 px gives 1080*2/3 = 720, whereas 2/3 alone would round
                        // down to 0.
                        lp.width = display.getWidth() * 2 / 3;//设置弹出框的宽度为当前手机屏幕的2/3
                        alertDialog.getWindow().setAttributes(lp);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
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
        } else if (item.getItemId() == 1) {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("uid", uid);
            map.put("id", getIntent().getExtras().getString("id"));
            map.put("type", "6");
            RetrofitUtils.addRxJava(RetrofitUtils.getApiService().deleteData(map), new NetWorkCallBack<BaseBean>() {


                @Override
                public void onSuccess(BaseBean baseBean) {

                    ToastUtil.showText(HeadlinesParActivity.this, baseBean.getMessage());
                    // Only code "200" posts the sticky "refresh" event and closes the screen.
                    // Because the event is sticky, EventBus also hands it to subscribers that
                    // register later.
                    if (baseBean.getCode().equals("200")) {
                        EventBus.getDefault().postSticky("refresh");
                        finish();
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
        // The superclass result is returned for both handled ids as well as unhandled ones.
        return super.onContextItemSelected(item);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the shared static here means a later detail screen starts with no reply target
        // left over from this one.
        parentid = "";
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_heanlines_par;
    }

    /**
     * Wires the send, collect and back controls and the text watcher that swaps the send button
     * in.
     */
    @Override
    protected void initBaseEvent() {
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发布评论
                if (TextUtils.isEmpty(token)) {
                    ToastUtil.showText(mContext, "请先去登录");
                    mContext.startActivity(new Intent(HeadlinesParActivity.this, LoginActivity.class));
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // The uid comes from UserConfig under this key, not from the inherited uid field
                // used by the report and delete calls.
                map.put("uid", new UserConfig(mContext).getUserData("com.selsazo.campuslistuser_id"));
                map.put("id", getIntent().getExtras().getString("id"));
                map.put("info", etComment.getText().toString());
                map.put("type", "3");
                map.put("parentid", parentid);
                map.put("token", token);
                // The result returns to OnResultData under the label "评价". On code "200" that
                // block clears the input, the hint and parentid.
                MRetrofitUtils.getInstance().setObservable(mContext, "评价", map, TAG, MRetrofitUtils.getInstance().getApiService().comment(map), initNetCallBackRes());

            }
        });

        // This button sends the collection2 request under the label "收藏". Its background is
        // switched between the collected and not-collected icons.
        imgHeadlinesShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(token)) {
                    ToastUtil.showText(HeadlinesParActivity.this, "请先去登录");
                    startActivity(new Intent(HeadlinesParActivity.this, LoginActivity.class));
                    return;
                }


                Map<String, String> map = new HashMap<>();
                map.put("uid", new UserConfig(mContext).getUserData("com.selsazo.campuslistuser_id"));
                map.put("type", "2");
                map.put("id", getIntent().getExtras().getString("id"));
                map.put("token", token);
                MRetrofitUtils.getInstance().setObservable(mContext, "收藏", map, TAG, MRetrofitUtils.getInstance().getApiService().collection2(map), initNetCallBackRes());

            }
        });

        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the field is empty, lin_et_right1 is shown and the send button is hidden.
                // Any text reverses this, so the send button appears only when there is something
                // to send.
                if (TextUtils.isEmpty(s)) {

                    linEtRight1.setVisibility(View.VISIBLE);
                    tvSend.setVisibility(View.GONE);
                } else {
                    linEtRight1.setVisibility(View.GONE);
                    tvSend.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    ArrayList<HeadlinesParFragment> list_fragment = new ArrayList<>();
    private String[] mTitles;

    // 请求头条详情
    private void getDataPar() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", new UserConfig(mContext).getUserData("com.selsazo.campuslistuser_id"));
        map.put("id", getIntent().getExtras().getString("id"));
        map.put("page", "1");
        if (upadtaType == 1) {
            map.put("read", "1");
        } else {
            map.put("read", "2");
        }

        Log.e("TAG", map.toString());
        MRetrofitUtils.getInstance().setObservable(mContext, "校园头条详情", map, TAG, MRetrofitUtils.getInstance().getApiService().school_news_info(map), initNetCallBackRes());


    }


    /**
     * Each if block matches one label given to setObservable, and json is the raw response body.
     * The blocks are independent, so only the one whose label equals type runs.
     */
    @Override
    public void OnResultData(String type, String json) {
        // 关注
        if ("关注".equals(type)) {
            ResBean resBean = gson.fromJson(json, ResBean.class);
            // A non-"200" code resets the icon to not-followed, undoing the toggle the follow
            // click applied before the request.
            if (resBean.getCode().equals("200")) {
                // The message text decides whether the action was a follow or an unfollow. A "200"
                // response with any other message leaves the icon as the tap set it.
                if ("关注成功".equals(resBean.getmessage())) {
                    //申请当前用户关注User关注
                    JMessageTools.getInstance().follow(userId);
                    imgIsLike.setImageResource(R.mipmap.ico_ygz);
                    ToastUtil.showText(mContext, "关注成功");
                } else if ("取关成功".equals(resBean.getmessage())) {
                    //申请当前用户取关User取消关注
                    JMessageTools.getInstance().unfollow(userId);
                    imgIsLike.setImageResource(R.mipmap.ico_gz);
                    ToastUtil.showText(mContext, "取关成功");
                }
            } else {
                imgIsLike.setImageResource(R.mipmap.ico_gz);
            }
        }

        // 点赞
        if ("点赞".equals(type)) {
            // A like refetches the whole detail to refresh counts and state. Since upadtaType is
            // now 2, the tabs are not rebuilt.
            getDataPar();
        }
        // 发布评价
        if ("评价".equals(type)) {
            getDataPar();
            // Assumes initTab has already filled list_fragment, so index 0 is the comment tab's
            // fragment.
            list_fragment.get(0).onRefreshData();
            ResBean resBean = gson.fromJson(json, ResBean.class);
            ToastUtil.showText(mContext,"" + resBean.getmessage());
            // A rejected comment keeps its text and target.
            if ("200".equals(resBean.getCode())) {
                parentid = "";
                hideSoftKeyboard((Activity) mContext);
                etComment.setText("");
                etComment.setHint("写评论...");
            }
        }
        if ("校园头条详情".equals(type)) {
            // The user-type icon is reset to this image on every detail load. The "获取用类型返回" block
            // below can replace it.
            imgUserType.setImageResource(R.mipmap.ico_fow_aut_sch);
            final HeadlinesDataParBean headlinesDataBean = gson.fromJson(json, HeadlinesDataParBean.class);
            //加载adapter
            if (upadtaType == 1) {
                initTab(headlinesDataBean);
                upadtaType = 2;
            }

            userId = headlinesDataBean.getData().getUid();
            LogUtil.e("校园头条详情用户ID", userId);


            // is_collect "1" shows the pressed collect icon. Any other value shows the plain icon.
            if ("1".equals(headlinesDataBean.getData().getIs_collect())) {

                imgHeadlinesShare.setBackgroundResource(R.mipmap.ico_btn_col_pre);
            } else {
                imgHeadlinesShare.setBackgroundResource(R.mipmap.ico_btn_col);
            }
            //初始化webView
            webView.loadUrl(headlinesDataBean.getData().getUrl());

            // 头条数据
            tvHeadlinesTimeLat.setText(headlinesDataBean.getData().getTime() + "  " + headlinesDataBean.getData().getSchool());
            tvHeadlinesName.setText(headlinesDataBean.getData().getName());
            tvYueduNum.setText(headlinesDataBean.getData().getReadnum() + "阅读");
            // A VIP author gets a red name with the icon drawn on the right. Otherwise the
            // drawables and color are reset, so a refresh never keeps a VIP look from an earlier
            // load.
            if (headlinesDataBean.getData().getIs_vip() != null && headlinesDataBean.getData().getIs_vip().equals("1")) {
                Drawable drawable = getResources().getDrawable(R.mipmap.ico_vip_vip);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvHeadlinesName.setCompoundDrawables(null, null, drawable, null);//只放右边
                tvHeadlinesName.setTextColor(Color.RED);
            } else {
                tvHeadlinesName.setCompoundDrawables(null, null, null, null);
                tvHeadlinesName.setTextColor(getResources().getColor(R.color.textColor2));
            }
            // The summary row is hidden when retitle is null or empty.
            if (TextUtils.isEmpty(headlinesDataBean.getData().getRetitle())) {
                linContent.setVisibility(View.GONE);
            } else {
                linContent.setVisibility(View.VISIBLE);
                tvHeadlinesContent.setText(headlinesDataBean.getData().getRetitle());
            }

            tvZanNum.setText(headlinesDataBean.getData().getLike() + "赞");
            tvHeadlinesTitle.setText(headlinesDataBean.getData().getTitle());

            // A new adapter is built on every load from this response's like_list.
            mAdapter = new HeadlinesZanUserAdapter(headlinesDataBean.getData().getLike_list());
            rvZan.setAdapter(mAdapter);

            Glide.with(mContext).load(headlinesDataBean.getData().getAvatar()).apply(new RequestOptions().circleCrop()).into(imgUser);
            // Listeners are bound again on each load, so they capture this response's bean rather
            // than an earlier one.
            imgUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent =new Intent(mContext, PersonalHomePagerActivity.class);
                    intent.putExtra("id",headlinesDataBean.getData().getUid());
                    mContext.startActivity(intent);
                }
            });

            // Values other than "1" and "2" leave the follow icon as it was.
            if ("1".equals(headlinesDataBean.getData().getIs_like_user())) {
                imgIsLike.setImageResource(R.mipmap.ico_ygz);
            } else if ("2".equals(headlinesDataBean.getData().getIs_like_user())) {
                imgIsLike.setImageResource(R.mipmap.ico_gz);
            }
            if ("1".equals(headlinesDataBean.getData().getIs_like())) {
                imgHeadlinesLike.setBackgroundResource(R.mipmap.ico_per_like_pre);
            } else if ("2".equals(headlinesDataBean.getData().getIs_like())) {
                imgHeadlinesLike.setBackgroundResource(R.mipmap.ico_per_like);
            }

            // The icon and the bean's is_like_user are flipped before the request is sent, so a
            // second tap reverses the first. The server reply is handled in the "关注" block.
            imgIsLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("1".equals(headlinesDataBean.getData().getIs_like_user())) {
                        imgIsLike.setImageResource(R.mipmap.ico_gz);
                        headlinesDataBean.getData().setIs_like_user("2");
                    } else if ("2".equals(headlinesDataBean.getData().getIs_like_user())) {
                        headlinesDataBean.getData().setIs_like_user("1");
                        imgIsLike.setImageResource(R.mipmap.ico_ygz);
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", new UserConfig(mContext).getUserData("com.selsazo.campuslistuser_id"));
                    map.put("touid", headlinesDataBean.getData().getUid());
                    map.put("token", token);
                    MRetrofitUtils.getInstance().setObservable(mContext, "关注", map, TAG, MRetrofitUtils.getInstance().getApiService().memberLike(map), initNetCallBackRes());


                }
            });
            // The like state and icon flip before the token check. Without a token, LoginActivity
            // opens and this screen finishes, so no request is sent.
            imgHeadlinesLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("1".equals(headlinesDataBean.getData().getIs_like())) {
                        headlinesDataBean.getData().setIs_like("2");
                        imgHeadlinesLike.setBackgroundResource(R.mipmap.ico_per_like);
                    } else if ("2".equals(headlinesDataBean.getData().getIs_like())) {
                        headlinesDataBean.getData().setIs_like("1");
                        imgHeadlinesLike.setBackgroundResource(R.mipmap.ico_per_like_pre);
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("id", getIntent().getExtras().getString("id"));
                    map.put("type", "3");
                    map.put("token", token);
                    if (TextUtils.isEmpty(token)) {
                        ToastUtil.showText(HeadlinesParActivity.this, "请先去登录");
                        startActivity(new Intent(HeadlinesParActivity.this, LoginActivity.class));
                        finish();
                        return;
                    }
                    // The uid is added only once a token is known to be present.
                    map.put("uid", new UserConfig(mContext).getUserData("com.selsazo.campuslistuser_id"));
                    MRetrofitUtils.getInstance().setObservable(mContext, "点赞", map, TAG, MRetrofitUtils.getInstance().getApiService().like(map), initNetCallBackRes());

                }
            });

        }
        // 收藏
        if ("收藏".equals(type)) {
            ResBean resBean = gson.fromJson(json, ResBean.class);
            // data "1" means the headline is now collected and shows the pressed icon. Any other
            // value shows the plain icon.
            if (resBean.getData().equals("1")) {
                imgHeadlinesShare.setBackgroundResource(R.mipmap.ico_btn_col_pre);
            } else {
                imgHeadlinesShare.setBackgroundResource(R.mipmap.ico_btn_col);
            }
            ToastUtil.showText(mContext, resBean.getmessage());

        }
        // 获取用户类型
        if ("获取用类型返回".equals(type)) {
            ResBean resBean = gson.fromJson(json, ResBean.class);
            // Appending "" turns any data value into a string. A null becomes "null", which
            // matches none of the codes and so hides the icon.
            String user_rz = resBean.getData() + "";
            imgUserType.setVisibility(View.VISIBLE);
            if ("1".equals(user_rz)) {
                imgUserType.setImageResource(R.mipmap.ico_fow_aut_me);
            } else if ("2".equals(user_rz)) {
                imgUserType.setImageResource(R.mipmap.ico_fow_aut_sch);
            } else if ("3".equals(user_rz)) {
                imgUserType.setImageResource(R.mipmap.ico_fow_aut_com);
            } else {
                imgUserType.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Fixed label returned to the base class.
     */
    @Override
    public String TAG() {
        return "HeadlinesParActivity";
    }

    /**
     * Gives the base class this activity instance.
     */
    @Override
    public Activity activity() {
        return HeadlinesParActivity.this;
    }


    /**
     * Builds one HeadlinesParFragment and one tab per entry in mTitles, which holds only "评论"
     * here. It then attaches them to the ViewPager through HeadlinesParTabAdapter.
     */
    private void initTab(HeadlinesDataParBean headlinesDataBean) {
        mTitles = new String[]{"评论"};

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Replaces the field's initial list, so the "评价" block reads the fragments created here.
        list_fragment = new ArrayList<>();

        for (int i = 0; i < mTitles.length; i++) {

            list_fragment.add(HeadlinesParFragment.getInstance(mTitles[i]));
            tabLayout.addTab(tabLayout.newTab().setText(mTitles[i]));
        }
        HeadlinesParTabAdapter tabAdapter = new HeadlinesParTabAdapter(getSupportFragmentManager(), list_fragment, mTitles);
        vp.setAdapter(tabAdapter);
        // With one title this evaluates to 0, which ViewPager raises to its minimum offscreen
        // limit of 1.
        vp.setOffscreenPageLimit(mTitles.length - 1);
        tabLayout.setupWithViewPager(vp);
        // Adds tabs from the adapter's titles in addition to those created by setupWithViewPager.
        tabLayout.setTabsFromPagerAdapter(tabAdapter);
        vp.setCurrentItem(1);
    }


}
