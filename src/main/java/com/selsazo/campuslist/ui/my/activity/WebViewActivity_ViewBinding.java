/*
 * Binds the four view fields of WebViewActivity to views under a root, with no click handlers, and
 * clears them again in unbind, which throws if the binding was already cleared.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
    protected T target;

    @UiThread
    public WebViewActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing or the view is of another
        // type, so the layout must contain all four views.
        target.ivReturn = Utils.findRequiredViewAsType(source, R.id.mReturnButton, "field 'ivReturn'", ImageView.class);
        target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mtvTitle'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
        target.ivSan = Utils.findRequiredViewAsType(source, R.id.iv_san, "field 'ivSan'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivReturn = null;
        target.mtvTitle = null;
        target.mWebView = null;
        target.ivSan = null;

        // Nulling target makes any later unbind call fail the check above.
        this.target = null;
    }
}
