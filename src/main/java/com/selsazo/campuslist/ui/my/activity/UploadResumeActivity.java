/*
 * Collects an email address and submits it with the user's token and uid. The layout is borrowed
 * from the organization info editor and supplies the title, return button, text field and save
 * button. submit() validates the address locally before any request is made. It shows a loading
 * bubble while the call runs and closes the screen only on a "200" reply.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.bean.BaseBean;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.utils.RetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;

import net.lemonsoft.lemonbubble.LemonBubble;

/**
 * 上传简历：填写邮箱后由服务器把上传简历的方式发到该邮箱 (resume_submit.php)
 */
public class UploadResumeActivity extends BaseActivity {
    private EditText etEmail;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_organization_info;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.mTitle)).setText("上传简历");
        // et_info is the borrowed layout's edit field; here it holds the email.
        etEmail = findViewById(R.id.et_info);
        etEmail.setHint("请输入您的邮箱，上传方式将发送到该邮箱");
        findViewById(R.id.mReturnButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.bt_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void initData() {
    }

    private void submit() {
        // Trimmed so that spaces around a pasted address do not fail the pattern check.
        String email = etEmail.getText().toString().trim();
        // An empty or malformed address stops here with a toast, and no request is sent.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            ToastUtil.showText(this, "请输入正确的邮箱");
            return;
        }
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().uploadResume(token, email, uid), new NetWorkCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The server's message is shown either way; on failure the screen stays open so
                // the address can be corrected.
                ToastUtil.showText(UploadResumeActivity.this, baseBean.getMessage());
                if ("200".equals(baseBean.getCode())) {
                    finish();
                }
            }

            @Override
            public void onShowLoading() {
                // myBubble is inherited.
                LemonBubble.showBubbleInfo(UploadResumeActivity.this, myBubble);
            }

            @Override
            public void onHindLoading() {
                LemonBubble.forceHide();
            }
        });
    }
}
