/*
 * Shows a static about page by inflating its layout without attaching it to the container, and
 * returns that view for the fragment framework to add.
 */
package com.selsazo.campuslist.ui.my.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selsazo.campuslist.R;

/**
 * 关于我们
 */
public class AboutFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about,container,false);
        return view;
    }
}
