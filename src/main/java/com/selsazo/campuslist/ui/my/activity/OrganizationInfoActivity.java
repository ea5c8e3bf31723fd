/*
 * Lets the user type an organization introduction and hands it back to the calling screen. The
 * title and hint come from the "title" and "hint" intent extras. Saving returns the text as the
 * "info" extra with result code 300, while an empty entry shows a toast and keeps the screen open.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.utils.ToastUtil;

/**
 * 组织介绍
 * */
public class OrganizationInfoActivity extends BaseActivity {


    @BindView(R.id.mReturnButton)
    ImageView mReturnButton;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.iv_san)
    ImageView ivSan;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.bt_save)
    Button btSave;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_organization_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // getStringExtra returns null for either extra when the caller did not set it.
        String title = getIntent().getStringExtra("title");
        String hint = getIntent().getStringExtra("hint");
        mTitle.setText(title);
        etInfo.setHint(hint);
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.mReturnButton, R.id.bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mReturnButton:
                finish();
                break;
            case R.id.bt_save:
                // Whitespace-only text counts as non-empty, since isEmpty checks only the length.
                if (TextUtils.isEmpty(etInfo.getText().toString())){
                    ToastUtil.showText(OrganizationInfoActivity.this,"组织介绍不可为空");
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("info",etInfo.getText().toString());
                    // The caller must match result code 300, not RESULT_OK, to pick up the text.
                    setResult(300,intent);
                    finish();
                }
                break;
        }
    }
}
