/*
 * Feeds a ViewPager with SchoolDataFragment pages and their tab titles, and lets the whole page
 * list be replaced at runtime.
 */
package com.selsazo.campuslist.ui.school2.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import com.selsazo.campuslist.ui.school2.fragment.SchoolDataFragment;

import java.util.ArrayList;

//fragment适配器
public class SchoolDataTabAdapter extends FragmentPagerAdapter {
    private ArrayList<SchoolDataFragment> fragment_list;
    String[] shopCarColumnArrNames;
    FragmentManager fm;

    public SchoolDataTabAdapter(FragmentManager fm, ArrayList<SchoolDataFragment> fragment_list, String[] shopCarColumnArrNames) {
        super(fm);
        this.fragment_list = fragment_list;
        this.fm = fm;
        this.shopCarColumnArrNames = shopCarColumnArrNames;
    }

    /**
     * The old fragments are removed, and the removal runs at once. FragmentPagerAdapter finds
     * existing pages in the FragmentManager by tag and would reuse them instead of calling getItem
     * for the new list.
     */
    public void setFragments(ArrayList<SchoolDataFragment> fragment_list) {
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
    public Fragment getItem(int position) {
        return fragment_list.get(position);
    }

    @Override
    public int getCount() {
        return fragment_list.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page after notifyDataSetChanged,
        // which the list swap in setFragments depends on.
        return POSITION_NONE;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // The names array needs at least as many entries as the fragment list, or this index goes
        // out of bounds.
        return shopCarColumnArrNames[position];
    }



}
