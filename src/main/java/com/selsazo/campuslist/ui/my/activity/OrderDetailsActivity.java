/*
 * Shows the details of one order. initView sets the title, then initData requests the order
 * through RetrofitUtils and, on success, parses the JSON body and fills the bound text views. The
 * reply's "data" object decides which rows are shown and which payment label appears. It also
 * decides whether the amount is shown as money in or out, with a matching icon. The return button
 * closes the screen.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.utils.RetrofitUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情
 * */
public class OrderDetailsActivity extends BaseActivity {


    @BindView(R.id.mReturnButton)
    ImageView mReturnButton;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.iv_san)
    ImageView ivSan;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_Beneficiary)
    TextView tvBeneficiary;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_orderCode)
    TextView tvOrderCode;
    @BindView(R.id.tv_orderInfo)
    TextView tvOrderInfo;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.rl_order)
    RelativeLayout rl_order;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns, so the content view must already hold every
        // bound id by then. The @BindView fields stay null until this line.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mTitle.setText("订单详情");
    }

    @Override
    protected void initData() {
        // Sends uid, token and id to orderDetais. Only onSuccess acts on the reply; the two
        // loading hooks do nothing.
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().orderDetais(uid, token, id), new NetWorkCallBack<ResponseBody>() {



            @Override
            public void onShowLoading() {

            }

            @Override
            public void onHindLoading() {

            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                try {
                    // ResponseBody.string() reads and consumes the body, so it can be called only
                    // once. The text is kept in s for both logging and parsing.
                    String s = responseBody.string();
                    Log.e("订单详情",s);
                    JSONObject jsonObject = new JSONObject(s);
                    // getJSONObject throws JSONException when "data" is absent or not an object,
                    // which the catch below handles.
                    JSONObject data = jsonObject.getJSONObject("data");
                    // An empty code hides the order-code text, its label and its row together. A
                    // missing "code" key instead throws JSONException, and none of the views below
                    // get filled.
                    if (TextUtils.isEmpty(data.getString("code"))){
                        tvOrderCode.setVisibility(View.GONE);
                        tv_order.setVisibility(View.GONE);
                        rl_order.setVisibility(View.GONE);
                    }else {
                        tvOrderCode.setVisibility(View.VISIBLE);
                        tv_order.setVisibility(View.VISIBLE);
                        rl_order.setVisibility(View.VISIBLE);
                        tvOrderCode.setText(data.getString("code"));
                    }
                    tvSource.setText(data.getString("title"));
                    tvStatus.setText(data.getString("result"));
                    tvTime.setText(data.getString("time"));
                    tvOrderInfo.setText(data.getString("info"));
                    // pay_type values 2, 3 and 1 each map to one payment label. optString gives an
                    // empty string for a missing key, so any other value leaves tvPayment showing
                    // its previous text.
                    if (data.optString("pay_type").equals("2")){
                        tvPayment.setText("支付宝");
                    }else if (data.optString("pay_type").equals("3")){
                        tvPayment.setText("微信");
                    }else if (data.optString("pay_type").equals("1")){
                        tvPayment.setText("余额");
                    }
                    tvBeneficiary.setText(data.optString("name"));
                    // Status "1" marks incoming money and shows a plus sign and the in icon. Any
                    // other status shows a minus sign and the out icon; for example, status "0"
                    // with price "12.50" shows "-12.50".
                    if (data.getString("status").equals("1")){
                        Drawable drawable = getResources().getDrawable(R.mipmap.ico_wallet_in);
                        // setCompoundDrawables draws nothing without bounds, so the drawable is
                        // sized to its own minimum width and height and placed above tvSource's
                        // text.
                        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                        tvSource.setCompoundDrawables(null,drawable,null,null);
                        tvPrice.setText("+"+data.getString("price"));
                        tvType.setText("付款方");
                    }else {
                        tvPrice.setText("-"+data.getString("price"));
                        Drawable drawable = getResources().getDrawable(R.mipmap.ico_wallet_out);
                        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                        tvSource.setCompoundDrawables(null,drawable,null,null);
                        tvType.setText("收款方");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }



            }
        });
    }

    @OnClick(R.id.mReturnButton)
    public void onViewClicked() {
        finish();
    }
}
