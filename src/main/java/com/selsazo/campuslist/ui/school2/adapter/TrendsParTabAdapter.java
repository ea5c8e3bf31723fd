/*
 * Pages through a list of TrendsParFragment tabs, taking each title from the array at the same
 * position. setFragments removes the old fragments from the FragmentManager and returns
 * POSITION_NONE for every page, so a new list replaces the old pages instead of being served from
 * the manager's cache.
 */
package com.selsazo.campuslist.ui.school2.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import com.selsazo.campuslist.ui.school2.fragment.TrendsParFragment;

import java.util.ArrayList;

public class TrendsParTabAdapter extends FragmentPagerAdapter {
    // 存放Fragment的数据
    private ArrayList<TrendsParFragment> fragment_list;
    FragmentManager fm;
    //Tab页的标题
    String[] shopCarColumnArrNames;
    public TrendsParTabAdapter(FragmentManager fm, ArrayList<TrendsParFragment> fragment_list, String[] shopCarColumnArrNames) {
        super(fm);
        this.fragment_list = fragment_list;
        this.fm = fm;
        this.shopCarColumnArrNames=shopCarColumnArrNames;
    }

    /**
     * Removes the old fragments in one transaction and runs it at once, so they are gone before
     * notifyDataSetChanged. Otherwise FragmentPagerAdapter would find them by tag and reuse them
     * in place of the new ones.
     */
    public void setFragments(ArrayList<TrendsParFragment> fragment_list) {

        if (this.fragment_list != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.fragment_list) {
                ft.remove(f);
            }
            ft.commit();
            fm.executePendingTransactions();
        }
        this.fragment_list = fragment_list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int arg0) {
        return fragment_list.get(arg0);
    }

    @Override
    public int getCount() {
        return fragment_list.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every page as changed, so the pager rebuilds all pages on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles array needs at least getCount() entries, or this throws
        // ArrayIndexOutOfBoundsException.
        return shopCarColumnArrNames[position];
    }
}
