/*
 * Confirmation screen shown after a withdrawal request. Butter Knife injects the fields from the
 * layout, and initView only sets the title. Both the return view and bt_next finish the activity.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;

/**
 * 提现申请已提交；返回或"完成"都关闭本页
 */
public class WithdrawSuccessActivity extends BaseActivity {
    @BindView(R.id.mReturnButton)
    ImageView mReturnButton;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.iv_san)
    ImageView ivSan;
    @BindView(R.id.bt_next)
    ImageView btNext;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_withdraw_success;
    }

    @Override
    protected void initView() {
        mTitle.setText("提现申请已提交");
    }

    @Override
    protected void initData() {
    }

    /**
     * One handler covers both ids, and since both simply close the screen it needs no check on the
     * clicked view.
     */
    @OnClick({R.id.mReturnButton, R.id.bt_next})
    public void onViewClicked(View view) {
        finish();
    }
}
