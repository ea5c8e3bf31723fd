/*
 * Shows the user's system messages as a paged list with pull-to-refresh and load-more. Every
 * onStart resets to page 1 and fetches, and the refresh and load-more callbacks change page and
 * fetch again. getData posts uid, page and token through MRetrofitUtils under a label.
 * OnResultData parses replies tagged with that label into mList for the SystemMessageAdapter.
 */
package com.selsazo.campuslist.ui.school2.activity;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseDataActivity;
import com.selsazo.campuslist.tools.UserConfig;
import com.selsazo.campuslist.ui.school2.adapter.SystemMessageAdapter;
import com.selsazo.campuslist.ui.school2.bean.SystemMessageBean;
import com.selsazo.campuslist.utils.MRetrofitUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemMessageActivity extends BaseDataActivity implements OnRefreshLoadMoreListener {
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
    @BindView(R.id.srl_data)
    SmartRefreshLayout srlData;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    /**
     * Next page to request, counted from 1; it goes back to 1 whenever the list starts over.
     */
    int page = 1;
    SystemMessageAdapter mAdapter;
    List<SystemMessageBean.DataBean.ListBean> mList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_list_data;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading here restarts the list from page 1 each time the screen becomes visible again,
        // not only on first launch.
        page = 1;
        mList = new ArrayList<>();
        getData();
    }

    @Override
    protected void initBaseData() {
        tvTitle.setText("系统消息");
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.setHasFixedSize(false);
        imgRight.setVisibility(View.GONE);
    }

    @Override
    protected void initBaseEvent() {
        srlData.setOnRefreshLoadMoreListener(this);
    }

    private void getData(){
        Map<String,String> map = new HashMap<>();
        // The user id comes from UserConfig and the token from the base class; page is sent as
        // text, for example "3" after two load-mores from a fresh start.
        map.put("uid",new UserConfig(mContext).getUserData("com.selsazo.campuslistuser_id"));
        map.put("page",page+"");
        map.put("token",token);

        // The label "系统消息" passed here is the API value OnResultData checks, so the two strings
        // must stay equal for the reply to be handled.
        MRetrofitUtils.getInstance().setObservable(mContext,"系统消息",map,TAG,MRetrofitUtils.getInstance().getApiService().member_notice(map),initNetCallBackRes());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The load-more indicator closes as soon as the request is sent; the new rows are appended
        // later, when OnResultData gets the reply.
        page++;
        getData();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh drops all loaded pages before fetching, so the reply for page 1 fills an empty
        // list.
        page = 1;
        mList = new ArrayList<>();
        getData();
        refreshLayout.finishRefresh();
    }

    @Override
    public void OnResultData(String API, String result) {
        if ("系统消息".equals(API)){
            SystemMessageBean systemMessageBean = gson.fromJson(result,SystemMessageBean.class);
            // Each page is added to mList, which a reload starts anew. The first response creates
            // the adapter, and later ones hand mList to onDataNoChanger.
            mList.addAll(systemMessageBean.getData().getList());
            if (mAdapter == null){
                mAdapter = new SystemMessageAdapter(mList);
                rvData.setAdapter(mAdapter);
            }else{
                mAdapter.onDataNoChanger(mList);
            }
        }
    }

    @Override
    public String TAG() {
        return "SystemMessageActivity";
    }

    @Override
    public Activity activity() {
        return this;
    }
}
