/*
 * Connects LoginActivity's layout to its fields and click handler. The constructor looks up ten
 * views by id, assigns them to the target's fields and hooks eight of them to onViewClicked
 * through debouncing listeners. unbind reverses this: it nulls the target fields, detaches each
 * listener and drops the stored views and the target, so it can run only once. The type parameter
 * T lets the binding accept LoginActivity or any subclass of it.
 */
package com.selsazo.campuslist.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    /**
     * Held until unbind so that method can null the fields; null afterwards marks the binding as
     * cleared.
     */
    protected T target;

    /**
     * Each clickable view is kept in one of these fields so unbind can remove its listener. The
     * two EditTexts have no listener, so they get no field.
     */
    private View view2131231422;
    private View view2131230910;
    private View view2131230909;
    private View view2131231423;
    private View view2131231421;
    private View view2131232321;
    private View view2131232265;
    private View view2131232261;

    /**
     * Runs on the UI thread. findRequiredView fails if the id is missing from the layout, and the
     * quoted text naming the field and method is used in its error message; castView checks that
     * the view has the expected type.
     */
    @UiThread
    public LoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_login_return, "field 'ivLoginReturn' and method 'onViewClicked'");
        target.ivLoginReturn = Utils.castView(view, R.id.iv_login_return, "field 'ivLoginReturn'", ImageView.class);
        view2131231422 = view;
        // DebouncingOnClickListener ignores a click that follows another before it re-enables, so
        // a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The text fields need only the typed lookup, which finds the view and casts it in one
        // step.
        target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
        target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_login_getCode, "field 'btLoginGetCode' and method 'onViewClicked'");
        target.btLoginGetCode = Utils.castView(view, R.id.bt_login_getCode, "field 'btLoginGetCode'", Button.class);
        view2131230910 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
        target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
        view2131230909 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login_wechat, "field 'ivLoginWechat' and method 'onViewClicked'");
        target.ivLoginWechat = Utils.castView(view, R.id.iv_login_wechat, "field 'ivLoginWechat'", ImageView.class);
        view2131231423 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login_qq, "field 'ivLoginQq' and method 'onViewClicked'");
        target.ivLoginQq = Utils.castView(view, R.id.iv_login_qq, "field 'ivLoginQq'", ImageView.class);
        view2131231421 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goPassWord_login, "field 'tvGoPassWordLogin' and method 'onViewClicked'");
        target.tvGoPassWordLogin = Utils.castView(view, R.id.tv_goPassWord_login, "field 'tvGoPassWordLogin'", TextView.class);
        view2131232321 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_UserAgreement, "field 'tvUserAgreement' and method 'onViewClicked'");
        target.tvUserAgreement = Utils.castView(view, R.id.tv_UserAgreement, "field 'tvUserAgreement'", TextView.class);
        view2131232265 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_PrivacyPolicy, "field 'tvPrivacyPolicy' and method 'onViewClicked'");
        target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_PrivacyPolicy, "field 'tvPrivacyPolicy'", TextView.class);
        view2131232261 = view;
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
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields releases the activity's references to the view tree.
        target.ivLoginReturn = null;
        target.etLoginPhone = null;
        target.etLoginCode = null;
        target.btLoginGetCode = null;
        target.btLogin = null;
        target.ivLoginWechat = null;
        target.ivLoginQq = null;
        target.tvGoPassWordLogin = null;
        target.tvUserAgreement = null;
        target.tvPrivacyPolicy = null;

        // Each listener is removed before its view reference is dropped, so later clicks no longer
        // reach the activity.
        view2131231422.setOnClickListener(null);
        view2131231422 = null;
        view2131230910.setOnClickListener(null);
        view2131230910 = null;
        view2131230909.setOnClickListener(null);
        view2131230909 = null;
        view2131231423.setOnClickListener(null);
        view2131231423 = null;
        view2131231421.setOnClickListener(null);
        view2131231421 = null;
        view2131232321.setOnClickListener(null);
        view2131232321 = null;
        view2131232265.setOnClickListener(null);
        view2131232265 = null;
        view2131232261.setOnClickListener(null);
        view2131232261 = null;

        // Cleared last; this is the value the check at the top of unbind tests.
        this.target = null;
    }
}
