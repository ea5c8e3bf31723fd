/*
 * Lists the users the account has recently contacted, loaded page by page from the server.
 * initView wires the pull-to-refresh and load-more callbacks, which adjust page and call initData.
 * initData fetches that page and either replaces mList (page 1) or extends it, and the adapter
 * shares mList by reference. An empty page disables load-more, and when nothing is loaded at all
 * the empty placeholder takes the list's place.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.ui.my.adapter.RecentContactsAdapter;
import com.selsazo.campuslist.ui.my.bean.RecentContactsBean;
import com.selsazo.campuslist.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业"沟通过"的用户；下拉刷新回到第 1 页，上拉加载下一页，空页即到底
 */
public class RecentContactsActivity extends BaseActivity {
    private XRecyclerView mRecycler;
    private View rlZanwu;
    /**
     * This is the same list instance the adapter holds; it is changed in place and followed by
     * notifyDataSetChanged, never reassigned.
     */
    private List<RecentContactsBean.DataBean> mList = new ArrayList<>();
    private RecentContactsAdapter adapter;
    /**
     * Page number starting at 1, sent to the server as a string.
     */
    private int page = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_attention;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.mTitle)).setText("沟通过");
        findViewById(R.id.mReturnButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlZanwu = findViewById(R.id.rl_zanwu);
        mRecycler = findViewById(R.id.mRecycler);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecentContactsAdapter(mList, this);
        mRecycler.setAdapter(adapter);
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                initData();
                // The request is asynchronous, so the refresh indicator is ended here, independent
                // of when the reply arrives.
                mRecycler.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Example: after page 2 has loaded, a load-more sets page to 3 and requests the
                // third page, whose items are appended.
                page++;
                initData();
                mRecycler.loadMoreComplete();
            }
        });
    }

    @Override
    protected void initData() {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().recentcontactsList(token, uid, page + ""), new NetWorkCallBack<RecentContactsBean>() {
            @Override
            public void onSuccess(RecentContactsBean bean) {
                List<RecentContactsBean.DataBean> list = bean.getData();
                // Page 1 is a fresh load, so earlier rows are dropped; later pages append to what
                // is already shown.
                if (page == 1) {
                    mList.clear();
                }
                if (list != null) {
                    mList.addAll(list);
                }
                // A null or empty page turns load-more off. It comes back on only when a later
                // load returns a non-empty page, such as page 1 after a refresh.
                mRecycler.setLoadingMoreEnabled(list != null && !list.isEmpty());
                rlZanwu.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                mRecycler.setVisibility(mList.isEmpty() ? View.GONE : View.VISIBLE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onShowLoading() {
            }

            @Override
            public void onHindLoading() {
            }
        });
    }
}
