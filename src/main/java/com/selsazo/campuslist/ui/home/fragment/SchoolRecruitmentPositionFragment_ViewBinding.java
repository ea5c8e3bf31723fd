/*
 * Binds the two RecyclerView fields of SchoolRecruitmentPositionFragment to views found by id in
 * its inflated layout, and releases them again on unbind.
 */
package com.selsazo.campuslist.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;

public class SchoolRecruitmentPositionFragment_ViewBinding<T extends SchoolRecruitmentPositionFragment> implements Unbinder {
    protected T target;

    @UiThread
    public SchoolRecruitmentPositionFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView, so
        // the layout and the fields must match.
        target.RvSchoolRecruitment = Utils.findRequiredViewAsType(source, R.id._rv_school_recruitment, "field 'RvSchoolRecruitment'", RecyclerView.class);
        target.RvMoreCompany = Utils.findRequiredViewAsType(source, R.id._rv_more_company, "field 'RvMoreCompany'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        ;

        target.RvSchoolRecruitment = null;
        target.RvMoreCompany = null;

        this.target = null;
    }
}
