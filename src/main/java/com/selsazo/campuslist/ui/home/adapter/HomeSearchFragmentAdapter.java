package com.selsazo.campuslist.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.selsazo.campuslist.ui.school.adapter.HigiFragmentAdapter;

import java.util.List;

/**
 * Search result pages with their titles; HigiFragmentAdapter taking the pages first.
 */
public class HomeSearchFragmentAdapter extends HigiFragmentAdapter {

    public HomeSearchFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> title) {
        // This constructor takes the pages first; they are passed on in HigiFragmentAdapter's
        // order.
        super(fm, title, fragments);
    }
}
