/*
 * Displays the wallet. initView sets the page title and fills a pager with three BalanceFragment
 * tabs built from fixed titles, while initData fetches the balance for the current token and uid
 * and writes it into the balance text. The return button closes the screen, and the withdraw image
 * opens WithdrawActivity and closes this one.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.ui.home.adapter.HomeFragmentAdapter;
import com.selsazo.campuslist.ui.my.fragment.BalanceFragment;
import com.selsazo.campuslist.utils.RetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletActivity extends BaseActivity {

    @BindView(R.id.mReturnButton)
    ImageView mReturnButton;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.tv_Balance)
    TextView tvBalance;
    @BindView(R.id.iv_withdraw)
    ImageView ivWalletWithdrawal;
    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Tab titles and fragments share indices: fragment i is created from title i.
     */
    private List<String> mTitleList;
    private List<Fragment> mFragmentList;
    @Override
    protected void initData() {


        // The response is parsed by hand, and only a top-level code of "200" counts as success.
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().balance(token,uid), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onShowLoading() {

            }

            @Override
            public void onHindLoading() {

            }

            @Override
            public void onSuccess(ResponseBody responseBody) {

                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    // optString yields an empty string when code is absent, so a missing code
                    // leads to the error toast instead of throwing; a numeric 200 is also turned
                    // into "200" and passes.
                    if (jsonObject.optString("code").equals("200")){
                        JSONObject jsonObjectdata = jsonObject.optJSONObject("data");
                        // balance is read with getString, so if it is absent a JSONException is
                        // thrown, only printed, and the balance text is left as it was.
                        tvBalance.setText(jsonObjectdata.getString("balance"));
                    }else {
                        ToastUtil.showText(WalletActivity.this,"网络错误");
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initView() {
        mTitle.setText("我的钱包");
        mTitleList = new ArrayList<>();
        mFragmentList =  new ArrayList<>();
        // Three fixed tabs, so the pager always has three pages, and the titles map to fragments
        // in this same order.
        mTitleList.add("全部记录");
        mTitleList.add("入账");
        mTitleList.add("出账");
        for (int i = 0; i < mTitleList.size(); i++) {
            mFragmentList.add(BalanceFragment.getInstance(mTitleList.get(i)));
        }
        HomeFragmentAdapter fragmentAdapter  = new HomeFragmentAdapter(getSupportFragmentManager(),mTitleList,mFragmentList);
        // The adapter is set before the tab layout is attached, because SlidingTabLayout reads its
        // tab titles from the pager's adapter and needs one to be present.
        mViewPager.setAdapter(fragmentAdapter);
        mTabLayout.setViewPager(mViewPager);
    }

    @OnClick({R.id.mReturnButton, R.id.iv_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mReturnButton:
                finish();
                break;
            case R.id.iv_withdraw:
                // Finishing after starting the withdrawal screen takes the wallet off the back
                // stack, so backing out of the withdrawal screen does not return here.
                startActivity(new Intent(WalletActivity.this,WithdrawActivity.class));
                finish();
                break;
        }
    }
}
