/*
 * Lists the items returned by get_like_list for the current user, page by page, in a RecyclerView
 * with pull-to-refresh and load-more. Each trigger adjusts page and mList and then calls getData,
 * which queues a request under the same tag that OnResultData filters on. OnResultData parses the
 * reply, appends the items to mList, checks the server's page count and then builds or updates the
 * adapter.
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
import com.selsazo.campuslist.ui.school2.adapter.MyLikeListAdapter;
import com.selsazo.campuslist.ui.school2.bean.MyLikeListBean;
import com.selsazo.campuslist.utils.MRetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyLikeListActivity extends BaseDataActivity implements OnRefreshLoadMoreListener {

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
     * The page requested next. It starts at 1 and is reset to 1 on start and on refresh.
     */
    int page=1;
    MyLikeListAdapter mAdapter;
    /**
     * Holds every item loaded since the last reset, in page order.
     */
    List<MyLikeListBean.DataBean.ListBean> mList=new ArrayList<>();

    @Override
    protected void onStart() {
        super.onStart();

        page=1;
        // A new list is used here, so items from an earlier visit do not remain once page 1
        // arrives.
        mList=new ArrayList<>();

        getData();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        // The user id is read from stored user data under this key. token is inherited from the
        // base class.
        params.put("uid", new UserConfig(mContext).getUserData("com.selsazo.campuslistuser_id"));
        params.put("page", page+"");
        params.put("token", token);
        // The reply is delivered to OnResultData under this tag, so the two strings must stay
        // identical.
        MRetrofitUtils.getInstance().setObservable(mContext, "获得赞", params, TAG, MRetrofitUtils.getInstance().getApiService().get_like_list(params), initNetCallBackRes());
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_like_list;
    }

    @Override
    protected void initBaseData() {
        tvTitle.setText("获得赞");
        imgRight.setVisibility(View.GONE);

        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rvData.setLayoutManager(new LinearLayoutManager(this));
        // false tells RecyclerView that item changes may change its size.
        rvData.setHasFixedSize(false);
    }

    @Override
    protected void initBaseEvent() {
        // Both refresh and load-more are wired to this class.
        srlData.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public Activity activity() {
        return MyLikeListActivity.this;
    }

    @Override
    public String TAG() {
        return "MyLikeListActivity";
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getData();

        // Called right after the request is queued, so the load-more indicator stops before the
        // reply is handled.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page=1;
        mList=new ArrayList<>();

        getData();

        refreshLayout.finishRefresh();
    }

    @Override
    public void OnResultData(String mTag, String mResult) {
        // Replies carrying any other tag are ignored here.
        if ("获得赞".equals(mTag)){
            MyLikeListBean mMyLikeListBean=gson.fromJson(mResult,MyLikeListBean.class);

            mList.addAll(mMyLikeListBean.getData().getList());

            try {
                // Example: after load-more moves page to 4 while total_page is "3", 3 < 4 returns,
                // and the adapter keeps its previous contents.
                if (Integer.parseInt(mMyLikeListBean.getData().getTotal_page())<page){
                    return;
                }
            }catch (Exception e){
                // Reached when total_page is missing or not a whole number. Execution then
                // continues to the adapter update.
                ToastUtil.showText(mContext,"最大页数返回错误");
            }
            if (mAdapter==null){
                mAdapter=new MyLikeListAdapter(mList);
                rvData.setAdapter(mAdapter);
            }else{
                // After a refresh mList is a new object, so it is passed here each time.
                mAdapter.onDataNoChanger(mList);
            }
        }
    }
}
