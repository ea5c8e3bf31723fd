/*
 * Backs a ViewPager with a list of HeadlinesParFragment pages and their tab titles. setFragments
 * swaps in a whole new list after removing the old fragments from the FragmentManager.
 */
package com.selsazo.campuslist.ui.school2.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import com.selsazo.campuslist.ui.school2.fragment.HeadlinesParFragment;

import java.util.ArrayList;

public class HeadlinesParTabAdapter extends FragmentPagerAdapter {

	private ArrayList<HeadlinesParFragment> fragment_list;

	String[] shopCarColumnArrNames;
	FragmentManager fm;
	public HeadlinesParTabAdapter(FragmentManager fm, ArrayList<HeadlinesParFragment> fragment_list, String[] shopCarColumnArrNames) {
		super(fm);
		this.fragment_list = fragment_list;
		this.fm=fm;
		this.shopCarColumnArrNames=shopCarColumnArrNames;
	}
	/**
	 * The removal is committed and run at once so the pager cannot find and reuse the old
	 * fragments when it rebuilds its pages. This must run on the main thread.
	 */
	public void setFragments(ArrayList<HeadlinesParFragment> fragments) {
		if(this.fragment_list != null){
			FragmentTransaction ft = fm.beginTransaction();
			for(Fragment f:this.fragment_list){
				ft.remove(f);
			}
			ft.commit();
			fm.executePendingTransactions();
		}
		this.fragment_list = fragments;
		notifyDataSetChanged();
	}
	@Override
	public Fragment getItem(int arg0) {
		return fragment_list.get(arg0);
	}

	@Override
	public int getCount() {
		return  fragment_list.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, which setFragments
		// relies on.
		return POSITION_NONE;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The titles array must hold at least getCount() entries, or this throws
		// ArrayIndexOutOfBoundsException.
		return shopCarColumnArrNames[position];
	}


}
