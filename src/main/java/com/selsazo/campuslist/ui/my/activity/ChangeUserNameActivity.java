/*
 * Edits one nickname. It shows the caller's current name, checks the trimmed entry on save, and
 * hands the new name back to the caller through the activity result.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.utils.ToastUtil;

/**
 * 修改昵称：extra name 为当前昵称；保存时以结果码 400 和 extra name 返回新昵称（最多 10 个字）
 */
public class ChangeUserNameActivity extends BaseActivity {
    private EditText etName;

    @Override
    protected int setLayoutId() {
        // Reuses the single-field organisation info layout, with its title and hint replaced in
        // initView.
        return R.layout.activity_organization_info;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.mTitle)).setText("修改昵称");
        etName = findViewById(R.id.et_info);
        etName.setHint("请输入昵称");
        etName.setText(getIntent().getStringExtra("name"));
        findViewById(R.id.mReturnButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving this way sets no result, so the caller receives RESULT_CANCELED with no
                // intent.
                finish();
            }
        });
        findViewById(R.id.bt_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showText(ChangeUserNameActivity.this, "昵称不可为空");
                } else if (name.length() > 10) {
                    ToastUtil.showText(ChangeUserNameActivity.this, "昵称最多10个字符");
                } else {
                    setResult(400, new Intent().putExtra("name", name));
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
    }
}
