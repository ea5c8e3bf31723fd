/*
 * Binds the fragment's view fields by id and clears them again. The constructor looks up each of
 * the twelve views in source and assigns it to the matching field of target; ButterKnife fails the
 * lookup if an id is missing or the view has the wrong type, and it uses the field-name string in
 * that error message. unbind sets all those fields back to null and then drops target, so a second
 * call throws IllegalStateException.
 */
package com.selsazo.campuslist.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.widget.WBanner;

/**
 * The type parameter lets the same bindings fill a subclass of the fragment.
 */
public class DoingsFragment_ViewBinding<T extends DoingsFragment> implements Unbinder {
    protected T target;

    @UiThread
    public DoingsFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", WBanner.class);
        target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
        target.rvDoingsDetails = Utils.findRequiredViewAsType(source, R.id.rv_doings_details, "field 'rvDoingsDetails'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mAllRadio = Utils.findRequiredViewAsType(source, R.id.mAllRadio, "field 'mAllRadio'", RadioButton.class);
        target.mDoingRadio = Utils.findRequiredViewAsType(source, R.id.mDoingRadio, "field 'mDoingRadio'", RadioButton.class);
        target.mTalkRadio = Utils.findRequiredViewAsType(source, R.id.mTalkRadio, "field 'mTalkRadio'", RadioButton.class);
        target.mCompetitionRadio = Utils.findRequiredViewAsType(source, R.id.mCompetitionRadio, "field 'mCompetitionRadio'", RadioButton.class);
        target.mTicketRadio = Utils.findRequiredViewAsType(source, R.id.mTicketRadio, "field 'mTicketRadio'", RadioButton.class);
        target.mRdoGroup = Utils.findRequiredViewAsType(source, R.id.mRdoGroup, "field 'mRdoGroup'", RadioGroup.class);
        target.mBlank = Utils.findRequiredViewAsType(source, R.id.tv_load_blank, "field 'mBlank'", TextView.class);
        target.mScroll = Utils.findRequiredViewAsType(source, R.id.mScroll, "field 'mScroll'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target acts as the bound flag; null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBanner = null;
        target.rvLabel = null;
        target.rvDoingsDetails = null;
        target.mRefresh = null;
        target.mAllRadio = null;
        target.mDoingRadio = null;
        target.mTalkRadio = null;
        target.mCompetitionRadio = null;
        target.mTicketRadio = null;
        target.mRdoGroup = null;
        target.mBlank = null;
        target.mScroll = null;

        this.target = null;
    }
}
