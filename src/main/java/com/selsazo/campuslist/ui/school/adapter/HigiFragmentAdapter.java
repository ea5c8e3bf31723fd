/*
 * Pages a fixed set of fragments and gives each page the title at the same index in the title
 * list. The page count comes from the fragment list alone, so the title list must hold at least as
 * many entries. Both lists are the caller's own objects.
 */
package com.selsazo.campuslist.ui.school.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * @Description:{fragment适配器}
 */

public class HigiFragmentAdapter extends FragmentPagerAdapter {
    private List<String> title;
    private List<Fragment> title_fragment;

    public HigiFragmentAdapter(FragmentManager fm, List<String> title, List<Fragment> title_fragment) {
        super(fm);
        this.title = title;
        this.title_fragment = title_fragment;
    }

    @Override
    public Fragment getItem(int position) {
        return title_fragment.get(position);
    }

    @Override
    public int getCount() {
        return title_fragment.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException when there are fewer titles than fragments.
        return title.get(position);
    }
}
