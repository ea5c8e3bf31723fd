/*
 * Shows a membership screen: the user's name, avatar, expiry text and status, a two-column grid of
 * purchasable plans and a four-column grid of privileges. All of it is reloaded from the server on
 * every resume. Tapping a plan clears the other plans and checks that one. The payment sheet lets
 * the user choose WeChat or Alipay, and submitting posts the checked plan id with that type. The
 * server reply then goes either to the Alipay SDK on a worker thread, whose result returns through
 * mHandler, or out as a WeChat pay request, whose outcome arrives later as a PayEvent. payType is
 * shared state: the sheet writes it, and both submit and its response read it.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.tools.LogUtil;
import com.selsazo.campuslist.ui.home.bean.PayBean;
import com.selsazo.campuslist.ui.home.bean.PayResult;
import com.selsazo.campuslist.ui.my.adapter.VipListAdapter;
import com.selsazo.campuslist.ui.my.adapter.VipPrivilegeAdapter;
import com.selsazo.campuslist.ui.my.bean.VIPBean;
import com.selsazo.campuslist.utils.RetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;
import com.selsazo.campuslist.widget.RecyclerItemDecoration;
import com.selsazo.campuslist.wxapi.PayEvent;
import com.selsazo.campuslist.wxapi.PaySuccseActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class VIPActivity extends BaseActivity {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id._iv_backgroud)
    ImageView IvBackgroud;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id._iv_openVip)
    ImageView IvOpenVip;
    @BindView(R.id.mVip_Recycler)
    RecyclerView mVipRecycler;
    @BindView(R.id.bt_wallet_topup)
    ImageView btWalletTopup;
    @BindView(R.id.rv_quanyi)
    RecyclerView rvQuanyi;
    @BindView(R.id.tv_ServiceAgreement)
    TextView tvServiceAgreement;
    @BindView(R.id.tv_RenewalAgreement)
    TextView tvRenewalAgreement;
    @BindView(R.id.rl_status_back)
    RelativeLayout rlStatusBack;
    private VipListAdapter adapter;
    private Intent intent;
    private Dialog dialog;
    /**
     * Both lists belong to this activity and are shared by reference with their adapters. They are
     * therefore cleared and refilled in place, followed by notifyDataSetChanged, rather than
     * replaced.
     */
    private List<VIPBean.DataBean.ListBean> mList;
    private List<VIPBean.DataBean.QuanYiBean> mQuanyiList;
    private VipPrivilegeAdapter vipPrivilegeAdapter;
    /**
     * Status from the last load: "1" selects the member appearance, and any other value selects
     * the non-member one.
     */
    private String status;
    private String payType = "2";//1=支付宝，2=微信

    /**
     * Shows the name and avatar passed in the intent straight away, then requests the member
     * record for uid and overwrites them with the server's values. Because onResume calls it, each
     * return to the screen reloads both lists and resets the plan selection.
     */
    @Override
    protected void initData() {

        Intent in = getIntent();
        String name = in.getStringExtra("name");
        String avatar = in.getStringExtra("avatar");
        // Only this first load falls back to a fixed icon on error; the server-driven load below
        // sets no error image.
        Glide.with(this).load(avatar).apply(new RequestOptions().circleCrop().error(R.mipmap.ico_weixin)).into(ivHead);
        tvName.setText(name);

        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().vip(uid), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onShowLoading() {

            }

            @Override
            public void onSuccess(ResponseBody response) {
                try {

                    // string() reads the whole body once. An IOException there is only printed,
                    // and the screen keeps whatever it showed before.
                    String string = response.string();
                    LogUtil.e(string);
                    VIPBean vipBean = new Gson().fromJson(string, VIPBean.class);
                    tvName.setText(vipBean.getData().getName());
                    Glide.with(VIPActivity.this).load(vipBean.getData().getAvatar()).apply(new RequestOptions().circleCrop().dontAnimate()).into(ivHead);
                    tvStatus.setText(vipBean.getData().getEndtime());
                    status = vipBean.getData().getStatus();
                    // For status "1", the open button is hidden, the member background and badge
                    // are used, and the top-up button image is switched. Every other status gets
                    // the opposite set.
                    if (status.equals("1")) {
                        rlStatusBack.setBackgroundResource(R.mipmap.background_vip_vip);
                        IvOpenVip.setVisibility(View.GONE);
                        Drawable drawable = getResources().getDrawable(R.mipmap.ico_vip_vip);
                        // setCompoundDrawables draws only within the drawable's bounds, so the
                        // bounds are set first to the drawable's minimum size.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvName.setCompoundDrawables(null, null, drawable, null);
                        btWalletTopup.setImageResource(R.mipmap.btn_wallet_goontopup);

                    } else {
                        IvOpenVip.setVisibility(View.VISIBLE);
                        rlStatusBack.setBackgroundResource(R.mipmap.background_vip_novip);
                        Drawable drawable = getResources().getDrawable(R.mipmap.ico_vip_novip);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvName.setCompoundDrawables(null, null, drawable, null);
                        btWalletTopup.setImageResource(R.mipmap.btn_wallet_topup);
                    }
                    mList.clear();
                    mList.addAll(vipBean.getData().getList());
                    // The first plan is preselected after every reload, discarding any earlier
                    // choice. An empty plan list leaves nothing selected.
                    if (!mList.isEmpty()) {
                        mList.get(0).setCheckd(true);
                    }
                    adapter.notifyDataSetChanged();
                    // Privileges are refilled the same way. Their positions are the only thing the
                    // detail screen receives when one is tapped.
                    mQuanyiList.clear();
                    mQuanyiList.addAll(vipBean.getData().getQuanyi());
                    vipPrivilegeAdapter.notifyDataSetChanged();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHindLoading() {

            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_vip;
    }

    /**
     * Registers with EventBus first so WeChat results can arrive; this is paired with unregister
     * in onDestroy. Also builds the payment sheet once and wires both grids to the lists that
     * initData fills later.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // Clears every system UI visibility flag on the decor view before the status bar is made
        // translucent.
        getWindow().getDecorView().setSystemUiVisibility(0);
        mList = new ArrayList<>();

        StatusBarUtil.setTranslucentForCoordinatorLayout(this, 0);
        setDialog();

        mVipRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        mVipRecycler.addItemDecoration(new RecyclerItemDecoration(26, 2));
        adapter = new VipListAdapter(mList, VIPActivity.this);
        mVipRecycler.setAdapter(adapter);
        // Single selection: all plans are unchecked, then the tapped one is checked. For example,
        // tapping position 1 of three plans leaves only index 1 checked, which is the flag submit
        // reads.
        adapter.setOnItemClickListener(new VipListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setCheckd(false);
                }
                mList.get(position).setCheckd(true);
                adapter.notifyDataSetChanged();

            }
        });


        mQuanyiList = new ArrayList<>();
        rvQuanyi.setLayoutManager(new GridLayoutManager(this, 4));
        vipPrivilegeAdapter = new VipPrivilegeAdapter(VIPActivity.this, mQuanyiList);
        rvQuanyi.setAdapter(vipPrivilegeAdapter);
        vipPrivilegeAdapter.setOnItemClickListener(new VipPrivilegeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes only the tapped grid position, not the privilege object itself.
                Intent intent = new Intent(VIPActivity.this, VIPDetailsActivity.class);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    /**
     * After this the activity no longer receives PayEvent.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads on every resume, including the first, so returning from a payment or detail screen
     * refreshes the status and the plans.
     */
    @Override
    protected void onResume() {
        super.onResume();

        initData();

    }

    /**
     * Builds the pay request from uid, token, the chosen type and the checked plan id. The loop
     * keeps the last checked plan; if no plan is checked, no id key is sent. The argument goes
     * into the request, but the response branch reads the payType field.
     */
    private void submit(String paytype) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isCheckd()) {
                map.put("id", mList.get(i).getId());
            }
        }
        map.put("pay_type", paytype);
        map.put("token", token);

        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().vipPay(map), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onShowLoading() {

            }

            @Override
            public void onSuccess(ResponseBody response) {
                try {
                    String json = response.string();

                    Logger.e(json);
                    // For Alipay, the JSON's data field is the order string handed to payV2.
                    if (payType.equals("1")) {
                        JSONObject jsonObject = new JSONObject(json);
                        String data = jsonObject.getString("data");
                        // payV2 blocks until the Alipay flow ends, so it runs on its own thread.
                        // The result map is posted to mHandler to get back to the main thread.
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(VIPActivity.this);
                                Map<String, String> result = alipay.payV2(data, true);
                                Message msg = new Message();
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };

                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else if (payType.equals("2")) {
                        IWXAPI api = WXAPIFactory.createWXAPI(VIPActivity.this, null);
                        PayBean payBean = (new Gson()).fromJson(json, PayBean.class);
                        PayBean.DataBean data = payBean.getData();
                        // The app id is registered from the server reply, since createWXAPI was
                        // given null.
                        api.registerApp(data.getAppid());
                        PayReq request = new PayReq();
                        request.appId = data.getAppid();
                        request.partnerId = data.getPartnerid();
                        request.prepayId = data.getPrepayid();
                        request.nonceStr = data.getNoncestr();
                        request.timeStamp = data.getTimestamp() + "";
                        request.packageValue = data.getPackageX();
                        request.sign = data.getSign();
                        api.sendReq(request);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHindLoading() {

            }
        });
    }

    // 接收支付宝支付结果并显示
    private Handler mHandler = new Handler() {
        // Created with no looper argument while the activity is being constructed, so it handles
        // messages on the main thread; starting an activity and showing toasts here therefore runs
        // on the UI thread. msg.obj is the map returned by payV2.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            LogUtil.e("支付宝支付回调码", resultStatus);
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                Intent intent = new Intent(VIPActivity.this, PaySuccseActivity.class);
                startActivity(intent);
                ToastUtil.showText(VIPActivity.this, "支付宝支付成功");
            } else {
                // Any other result status, including a user cancel, shows the failure toast.
                ToastUtil.showText(VIPActivity.this, "支付失败");
            }
        }
    };

    /**
     * Builds the bottom payment sheet once. Its row listeners swap the two check icons and write
     * payType, which stays as chosen the next time the sheet opens.
     */
    public void setDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pay, null);
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        ImageView weixin, zhifubao;
        RelativeLayout rl_weixin, rl_zhifubao;
        weixin = view.findViewById(R.id.iv_weixin_submit);
        zhifubao = view.findViewById(R.id.iv_zhifunbao_submit);
        rl_weixin = view.findViewById(R.id.rl_weixin);
        rl_zhifubao = view.findViewById(R.id.rl_zhifubao);
        Button submint;
        ImageView cancel;
        submint = view.findViewById(R.id.submint);
        cancel = view.findViewById(R.id.cancel);
        rl_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weixin.setImageResource(R.mipmap.ico_wallet_choose_pre);
                zhifubao.setImageResource(R.mipmap.ico_wallet_choose_nor);
                payType = "2";
            }
        });
        rl_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weixin.setImageResource(R.mipmap.ico_wallet_choose_nor);
                zhifubao.setImageResource(R.mipmap.ico_wallet_choose_pre);
                payType = "1";
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        submint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both known types dismiss the sheet before submitting, so it is gone while the
                // request runs. Any other payType value would leave the sheet open and send
                // nothing.
                if (payType.equals("2")) {
                    dialog.dismiss();
                    submit(payType);
                } else if (payType.equals("1")) {
                    dialog.dismiss();
                    submit(payType);
                }

            }
        });

    }

    /**
     * The two agreement links open WebViewActivity with a fixed url key and a title. Open-VIP and
     * top-up both show the same payment sheet.
     */
    @OnClick({R.id.iv_return, R.id._iv_openVip, R.id.tv_ServiceAgreement, R.id.tv_RenewalAgreement, R.id.bt_wallet_topup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_ServiceAgreement:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", "7");
                intent.putExtra("title", "会员服务协议");
                startActivity(intent);
                break;
            case R.id.tv_RenewalAgreement:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", "8");
                intent.putExtra("title", "会员充值说明");
                startActivity(intent);
                break;
            case R.id._iv_openVip:
                dialog.show();
                // Zero decor padding, MATCH_PARENT width and bottom gravity make the dialog a
                // full-width sheet pinned to the bottom of the screen.
                Window window = dialog.getWindow();
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.BOTTOM;
                window.setAttributes(lp);
                break;
            case R.id.bt_wallet_topup:
                dialog.show();
                Window window2 = dialog.getWindow();
                window2.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp2 = window2.getAttributes();
                lp2.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp2.gravity = Gravity.BOTTOM;
                window2.setAttributes(lp2);
                break;
        }
    }

    /**
     * Delivered on the main thread. Code 0 opens the success screen and shows a toast; any other
     * code is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResult(PayEvent payEvent) {
        Log.e("onResult被触发了", payEvent.getCode() + "");

        if (payEvent.getCode() == 0) {
            Intent in = new Intent(this, PaySuccseActivity.class);
            startActivity(in);
            ToastUtil.showText(VIPActivity.this, "支付成功");
        }

    }
}
