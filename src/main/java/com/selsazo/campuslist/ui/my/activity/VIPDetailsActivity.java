/*
 * Shows VIP benefit details as a tabbed pager. initData requests the VIP data for the current uid
 * and builds one tab and one VIPDetailsFragment per entry of the returned data.quanyi array. It
 * then attaches them to the ViewPager and the SlidingTabLayout, starting on the page named by the
 * launching intent's position extra. initView makes the status bar translucent over the collapsing
 * header, and both header buttons simply close the screen.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.jaeger.library.StatusBarUtil;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.ui.home.adapter.HomeFragmentAdapter;
import com.selsazo.campuslist.ui.my.fragment.VIPDetailsFragment;
import com.selsazo.campuslist.utils.RetrofitUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VIPDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.iv_signup)
    ImageView ivSignup;

    /**
     * Tab titles and their fragments are kept index-aligned: the fragment at index i is made from
     * the title at index i, and the adapter is given both lists together.
     */
    private List<String> mTitles;
    private List<Fragment> mFragmentList;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_vipdetails;
    }

    @Override
    protected void initData() {
        mTitles = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        // The pager gets its adapter only inside onSuccess, so until the response arrives, or if
        // it cannot be parsed, the screen shows no tabs.
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().vip(uid), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onShowLoading() {

            }

            @Override
            public void onHindLoading() {

            }

            @Override
            public void onSuccess(ResponseBody responseBody) {

                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    // A missing data object or quanyi array makes this chain throw a JSONException,
                    // which the catch clause below handles.
                    JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("quanyi");
                    // Each entry must be an object with a string title; if one lacks it,
                    // JSONException is thrown, the titles read so far stay in mTitles, and no
                    // adapter is set.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String title = jsonArray.getJSONObject(i).getString("title");
                        mTitles.add(title);
                    }
                    // One fragment per title, so three entries give three tabs and three
                    // fragments.
                    for (int index = 0; index < mTitles.size(); index++) {
                        mFragmentList.add(VIPDetailsFragment.getInstance(mTitles.get(index)));
                    }

                    HomeFragmentAdapter fragmentAdapter = new HomeFragmentAdapter(getSupportFragmentManager(), mTitles, mFragmentList);
                    mViewPager.setAdapter(fragmentAdapter);
                    mTabLayout.setViewPager(mViewPager);
                    // With no position extra the first tab is shown; ViewPager clamps an
                    // out-of-range value to the first or last page.
                    mViewPager.setCurrentItem(getIntent().getIntExtra("position",0));
                    // The limit equals the page count, so every page stays alive offscreen and
                    // switching tabs does not recreate a VIPDetailsFragment.
                    mViewPager.setOffscreenPageLimit(mFragmentList.size());
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    @Override
    protected void initView() {
        // Resets the system UI flags to plain visible before the translucent status bar is
        // applied.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // An alpha of 0 leaves the status bar fully transparent, so the collapsing header shows
        // beneath it.
        StatusBarUtil.setTranslucentForCoordinatorLayout(this, 0);
    }

    @OnClick({R.id.iv_return, R.id.iv_signup})
    public void onViewClicked(View view) {
        // Both buttons finish the activity; the switch exists only because both ids are routed to
        // this one method.
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_signup:
                finish();
                break;
        }
    }
}
