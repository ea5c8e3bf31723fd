/*
 * Runs the home screen: it settles the user's school, builds six content tabs for it, and offers a
 * filter dialog for each tab. The school comes from one of three sources: a user-info request for
 * roles "1" and "2", a one-shot AMap location for role "3", where the province becomes the id, or
 * a MessageEvent posted over EventBus. The first two store the id in the "user" preferences before
 * building the tabs. Page changes record the selected tab in position, which then chooses the
 * dialog's content and the child fragment whose selectType receives the chosen filter. The filter
 * button's visibility follows "broadcast" intents and the pager's scroll state, and the
 * registrations made in initView are released in onDestroyView.
 */
package com.selsazo.campuslist.ui.home;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseFragment;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.ui.home.activity.HomeSearchActivity2;
import com.selsazo.campuslist.ui.home.activity.SearchSchoolActivity;
import com.selsazo.campuslist.ui.home.adapter.HomeFragmentAdapter;
import com.selsazo.campuslist.ui.home.adapter.HomeSelectAdapter;
import com.selsazo.campuslist.ui.home.bean.ClickSearchBean;
import com.selsazo.campuslist.ui.home.bean.HomeSelectBean;
import com.selsazo.campuslist.ui.home.bean.MessageEvent;
import com.selsazo.campuslist.ui.home.fragment.DoingsFragment;
import com.selsazo.campuslist.ui.home.fragment.LostFragment;
import com.selsazo.campuslist.ui.home.fragment.RecruitmentFragment;
import com.selsazo.campuslist.ui.home.fragment.SecondHandFragment;
import com.selsazo.campuslist.ui.home.fragment.TaskFragment;
import com.selsazo.campuslist.ui.my.bean.AuthParamsBean;
import com.selsazo.campuslist.ui.my.bean.TaskBean;
import com.selsazo.campuslist.ui.my.fragment.HeadlineFragment;
import com.selsazo.campuslist.ui.release.bean.DoingsClassBean;
import com.selsazo.campuslist.ui.release.bean.ErshouBean;
import com.selsazo.campuslist.utils.RetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;
import com.selsazo.campuslist.widget.RecyclerItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most fields stay null until initView, initDialog or initTabLayout fills them, so the methods
 * that use them depend on that order of calls.
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.tv_home_search)
    TextView tvHomeSearch;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Filter button that opens the dialog for the current tab; it starts hidden and becomes
     * visible only when a "collapsed" broadcast arrives.
     */
    @BindView(R.id.bt_select)
    ImageView btSelect;
    /**
     * Parallel lists: the title at index i labels the fragment at index i, and each call to
     * initTabLayout builds both again.
     */
    private List<String> mTitList;
    private List<Fragment> mFragmentList;
    /**
     * Stays null until the first initTabLayout call; Event checks for that null to decide whether
     * tabs still need building.
     */
    private HomeFragmentAdapter adapter;
    /*切换学校*/
    private String schoolId;
    /**
     * Index of the selected page, 0 to 5, set by onPageSelected and read both when the filter
     * dialog is filled and when it is confirmed.
     */
    private int position = 0;
    /*dialog*/
    private Dialog dialog;
    private RecyclerView mRecycler1;
    private RecyclerView mRecycler2;
    /**
     * Each adapter wraps its list directly, so the grids are redrawn by clearing and refilling the
     * list and then calling notifyDataSetChanged.
     */
    private HomeSelectAdapter adapter1,adapter2;
    private List<HomeSelectBean> homeSelectBeans,homeSelectBeans2;
    private TextView tv_title,tv_title1,tv_title2;
    private LinearLayout linearLayout;
    /*地图定位*/
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * References to the child fragments are kept so the dialog's confirm handler can call
     * selectType on the fragment of the current tab.
     */
    private RecruitmentFragment recruitmentFragment;
    private DoingsFragment doingsFragment;
    private TaskFragment taskFragment;
    private SecondHandFragment secondHandFragment;
    private LostFragment lostFragment;
    private HeadlineFragment headlineFragment;

    @Override
    protected int getLayoutRes() {

        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setBundle(Bundle bundle) {

    }

    @Override
    protected void initView(View view) {

        btSelect.setVisibility(View.GONE);
        // This is the same view as llContent; the default LayoutTransition animates children that
        // are added, removed or change visibility inside it.
        linearLayout = view.findViewById(R.id.ll_content);
        LayoutTransition layoutTransition = new LayoutTransition();
        linearLayout.setLayoutTransition(layoutTransition);

        //动态注册广播接收者
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broadcast");
        // Registered before any school lookup starts; onDestroyView unregisters it, so the two
        // calls must stay paired.
        getActivity().registerReceiver(receiver, intentFilter);

        // Needed for Event to receive MessageEvent; EventBus throws if the same subscriber
        // registers twice without unregistering, which is why onDestroyView undoes this.
        EventBus.getDefault().register(this);
        btSelect.setVisibility(View.GONE);

        // Tabs are built only after the school is known, from the user info request, from location
        // or from a school chosen in SearchSchoolActivity. A role other than "1", "2" or "3" leaves the pager empty.
        getUserType();
        // The dialog is built once here and reused; bindDialogData needs its views and adapters to
        // exist before the filter button is clicked.
        initDialog();
    }

    /**
     * Each call creates new lists, new fragments through getInstance with the school id, and a new
     * adapter, so a second call replaces the pager content instead of updating it.
     */
    private void initTabLayout(String mSchoolId) {

        mTitList=new ArrayList<>();
        mFragmentList=new ArrayList<>();
        // Titles must stay in the same order as the fragments added below and the case numbers in
        // bindDialogData and the confirm handler: 1 recruitment, 2 doings, 3 task, 4 second-hand,
        // 5 lost, with no filter for page 0.
        mTitList.add("头条");
        mTitList.add("招聘");
        mTitList.add("活动");
        mTitList.add("任务");
        mTitList.add("二手");
        mTitList.add("失物招领");

        headlineFragment=HeadlineFragment.getInstance(mSchoolId);
        mFragmentList.add(headlineFragment);

        recruitmentFragment = RecruitmentFragment.getInstance(mSchoolId);
        mFragmentList.add(recruitmentFragment);

        doingsFragment = DoingsFragment.getInstance(mSchoolId);
        mFragmentList.add(doingsFragment);

        taskFragment = TaskFragment.getInstance(mSchoolId);
        mFragmentList.add(taskFragment);

        secondHandFragment = SecondHandFragment.getInstance(mSchoolId);
        mFragmentList.add(secondHandFragment);

        lostFragment = LostFragment.getInstance(mSchoolId);
        mFragmentList.add(lostFragment);

        adapter = new HomeFragmentAdapter(getChildFragmentManager(),mTitList,mFragmentList);
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager);
        // A limit equal to the page count (6) keeps every page alive while the user swipes, so the
        // stored fragment references stay attached when selectType is called on them.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());

        // onPageSelected does not fire for the initial page, so tab 0 is given the larger 17sp
        // size here by hand.
        TextView titleView = mTabLayout.getTitleView(0);
        titleView.setTextSize(17);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Example: swiping to the task tab gives i = 3, so position becomes 3, tab 3 is
                // set to 17sp and the other five to 13sp.
                position = i;
                for (int a = 0; a < mTitList.size(); a++) {
                    TextView titleView = mTabLayout.getTitleView(a);
                    if (i == a) {
                        titleView.setTextSize(17);
                    } else {
                        titleView.setTextSize(13);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

                // State 0 is ViewPager.SCROLL_STATE_IDLE; the filter button is hidden whenever a
                // swipe settles, and only a later "collapsed" broadcast shows it again.
                if (i==0){
                    btSelect.setVisibility(View.GONE);
                }

            }
        });
    }

    //用户身份识别
    public void getUserInfo() {

        // Requests the auth params with token and uid; for roles "1" and "2" it shows the school
        // name, stores the school id under "userSchoolId" in the "user" preferences and builds the
        // tabs, while other roles leave the response unused.
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().authParams(token,uid), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody json) {

                String string1 = null;
                try {
                    // string() consumes the response body, so the raw text is read once here and
                    // then parsed with Gson into AuthParamsBean.
                    string1 = json.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                AuthParamsBean usetIfo= new Gson().fromJson(string1,AuthParamsBean.class);
                if (role.equals("1")){
                    Log.e("TAG","schoolId"+usetIfo.getData().getSchool()+",学校名称="+usetIfo.getData().getSchool_name());
                    String school = usetIfo.getData().getSchool();
                        tvSchoolName.setText(usetIfo.getData().getSchool_name());
                        schoolId = school;
                        SharedPreferences settiing = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = settiing.edit();
                        edit.putString("userSchoolId", schoolId);
                        edit.commit();
                    initTabLayout(schoolId);
                }else if (role.equals("2")){
                    Log.e("TAG","schoolId"+usetIfo.getData().getSchool()+",学校名称="+usetIfo.getData().getSchool_name());
                    String school = usetIfo.getData().getSchool();

                        tvSchoolName.setText(usetIfo.getData().getSchool_name());
                        schoolId = school;
                    SharedPreferences settiing2 = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit2 = settiing2.edit();
                    edit2.putString("userSchoolId", schoolId);
                    // commit writes the preference synchronously on this thread, before
                    // initTabLayout runs.
                    edit2.commit();
                    initTabLayout(schoolId);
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
     * Roles "1" and "2" both fetch user info and role "3" uses location; the role string is
     * compared by equals, so the exact values matter.
     */
    public void getUserType() {

        if (role.equals("1")){
            getUserInfo();
        }else if (role.equals("2")){
            getUserInfo();
        }else if (role.equals("3")){
            dingWei();
        }
    }
    /*消息事件*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent msg) {
        // The label and field change here; the tabs are built when none exist yet (a failed
        // location), existing ones are not rebuilt. The id is passed on as a sticky String event
        // for subscribers that register later.
        schoolId = msg.getSchoolId();
        // Unlike the user-info and location paths, this path does not write "userSchoolId" to the
        // preferences.
        tvSchoolName.setText(msg.getSchoolName());
        if (adapter == null) {
            initTabLayout(schoolId);
        }
        EventBus.getDefault().postSticky(schoolId);
    }

    //定位选择学校
    private void dingWei() {

        // Creates a new client on each call and configures one high-accuracy fix with address data
        // and no cached result; the outcome arrives in mLocationListener.
        mLocationClient = new AMapLocationClient(getContext());
        mLocationClient.setLocationListener(mLocationListener);
        //定位参数
        mLocationOption = new AMapLocationClientOption();
        //高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //返回地址信息
        mLocationOption.setNeedAddress(true);
        //不使用缓存定位
        mLocationOption.setLocationCacheEnable(false);
        //单次定位
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Handles the single location result: error code 0 means success, a null result is ignored,
     * and any other code only logs and shows a toast asking the user to pick a school from the
     * top-left.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(final AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    // The location callback may arrive off the main thread, so view updates and
                    // tab building are posted to the UI thread, unless the fragment has already
                    // left its activity.
                    final Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("TAG", "定位成功");
                            //UI操作
                            String province = aMapLocation.getProvince();
                            // The province name serves as both the displayed label and the school
                            // id passed to the tabs.
                            tvSchoolName.setText(province);
                            schoolId = province;
                            // Uses the activity captured before posting, because getActivity() can
                            // return null once the fragment has detached.
                            SharedPreferences settiing = activity.getSharedPreferences("user", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = settiing.edit();
                            edit.putString("userSchoolId", schoolId);
                            edit.commit();
                            initTabLayout(schoolId);
                        }
                    });
                } else {
                    Log.e("TAG", "定位失败" + aMapLocation.getErrorCode() + "----" + aMapLocation.getErrorInfo());
                    ToastUtil.showText(getContext(), "定位失败，请点击左上角自行选择");
                }
            }
        }
    };

    //动态注册广播接收者
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The "type" extra is required, since switching on a null String throws
            // NullPointerException; "expanded" hides the filter button, "collapsed" shows it, and
            // "idle" or any other value changes nothing.
            String type = intent.getStringExtra("type");
            switch (type) {
                case "expanded":  // 展开状态
                    btSelect.setVisibility(View.GONE);
                    break;
                case "collapsed": // 折叠状态
                    btSelect.setVisibility(View.VISIBLE);
                    break;
                case "idle":
                    break;
            }

        }
    };

    //绑定点击事件
    @OnClick({R.id.bt_select, R.id.tv_home_search, R.id.rl_location})
    public void onViewClicked(View view) {

        // ButterKnife sends clicks on all three bound views to this method, and the view id picks
        // the action.
        switch (view.getId()) {
            case R.id.tv_home_search:

                // The current tab index and the fixed click position 3 go into a sticky event, so
                // HomeSearchActivity2 still receives it when it registers after this post.
                int currentItem = mViewPager.getCurrentItem();
                ClickSearchBean bean = new ClickSearchBean();
                bean.setClickPosition(3);
                bean.setCurrentItem(currentItem);
                EventBus.getDefault().postSticky(bean );

                startActivity(new Intent(getContext(), HomeSearchActivity2.class));
                break;
            case R.id.rl_location:

                startActivity(new Intent(getContext(), SearchSchoolActivity.class));
                break;
            case R.id.bt_select:
                // Passes the selected page; page 0 reaches the default case, which only sets the
                // title and never shows the dialog.
                bindDialogData(position);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Each registration made in initView is undone here, one call each, before the view is
        // torn down.
        getActivity().unregisterReceiver(receiver);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
    /*dialog*/
    private void initDialog() {

        // Inflates the shared filter layout once and keeps its titles and grids; bindDialogData
        // later relabels and refills them for each tab.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_home_select, null);
        Button bt_next = view.findViewById(R.id.bt_next);
        tv_title = view.findViewById(R.id.tv_title);
        tv_title1 = view.findViewById(R.id.tv_title1);
        tv_title2 = view.findViewById(R.id.tv_title2);
        mRecycler1 = view.findViewById(R.id.mRecycler1);
        mRecycler2 = view.findViewById(R.id.mRecycler2);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog = new Dialog(getContext(), R.style.MyDialog);
        dialog.setContentView(view);

        // Both grids use three columns and the same item decoration.
        mRecycler1.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecycler1.addItemDecoration(new RecyclerItemDecoration(25, 3));
        homeSelectBeans = new ArrayList<>();

        adapter1 = new HomeSelectAdapter(homeSelectBeans);
        mRecycler1.setAdapter(adapter1);
        // Single choice: every item is unchecked and then the tapped one is checked, so after any
        // tap exactly one item is checked; the position parameter here is the item index and hides
        // the field of the same name.
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < homeSelectBeans.size(); i++) {//遍历全部
                    homeSelectBeans.get(i).setCheckd(false);
                }
                HomeSelectBean homeSelectBean = homeSelectBeans.get(position);
                homeSelectBean.setCheckd(true);
                adapter1.notifyDataSetChanged();
            }
        });

        mRecycler2.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecycler2.addItemDecoration(new RecyclerItemDecoration(25, 3));
        homeSelectBeans2 = new ArrayList<>();

        adapter2 = new HomeSelectAdapter(homeSelectBeans2);
        mRecycler2.setAdapter(adapter2);
        // Same single-choice rule for the second grid, which only the task and second-hand dialogs
        // show.
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < homeSelectBeans2.size(); i++) {//遍历全部
                    homeSelectBeans2.get(i).setCheckd(false);
                }
                HomeSelectBean homeSelectBean = homeSelectBeans2.get(position);
                homeSelectBean.setCheckd(true);
                adapter2.notifyDataSetChanged();
            }
        });

        //点击确定按钮
        bt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the checked items and sends them to the fragment of the current tab;
                // position here is the field, so it is the page index at the moment of confirming.
                dialog.dismiss();
                // Defaults for the task and second-hand cases; each list starts with one item
                // checked, so a non-empty list always overwrites them.
                String classifyPos = null;
                int typePos = 0;
                int typeId = 0;
                String typeName = null;

                switch (position) {
                    // Only one item is checked, so selectType is called once, for example with id
                    // "3" when the third time option is chosen.
                    case 1:
                        /*招聘，按时间筛选*/
                        for (int i = 0; i < homeSelectBeans.size(); i++) {
                            if (homeSelectBeans.get(i).isCheckd()) {
                                String R_id = homeSelectBeans.get(i).getId();
                                recruitmentFragment.selectType(R_id);
                            }
                        }
                        break;
                    case 2:
                        /*活动，获取选择分类id*/
                        for (int i = 0; i < homeSelectBeans.size(); i++) {
                            if (homeSelectBeans.get(i).isCheckd()) {
                                String id = homeSelectBeans.get(i).getId();
                                // The item index is passed along with the id; choosing the leading
                                // "全部" entry sends id "" and index 0.
                                doingsFragment.selectType(id, i);
                            }
                        }
                        break;
                    // classifyPos and typePos take the first list's id and index, while typeName
                    // and typeId take the second list's label and index, not its id. Example:
                    // choosing the second classify item and the third type item gives typePos 1
                    // and typeId 2.
                    case 3:
                        /*任务，获取分类ID和类型*/
                        for (int i = 0; i < homeSelectBeans.size(); i++) {
                            if (homeSelectBeans.get(i).isCheckd()) {
                                classifyPos = homeSelectBeans.get(i).getId();
                                typePos = i;
                            }
                        }
                        for (int i = 0; i < homeSelectBeans2.size(); i++) {
                            if (homeSelectBeans2.get(i).isCheckd()) {
                                typeName = homeSelectBeans2.get(i).getName();
                                typeId = i;
                            }
                        }
                        taskFragment.selectType(classifyPos, typeName, typePos, typeId);
                        break;
                    // Same extraction as the task case, sent to the second-hand fragment.
                    case 4:
                        for (int i = 0; i < homeSelectBeans.size(); i++) {
                            if (homeSelectBeans.get(i).isCheckd()) {
                                classifyPos = homeSelectBeans.get(i).getId();
                                typePos = i;
                            }
                        }
                        for (int i = 0; i < homeSelectBeans2.size(); i++) {
                            if (homeSelectBeans2.get(i).isCheckd()) {
                                typeName = homeSelectBeans2.get(i).getName();
                                typeId = i;
                            }
                        }
                        secondHandFragment.selectType(classifyPos, typeName, typePos, typeId);
                        break;
                    case 5:
                        for (int i = 0; i < homeSelectBeans.size(); i++) {
                            if (homeSelectBeans.get(i).isCheckd()) {
                                String id = homeSelectBeans.get(i).getName();
                                // The checked item's label, not its id, goes in as the second
                                // argument, with null as the first.
                                lostFragment.selectType(null, id);
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Fills the shared dialog for a page index: cases 1 and 5 use fixed options and show the
     * dialog at once, while cases 2 to 4 request options from the server and show the dialog only
     * inside the success callback.
     */
    private void bindDialogData(int position) {

        switch (position) {
            case 1:
                homeSelectBeans.clear();
                // The first option starts checked, so confirming without a tap selects id "1".
                homeSelectBeans.add(new HomeSelectBean("1", "推荐", true));
                homeSelectBeans.add(new HomeSelectBean("2", "本周", false));
                homeSelectBeans.add(new HomeSelectBean("3", "下周", false));
                homeSelectBeans.add(new HomeSelectBean("4", "本月", false));
                homeSelectBeans.add(new HomeSelectBean("5", "往期", false));
                adapter1.notifyDataSetChanged();

                tv_title.setText("公司筛选");
                tv_title1.setText("时间筛选");
                // mRecycler1 is left as it is, because no case ever hides it.
                tv_title2.setVisibility(View.GONE);
                mRecycler2.setVisibility(View.GONE);

                // Window settings are applied after show(): no padding, full width, bottom
                // gravity, and a height of eight ninths of the display. The division is integer
                // and runs first, so a 1920-pixel display gives 1920 / 9 = 213, and 213 * 8 =
                // 1704.
                dialog.show();
                Window dialogWindow1 = dialog.getWindow();
                dialogWindow1.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp1 = dialogWindow1.getAttributes();
                lp1.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
                lp1.height = getActivity().getWindowManager().getDefaultDisplay().getHeight() / 9 * 8;   //高度
                lp1.gravity = Gravity.BOTTOM;
                dialogWindow1.setAttributes(lp1);
                break;
            case 2:

                tv_title.setText("活动筛选");
                tv_title1.setText("活动分类");
                tv_title2.setVisibility(View.GONE);
                mRecycler2.setVisibility(View.GONE);

                RetrofitUtils.addRxJava(RetrofitUtils.getApiService().doingsClass(), new NetWorkCallBack<DoingsClassBean>() {
                    @Override
                    public void onSuccess(DoingsClassBean response) {

                        List<DoingsClassBean.DataBean> data = response.getData();
                        // The list is cleared only when the response arrives, so until then the
                        // grid keeps the options from the last tab that opened the dialog.
                        homeSelectBeans.clear();
                        // A leading "全部" entry with an empty id is checked by default at index 0,
                        // followed by the server's categories, all unchecked.
                        homeSelectBeans.add(new HomeSelectBean("", "全部", true));
                        for (int i = 0; i < data.size(); i++) {
                            homeSelectBeans.add(new HomeSelectBean(data.get(i).getId(), data.get(i).getName(), false));
                        }
                        adapter1.notifyDataSetChanged();
                        dialog.show();
                        Window dialogWindow2 = dialog.getWindow();
                        dialogWindow2.getDecorView().setPadding(0, 0, 0, 0);
                        WindowManager.LayoutParams lp = dialogWindow2.getAttributes();
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
                        lp.height = getActivity().getWindowManager().getDefaultDisplay().getHeight() / 9 * 8;   //高度
                        lp.gravity = Gravity.BOTTOM;
                        dialogWindow2.setAttributes(lp);
                    }

                    @Override
                    public void onShowLoading() {

                    }

                    @Override
                    public void onHindLoading() {

                    }
                });
                break;
            case 3:

                tv_title.setText("任务筛选");
                tv_title1.setText("任务分类");
                tv_title2.setText("悬赏类型");
                tv_title2.setVisibility(View.VISIBLE);
                mRecycler1.setVisibility(View.VISIBLE);
                mRecycler2.setVisibility(View.VISIBLE);

                RetrofitUtils.addRxJava(RetrofitUtils.getApiService().taskParams(), new NetWorkCallBack<TaskBean>() {
                    @Override
                    public void onSuccess(TaskBean response) {

                        // Both lists get a checked "全部" entry first, so each grid has exactly one
                        // checked item before the user taps.
                        homeSelectBeans.clear();
                        homeSelectBeans2.clear();
                        homeSelectBeans.add(new HomeSelectBean("", "全部", true));
                        homeSelectBeans2.add(new HomeSelectBean("", "全部", true));

                        List<TaskBean.DataBean.ClassifyBean> classify = response.getData().getClassify();
                        for (int i = 0; i < classify.size(); i++) {
                            homeSelectBeans.add(new HomeSelectBean(classify.get(i).getId(), classify.get(i).getName(), false));
                        }
                        adapter1.notifyDataSetChanged();

                        // Type entries keep their server ids, but the confirm handler reads only
                        // their names and indexes.
                        List<TaskBean.DataBean.TypeBean> type = response.getData().getType();
                        for (int i = 0; i < type.size(); i++) {
                            homeSelectBeans2.add(new HomeSelectBean(type.get(i).getId(), type.get(i).getName(), false));
                        }
                        adapter2.notifyDataSetChanged();
                        dialog.show();
                        Window dialogWindow2 = dialog.getWindow();
                        dialogWindow2.getDecorView().setPadding(0, 0, 0, 0);
                        WindowManager.LayoutParams lp = dialogWindow2.getAttributes();
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
                        lp.height = getActivity().getWindowManager().getDefaultDisplay().getHeight() / 9 * 8;   //高度
                        lp.gravity = Gravity.BOTTOM;
                        dialogWindow2.setAttributes(lp);
                    }

                    @Override
                    public void onShowLoading() {

                    }

                    @Override
                    public void onHindLoading() {

                    }
                });
                break;
            case 4:

                tv_title.setText("二手筛选");
                tv_title1.setText("二手分类");
                tv_title2.setText("交易类型");

                mRecycler1.setVisibility(View.VISIBLE);
                tv_title2.setVisibility(View.VISIBLE);
                mRecycler2.setVisibility(View.VISIBLE);

                // Same structure as the task case, using the second-hand classify and type lists
                // from ErshouBean.
                RetrofitUtils.addRxJava(RetrofitUtils.getApiService().ershouParams(), new NetWorkCallBack<ErshouBean>() {
                    @Override
                    public void onSuccess(ErshouBean response) {
                        homeSelectBeans.clear();
                        homeSelectBeans2.clear();
                        List<ErshouBean.DataBean.ClassifyBean> classify = response.getData().getClassify();
                        homeSelectBeans.add(new HomeSelectBean("", "全部", true));
                        for (int i = 0; i < classify.size(); i++) {
                            homeSelectBeans.add(new HomeSelectBean(classify.get(i).getId(), classify.get(i).getName(), false));
                        }
                        adapter1.notifyDataSetChanged();

                        List<ErshouBean.DataBean.TypeBean> type = response.getData().getType();
                        homeSelectBeans2.add(new HomeSelectBean("", "全部", true));

                        for (int j = 0; j < type.size(); j++) {
                            homeSelectBeans2.add(new HomeSelectBean(type.get(j).getId(), type.get(j).getName(), false));
                        }

                        adapter2.notifyDataSetChanged();
                        dialog.show();
                        Window dialogWindow2 = dialog.getWindow();
                        dialogWindow2.getDecorView().setPadding(0, 0, 0, 0);
                        WindowManager.LayoutParams lp = dialogWindow2.getAttributes();
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
                        lp.height = getActivity().getWindowManager().getDefaultDisplay().getHeight() / 9 * 8;   //高度
                        lp.gravity = Gravity.BOTTOM;
                        dialogWindow2.setAttributes(lp);

                    }

                    @Override
                    public void onShowLoading() {

                    }

                    @Override
                    public void onHindLoading() {

                    }
                });
                break;
            case 5:
                homeSelectBeans.clear();
                tv_title.setText("失物招领筛选");
                tv_title1.setText("类型筛选");
                tv_title2.setVisibility(View.GONE);
                mRecycler1.setVisibility(View.VISIBLE);
                mRecycler2.setVisibility(View.GONE);

                // Ids "0" to "2" are stored, although case 5 of the confirm handler passes the
                // label rather than the id.
                homeSelectBeans.add(new HomeSelectBean("0", "全部", true));
                homeSelectBeans.add(new HomeSelectBean("1", "失物", false));
                homeSelectBeans.add(new HomeSelectBean("2", "招领", false));
                adapter1.notifyDataSetChanged();

                dialog.show();
                Window dialogWindow3 = dialog.getWindow();
                dialogWindow3.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = dialogWindow3.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
                lp.height = getActivity().getWindowManager().getDefaultDisplay().getHeight() / 9 * 8;   //高度
                lp.gravity = Gravity.BOTTOM;
                dialogWindow3.setAttributes(lp);

                break;
            default:

                // Pages without a filter, such as page 0, only get a generic title, and the dialog
                // is not shown.
                tv_title.setText("筛选");
                break;
        }
    }
}
