/*
 * Screen that lists the users on the current IM account's blacklist. initBaseData wires the back
 * button, sets the title and hides the right icon, then asks JMessageClient for the blacklist; the
 * reply arrives in a callback that logs the users and builds a BlackAdapter for the RecyclerView.
 * The annotated view fields are bound in onCreate. initBaseEvent and OnResultData do nothing here,
 * as the screen sends no server request.
 */
package com.selsazo.campuslist.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetBlacklistCallback;
import cn.jpush.im.android.api.model.UserInfo;

import com.alibaba.fastjson.JSON;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseDataActivity;
import com.selsazo.campuslist.chat.adapter.BlackAdapter;
import com.selsazo.campuslist.tools.LogUtil;

import java.util.List;

public class BlackFriendActivity extends BaseDataActivity {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_black;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to this activity's views once super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initBaseData() {
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BlackFriendActivity.this.finish();
            }
        });
        tvTitle.setText("黑名单");
        imgRight.setVisibility(View.GONE);
        // Vertical list; its size is unknown until the blacklist callback returns, hence
        // setHasFixedSize(false).
        rvData.setLayoutManager(new LinearLayoutManager(BlackFriendActivity.this));
        rvData.setHasFixedSize(false);
        // Until this asynchronous result arrives, the RecyclerView has no adapter and shows
        // nothing.
        JMessageClient.getBlacklist(new GetBlacklistCallback() {
            @Override
            public void gotResult(int i, String s, List<UserInfo> list) {
                LogUtil.e("极光IM黑名单列表", JSON.toJSONString(list));
                // Each result builds a new adapter from the returned list, replacing any adapter
                // set earlier.
                BlackAdapter blackAdapter = new BlackAdapter(list);
                rvData.setAdapter(blackAdapter);
            }
        });
    }

    @Override
    protected void initBaseEvent() {

    }

    @Override
    public void OnResultData(String ProgressText, String DataText) {

    }

    @Override
    public String TAG() {
        return "BlackFriendActivity";
    }

    @Override
    public Activity activity() {
        return this;
    }
}
