/*
 * Binds the five annotated fields of a VIPDetailsActivity to views under the given root and sends
 * clicks on the return and sign-up images to onViewClicked. The two clickable views are kept so
 * unbind can strip their listeners before it clears the activity fields and the target. unbind can
 * be called only once.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.selsazo.campuslist.R;

public class VIPDetailsActivity_ViewBinding<T extends VIPDetailsActivity> implements Unbinder {
    /**
     * Null once unbound, which is what makes a repeated unbind throw.
     */
    protected T target;
    /**
     * Clickable views, held only so unbind can remove their listeners.
     */
    private View view2131231444;
    private View view2131231450;

    @UiThread
    public VIPDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Required lookups throw IllegalStateException with this description if the id is missing
        // or the view has the wrong type, so the layout and the fields must stay in step.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        view2131231444 = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_signup, "field 'ivSignup' and method 'onViewClicked'");
        target.ivSignup = Utils.castView(view, R.id.iv_signup, "field 'ivSignup'", ImageView.class);
        view2131231450 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivReturn = null;
        target.collapsingToolbarLayout = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.ivSignup = null;

        // The listeners capture target, so they are removed to stop the views referring to the
        // activity after unbinding.
        view2131231444.setOnClickListener(null);
        view2131231444 = null;
        view2131231450.setOnClickListener(null);
        view2131231450 = null;

        this.target = null;
    }
}
