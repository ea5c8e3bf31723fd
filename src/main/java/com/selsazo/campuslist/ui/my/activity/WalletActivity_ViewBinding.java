/*
 * Connects the six view fields of WalletActivity to views under a root and routes clicks on the
 * return button and the withdraw image to onViewClicked. It keeps those two views so unbind can
 * detach their listeners. unbind then clears all six fields and the target, and a second call
 * throws.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.selsazo.campuslist.R;

public class WalletActivity_ViewBinding<T extends WalletActivity> implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the binding as already cleared.
     */
    protected T target;
    /**
     * Each holds a clickable view only so unbind can remove its listener.
     */
    private View view2131231703;
    private View view2131231466;

    @UiThread
    public WalletActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Found as a plain View first, so one reference serves as the field value, the listener
        // host and the unbind handle; a missing id throws IllegalStateException quoting this
        // description.
        view = Utils.findRequiredView(source, R.id.mReturnButton, "field 'mReturnButton' and method 'onViewClicked'");
        target.mReturnButton = Utils.castView(view, R.id.mReturnButton, "field 'mReturnButton'", ImageView.class);
        view2131231703 = view;
        // Debounced, so a second tap that arrives before the first is handled is dropped and
        // onViewClicked runs once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_Balance, "field 'tvBalance'", TextView.class);
        // The field name differs from the id, so the description names the field, and any error
        // shows both.
        view = Utils.findRequiredView(source, R.id.iv_withdraw, "field 'ivWalletWithdrawal' and method 'onViewClicked'");
        target.ivWalletWithdrawal = Utils.castView(view, R.id.iv_withdraw, "field 'ivWalletWithdrawal'", ImageView.class);
        view2131231466 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mReturnButton = null;
        target.mTitle = null;
        target.tvBalance = null;
        target.ivWalletWithdrawal = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        // These listeners capture target, so removing them stops the views from keeping the
        // activity reachable.
        view2131231703.setOnClickListener(null);
        view2131231703 = null;
        view2131231466.setOnClickListener(null);
        view2131231466 = null;

        this.target = null;
    }
}
