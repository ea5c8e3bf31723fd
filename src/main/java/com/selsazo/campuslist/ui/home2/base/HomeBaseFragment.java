/*
 * Base class for tab fragments that load their data lazily. onCreateView reads uid and role from
 * the "user" shared preferences, inflates the layout the subclass names, binds its views and then
 * checks for loading. lazyLoad runs only when the view exists and the fragment is user-visible.
 * setUserVisibleHint repeats that check on every visibility change, and stopLoad runs when the
 * page is hidden after a load.
 */
package com.selsazo.campuslist.ui.home2.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class HomeBaseFragment extends Fragment {

    /**
     * isInit stays true from view creation until onDestroyView. isLoad records that lazyLoad has
     * run since then.
     */
    protected boolean isInit = false;
    protected boolean isLoad = false;
    protected String TAG = "";
    Unbinder unbinder;
    private View view;

    protected String uid;
    protected String role;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This runs before inflation, so uid and role are already set when lazyLoad first runs
        // below.
        getUserData();
        view = inflater.inflate(setContentView(), container, false);
        unbinder = ButterKnife.bind(this, view);
        isInit = true;
        isCanLoadData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    /**
     * setUserVisibleHint can arrive before onCreateView. The isInit guard defers that load until
     * the view is created.
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }

        if (getUserVisibleHint()) {
            lazyLoad();
            isLoad = true;
        } else {
            if (isLoad) {
                stopLoad();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both flags are reset so a recreated view loads again on its next visible check.
        isInit = false;
        isLoad = false;
        unbinder.unbind();
    }


    /**
     * 设置布局
     */
    protected abstract int setContentView();

    /**
     * 懒加载
     */
    protected abstract void lazyLoad();


    protected abstract void stopLoad();

    protected View getContentView() {
        return view;
    }

    private void getUserData(){
        uid= getContext().getSharedPreferences("user",Context.MODE_PRIVATE).getString("uid","");
        role=getContext().getSharedPreferences("user",Context.MODE_PRIVATE).getString("role","");
    }


}
