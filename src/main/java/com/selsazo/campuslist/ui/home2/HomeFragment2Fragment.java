/*
 * Hosts the home screen's tabbed pager and works out which school to show in the header. When
 * loading begins it first builds six fixed tabs, each with its own child fragment, and then
 * resolves the school from the inherited role. Roles "1" and "2" request auth params for uid and
 * take the school id and name from the reply. Role "3" starts a one-shot high-accuracy location
 * fix and uses the province as both the label and the id. Each path writes the resolved value to
 * the "user" preferences under "userSchoolId". The header's location area opens school search, and
 * the search box opens the search screen after posting a sticky event that carries the current
 * tab.
 */
package com.selsazo.campuslist.ui.home2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.ui.home.activity.HomeSearchActivity2;
import com.selsazo.campuslist.ui.home.activity.SearchSchoolActivity;
import com.selsazo.campuslist.ui.home.adapter.HomeFragmentAdapter;
import com.selsazo.campuslist.ui.home.bean.ClickSearchBean;
import com.selsazo.campuslist.ui.home.fragment.LostFragment;
import com.selsazo.campuslist.ui.home.fragment.SecondHandFragment;
import com.selsazo.campuslist.ui.home.fragment.TaskFragment;
import com.selsazo.campuslist.ui.home2.base.HomeBaseFragment;
import com.selsazo.campuslist.ui.home2.fragment.DoingsFragment2;
import com.selsazo.campuslist.ui.home2.fragment.RecruitmentFragment2;
import com.selsazo.campuslist.ui.my.bean.AuthParamsBean;
import com.selsazo.campuslist.ui.my.fragment.HeadlineFragment;
import com.selsazo.campuslist.utils.RetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment2Fragment extends HomeBaseFragment {

    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.tv_home_search)
    TextView tvHomeSearch;
    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;



    /**
     * Holds the school id from auth params, or the province name for role "3". It is written to
     * preferences each time it is set.
     */
    private String schoolId;
    /**
     * mTitleList and mFragmentList are parallel: title i labels fragment i, and onPageSelected
     * iterates over the title count.
     */
    private List<String> mTitleList;
    private List<Fragment> mFragmentList;
    private HomeFragmentAdapter adapter;

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(final AMapLocation aMapLocation) {
            // A null location is ignored silently. An error code of 0 means success; any other
            // code logs the code with its info and shows a toast asking the user to pick a school
            // by hand.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    // The UI change and the preference write are posted to the UI thread, unless the
                    // fragment has already detached when the fix arrives.
                    final Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("TAG", "定位成功");
                            // The province, not a school, becomes both the header text and the
                            // stored "userSchoolId".
                            String school = aMapLocation.getProvince();
                            tvSchoolName.setText(school);
                            schoolId = school;
                            SharedPreferences sharedPreferences = activity.getSharedPreferences("user", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("userSchoolId", schoolId);
                            // commit writes synchronously on the UI thread, so later reads of
                            // "userSchoolId" see this value.
                            editor.commit();
                        }
                    });


                } else {
                    Log.e("TAG", "定位失败" + aMapLocation.getErrorCode() + "----" + aMapLocation.getErrorInfo());
                    ToastUtil.showText(getContext(), "定位失败，请点击左上角自行选择");
                }
            }
        }
    };

    @Override
    protected int setContentView() {
        return R.layout.fragment_home_fragment2;
    }

    /**
     * The tab pager is built before the school is resolved. initUserData only fills the header
     * label and preferences, so the pages can exist while that is still pending.
     */
    @Override
    protected void lazyLoad() {
        initUiData();
        initUserData();
    }

    @Override
    protected void stopLoad() {

    }

    /**
     * Rebuilds both lists from scratch on each call, so a repeated lazyLoad creates a new adapter
     * and new page fragments. The six titles are added in the same order as the six fragments.
     */
    private void initUiData() {
        mTitleList = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        mTitleList.add("头条");
        mTitleList.add("招聘");
        mTitleList.add("活动");
        mTitleList.add("任务");
        mTitleList.add("二手");
        mTitleList.add("失物招领");
        mFragmentList.add(new HeadlineFragment());
        mFragmentList.add(new RecruitmentFragment2());
        mFragmentList.add(new DoingsFragment2());
        mFragmentList.add(new TaskFragment());
        mFragmentList.add(new SecondHandFragment());
        mFragmentList.add(new LostFragment());
        // The child fragment manager is used because the pages are nested inside this fragment.
        adapter = new HomeFragmentAdapter(getChildFragmentManager(), mTitleList, mFragmentList);
        mViewPager.setAdapter(adapter);
        // The tab strip is bound only after the adapter is set, so its tabs match the adapter's
        // pages.
        mTabLayout.setViewPager(mViewPager);
        // With a limit equal to the page count (6), all pages stay alive while the user swipes,
        // and none is recreated.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        // Tab 0 is enlarged by hand because onPageSelected does not fire for the page shown at
        // start.
        mTabLayout.getTitleView(0).setTextSize(17);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: selecting position 2 sets tab 2 to size 17 and tabs 0, 1, 3, 4 and 5 to
                // size 13.
                for (int i = 0; i < mTitleList.size(); i++) {
                    TextView titleView = mTabLayout.getTitleView(i);
                    if (position == i) {
                        titleView.setTextSize(17);
                    } else {
                        titleView.setTextSize(13);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // Any change in scroll state brings the tab strip back if it is GONE.
                if (mTabLayout.getVisibility() == View.GONE) {
                    mTabLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.rl_location, R.id.tv_home_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_location:
                startActivity(new Intent(getContext(), SearchSchoolActivity.class));
                break;
            case R.id.tv_home_search:
                // The sticky post happens before startActivity, so the event is already held by
                // EventBus when the search screen subscribes. It carries the tab that was open and
                // a click position of 3.
                int currentItem = mViewPager.getCurrentItem();
                ClickSearchBean clickSearchBean = new ClickSearchBean();
                clickSearchBean.setClickPosition(3);
                clickSearchBean.setCurrentItem(currentItem);
                EventBus.getDefault().postSticky(clickSearchBean);
                startActivity(new Intent(getContext(), HomeSearchActivity2.class));
                break;
        }
    }

    /**
     * Roles "1" and "2" both load auth params, and role "3" uses the device location. Any other
     * role leaves the header and "userSchoolId" unchanged.
     */
    private void initUserData() {
        if (role.equals("1")) {
            initData();
        } else if (role.equals("2")) {
            initData();
        } else if (role.equals("3")) {
            dingWei();
        }
    }

    private void initData() {
        // The request sends an empty string as its first argument and the inherited uid as its
        // second. The loading callbacks are empty, so no progress is shown.
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().authParams("", uid), new NetWorkCallBack<AuthParamsBean>() {
            @Override
            public void onSuccess(AuthParamsBean bean) {
                // The role is checked again when the reply arrives. Both branches do the same
                // thing: they show the school name and store the school id, not the name.
                if (role.equals("1")) {
                    Log.e("TAG", "schoolId" + bean.getData().getSchool() + ",学校名称=" + bean.getData().getSchool_name());
                    String school = bean.getData().getSchool();
                    tvSchoolName.setText(bean.getData().getSchool_name());
                    schoolId = school;
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("userSchoolId", schoolId);
                    editor.commit();
                } else if (role.equals("2")) {
                    Log.e("TAG", "schoolId" + bean.getData().getSchool() + ",学校名称=" + bean.getData().getSchool_name());
                    String school = bean.getData().getSchool();
                    tvSchoolName.setText(bean.getData().getSchool_name());
                    schoolId = school;
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("userSchoolId", schoolId);
                    editor.commit();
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
     * Sets up a single location request with no cache. The result arrives in mLocationListener,
     * whose UI work is posted to the UI thread. setNeedAddress is what makes getProvince available
     * there.
     */
    private void dingWei() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置不使用缓存定位
        mLocationOption.setLocationCacheEnable(false);
        //设置只定位一次
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }
}
