/*
 * Shows the current user's list from get_comment_list in a RecyclerView one page at a time, with
 * pull-to-refresh and load-more. onStart, onRefresh and onLoadMore set page, and sometimes a new
 * mList, and then call getData. getData sends uid, page and token through MRetrofitUtils under a
 * string tag. The reply returns through OnResultData, which handles only that tag. It parses the
 * reply with gson, appends the items to mList and then creates or updates the adapter.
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
import com.selsazo.campuslist.ui.school2.adapter.MyCommitListAdapter;
import com.selsazo.campuslist.ui.school2.bean.MyCommitListBean;
import com.selsazo.campuslist.utils.MRetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCommitListActivity extends BaseDataActivity implements OnRefreshLoadMoreListener {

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
     * The 1-based page number sent with the next request. onStart and onRefresh reset it to 1, and
     * each load-more raises it by one.
     */
    int page=1;
    MyCommitListAdapter mAdapter;
    /**
     * Collects items across pages. It is replaced by a new empty list on start and on refresh, so
     * the adapter is handed the current object on every update.
     */
    List<MyCommitListBean.DataBean.ListBean> mList=new ArrayList<>();

    @Override
    protected void onStart() {
        super.onStart();

        // onStart runs on every return to this screen, not only the first, so the list is reloaded
        // from page 1 each time.
        page=1;
        mList=new ArrayList<>();

        getData();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", new UserConfig(mContext).getUserData("com.selsazo.campuslistuser_id"));
        params.put("page", page+"");
        params.put("token", token);
        // This tag string must equal the one tested in OnResultData, or the reply is never
        // handled.
        MRetrofitUtils.getInstance().setObservable(mContext, "消息评论列表", params, TAG, MRetrofitUtils.getInstance().getApiService().get_comment_list(params), initNetCallBackRes());
    }

    @Override
    protected int setLayoutId() {
        // Reuses the like-list layout, so that layout must contain every id bound above.
        return R.layout.activity_my_like_list;
    }

    @Override
    protected void initBaseData() {
        tvTitle.setText("消息评论列表");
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
        return MyCommitListActivity.this;
    }

    @Override
    public String TAG() {
        return "MyCommitListActivity";
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: with pages 1 and 2 already loaded, page becomes 3 and the request asks for "3".
        page++;
        getData();

        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page=1;
        // The new list reaches the adapter through onDataNoChanger once the page-1 reply is
        // handled.
        mList=new ArrayList<>();

        getData();

        refreshLayout.finishRefresh();
    }

    @Override
    public void OnResultData(String mTag, String mResult) {
        if ("消息评论列表".equals(mTag)){
            MyCommitListBean mMyCommitListBean=gson.fromJson(mResult,MyCommitListBean.class);

            // Items are appended before the page check, so they are in mList even when the method
            // returns early below.
            mList.addAll(mMyCommitListBean.getData().getList());

            try {
                // Returns before the adapter is touched when the server reports fewer pages than
                // requested. For example, total_page "2" with page 3 gives 2 < 3.
                if (Integer.parseInt(mMyCommitListBean.getData().getTotal_page())<page){
                    return;
                }
            }catch (Exception e){
                // A missing or non-numeric total_page lands here, and after the toast the adapter
                // is still updated.
                ToastUtil.showText(mContext,"最大页数返回错误");
            }

            // The first reply creates and attaches the adapter, and later replies pass it the
            // current mList.
            if (mAdapter==null){
                mAdapter=new MyCommitListAdapter(mList);
                rvData.setAdapter(mAdapter);
            }else{
                mAdapter.onDataNoChanger(mList);
            }
        }
    }
}
