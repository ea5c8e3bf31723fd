/*
 * Shows a titled screen that hosts a single FansAndAttentionFragment in the mFrameLayout
 * container. The title and a touid value come from the launching intent. The title is shown in the
 * header, and both values are passed on to the fragment. The return button closes the screen.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.ui.my.fragment.FansAndAttentionFragment;

public class FansAndAttentionActivity extends BaseActivity {


    @BindView(R.id.mReturnButton)
    ImageView mReturnButton;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.iv_san)
    ImageView ivSan;

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_fans_and_attention;
    }

    @Override
    protected void initView() {
        // The same title extra sets the header text and is handed to the fragment below. If the
        // extra is absent, getStringExtra gives null to both.
        String title = getIntent().getStringExtra("title");
        mTitle.setText(title);
        if (getSupportFragmentManager().findFragmentById(R.id.mFrameLayout) == null) {
            FansAndAttentionFragment fansAndAttentionFragment = FansAndAttentionFragment.getInstance(title,getIntent().getStringExtra("touid"));
            // The fragment is added only when the container is empty, so a fragment restored
            // with the activity is kept and not stacked with a new one.
            getSupportFragmentManager().beginTransaction().add(R.id.mFrameLayout, fansAndAttentionFragment).commit();
        }
    }

    @OnClick(R.id.mReturnButton)
    public void onViewClicked() {
        finish();
    }
}
