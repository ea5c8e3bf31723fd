/*
 * Binds PaySuccseActivity's views for Butter Knife. The constructor finds each required view in
 * source, casts it to the field's type and assigns it to target. The two clickable views also get
 * debounced listeners that forward to onViewClicked. unbind undoes all of this and may run only
 * once.
 */
package com.selsazo.campuslist.wxapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;

public class PaySuccseActivity_ViewBinding<T extends PaySuccseActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can later detach the click listeners from these two views.
     */
    private View view2131231703;
    private View view2131230935;

    @UiThread
    public PaySuccseActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source. The description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.mReturnButton, "field 'mReturnButton' and method 'onViewClicked'");
        target.mReturnButton = Utils.castView(view, R.id.mReturnButton, "field 'mReturnButton'", ImageView.class);
        view2131231703 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.ivSan = Utils.findRequiredViewAsType(source, R.id.iv_san, "field 'ivSan'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        view2131230935 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call fails here, because the first call set target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mReturnButton = null;
        target.mTitle = null;
        target.ivSan = null;
        target.btnBack = null;

        // Clearing the listeners drops their references to target, so the activity is not kept
        // alive through its views.
        view2131231703.setOnClickListener(null);
        view2131231703 = null;
        view2131230935.setOnClickListener(null);
        view2131230935 = null;

        this.target = null;
    }
}
