package com.selsazo.campuslist.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.utils.ToastUtil;

/**
 * Payment for signing up to a priced activity (the "id" extra). No payment service is available
 * here, so paying always answers unpaid and the sign-up is not made.
 */
public class PayAcitivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pay_doing;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.mTitle)).setText("支付");
        findViewById(R.id.mReturnButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.bt_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paying always shows only the failure toast: no request is sent and no sign-up is
                // made.
                ToastUtil.showText(PayAcitivity.this, "支付失败");
            }
        });
    }

    /**
     * Nothing is loaded here, and the "id" extra is not read.
     */
    @Override
    protected void initData() {

    }
}
