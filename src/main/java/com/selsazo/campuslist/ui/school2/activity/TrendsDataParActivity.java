/*
 * Shows the detail page of one post, identified by the "id" intent extra, and lets the user like
 * it, follow its publisher, comment, share, report or delete it. getDataPar requests the details,
 * and every reply comes back through OnResultData, which branches on the same string tag the
 * request was sent with. The first "动态详情" reply builds the two tabs once and switches later
 * reloads from read=1 to read=2. Like and comment replies trigger a fresh detail load, and changes
 * are also posted on EventBus with the post id. The static parentid is shared by every instance
 * and is sent with each comment.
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
import android.view.ContextMenu;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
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
import com.selsazo.campuslist.ui.school2.adapter.TrendsParTabAdapter;
import com.selsazo.campuslist.ui.school2.adapter.TrendsZanUserAdapter;
import com.selsazo.campuslist.ui.school2.bean.EventMessageBean;
import com.selsazo.campuslist.ui.school2.bean.TrendsDataParBean;
import com.selsazo.campuslist.ui.school2.fragment.TrendsParFragment;
import com.selsazo.campuslist.utils.MRetrofitUtils;
import com.selsazo.campuslist.utils.RetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;
import com.selsazo.campuslist.widget.MyNineGridLayout2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrendsDataParActivity extends BaseDataActivity {

    /**
     * Most recent parsed detail reply; it stays null until the first "动态详情" reply arrives. The
     * comment branch reads it to work out the new comment count.
     */
    TrendsDataParBean trendsDataParBean;



    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.img_user_type)
    ImageView imgUserType;
    @BindView(R.id.img_user)
    ImageView imgUser;
    @BindView(R.id.tv_trends_name)
    TextView tvTrendsName;
    @BindView(R.id.img_is_like)
    ImageView imgIsLike;
    @BindView(R.id.mGridView)
    MyNineGridLayout2 mGridView;
    @BindView(R.id.tv_trends_content)
    TextView tvTrendsContent;
    @BindView(R.id.rv_zan)
    RecyclerView rvZan;
    @BindView(R.id.img_trends_like)
    ImageView imgTrendsLike;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R.id.img_trends_share)
    ImageView imgTrendsShare;
    /**
     * Replaced with a new adapter on every detail reply, so the liker row always shows the latest
     * like_list.
     */
    TrendsZanUserAdapter mAdapter;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Filled in initTab; index 0 is the forward tab and index 1 the comment tab, and other code
     * refers to the comment tab and fragment by index 1.
     */
    private String[] mTitles;

    /**
     * Stays 1 until the first detail reply. While it is 1, getDataPar sends read=1 and the reply
     * builds the tabs; after that it is 2, so reloads send read=2 and skip initTab.
     */
    private int upadtaType = 1;//首次进入打开第二个分类

    @BindView(R.id.tv_trends_time_lat)
    TextView tvTrendsTimeLat;
    @BindView(R.id.tv_yuedu_num)
    TextView tvYueduNum;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.et_comment)
    public EditText etComment;
    @BindView(R.id.tv_send)
    public TextView tvSend;
    @BindView(R.id.lin_et_right1)
    LinearLayout linEtRight1;
    /**
     * Rebuilt by initTab in title order, so get(1) is the comment fragment that is refreshed after
     * a comment reply.
     */
    ArrayList<TrendsParFragment> list_fragment = new ArrayList<>();
    @BindView(R.id.lin_trends2)
    LinearLayout linTrends2;
    /**
     * Static and set to this in initBaseData, so it refers to the most recently initialised
     * instance.
     */
    public static TrendsDataParActivity trendsDataParActivity;
    /**
     * Null until the first detail reply. onCreateContextMenu compares it with uid to offer delete,
     * and the follow reply passes it to JMessageTools.
     */
    private String userId;//动态发布者的用户id

    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.fl_right)
    FrameLayout flRight;

    /**
     * Static, so it outlives the activity; it is sent as the parentid field of every comment and
     * reset to empty in onDestroy and after a comment reply with code 200.
     */
    public static String parentid="";//二级评论id

    @Override
    protected int setLayoutId() {
        return R.layout.activity_trends_data_par;
    }

    /**
     * Runs once at setup: it fills the header, makes the liker list horizontal, starts the first
     * detail request and wires the right-hand menu.
     */
    @Override
    protected void initBaseData() {
        tvTitle.setText("动态详情");
        imgRight.setImageResource(R.mipmap.san);
        rvZan.setHasFixedSize(false);
        rvZan.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The request is asynchronous; the views are filled only when OnResultData gets the "动态详情"
        // reply.
        getDataPar();
        trendsDataParActivity = this;

        // Registering flRight and calling showContextMenu on a plain click makes a normal tap open
        // the menu built in onCreateContextMenu, not only a long press.
        registerForContextMenu(flRight);
        flRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flRight.showContextMenu();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared reply target so the next instance does not start with this one's
        // value.
        parentid="";
    }

    /**
     * Wires the send button, the back button and the watcher that swaps the send button with
     * linEtRight1.
     */
    @Override
    protected void initBaseEvent() {
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(token)) {//通过是否有token判断是否登录
                    ToastUtil.showText(mContext, "请先去登录");
                    // A logged-out tap opens login and sends nothing, and this screen stays open
                    // underneath.
                    startActivity(new Intent(TrendsDataParActivity.this, LoginActivity.class));
                } else {
                    //动态评论
                    Map<String, String> map = new HashMap<>();
                    // The uid comes from the "user" preferences and is an empty string when none
                    // is stored; the post id comes from the launching intent.
                    map.put("uid", getSharedPreferences("user", MODE_PRIVATE).getString("uid", ""));
                    map.put("id", getIntent().getExtras().getString("id"));
                    map.put("info", etComment.getText().toString());
                    map.put("type", "2");
                    map.put("parentid", parentid);
                    map.put("token", token);
                    // The "评价" tag is the string OnResultData matches to handle the reply to this
                    // comment.
                    MRetrofitUtils.getInstance().setObservable(mContext, "评价", map, TAG, MRetrofitUtils.getInstance().getApiService().comment(map), initNetCallBackRes());
                }

            }
        });
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭activity
                finish();
            }
        });
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button shows only while there is text: deleting the last character
                // hides it and shows linEtRight1 again. Clearing the field in code has the same
                // effect.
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

    /**
     * Called on first load and again after every like or comment reply; page is always "1", and
     * read is "1" only before the first detail reply has been handled.
     */
    private void getDataPar() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getSharedPreferences("user", MODE_PRIVATE).getString("uid", ""));
        map.put("id", getIntent().getExtras().getString("id"));
        map.put("page", "1");
        if (upadtaType == 1) {
            map.put("read", "1");
        } else {
            map.put("read", "2");
        }
        MRetrofitUtils.getInstance().setObservable(mContext, "动态详情", map, TAG, MRetrofitUtils.getInstance().getApiService().update_news_info(map), initNetCallBackRes());

    }

    /*
     * 初始化tablayout
     * */
    private void initTab() {
        // Title order fixes the indexes used elsewhere: tab 0 shows the forward count and tab 1
        // the comment count.
        mTitles = new String[]{"转发", "评论"};
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Replaces the list held in the field, so list_fragment.get(1) refers to the comment
        // fragment created here.
        list_fragment = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            list_fragment.add(TrendsParFragment.getInstance(mTitles[i]));

            tabLayout.addTab(tabLayout.newTab().setText(mTitles[i]));
        }
        TrendsParTabAdapter trendsParTabAdapter = new TrendsParTabAdapter(getSupportFragmentManager(), list_fragment, mTitles);
        vp.setAdapter(trendsParTabAdapter);
        // With two titles this is 1, which keeps both pages alive, so the comment fragment still
        // exists when it is refreshed after a comment.
        vp.setOffscreenPageLimit(mTitles.length - 1);
        tabLayout.setupWithViewPager(vp);
        tabLayout.setTabsFromPagerAdapter(trendsParTabAdapter);
        //默认打开评论
        vp.setCurrentItem(1);


    }

    /**
     * Each tag is checked with a separate if, and only the branch matching the given tag runs. The
     * data string is the reply JSON, parsed with gson into the bean each branch needs.
     */
    @Override
    public void OnResultData(String type, String data) {
        if ("关注".equals(type)) {
            ResBean resBean = gson.fromJson(data, ResBean.class);
            // With code 200, the message decides between follow and unfollow, both for the
            // JMessageTools call and for the icon. Any other code resets the icon to not-followed,
            // undoing the change the click made earlier.
            if (resBean.getCode().equals("200")) {
                if ("关注成功".equals(resBean.getmessage())) {//加关注、极光
                    JMessageTools.getInstance().follow(userId);
                    imgIsLike.setImageResource(R.mipmap.ico_ygz);
                    ToastUtil.showText(mContext, "关注成功");
                } else if ("取关成功".equals(resBean.getmessage())) {
                    JMessageTools.getInstance().unfollow(userId);
                    imgIsLike.setImageResource(R.mipmap.ico_gz);
                    ToastUtil.showText(mContext, "取关成功");
                }
            } else {
                imgIsLike.setImageResource(R.mipmap.ico_gz);

            }
        }
        if ("点赞".equals(type)) {
            // The like reply itself is not read; reloading the details re-renders the like icon
            // and count from the server.
            getDataPar();

        }
        if ("评价".equals(type)) {
            // The reload and the fragment refresh run whatever code the reply carries, and the
            // toast shows the server message.
            getDataPar();//刷新当前动态详情
            //刷新
            list_fragment.get(1).onRefreshData();
            ResBean resBean = gson.fromJson(data, ResBean.class);
            ToastUtil.showText(mContext, resBean.getmessage() + "");

            // Reset after a successful comment so the next comment is top-level again; parentid is
            // static, so a stale value would otherwise attach the next comment to an old reply.
            // A rejected comment keeps its text and target.
            if ("200".equals(resBean.getCode())) {
                parentid = "";
                //隐藏软键盘
                hideSoftKeyboard((Activity) mContext);
                //修改评论条数：
                EventBus.getDefault().post(new EventMessageBean(getIntent().getExtras().getString("id"), "评论", (Integer.parseInt(trendsDataParBean.getData().getComment()) + 1) + ""));
                // Emptying the field fires the text watcher, which hides the send button again.
                etComment.setText("");
                etComment.setHint("写评论...");
            }
        }
        if ("动态详情".equals(type)) {
            //动态条目详情
            TrendsDataParBean dataParBean = gson.fromJson(data, TrendsDataParBean.class);
            trendsDataParBean = dataParBean;
            // The tabs must exist before their titles are set below, so the first reply builds
            // them and then flips upadtaType.
            if (upadtaType == 1) {
                initTab();
                upadtaType = 2;
            }
            userId = dataParBean.getData().getUid();
            //转发数量
            tabLayout.getTabAt(0).setText("转发" + dataParBean.getData().getTranspond());
            tabLayout.getTabAt(1).setText("评论" + dataParBean.getData().getComment());
            mGridView.setIsShowAll(false); //设置为false则默认限制显示张数
            mGridView.setSpacing(5); //设置图片间隔
            mGridView.setUrlList(dataParBean.getData().getInfo());
            // All click listeners are recreated on every reply and capture that reply's
            // dataParBean, so each one acts on the latest details. The share screen gets the first
            // image only when the image list is not empty.
            imgTrendsShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, TrendsShareInputActivity.class);
                    if (dataParBean.getData().getInfo().size() > 0) {
                        intent.putExtra("img", dataParBean.getData().getInfo().get(0));
                    }
                    intent.putExtra("content", dataParBean.getData().getText());
                    intent.putExtra("name", dataParBean.getData().getName());
                    intent.putExtra("id", getIntent().getExtras().getString("id"));
                    startActivity(intent);
                }
            });
            tvTrendsTimeLat.setText(dataParBean.getData().getTime() + "  " + dataParBean.getData().getSchool());
            tvTrendsContent.setText(dataParBean.getData().getText());
            tvYueduNum.setText(dataParBean.getData().getReadnum() + "阅读");
            tvTrendsName.setText(dataParBean.getData().getName());
            tvZanNum.setText(dataParBean.getData().getLike() + "赞");
            //vip变色
            if (dataParBean.getData().getIs_vip() != null && dataParBean.getData().getIs_vip().equals("1")) {
                tvTrendsName.setTextColor(Color.RED);
                Drawable drawable = getResources().getDrawable(R.mipmap.ico_vip_vip);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvTrendsName.setCompoundDrawables(null, null, drawable, null);  //设置右侧图片
            } else {
                tvTrendsName.setTextColor(getResources().getColor(R.color.textColor2));
                tvTrendsName.setCompoundDrawables(null, null, null, null);  //设置右侧图片
            }
            mAdapter = new TrendsZanUserAdapter(dataParBean.getData().getLike_list());
            rvZan.setAdapter(mAdapter);
            Glide.with(mContext).load(dataParBean.getData().getAvatar()).apply(new RequestOptions().circleCrop()).into(imgUser);
            imgUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PersonalHomePagerActivity.class);
                    intent.putExtra("id", dataParBean.getData().getUid());
                    mContext.startActivity(intent);
                }
            });
            //是否关注
            if ("1".equals(dataParBean.getData().getIs_like_user())) {
                imgIsLike.setImageResource(R.mipmap.ico_ygz);

            } else if ("2".equals(dataParBean.getData().getIs_like_user())) {
                imgIsLike.setImageResource(R.mipmap.ico_gz);

            }
            //是否点赞
            if ("1".equals(dataParBean.getData().getIs_like())) {
                imgTrendsLike.setBackgroundResource(R.mipmap.ico_per_like_pre);
            } else if ("2".equals(dataParBean.getData().getIs_like())) {
                imgTrendsLike.setBackgroundResource(R.mipmap.ico_per_like);
            }
            //关注
            imgIsLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //修改关注状态,发送eventbus修改动态页面，2取关，1关注
                    if ("1".equals(dataParBean.getData().getIs_like_user())) {
                        imgIsLike.setImageResource(R.mipmap.ico_gz);
                        dataParBean.getData().setIs_like_user("2");
                        EventBus.getDefault().post(new EventMessageBean(getIntent().getExtras().getString("id"), "关注", "取消"));
                    } else if ("2".equals(dataParBean.getData().getIs_like_user())) {
                        dataParBean.getData().setIs_like_user("1");
                        imgIsLike.setImageResource(R.mipmap.ico_ygz);
                        EventBus.getDefault().post(new EventMessageBean(getIntent().getExtras().getString("id"), "关注", "关注"));
                    }
                    Map<String, String> map = new HashMap<>();
                    UserConfig userConfig = new UserConfig(mContext);//用户配置的对象初始化
                    // This request takes the user id from UserConfig, not from the "user"
                    // preferences that the like and comment requests use.
                    map.put("uid", userConfig.getUserData("com.selsazo.campuslistuser_id"));
                    map.put("touid", dataParBean.getData().getUid());
                    map.put("token", token);
                    //关注的接口
                    RetrofitUtils.getInstance().setObservable(mContext, "关注", map, TAG, RetrofitUtils.getInstance().getApiService().memberLike(map), initNetCallBackRes());
                }
            });
            //点赞
            imgTrendsLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A logged-out click leaves for login before the like state is flipped and
                    // broadcast.
                    if (TextUtils.isEmpty(token)) {
                        ToastUtil.showText(TrendsDataParActivity.this, "请先去登录");
                        startActivity(new Intent(TrendsDataParActivity.this, LoginActivity.class));
                        finish();
                        return;
                    }
                    // Flips between "1" and "2" in the captured bean, updates the icon and posts
                    // "取消" or "点赞". The reply then reloads the details, replacing the bean with
                    // the server's copy.
                    if ("1".equals(dataParBean.getData().getIs_like())) {
                        dataParBean.getData().setIs_like("2");
                        imgTrendsLike.setBackgroundResource(R.mipmap.ico_per_like);
                        EventBus.getDefault().post(new EventMessageBean(getIntent().getExtras().getString("id"), "点赞", "取消"));
                    } else if ("2".equals(dataParBean.getData().getIs_like())) {
                        dataParBean.getData().setIs_like("1");
                        imgTrendsLike.setBackgroundResource(R.mipmap.ico_per_like_pre);
                        EventBus.getDefault().post(new EventMessageBean(getIntent().getExtras().getString("id"), "点赞", "点赞"));
                    }
                    //点赞接口
                    Map<String, String> map = new HashMap<>();
                    map.put("id", getIntent().getExtras().getString("id"));
                    // Like requests send type "2", the same value the comment request sends.
                    map.put("type", "2");
                    map.put("uid", getSharedPreferences("user", MODE_PRIVATE).getString("uid", ""));
                    map.put("token", token);
                    MRetrofitUtils.getInstance().setObservable(mContext, "点赞", map, TAG, MRetrofitUtils.getInstance().getApiService().like(map), initNetCallBackRes());
                }
            });
        }
        if ("获取用类型返回".equals(type)) {
            String s= "";
            ResBean resBean =gson.fromJson(data,ResBean.class);
            // Appending "" turns a null data field into "null", which matches none of the cases
            // below and so hides the badge.
            s=resBean.getData()+"";
              imgUserType.setVisibility(View.VISIBLE);
            // "1", "2" and "3" each pick their own badge icon; any other value hides imgUserType,
            // which is made visible just above.
            if ("1".equals(s)) {
                imgUserType.setImageResource(R.mipmap.ico_fow_aut_me);
            } else if ("2".equals(s)) {
                imgUserType.setImageResource(R.mipmap.ico_fow_aut_sch);
            } else if ("3".equals(s)) {
                imgUserType.setImageResource(R.mipmap.ico_fow_aut_com);
            } else {
                imgUserType.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public String TAG() {
        return "TrendsDataParActivity";
    }

    @Override
    public Activity activity() {
        return this;
    }

    /**
     * Report (item id 0) is always offered. Delete (item id 1) is added only when the publisher id
     * equals the logged-in uid, so before the details load only report appears.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.add(0, 0, 0, "举报");
        if (userId != null) {
            if (userId.equals(uid)) {
                menu.add(0, 1, 0, "删除");
            }
        }

    }

    /**
     * Item 0 loads the report reasons and shows them in a dialog; item 1 deletes the post. Every
     * path returns the superclass result.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                RetrofitUtils.addRxJava(RetrofitUtils.getApiService().jubaoList(), new NetWorkCallBack<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        JSONObject jsonObject1 = null;
                        try {
                            String json = responseBody.string();
                            LogUtil.e(json);
                            jsonObject1 = new JSONObject(json);
                            // The reasons are read from the "data" array of the raw JSON, and each
                            // entry becomes one dialog item in the same order.
                            JSONArray yearcity = jsonObject1.optJSONArray("data");
                            final CharSequence[] charSequences = new CharSequence[yearcity.length()];
                            for (int i = 0; i < yearcity.length(); i++) {
                                charSequences[i] = yearcity.getString(i);
                            }
                            final AlertDialog dialog = (new AlertDialog.Builder(TrendsDataParActivity.this)).setItems(charSequences, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    // The chosen reason text is sent as info with type "6", and
                                    // the toast shows whatever message the server returns.
                                    final CharSequence s = charSequences[arg1];

                                    Map<String, String> map = new HashMap<>();
                                    map.put("uid", uid);
                                    map.put("info", s.toString());
                                    map.put("id", getIntent().getExtras().getString("id"));
                                    map.put("type", "6");
                                    map.put("token", token);
                                    RetrofitUtils.addRxJava(RetrofitUtils.getApiService().jubaoSubmit(map), new NetWorkCallBack<BaseBean>() {
                                        @Override
                                        public void onSuccess(BaseBean baseBean) {
                                            ToastUtil.showText(TrendsDataParActivity.this, baseBean.getMessage());
                                        }

                                        @Override
                                        public void onHindLoading() {

                                        }

                                        @Override
                                        public void onShowLoading() {

                                        }
                                    });

                                }
                            }).show();
                            // Width is two thirds of the display, for example 720 px on a 1080 px
                            // wide screen; the attributes are changed after show() and then
                            // written back.
                            dialog.getWindow().setGravity(Gravity.CENTER);
                            Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
                            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
                            p.width = (int) (d.getWidth() * 2.0 / 3); //宽度设置为屏幕的2/3
                            dialog.getWindow().setAttributes(p);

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


                break;
            case 1:
                Map<String, String> map3 = new HashMap<>();
                map3.put("uid", uid);
                map3.put("id", getIntent().getExtras().getString("id"));
                // Delete requests send type "1" together with the logged-in uid and the post id.
                map3.put("type", "1");
                map3.put("token", token);

                RetrofitUtils.addRxJava(RetrofitUtils.getApiService().deleteData(map3), new NetWorkCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Only code 200 posts the sticky "refresh" event, shows the toast and
                        // closes the screen; any other code changes nothing on screen.
                        if (baseBean.getCode().equals("200")) {
                            EventBus.getDefault().postSticky("refresh");
                            ToastUtil.showText(TrendsDataParActivity.this, "删除成功");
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
                break;

            default:
                break;
        }
        return super.onContextItemSelected(item);
    }
}
