/*
 * Shows a fixed title on the pay-result layout and closes itself when either the return button or
 * the back button is clicked.
 */
package com.selsazo.campuslist.ui.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;

public class MyPayResultActitivy extends BaseActivity {

    @BindView(R.id.mReturnButton)
    ImageView mReturnButton;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.iv_san)
    ImageView ivSan;


    @BindView(R.id.btn_back)
    Button btnBack;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_pay_result;
    }

    @Override
    protected void initView() {
        // The title text is a fixed string that is not taken from any data passed in.
        mTitle.setText("支付成功");

    }

    /**
     * Left empty: this screen loads nothing.
     */
    @Override
    protected void initData() {

    }


    @OnClick({ R.id.mReturnButton, R.id.btn_back})
    public void onClick(View view) {
        // Both handled ids lead to finish(). Any other id matches no case and does nothing.
        switch (view.getId()) {

            case R.id.mReturnButton:
                this.finish();
                break;
            case R.id.btn_back:
                this.finish();
                break;
        }
    }
}
