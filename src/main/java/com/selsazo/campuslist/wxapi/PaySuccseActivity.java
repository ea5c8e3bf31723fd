/*
 * Shows a payment-success screen. BaseActivity gets the layout from setLayoutId, initView sets the
 * title text, and the return icon and the back button each close the activity.
 */
package com.selsazo.campuslist.wxapi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;

public class PaySuccseActivity extends BaseActivity {

        /**
         * Filled and cleared by PaySuccseActivity_ViewBinding, which assigns these fields
         * directly, so they must not be private.
         */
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
            return R.layout.pay_result;
        }

        @Override
        protected void initView() {

            mTitle.setText("支付成功");


        }

        @Override
        protected void initData() {


        }



        /**
         * Clicks reach this method through the binding's debounced listeners. Both cases call
         * finish, so the two buttons behave the same.
         */
        @OnClick({R.id.mReturnButton, R.id.btn_back})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.mReturnButton:
                    finish();
                    break;
                case R.id.btn_back:
                    finish();
                    break;
            }
        }

}
