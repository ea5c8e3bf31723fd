/*
 * Search screen whose three tabs are built in initData over a ViewPager. It reuses
 * HigiFragmentAdapter to pair each title with its fragment. The outer tabs use
 * SearchTrendsFragment created with "1" and "2", and the middle tab is a Sou_TopicFragment.
 */
package com.selsazo.campuslist.ui.school.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.ui.school.adapter.HigiFragmentAdapter;
import com.selsazo.campuslist.ui.school.fragment.Sou_TopicFragment;
import com.selsazo.campuslist.ui.school2.fragment.SearchTrendsFragment;

import java.util.ArrayList;
import java.util.List;

public class School_SearchActivity extends BaseActivity {
    private ViewPager sou_viewparge;
    private TabLayout sou_tabyout;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_school__search;
    }

    @Override
    protected void initView() {
        sou_tabyout = findViewById(R.id.sou_tabyout);
        sou_viewparge = findViewById(R.id.sou_viewparge);
    }

    @Override
    protected void initData() {
        List<String> tabylist = new ArrayList<>();
        tabylist.add("动态");
        tabylist.add("话题");
        tabylist.add("用户");

//设置fragment
        List<Fragment> sou_fragment = new ArrayList<>();
        sou_fragment.add(SearchTrendsFragment.getInstance("1"));
        sou_fragment.add(new Sou_TopicFragment());
        sou_fragment.add(SearchTrendsFragment.getInstance("2"));
        sou_tabyout.setupWithViewPager(sou_viewparge);
        // The activity's own fragment manager fits here, whereas SchoolFragment nests its pages
        // inside a fragment and uses the child manager.
        HigiFragmentAdapter higiFragmentAdapter = new HigiFragmentAdapter(getSupportFragmentManager(), tabylist, sou_fragment);
        sou_viewparge.setAdapter(higiFragmentAdapter);
    }
}
