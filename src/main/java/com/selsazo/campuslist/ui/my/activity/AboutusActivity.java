/*
 * Shows the about screen: sets a fixed title and version label, and turns taps on the return
 * button and three text links into actions. Taps on user agreement, privacy policy and contact us
 * each open WebViewActivity with a title and a short "url" code, while the return button closes
 * the screen. The generated binding class fills the view fields and wires these taps.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;

/**
 * 关于我们
 */
public class AboutusActivity extends BaseActivity {
    @BindView(R.id.mReturnButton)
    ImageView ivReturn;//返回按钮
    @BindView(R.id.mTitle)
    TextView mtvTitle; //标题
    @BindView(R.id.mUserAgreement)
    TextView mUserAgreement;//用户协议
    @BindView(R.id.mPrivacyPolicy)
    TextView mPrivacyPolicy;//隐私条款
    @BindView(R.id.iv_san)
    ImageView ivSan;//三个点
    @BindView(R.id.tv_contactUs)
    TextView tvContactUs;//联系我们
    @BindView(R.id.tv_versionName)
    TextView tvVersionName;//版本名

    /**
     * Reused by every link tap; each case builds a fresh Intent before starting it, so no extras
     * carry over between taps.
     */
    private Intent intent;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills the @BindView fields and click handlers through the generated
        // AboutusActivity_ViewBinding; the view fields stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mtvTitle.setText("关于我们");
        // The version text is a fixed string here and is not read from the package info.
        tvVersionName.setText("校园榜Android版" + "2.0");
    }

    @Override
    protected void initData() {


    }

    /**
     * One handler serves all four ids, told apart by view.getId(); for contact us taps the binding
     * also calls the no-argument onViewClicked right after this one.
     */
    @OnClick({R.id.mReturnButton, R.id.mUserAgreement, R.id.mPrivacyPolicy, R.id.tv_contactUs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mReturnButton:
                finish();
                break;
            case R.id.mUserAgreement://用户协议

                // The "url" extra is passed to WebViewActivity as given: "1" for the agreement,
                // "2" for the privacy policy and "9" for contact us.
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "1");
                startActivity(intent);
                break;
            case R.id.mPrivacyPolicy://隐私条款
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "隐私条款");
                intent.putExtra("url", "2");
                startActivity(intent);
                break;
            case R.id.tv_contactUs://联系我们
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "联系我们");
                intent.putExtra("url", "9");
                startActivity(intent);
                break;
        }
    }

    @OnClick(R.id.tv_contactUs)
    public void onViewClicked() {


    }
}
