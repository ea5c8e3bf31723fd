package com.selsazo.campuslist.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.selsazo.campuslist.ui.school.adapter.HigiFragmentAdapter;

import java.util.List;

/**
 * Tab pages with their titles; the same pager adapter as HigiFragmentAdapter.
 */
public class HomeFragmentAdapter extends HigiFragmentAdapter {

    /**
     * Titles come before fragments, in the same order HigiFragmentAdapter takes them.
     */
    public HomeFragmentAdapter(FragmentManager fm, List<String> title, List<Fragment> fragments) {
        super(fm, title, fragments);
    }
}
