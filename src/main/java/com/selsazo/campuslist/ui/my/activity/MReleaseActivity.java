/*
 * Shows the user's own posts in swipeable tabs, one MReleaseFragment per category. initView
 * creates the empty title and fragment lists. initData then fills them according to role and hands
 * both to a HomeFragmentAdapter, which the tab layout follows through the ViewPager, so initData
 * needs initView to have run first.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.ui.home.adapter.HomeFragmentAdapter;
import com.selsazo.campuslist.ui.my.fragment.MReleaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MReleaseActivity extends BaseActivity {


    @BindView(R.id.mReturnButton)
    ImageView ivReturn;
    @BindView(R.id.mTitle)
    TextView mtvTitle;
    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.iv_san)
    ImageView ivSan;

    /**
     * Fragments in the same order as mTitle: index i of one list matches index i of the other.
     */
    private List<Fragment> mList;
    private HomeFragmentAdapter adapter;

    private List<String> mTitle;

    @Override
    protected void initData() {
        // Role "1" gets five tabs. Role "2" gets those five plus a sixth inserted third, and role
        // "3" gets two tabs. Any other role leaves both lists empty, and the pager has no pages.
        if (role.equals("1")) {
            mTitle.add("动态");
            mTitle.add("活动");
            mTitle.add("任务");
            mTitle.add("二手");
            mTitle.add("失物招领");
            for (int i = 0; i < mTitle.size(); i++) {
                // Each fragment is created with its tab's title as its only argument.
                mList.add(MReleaseFragment.getInstance(mTitle.get(i)));
            }
        } else if (role.equals("2")) {
            mTitle.add("动态");
            mTitle.add("活动");
            mTitle.add("头条");
            mTitle.add("任务");
            mTitle.add("二手");
            mTitle.add("失物招领");
            for (int i = 0; i < mTitle.size(); i++) {
                mList.add(MReleaseFragment.getInstance(mTitle.get(i)));
            }
        }else if (role.equals("3")) {
            mTitle.add("招聘");
            mTitle.add("岗位");
            for (int i = 0; i < mTitle.size(); i++) {
                mList.add(MReleaseFragment.getInstance(mTitle.get(i)));
            }
        }

        adapter = new HomeFragmentAdapter(getSupportFragmentManager(), mTitle, mList);
        mViewPager.setAdapter(adapter);
        // setViewPager comes after setAdapter, so the tabs are built from the filled adapter.
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mrelease;
    }

    @Override
    protected void initView() {
        mtvTitle.setText("我的发布");
        mList = new ArrayList<>();
        mTitle = new ArrayList<>();
    }

    @OnClick(R.id.mReturnButton)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
