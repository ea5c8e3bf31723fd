/*
 * Pages through the list returned by get_transpond_list for the current user, showing it in a
 * RecyclerView with pull-to-refresh and load-more. Starting, refreshing and loading more all set
 * page, and sometimes a fresh mList, before calling getData. Its reply comes back through
 * OnResultData by matching tag. There the reply is parsed with gson, added to mList and shown
 * through a MyShareListAdapter that is created on the first reply and updated afterwards.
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
import com.selsazo.campuslist.ui.school2.adapter.MyShareListAdapter;
import com.selsazo.campuslist.ui.school2.bean.MyShareListBean;
import com.selsazo.campuslist.utils.MRetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyShareListActivity extends BaseDataActivity implements OnRefreshLoadMoreListener {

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
    @BindView(R.id.srl_data)
    SmartRefreshLayout srlData;

    /**
     * Sent as the "page" parameter. Refresh and start set it to 1, and load-more adds one.
     */
    int page=1;
    MyShareListAdapter mAdapter;
    /**
     * Shared between the request side and OnResultData. Items from each handled reply are added to
     * the end.
     */
    List<MyShareListBean.DataBean.ListBean> mList=new ArrayList<>();

    @Override
    protected void onStart() {
        super.onStart();

        page=1;
        mList=new ArrayList<>();

        // Each time the activity starts, the first page is fetched again from scratch.
        getData();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", new UserConfig(mContext).getUserData("com.selsazo.campuslistuser_id"));
        params.put("page", page+"");
        params.put("token", token);
        // OnResultData matches replies by this exact tag string.
        MRetrofitUtils.getInstance().setObservable(mContext, "转发列表", params, TAG, MRetrofitUtils.getInstance().getApiService().get_transpond_list(params), initNetCallBackRes());
    }

    @Override
    protected int setLayoutId() {
        // Uses the like-list layout, so the bindings depend on that layout's ids.
        return R.layout.activity_my_like_list;
    }

    @Override
    protected void initBaseData() {
        tvTitle.setText("转发列表");
        // Only the title-bar text is shown on the right side, because the right image is hidden.
        imgRight.setVisibility(View.GONE);

        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.setHasFixedSize(false);
    }

    @Override
    protected void initBaseEvent() {
        // Both refresh and load-more are wired to this class.
        srlData.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public Activity activity() {
        return MyShareListActivity.this;
    }

    @Override
    public String TAG() {
        return "MyLikeListActivity";
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: page goes from 1 to 2, so the request asks for page "2".
        page++;
        getData();

        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Paired with the new list below, so the page-1 reply rebuilds the list from empty.
        page=1;
        mList=new ArrayList<>();

        getData();

        // Runs right after the request is queued, before any reply is handled.
        refreshLayout.finishRefresh();
    }

    @Override
    public void OnResultData(String mTag, String mResult) {
        if ("转发列表".equals(mTag)){
            MyShareListBean mMyShareListBean=gson.fromJson(mResult,MyShareListBean.class);

            // Appended before the page-count check, so these items are in mList even when the
            // method returns early.
            mList.addAll(mMyShareListBean.getData().getList());

            try {
                // Returns without touching the adapter when total_page is below page. For example,
                // total_page "1" with page 2 gives 1 < 2.
                if (Integer.parseInt(mMyShareListBean.getData().getTotal_page())<page){
                    return;
                }
            }catch (Exception e){
                // Shown when total_page cannot be parsed. The adapter update below still runs.
                ToastUtil.showText(mContext,"最大页数返回错误");
            }
            // The adapter is built once, and later replies call onDataNoChanger with the current
            // mList.
            if (mAdapter==null){
                mAdapter=new MyShareListAdapter(mList);
                rvData.setAdapter(mAdapter);
            }else{
                mAdapter.onDataNoChanger(mList);
            }
        }
    }
}
