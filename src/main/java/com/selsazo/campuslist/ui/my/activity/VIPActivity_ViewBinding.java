/*
 * Wires a VIPActivity to its layout: the constructor looks up thirteen views under a root view,
 * stores each in the activity's matching field, and routes clicks on five of them to the
 * activity's onViewClicked. The five clickable views are also kept in private fields so unbind can
 * detach their listeners. unbind then clears every activity field and the target itself.
 * Construction is marked for the UI thread, and unbind may run only once per binding.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;

public class VIPActivity_ViewBinding<T extends VIPActivity> implements Unbinder {
    /**
     * The activity being bound; it becomes null after unbind, which is how a second unbind call is
     * detected.
     */
    protected T target;
    /**
     * Each of these five fields holds one clickable view, kept only so unbind can remove the
     * listener it was given.
     */
    private View view2131230784;
    private View view2131231444;
    private View view2131232264;
    private View view2131232262;
    private View view2131230925;

    @UiThread
    public VIPActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, quoting the description string, if
        // the id is absent under source or the view is not the requested type, so a layout missing
        // any of these views fails at bind time rather than later.
        target.IvBackgroud = Utils.findRequiredViewAsType(source, R.id._iv_backgroud, "field 'IvBackgroud'", ImageView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        // Views that are both fields and click targets are found first as a plain View and then
        // cast, so one reference can be stored for unbinding and also given a listener.
        view = Utils.findRequiredView(source, R.id._iv_openVip, "field 'IvOpenVip' and method 'onViewClicked'");
        target.IvOpenVip = Utils.castView(view, R.id._iv_openVip, "field 'IvOpenVip'", ImageView.class);
        view2131230784 = view;
        // DebouncingOnClickListener drops a further click that arrives before the previous one has
        // been handled, so a double tap calls onViewClicked once; all five listeners delegate to
        // the same method, which must tell them apart by the id of v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        view2131231444 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.mVipRecycler = Utils.findRequiredViewAsType(source, R.id.mVip_Recycler, "field 'mVipRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_ServiceAgreement, "field 'tvServiceAgreement' and method 'onViewClicked'");
        target.tvServiceAgreement = Utils.castView(view, R.id.tv_ServiceAgreement, "field 'tvServiceAgreement'", TextView.class);
        view2131232264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_RenewalAgreement, "field 'tvRenewalAgreement' and method 'onViewClicked'");
        target.tvRenewalAgreement = Utils.castView(view, R.id.tv_RenewalAgreement, "field 'tvRenewalAgreement'", TextView.class);
        view2131232262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_wallet_topup, "field 'btWalletTopup' and method 'onViewClicked'");
        target.btWalletTopup = Utils.castView(view, R.id.bt_wallet_topup, "field 'btWalletTopup'", ImageView.class);
        view2131230925 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These last two views get no listener and are not tracked for unbinding.
        target.rlStatusBack = Utils.findRequiredViewAsType(source, R.id.rl_status_back, "field 'rlStatusBack'", RelativeLayout.class);
        target.rvQuanyi = Utils.findRequiredViewAsType(source, R.id.rv_quanyi, "field 'rvQuanyi'", RecyclerView.class);
    }

    /**
     * Subclasses that override unbind must call this version so the clearing still happens.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the null check and the clearing act on the same reference.
        T target = this.target;
        // A second unbind fails fast here, because the first one left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing these fields means the activity stops holding its views after unbinding.
        target.IvBackgroud = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvStatus = null;
        target.IvOpenVip = null;
        target.ivReturn = null;
        target.collapsingToolbarLayout = null;
        target.mVipRecycler = null;
        target.tvServiceAgreement = null;
        target.tvRenewalAgreement = null;
        target.btWalletTopup = null;
        target.rlStatusBack = null;
        target.rvQuanyi = null;

        // Each listener captures target, so it is removed before the view reference is dropped;
        // otherwise the view would keep the activity reachable.
        view2131230784.setOnClickListener(null);
        view2131230784 = null;
        view2131231444.setOnClickListener(null);
        view2131231444 = null;
        view2131232264.setOnClickListener(null);
        view2131232264 = null;
        view2131232262.setOnClickListener(null);
        view2131232262 = null;
        view2131230925.setOnClickListener(null);
        view2131230925 = null;

        // Cleared last; from here on any call to unbind throws.
        this.target = null;
    }
}
