/*
 * Supplies the search result pages from a list of fragments, taking each page title from a
 * parallel array by position. setFragments replaces the list. Because getItemPosition returns
 * POSITION_NONE, every page is rebuilt on notifyDataSetChanged.
 */
package com.selsazo.campuslist.ui.school2.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import com.selsazo.campuslist.base.BaseDataListFragment;

import java.util.ArrayList;

/**
 * 搜索结果顶部滑动tab适配器
 */
public class SearcheDataTabAdapter extends FragmentPagerAdapter {
    private ArrayList<BaseDataListFragment> fragment_list;
    /**
     * Indexed by page position, so it must have at least getCount() entries or getPageTitle
     * throws.
     */
    String[] shopCarColumnArrNames;
    FragmentManager fm;

    public SearcheDataTabAdapter(FragmentManager fm, ArrayList<BaseDataListFragment> fragment_list, String[] shopCarColumnArrNames) {
        super(fm);
        this.fragment_list = fragment_list;
        this.fm = fm;
        this.shopCarColumnArrNames = shopCarColumnArrNames;
    }

    /**
     * Removes the old fragments in one transaction before swapping in the new list.
     */
    public void setFragments(ArrayList<BaseDataListFragment> test_fragments) {
        if (this.fragment_list != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.fragment_list) {
                ft.remove(f);
            }
            ft.commit();
            // Runs the removal at once. FragmentPagerAdapter looks up fragments already added to
            // the manager by tag, so leftover fragments would be reattached instead of fetched
            // from the new list through getItem.
            fm.executePendingTransactions();
        }
        this.fragment_list = test_fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragment_list.get(position);
    }

    @Override
    public int getCount() {
        return fragment_list.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every page as gone so the pager drops and recreates all pages after the list
        // changes.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return shopCarColumnArrNames[position];
    }
}
