/*
 * Lets the user withdraw their balance. initData asks the server for the balance and the minimum
 * withdrawal and stores both as strings; onViewClicked reads them later. onViewClicked handles all
 * five bound controls: it closes the screen, fills the amount with the whole balance, opens a
 * WebViewActivity page, or checks the form and submits it. Until the balance reply arrives, both
 * stored values stay null, so the fill-in button does nothing and any submission is refused as
 * below the minimum. A reply with code "200" opens WithdrawSuccessActivity.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.bean.BaseBean;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.utils.RetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.lemonsoft.lemonbubble.LemonBubble;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawActivity extends BaseActivity {
    @BindView(R.id.mReturnButton)
    ImageView mReturnButton;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.iv_san)
    ImageView ivSan;
    @BindView(R.id.bt_withdraw)
    ImageView btWithdraw;
    @BindView(R.id.tv_min)
    TextView tvMin;
    @BindView(R.id.et_Amount)
    EditText etAmount;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_liucheng)
    TextView tvLiucheng;
    @BindView(R.id.bt_next)
    ImageView btNext;
    /**
     * Raw strings from the balance reply: balance and min_withdraw stay null until initData's
     * request succeeds, and onViewClicked reads them.
     */
    private String balance;
    private String min_withdraw;

    @Override
    protected void initData() {
        // Parses the body by hand as JSON and expects a "data" object with "balance" and
        // "min_withdraw". A read or parse failure is only printed, and any field not yet assigned
        // keeps its old value.
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().balance(token, uid), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                try {
                    String result = responseBody.string();
                    JSONObject jsonObject = new JSONObject(result);

                    JSONObject data = jsonObject.getJSONObject("data");
                    balance = data.getString("balance");
                    min_withdraw = data.getString("min_withdraw");
                    // Shows both values in one line. For example, balance "12.50" with minimum
                    // "10" reads 可提现金额：12.50元（最小提现金额10元）.
                    tvMin.setText("可提现金额：" + data.getString("balance") + "元（最小提现金额" + data.getString("min_withdraw") + "元）");

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // No loading indicator is shown for the balance request, so both hooks are empty.
            @Override
            public void onHindLoading() {

            }

            @Override
            public void onShowLoading() {

            }
        });
    }

    @Override
    protected void initView() {
        mTitle.setText("提现");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_withdraw;
    }


    @OnClick({R.id.mReturnButton, R.id.bt_withdraw, R.id.tv_rule, R.id.tv_liucheng, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mReturnButton:
                finish();
                break;
            // Copies the whole balance into the amount field. The click is ignored before the
            // balance has loaded.
            case R.id.bt_withdraw:
                if (balance != null) {
                    etAmount.setText(balance);
                }
                break;
            case R.id.tv_rule:
                // Both info links use WebViewActivity, with a page key in "url" and the screen
                // title in "title". This link passes "5" and the next one passes "6".
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", "5");
                intent.putExtra("title", "提现规则");
                startActivity(intent);
                break;
            case R.id.tv_liucheng:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", "6");
                intent.putExtra("title", "提现流程说明");

                startActivity(intent);
                break;
            // The checks run in order: amount, then account, then name. The first one that fails
            // shows a toast and returns, so no request is sent.
            case R.id.bt_next:

                // An empty or malformed amount, or a minimum not loaded yet, is treated as too small
                double price;
                try {
                    price = Double.parseDouble(etAmount.getText().toString());
                } catch (NumberFormatException e) {
                    price = -1;
                }
                // The minimum is parsed on every tap. With minimum "10", input "abc" becomes -1
                // and is refused, "9.5" is refused, and "10" passes because 10 is not below 10.
                if (min_withdraw == null || price < 0 || price < Double.parseDouble(min_withdraw)) {
                    ToastUtil.showText(WithdrawActivity.this, "提现额度必须大于最小提现");
                    return;
                }

                if (TextUtils.isEmpty(etAccount.getText().toString())) {
                    ToastUtil.showText(WithdrawActivity.this, "请输入您要提现的支付宝账号");
                    return;
                }
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtil.showText(WithdrawActivity.this, "请输入您的真实姓名");
                    return;
                }

                // The amount is sent as typed, not as the parsed double, together with uid and
                // token as plain map entries.
                Map<String, String> map = new HashMap<>();
                map.put("uid", uid);
                map.put("price", etAmount.getText().toString());
                map.put("name", etName.getText().toString());
                map.put("account", etAccount.getText().toString());
                map.put("token", token);
                RetrofitUtils.addRxJava(RetrofitUtils.getApiService().withdraw_submit(map), new NetWorkCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // The server message is shown whatever the code. Only code "200" moves on
                        // to the success screen, and this screen stays open underneath it.
                        ToastUtil.showText(WithdrawActivity.this, baseBean.getMessage());
                        if (baseBean.getCode().equals("200")) {
                            startActivity(new Intent(WithdrawActivity.this, WithdrawSuccessActivity.class));
                        }
                    }


                    // Unlike the balance request, submission shows a LemonBubble built from
                    // myBubble and force-hides it when loading ends.
                    @Override
                    public void onShowLoading() {
                        LemonBubble.showBubbleInfo(WithdrawActivity.this, myBubble);
                    }

                    @Override
                    public void onHindLoading() {
                        LemonBubble.forceHide();
                    }
                });


                break;


        }
    }
}
