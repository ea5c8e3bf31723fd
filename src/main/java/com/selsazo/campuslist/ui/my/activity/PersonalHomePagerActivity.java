/*
 * Shows a profile page for one of three account kinds, keyed by the role string "1" personal, "2"
 * school or "3" company, and lets the viewer follow it, message it, or open its fans and follows
 * lists. initView hides the action views, sets up the collapsing header and creates the presenter,
 * and initData then asks that presenter for the profile. onSuccess handles the raw profile
 * response: it reads the role, calls initUIData once to build three tabs for that role, and fills
 * the header from the bean that matches the role. Comparing uid with id decides whether the page
 * is the viewer's own. That choice switches between the edit control and the follow and message
 * controls, and sets how much of the certification state is shown. A follow tap posts to the
 * server and then calls initData again to refresh the header.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.bean.BaseBean;
import com.selsazo.campuslist.contract.MyContract;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.tools.JMessageTools;
import com.selsazo.campuslist.tools.LogUtil;
import com.selsazo.campuslist.ui.home.adapter.HomeFragmentAdapter;
import com.selsazo.campuslist.ui.my.bean.CompanyUserBean;
import com.selsazo.campuslist.ui.my.bean.SchoolUserBean;
import com.selsazo.campuslist.ui.my.bean.UserInfos;
import com.selsazo.campuslist.ui.my.fragment.HomePageFragment;
import com.selsazo.campuslist.ui.my.presenter.MyPresenter;
import com.selsazo.campuslist.utils.AppBarStateChangeListener;
import com.selsazo.campuslist.utils.RetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalHomePagerActivity extends BaseActivity implements MyContract.MyView<ResponseBody> {
    /**
     * Tab fragments and their titles are kept index-aligned: entry i of mTitles labels entry i of
     * mList in the adapter, and both are built only in initUIData.
     */
    private List<Fragment> mList;
    private List<String> mTitles;
    /**
     * Role string from the last profile response ("1" personal, "2" school, "3" company); it stays
     * null until the first response is parsed, which the count taps check for.
     */
    private String type;
    /**
     * Created in initView and used by initData, so initView has to run before the first load.
     */
    private MyContract.MyPresenter presenter;
    /**
     * Image URLs handed to PhotoActivity when the head is tapped; each successful load clears it
     * and adds just the avatar, so it holds one entry after a load and none before.
     */
    List<String> strings = new ArrayList<>();
    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;


    @BindView(R.id.iv_my_head)
    ImageView ivMyHead;
    @BindView(R.id.tv_my_nickName)
    TextView tvMyNickName;

    @BindView(R.id.iv_my_attention)
    ImageView ivMyAttention;
    @BindView(R.id.iv_send_message)
    ImageView ivSendMessage;
    @BindView(R.id.iv_my_sex)
    ImageView ivMySex;
    @BindView(R.id.tv_my_renzheng)
    TextView tvMyRenzheng;
    @BindView(R.id.mType)
    ImageView mType;
    @BindView(R.id.mInfo)
    TextView mInfo;
    @BindView(R.id.tv_my_school)
    TextView tvMySchool;
    @BindView(R.id.tv_my_attentionCount)
    TextView tvMyAttentionCount;
    @BindView(R.id.tv_my_fansCount)
    TextView tvMyFansCount;
    @BindView(R.id.tv_my_editInfo)
    TextView tvMyEditInfo;
    @BindView(R.id.mTitle)
    TextView mTitle;

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_personal_home_pager;
    }

    /**
     * Requests the viewed profile: uid is the viewer and touid is the page owner (id), while type
     * and page are sent as the fixed string "1". follow() runs this again after a toggle to
     * refresh the header.
     */
    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("touid", id);
        map.put("type", "1");
        map.put("page", "1");
        Logger.e("请求参数", map.toString());
        Log.e("请求参数", map.toString());
        presenter.getUserInfos(map);
    }

    @Override
    protected void initView() {
        Window window = PersonalHomePagerActivity.this.getWindow();
        //获取当前窗体界面
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // The action and detail views start hidden, and onSuccess and initUIData reveal those that
        // fit the role and ownership, so nothing shows before the response arrives.
        ivSendMessage.setVisibility(View.GONE);
        ivMyAttention.setVisibility(View.GONE);
        tvMyEditInfo.setVisibility(View.GONE);
        tvMyRenzheng.setVisibility(View.GONE);
        tvMySchool.setVisibility(View.GONE);
        // Makes the status bar fully transparent (alpha 0) over the coordinator layout so the
        // header image draws behind it.
        StatusBarUtil.setTranslucentForCoordinatorLayout(PersonalHomePagerActivity.this,0);
        presenter = new MyPresenter(PersonalHomePagerActivity.this);
        // The header swaps between the full info block and a compact title: expanded shows rlInfo
        // and hides mTitle, collapsed does the reverse, and any in-between state is treated like
        // expanded, so the title appears only once the bar is fully collapsed.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int i) {
                if (state == State.EXPANDED) {
                    mTitle.setVisibility(View.GONE);
                    rlInfo.setVisibility(View.VISIBLE);
                } else if (state == State.COLLAPSED) {
                    rlInfo.setVisibility(View.GONE);
                    mTitle.setVisibility(View.VISIBLE);
                } else {
                    rlInfo.setVisibility(View.VISIBLE);
                    mTitle.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Guards initUIData so the tabs and adapter are built once; later responses, such as the
     * reload after a follow toggle, update the header but keep the existing pages.
     */
    private boolean flag = true;

    /**
     * Builds the tab pager for the current type. Each role branch adds exactly three titles and
     * creates one HomePageFragment per title with the same owner id and type. It is called only
     * from the role branches of onSuccess, so type is "1", "2" or "3" when it runs.
     */
    public void initUIData() {
        LogUtil.e("用户类型Type", "" + type);
        if (flag) {
            if (type.equals("1")) {  //个人
                mTitles = new ArrayList<>();
                mTitles.add("动态");
                mTitles.add("相册");
                // The third title depends on whether the viewer owns the page, 关于我 for one's own
                // and 关于TA for others, and the fragment receives that title as its argument.
                if (id.equals(uid)) {
                    mTitles.add("关于我");
                } else {
                    mTitles.add("关于TA");
                }
                mList = new ArrayList<>();
                for (int i = 0; i < mTitles.size(); i++) {
                    mList.add(HomePageFragment.getInstance(mTitles.get(i), id, type));
                }
            } else if (type.equals("2")) {//学校
                mTitles = new ArrayList<>();
                mTitles.add("动态");
                mTitles.add("相册");
                if (id.equals(uid)) {
                    mTitles.add("关于我");
                } else {
                    mTitles.add("关于TA");
                }
                mList = new ArrayList<>();
                for (int i = 0; i < mTitles.size(); i++) {
                    mList.add(HomePageFragment.getInstance(mTitles.get(i), id, type));
                }
            } else if (type.equals("3")) {
                // Company pages replace the feed and album tabs with recruitment and post lists,
                // keeping the same third tab.
                mTitles = new ArrayList<>();
                mList = new ArrayList<>();
                mTitles.add("招聘列表");
                mTitles.add("岗位列表");
                if (id.equals(uid)) {
                    mTitles.add("关于我");
                } else {
                    mTitles.add("关于TA");
                }
                for (int i = 0; i < mTitles.size(); i++) {
                    mList.add(HomePageFragment.getInstance(mTitles.get(i), id, type));
                }
            }
            // On one's own page the edit link shows and follow and message are hidden; on someone
            // else's page it is the reverse.
            if (uid.equals(id)) {
                tvMyEditInfo.setVisibility(View.VISIBLE);

                ivSendMessage.setVisibility(View.GONE);
                ivMyAttention.setVisibility(View.GONE);
            } else {
                tvMyEditInfo.setVisibility(View.GONE);
                ivSendMessage.setVisibility(View.VISIBLE);
                ivMyAttention.setVisibility(View.VISIBLE);
            }
            HomeFragmentAdapter adapter = new HomeFragmentAdapter(getSupportFragmentManager(), mTitles, mList);
            mViewPager.setAdapter(adapter);
            mTabLayout.setViewPager(mViewPager);
            // A limit of 3 with three tabs keeps every page alive while swiping, so switching tabs
            // does not recreate them.
            mViewPager.setOffscreenPageLimit(3);
            // School and company pages open on the third tab (index 2); personal pages stay on the
            // first.
            if (type.equals("2")) {
                mViewPager.setCurrentItem(2);
            } else if (type.equals("3")) {
                mViewPager.setCurrentItem(2);
            }
            flag = false;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Loading callbacks required by the view contract; this screen shows no progress indicator.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void dimissProgress() {

    }

    /**
     * The body can be read only once, so it is read into s, and that string feeds both the role
     * lookup and the Gson parse into the bean for that role. initUIData runs before the header is
     * filled, so the tabs exist from the first response. An unreadable body or a missing data.role
     * throws and lands in the catch blocks, leaving the header as it was.
     */
    @Override
    public void onSuccess(ResponseBody responseBody) {
        try {
            String s = responseBody.string();
            type = new JSONObject(s).getJSONObject("data").getString("role");
            Log.e("TAG", s);
            if (type.equals("1")) {  //个人
                initUIData();
                UserInfos userInfos = new Gson().fromJson(s, UserInfos.class);
                UserInfos.DataBean data = userInfos.getData();
                tvMyNickName.setText(data.getName());
                mTitle.setText(data.getName());
                // Only the avatar goes into the photo list, replacing any earlier one, so reloads
                // do not pile up duplicates.
                strings.clear();
                strings.add(data.getAvatar());
                Glide.with(this)
                        .load(data.getAvatar())
                        .transition(new DrawableTransitionOptions().crossFade())
                        .apply(new RequestOptions().circleCrop())
                        .into(ivMyHead);
                // The background falls back to the personal default image when its URL fails to
                // load; the school and company branches use their own defaults.
                Glide.with(this)
                        .load(data.getBg_img())
                        .transition(new DrawableTransitionOptions().crossFade())
                        .apply(new RequestOptions().centerCrop().error(R.mipmap.my_backgroud))
                        .into(ivPic);
                // On one's own page all four states show (1 未认证, 2 待审核, 3 已认证, 4 未通过). Other
                // viewers see only whether the account is certified, so pending "2" and rejected
                // "4" both read 未认证. Any other value leaves the earlier text.
                if (uid.equals(id)) {//自己
                    if (data.getAuth().equals("1")) {
                        tvMyRenzheng.setText("未认证");
                    } else if (data.getAuth().equals("2")) {
                        tvMyRenzheng.setText("待审核");
                    } else if (data.getAuth().equals("3")) {
                        tvMyRenzheng.setText("已认证");
                    } else if (data.getAuth().equals("4")) {
                        tvMyRenzheng.setText("未通过");
                    }
                } else {
                    if (data.getAuth().equals("1") || data.getAuth().equals("2") || data.getAuth().equals("4")) {
                        tvMyRenzheng.setText("未认证");
                    } else if (data.getAuth().equals("3")) {
                        tvMyRenzheng.setText("已认证");
                    }
                }
                if (data.getIs_vip().equals("1")) {
                    // setCompoundDrawables uses the drawable's bounds as given, so they are set
                    // first; without them the VIP badge would draw with zero size.
                    Drawable right = getResources().getDrawable(R.mipmap.ico_vip_vip);
                    right.setBounds(0, 0, right.getMinimumWidth(), right.getIntrinsicHeight());
                    tvMyNickName.setCompoundDrawables(null, null, right, null);
                } else {
                    // Clearing the drawable matters on reloads, where a badge from an earlier
                    // response would otherwise stay.
                    tvMyNickName.setCompoundDrawables(null, null, null, null);
                }
                tvMyRenzheng.setVisibility(View.VISIBLE);
                // Gender "1" and "2" pick the man and woman icons, and any other value hides the
                // icon.
                if (data.getGender().equals("1")) {
                    ivMySex.setImageResource(R.mipmap.ico_me_man);
                } else if (data.getGender().equals("2")) {
                    ivMySex.setImageResource(R.mipmap.ico_me_woman);
                } else {
                    ivMySex.setVisibility(View.GONE);
                }

                // A like value of "1" shows the already-followed icon and anything else shows the
                // follow button; the reload after a follow toggle updates it.
                if(data.getLike().equals("1")){
                    ivMyAttention.setImageResource(R.mipmap.ico_per_beenfoll);
                }else{
                    ivMyAttention.setImageResource(R.mipmap.btn_per_attention);
                }

                // mType carries the role badge, and the personal, school and company branches each
                // set their own icon.
                mType.setImageResource(R.mipmap.ico_fow_aut_me);
                mInfo.setText(data.getLabel());
                Drawable drawable = getResources().getDrawable(R.mipmap.ico_per_school);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvMySchool.setCompoundDrawables(drawable, null, null, null);
                mInfo.setText(data.getLabel());
                tvMySchool.setVisibility(View.VISIBLE);

                // Both parts are joined with a space, so the check below hides the row only when
                // both are empty: school "" and major "" hide it, while school "X" alone still
                // shows "X ".
                tvMySchool.setText(data.getSchool() + " " + data.getMajor());
                if (TextUtils.isEmpty(data.getSchool()) && TextUtils.isEmpty(data.getMajor())) {
                    tvMySchool.setVisibility(View.GONE);
                }
                // Personal and school pages show follow and fan counts here; company pages reuse
                // the same views for recruitment and post totals.
                tvMyAttentionCount.setText(data.getNumber1() + "关注");
                tvMyFansCount.setText(data.getNumber2() + "粉丝");
            } else if (type.equals("2")) {//学校
                initUIData();
                SchoolUserBean bean = new Gson().fromJson(s, SchoolUserBean.class);
                SchoolUserBean.DataBean data = bean.getData();
                mTitle.setText(data.getName());
                tvMyNickName.setText(data.getName());
                if (data.getIs_vip().equals("1")) {
                    Drawable right = getResources().getDrawable(R.mipmap.ico_vip_vip);
                    right.setBounds(0, 0, right.getMinimumWidth(), right.getIntrinsicHeight());
                    tvMyNickName.setCompoundDrawables(null, null, right, null);
                } else {
                    tvMyNickName.setCompoundDrawables(null, null, null, null);
                }
                strings.clear();
                strings.add(data.getAvatar());
                Glide.with(this)
                        .load(data.getAvatar())
                        .apply(new RequestOptions().circleCrop())
                        .into(ivMyHead);
                Glide.with(this)
                        .load(data.getBg_img())
                        .transition(new DrawableTransitionOptions().crossFade())
                        .apply(new RequestOptions().centerCrop().error(R.mipmap.school_backgroud))
                        .into(ivPic);
                if (uid.equals(id)) {//自己
                    if (data.getAuth().equals("1")) {
                        tvMyRenzheng.setText("未认证");
                    } else if (data.getAuth().equals("2")) {
                        tvMyRenzheng.setText("待审核");
                    } else if (data.getAuth().equals("3")) {
                        tvMyRenzheng.setText("已认证");
                    } else if (data.getAuth().equals("4")) {
                        tvMyRenzheng.setText("未通过");
                    }
                } else {
                    if (data.getAuth().equals("1") || data.getAuth().equals("2") || data.getAuth().equals("4")) {
                        tvMyRenzheng.setText("未认证");
                    } else if (data.getAuth().equals("3")) {
                        tvMyRenzheng.setText("已认证");
                    }
                }
                tvMyRenzheng.setVisibility(View.VISIBLE);
                if(data.getLike().equals("1")){
                    ivMyAttention.setImageResource(R.mipmap.ico_per_beenfoll);
                }else{
                    ivMyAttention.setImageResource(R.mipmap.btn_per_attention);
                }
                // School pages carry no gender, so the icon is always hidden here.
                ivMySex.setVisibility(View.GONE);


                mType.setImageResource(R.mipmap.ico_fow_aut_sch);
                // The info line is scale and type joined with " | ", and the second row shows
                // school and department beside a team icon.
                mInfo.setText(data.getScale() + " | " + data.getType());
                tvMySchool.setText(data.getSchool() + " " + data.getDepartment());
                tvMySchool.setVisibility(View.VISIBLE);
                Drawable drawable = getResources().getDrawable(R.mipmap.ico_me_team);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvMySchool.setCompoundDrawables(drawable, null, null, null);
                tvMyAttentionCount.setText(data.getNumber1() + "关注");
                tvMyFansCount.setText(data.getNumber2() + "粉丝");
            } else if (type.equals("3")) {
                initUIData();
                CompanyUserBean bean = new Gson().fromJson(s, CompanyUserBean.class);
                CompanyUserBean.DataBean data = bean.getData();
                mTitle.setText(data.getName());
                tvMyNickName.setText(data.getName());
                strings.clear();
                strings.add(data.getAvatar());
                Glide.with(this)
                        .load(data.getAvatar())
                        .apply(new RequestOptions().circleCrop())
                        .into(ivMyHead);
                Glide.with(this)
                        .load(data.getBg_img())
                        .transition(new DrawableTransitionOptions().crossFade())
                        .apply(new RequestOptions().centerCrop().error(R.mipmap.compay_backgroud))
                        .into(ivPic);

                mType.setImageResource(R.mipmap.ico_fow_aut_com);
                mInfo.setText(data.getScale() + " | " + data.getIndustry());
                Drawable drawable = getResources().getDrawable(R.mipmap.ico_me_com);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvMySchool.setCompoundDrawables(drawable, null, null, null);
                tvMySchool.setText(data.getType());

                tvMySchool.setVisibility(View.VISIBLE);
                tvMyRenzheng.setVisibility(View.VISIBLE);
                ivMySex.setVisibility(View.GONE);
                // The company row shows only the company type and is hidden again when that type
                // is empty, right after being made visible.
                if (TextUtils.isEmpty(data.getType())) {
                    tvMySchool.setVisibility(View.GONE);
                }

                if (data.getIs_vip().equals("1")) {
                    Drawable right = getResources().getDrawable(R.mipmap.ico_vip_vip);
                    right.setBounds(0, 0, right.getMinimumWidth(), right.getIntrinsicHeight());
                    tvMyNickName.setCompoundDrawables(null, null, right, null);
                } else {
                    tvMyNickName.setCompoundDrawables(null, null, null, null);
                }
                if(data.getLike().equals("1")){
                    ivMyAttention.setImageResource(R.mipmap.ico_per_beenfoll);
                }else{
                    ivMyAttention.setImageResource(R.mipmap.btn_per_attention);
                }

                if (uid.equals(id)) {//自己
                    if (data.getAuth().equals("1")) {
                        tvMyRenzheng.setText("未认证");
                    } else if (data.getAuth().equals("2")) {
                        tvMyRenzheng.setText("待审核");
                    } else if (data.getAuth().equals("3")) {
                        tvMyRenzheng.setText("已认证");
                    } else if (data.getAuth().equals("4")) {
                        tvMyRenzheng.setText("未通过");
                    }
                } else {
                    if (data.getAuth().equals("1") || data.getAuth().equals("2") || data.getAuth().equals("4")) {
                        tvMyRenzheng.setText("未认证");
                    } else if (data.getAuth().equals("3")) {
                        tvMyRenzheng.setText("已认证");
                    }
                }
                tvMyAttentionCount.setText(data.getRecruitment_number() + "招聘");
                tvMyFansCount.setText(data.getPost_number() + "岗位");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles following the page owner. The server message is toasted whatever the code, and the
     * data value is applied only on code "200": "1" records a follow and "2" an unfollow in
     * JMessageTools. After that, initData reloads the profile so the attention icon matches the
     * new like state, while other codes change nothing.
     */
    private void follow() {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().followOrCancel(token, uid, id), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                try {
                    String s = responseBody.string();
                    JSONObject jsonObject = new JSONObject(s);
                    ToastUtil.showText(PersonalHomePagerActivity.this, jsonObject.optString("message"));
                    // optString turns a numeric 200 in the JSON into "200" as well, so the
                    // comparison holds for either form.
                    if (jsonObject.optString("code").equals("200")) {
                        //标记关注
                        String data = jsonObject.optString("data");
                        if (data.equals("1")) {
                            JMessageTools.getInstance().follow(id);
                        } else if (data.equals("2")) {
                            JMessageTools.getInstance().unfollow(id);
                        }
                        initData();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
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

    /**
     * One handler serves every clickable header view and dispatches on the view id.
     */
    @OnClick({R.id.iv_return, R.id.iv_my_head, R.id.iv_my_attention, R.id.iv_send_message, R.id.tv_my_editInfo, R.id.tv_my_fansCount, R.id.tv_my_attentionCount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            // Opens the avatar in PhotoActivity at position 0; after a load the list holds just
            // the avatar, and before one it is empty.
            case R.id.iv_my_head:
                Intent intent = new Intent(PersonalHomePagerActivity.this, PhotoActivity.class);
                intent.putStringArrayListExtra("data", (ArrayList<String>) strings);
                intent.putExtra("position", 0);
                startActivity(intent);
                break;
            case R.id.iv_my_attention:
                follow();
                break;
            // The check uses a fresh fetch of the viewer's own record (uid), not the viewed
            // profile, and reads data.auth; only "3" goes on to the chat.
            case R.id.iv_send_message:
                //当前用户认证通过后才可以沟通
                RetrofitUtils.addRxJava(RetrofitUtils.getApiService().userInfo(uid, token), new NetWorkCallBack<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        try {
                            String s = responseBody.string();
                            JSONObject jsonObject = new JSONObject(s);
                            // optString gives an empty string when auth is absent, which falls to
                            // the toast branch, while a missing data object throws and ends in the
                            // catch.
                            String status = jsonObject.getJSONObject("data").optString("auth");
                            if (status.equals("3")) {
                                // When either side is a company (viewer role or page type "3"), a
                                // chat count is posted for the pair joined as "uid,id", so uid 12
                                // and id 34 give "12,34", and its reply is only logged. The chat
                                // is opened right after the count is sent, not in its callback,
                                // titled with the nickname shown in the header.
                                if (role.equals("3")) {
                                    RetrofitUtils.addRxJava(RetrofitUtils.getApiService().chatCount(uid + "," + id), new NetWorkCallBack<BaseBean>() {
                                        @Override
                                        public void onSuccess(BaseBean o) {
                                            Log.e("沟通计数", o.getMessage());
                                        }

                                        @Override
                                        public void onShowLoading() {
                                        }

                                        @Override
                                        public void onHindLoading() {
                                        }
                                    });
                                } else if (type.equals("3")) {
                                    RetrofitUtils.addRxJava(RetrofitUtils.getApiService().chatCount(uid + "," + id), new NetWorkCallBack<BaseBean>() {
                                        @Override
                                        public void onSuccess(BaseBean o) {
                                            Log.e("沟通计数", o.getMessage());
                                        }

                                        @Override
                                        public void onShowLoading() {
                                        }

                                        @Override
                                        public void onHindLoading() {
                                        }
                                    });
                                }
                                JMessageTools.getInstance().chat(PersonalHomePagerActivity.this, id, tvMyNickName.getText().toString());
                            } else {
                                ToastUtil.showText(PersonalHomePagerActivity.this, "请先去认证");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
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


                break;
            case R.id.tv_my_editInfo:
                // The edit link is visible only on one's own page, as set in initUIData.
                startActivity(new Intent(this, EditInfoActivity.class));
                break;
            case R.id.tv_my_fansCount:
                // Company pages show recruitment and post counts here, so the fans and follows
                // lists are skipped. `type` is null until the first load, and a tap before then
                // does nothing.
                if (type == null || type.equals("3")) {
                    return;
                }
                // One's own page opens the viewer's fans list; another page opens the shared list
                // screen with the owner's id and a title for their fans.
                if (uid.equals(id)) {
                    startActivity(new Intent(PersonalHomePagerActivity.this, FansActivity.class));
                } else {
                    Intent intent1 = new Intent(this, FansAndAttentionActivity.class);
                    intent1.putExtra("touid", id);
                    intent1.putExtra("title", "Ta的粉丝");
                    startActivity(intent1);
                }
                break;
            case R.id.tv_my_attentionCount:
                if (type == null || type.equals("3")) {
                    return;
                }
                // Same split as the fans tap, this time for the follows list.
                if (uid.equals(id)) {
                    startActivity(new Intent(PersonalHomePagerActivity.this, AttentionActivity.class));
                } else {
                    Intent intent1 = new Intent(this, FansAndAttentionActivity.class);
                    intent1.putExtra("touid", id);
                    intent1.putExtra("title", "Ta的关注");
                    startActivity(intent1);
                }
                break;
        }
    }
}
