package com.selsazo.campuslist.base;

import android.support.v4.app.Fragment;

/**
 * Root of the app's fragments (shown as pages and tabs): a support-library Fragment.
 */
public abstract class ViewPagerFragment extends Fragment {
}
