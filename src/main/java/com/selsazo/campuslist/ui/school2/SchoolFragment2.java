/*
 * Shows a campus feed screen: a toolbar, a three-tab pager of SchoolDataFragment pages, a
 * horizontal member strip, a two-column grid of pinned items and an image banner with its own dot
 * indicator. Loading is a chain of two requests. getData asks for the user's auth parameters.
 * OnResultData stores the school id from that reply and then requests the pinned data for that
 * school. The second reply fills the member strip, the grid and the banner. Both replies come back
 * through OnResultData and are told apart by the tag string passed to setObservable.
 * Pull-to-refresh runs the chain again and reloads every tab page.
 */
package com.selsazo.campuslist.ui.school2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseDataFragment;
import com.selsazo.campuslist.tools.JMessageTools;
import com.selsazo.campuslist.tools.UserConfig;
import com.selsazo.campuslist.ui.home.activity.CompanyDetailsActivity;
import com.selsazo.campuslist.ui.home.activity.DoingDetailsActivitiy;
import com.selsazo.campuslist.ui.home.activity.LostDetailsActivity;
import com.selsazo.campuslist.ui.home.activity.SecondHandDetailsActivity;
import com.selsazo.campuslist.ui.home.activity.TaskDetailsActivity;
import com.selsazo.campuslist.ui.my.bean.AuthParamsBean;
import com.selsazo.campuslist.ui.school2.activity.HeadlinesListActivity;
import com.selsazo.campuslist.ui.school2.activity.HeadlinesParActivity;
import com.selsazo.campuslist.ui.school2.activity.SearchTrendsActivity;
import com.selsazo.campuslist.ui.school2.activity.XHDataActivity;
import com.selsazo.campuslist.ui.school2.adapter.BannerAdapter;
import com.selsazo.campuslist.ui.school2.adapter.SchoolDataTabAdapter;
import com.selsazo.campuslist.ui.school2.adapter.TopsAdapter;
import com.selsazo.campuslist.ui.school2.adapter.TrendsTopAdapter;
import com.selsazo.campuslist.ui.school2.bean.TabEntity;
import com.selsazo.campuslist.ui.school2.bean.TrendsTopDataBean;
import com.selsazo.campuslist.ui.school2.fragment.SchoolDataFragment;
import com.selsazo.campuslist.utils.MRetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;
import com.selsazo.campuslist.widget.RecyclerItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe: 校园圈
 */
public class SchoolFragment2 extends BaseDataFragment implements OnRefreshListener {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    Unbinder unbinder, unbinder1;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.srl_data1)
    SmartRefreshLayout srlData1;
    @BindView(R.id.rv_data1)
    RecyclerView rvData1;
    @BindView(R.id.lin_item1)
    LinearLayout linItem1;
    @BindView(R.id.lin_item2)
    LinearLayout linItem2;
    @BindView(R.id.lin_item3)
    LinearLayout linItem3;
    @BindView(R.id.mBanner)
    Banner mBanner;
    @BindView(R.id.ctab_layout)
    CommonTabLayout ctabLayout;
    @BindView(R.id.rv_xiaodian)
    RecyclerView rvXiaodian;
    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;
    @BindView(R.id.fl_xiehou)
    FrameLayout flXiehou;
    @BindView(R.id.rv_topics)
    RecyclerView rvTopics;
    @BindView(R.id.iv_xiehou)
    ImageView ivXiehou;

    /**
     * Rebuilt on each pinned-data reply, so it always holds the member list from the latest
     * response.
     */
    TrendsTopAdapter mAdapter;
    /**
     * Shared by topsAdapter and the grid click handler. It is refilled in place (clear then
     * addAll) so the adapter keeps seeing the same list object.
     */
    private List<TrendsTopDataBean.DataBean.TuijianBean> mTopsList = new ArrayList<>();
    private TopsAdapter topsAdapter;

    /**
     * Its length sets the number of tabs, pager pages and fragments, the offscreen page limit and
     * the refresh loop count. All four stay in step only while they read this array.
     */
    private final String[] mTitles = {"高校圈", "本校圈", "好友"};
    ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    ArrayList<SchoolDataFragment> list_fragment = new ArrayList<>();
    /**
     * Holds one flag per banner image. 1 marks the highlighted indicator dot and 0 marks the
     * others.
     */
    ArrayList<Integer> bannerItemList = new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.fragment_school2;
    }

    @Override
    public Activity activity() {
        return getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void initBaseData(View view) {
        // Only pull-down refresh is used here. onRefresh is this fragment's handler.
        srlData1.setEnableLoadMore(false);
        srlData1.setOnRefreshListener(this);

        rvData1.setHasFixedSize(false);
        // Horizontal layout for the member strip; its adapter is set later in OnResultData.
        rvData1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        //本校圈、高校圈界面滑动切换
        initTab2();

        tvTitle.setText("校园圈");
        imgLeft.setImageResource(R.mipmap.ico_xyq_photo);
        imgRight.setImageResource(R.mipmap.ico_xyq_search);

        // Starts the scale animation on the xiehou icon.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.xiehou_scale);
        ivXiehou.startAnimation(animation);

        // Must run before getData, because the pinned-data reply calls
        // topsAdapter.notifyDataSetChanged and would find a null adapter otherwise.
        initTopRecycler();

        getData();
    }



    /**
     * Builds two tab bars over one pager. ctabLayout and the pager drive each other through
     * listeners: a tab pick moves the pager and a page change moves the tab. tabLayout only
     * receives tab entries.
     */
    private void initTab2() {
        for (int i = 0; i < mTitles.length; i++) {
            // Both icon ids are 0, so the tabs carry text only.
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        ctabLayout.setTabData(mTabEntities);
        ctabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        // One SchoolDataFragment per title, in title order, so tab index i, page i and
        // list_fragment index i refer to the same page.
        list_fragment = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            list_fragment.add(SchoolDataFragment.getInstance(mTitles[i]));
            tabLayout.addTab(tabLayout.newTab().setText(mTitles[i]));
        }

        SchoolDataTabAdapter adapter = new SchoolDataTabAdapter(getChildFragmentManager(), list_fragment, mTitles);
        vp.setAdapter(adapter);
        // With 3 titles the limit is 2, so all three pages stay alive. This lets onRefresh reach
        // each fragment in list_fragment.
        vp.setOffscreenPageLimit(mTitles.length - 1);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ctabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vp.setCurrentItem(0);
    }

    private void initTab() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        list_fragment = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            list_fragment.add(SchoolDataFragment.getInstance(mTitles[i]));
            tabLayout.addTab(tabLayout.newTab().setText(mTitles[i]));
        }

        SchoolDataTabAdapter adapter = new SchoolDataTabAdapter(getChildFragmentManager(), list_fragment, mTitles);
        vp.setAdapter(adapter);
        vp.setOffscreenPageLimit(mTitles.length - 1);
        tabLayout.setupWithViewPager(vp);
        tabLayout.setTabsFromPagerAdapter(adapter);

    }

    @Override
    protected void initBaseEvent(View view) {
        flXiehou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // role comes from the base class. Value "3" shows a toast instead of opening
                // XHDataActivity.
                if (!role.equals("3")) {
                    startActivity(new Intent(mContext, XHDataActivity.class));
                } else {
                    ToastUtil.showText(getActivity(), "企业用户不允许进入邂逅");
                }

            }
        });

        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a group chat through JMessageTools for the logged-in user, whose id is
                // read from UserConfig under the same key getData uses.
                JMessageTools.getInstance().groupChat(mContext, 32148464L, "测试", new UserConfig(mContext).getUserData("com.selsazo.campuslistuser_id"));
            }
        });

        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SearchTrendsActivity.class);
                // The search screen receives type 1 as an int extra.
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

        linItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, XHDataActivity.class));
            }
        });

        linItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, HeadlinesListActivity.class));
            }
        });


    }

    //本校圈、高校圈动态数据
    public void getData() {
        // The uid and token map goes to setObservable along with the request. The API call itself
        // gets the token and uid as direct arguments.
        Map<String, String> map = new HashMap<>();
        map.put("uid", new UserConfig(mContext).getUserData("com.selsazo.campuslistuser_id"));
        map.put("token", token);
        // The tag "用户认证信息" routes the reply to the first branch of OnResultData.
        MRetrofitUtils.getInstance().setObservable(mContext, "用户认证信息", map, TAG, MRetrofitUtils.getInstance().getApiService().authParams2(token, new UserConfig(mContext).getUserData("com.selsazo.campuslistuser_id")), initNetCallBackRes());
        //开始自动轮播
        mBanner.startAutoPlay();
    }

    /**
     * Restarts the auth-then-pinned-data chain. It then resets each tab fragment's num to 1 before
     * asking that fragment to reload.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        getData();
        for (int num = 0; num < mTitles.length; num++) {
            // Indexes list_fragment by title position, so it needs one fragment per title, as
            // built in initTab2.
            list_fragment.get(num).num = 1;
            list_fragment.get(num).onRefreshData();
        }


        // Both calls end the refresh animation at the end of this method, right after the requests
        // are issued.
        srlData1.finishRefresh();
        refreshlayout.finishRefresh();
    }

    /**
     * Each reply arrives with the tag string used when its request was made, and only the two tags
     * below are handled. The first reply starts the second request, so these branches always run
     * in the order written.
     */
    @Override
    protected void OnResultData(String TName, String result) {
        Logger.e(result);
        if ("用户认证信息".equals(TName)) {
            AuthParamsBean bean = gson.fromJson(result, AuthParamsBean.class);
            // The school id is stored as a string (an int 12 becomes "12") and read back on the
            // next line as the request parameter.
            new UserConfig(mContext).setUserData("school_id", bean.getData().getSchool() + "");
            Map<String, String> map = new HashMap<>();
            map.put("school", new UserConfig(mContext).getUserData("school_id"));
            // The tag "动态置顶数据" sends this reply into the second branch below.
            MRetrofitUtils.getInstance().setObservable(mContext, "动态置顶数据", map, TAG, MRetrofitUtils.getInstance().getApiService().tops(map), initNetCallBackRes());

        }

        if ("动态置顶数据".equals(TName)) {
            TrendsTopDataBean bean = gson.fromJson(result, TrendsTopDataBean.class);
            // A new adapter is attached on each reply rather than updating the old one.
            mAdapter = new TrendsTopAdapter(bean.getData().getMember());
            rvData1.setAdapter(mAdapter);

            mTopsList.clear();
            List<TrendsTopDataBean.DataBean.TuijianBean> tuijian = bean.getData().getTuijian();
            mTopsList.addAll(tuijian);
            topsAdapter.notifyDataSetChanged();

            // The banner gets the recommended beans themselves, not URLs. The loader below casts
            // each item back to a TuijianBean and loads its pic with Glide.
            mBanner.setImages(bean.getData().getTuijian());
            mBanner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    TrendsTopDataBean.DataBean.TuijianBean bannerBean = (TrendsTopDataBean.DataBean.TuijianBean) path;
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Uses the application context so the Glide request is not tied to this
                    // fragment's lifecycle.
                    Glide.with(context.getApplicationContext())
                            .load(bannerBean.getPic())
                            .apply(new RequestOptions().dontAnimate())
                            .into(imageView);
                }
            });
            mBanner.setBannerStyle(0);

            rvXiaodian.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            rvXiaodian.setHasFixedSize(false);
            // Starts all dots at 0, one per recommended item. Three items give [0,0,0].
            bannerItemList = new ArrayList<>();
            for (int i = 0; i < bean.getData().getTuijian().size(); i++) {
                bannerItemList.add(0);
            }
            BannerAdapter bannerAdapter = new BannerAdapter(bannerItemList);
            rvXiaodian.setAdapter(bannerAdapter);


            mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected( int position) {

                    for (int i = 0; i < bannerItemList.size(); i++) {
                        if ((position - 1) > bannerItemList.size()) {
                            bannerItemList.set(0, 1);
                        } else {
                            if (i == (position - 1)) {
                                bannerItemList.set(i, 1);
                            } else {
                                bannerItemList.set(i, 0);

                            }
                        }
                        bannerAdapter.onDataNoChanger(bannerItemList);
                    }
                }

                @Override
                public void onPageScrollStateChanged( int state) {

                }
            });

            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Banner taps only show a toast.
                    ToastUtil.showText(mContext, "跳转Banner");
                }
            });
            //启动
            mBanner.start();

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //停止自动轮播
        mBanner.stopAutoPlay();
    }

    @Override
    public String TAG() {
        return "校园圈Fragment";
    }


    /**
     * 置顶数据适配器
     */
    private void initTopRecycler() {
        // Replaced here before the adapter is built, so topsAdapter and the click handler share
        // this new list.
        mTopsList = new ArrayList<>();
        rvTopics.setLayoutManager(new GridLayoutManager(getContext(),2));
        // Spacing 35 across a span count of 2, matching the two-column grid.
        rvTopics.addItemDecoration(new RecyclerItemDecoration(35,2));
        topsAdapter = new TopsAdapter(mTopsList,getContext());
        rvTopics.setAdapter(topsAdapter);

        topsAdapter.setOnItemClickListener(new TopsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //1：商家车友圈 2.活动 3.头条 4.智能做任务 5.二手市场 6.寻物启事
                if(mTopsList.get(position).getType().equals("1")){
                    Intent intent = new Intent(getContext(), CompanyDetailsActivity.class);
                    intent.putExtra("id", mTopsList.get(position).getId());
                    startActivity(intent);
                }else if(mTopsList.get(position).getType().equals("2")){
                    Intent intent1 = new Intent(getContext(), DoingDetailsActivitiy.class);
                    intent1.putExtra("id", mTopsList.get(position).getId());
                    // Only the activity branch adds a classify extra.
                    intent1.putExtra("classify", "活动");
                    startActivity(intent1);
                }else if(mTopsList.get(position).getType().equals("3")){
                    Intent intent2 = new Intent(getContext(), HeadlinesParActivity.class);
                    // The headline branch puts the id in a Bundle rather than directly on the
                    // Intent. The receiver still reads it under the extra "id".
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("id", mTopsList.get(position).getId());
                    intent2.putExtras(bundle2);
                    startActivity(intent2);
                }else if(mTopsList.get(position).getType().equals("4")){
                    Intent intent3 = new Intent(getContext(), TaskDetailsActivity.class);
                   intent3.putExtra("id", mTopsList.get(position).getId());
                    startActivity(intent3);
                }else if(mTopsList.get(position).getType().equals("5")){
                    Intent intent4 = new Intent(getContext(), SecondHandDetailsActivity.class);
                    intent4.putExtra("id", mTopsList.get(position).getId());
                    startActivity(intent4);
                }else if(mTopsList.get(position).getType().equals("6")){
                    Intent intent5 = new Intent(getContext(), LostDetailsActivity.class);
                    intent5.putExtra("id", mTopsList.get(position).getId());
                    startActivity(intent5);
                }
            }
        });

    }
}
