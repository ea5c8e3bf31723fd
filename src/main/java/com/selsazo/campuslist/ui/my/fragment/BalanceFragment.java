/*
 * Lists balance records of one kind, paging them in from the server and appending each page to one
 * list that a recycler shows. getInstance stores a title in the arguments. onCreate reads it, and
 * initView turns it into the status code sent with every request, then fires the first fetch.
 * refreshData posts uid, token, status and page. Its success callback overwrites page and
 * total_page from the response, switches load-more and the empty placeholder, and refreshes the
 * adapter. onLoadMore asks for later pages, and pull-to-refresh is turned off.
 */
package com.selsazo.campuslist.ui.my.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseFragment;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.ui.my.adapter.BalanceAllAdapter;
import com.selsazo.campuslist.ui.my.bean.BalanceBean;
import com.selsazo.campuslist.utils.RetrofitUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class BalanceFragment extends BaseFragment implements OnLoadMoreListener {

    private String fragmentName;
    private String status; //账户余额状态，类型 0=全部记录 1=入账 2=出账
    /**
     * The adapter shares this list, so appending here and then calling notifyDataSetChanged is how
     * new rows appear; nothing here clears it, so pages pile up.
     */
    private List<BalanceBean.DataBeanX.ListBean> mList;
    private boolean flag = true;
    private BalanceAllAdapter balanceAllAdapter;
    /**
     * Last page number the server reported, starting at 1; refreshData sends it as the page to
     * fetch.
     */
    private int page = 1;
    private int total_page = 1;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_zanwu)
    TextView tvZanwu;
    @BindView(R.id.sl_refresh)
    SmartRefreshLayout slRefresh;

    @Override
    public void setBundle(Bundle bundle) {

    }

    @Override
    protected void initView(View view) {
        // The placeholder shows and the list stays hidden until a response brings rows.
        tvZanwu.setVisibility(View.VISIBLE);
        mRecycler.setVisibility(View.GONE);
        mList = new ArrayList<>();
        slRefresh.setEnableRefresh(false);
        slRefresh.setOnLoadMoreListener(this);
        // The title picks the status filter; each branch sets up the same linear layout manager
        // and an adapter over mList.
        if (fragmentName.equals("全部记录")) {
            status = "0";
            mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            balanceAllAdapter = new BalanceAllAdapter(mList, getContext());
            mRecycler.setAdapter(balanceAllAdapter);
        } else if (fragmentName.equals("入账")) {
            status = "1";
            mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            balanceAllAdapter = new BalanceAllAdapter(mList, getContext());
            mRecycler.setAdapter(balanceAllAdapter);
        } else if (fragmentName.equals("出账")) {
            status = "2";
            mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            balanceAllAdapter = new BalanceAllAdapter(mList, getContext());
            mRecycler.setAdapter(balanceAllAdapter);
        }
        // The first request goes out with page 1 and the status chosen above.
        refreshData();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Needs the bundle built by getInstance, because initView compares fragmentName with the
        // titles.
        fragmentName = arguments.getString("fragmentName");
    }

    /**
     * The value should be one of the three titles initView matches, or no status is chosen.
     */
    public static BalanceFragment getInstance(String value) {
        BalanceFragment sf = new BalanceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fragmentName", value);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_balance;
    }

    private void refreshData() {
        // Form fields for balanceList; uid and token are inherited, and page is sent as text.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("status", status);
        map.put("page", "" + page);
        map.put("token", token);
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().balanceList(map), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onShowLoading() {

            }

            @Override
            public void onHindLoading() {

            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                try {
                    flag = false;
                    String string = responseBody.string();
                    Gson gson = new Gson();
                    BalanceBean balanceBean = gson.fromJson(string, BalanceBean.class);
                    // The server returns the page and total as strings. For example, page "2" of
                    // total "3" keeps load-more on, and page "3" of "3" turns it off.
                    page = Integer.parseInt(balanceBean.getData().getPage());
                    total_page = Integer.parseInt(balanceBean.getData().getTotal_page());
                    if (page >= total_page) {
                        slRefresh.setEnableLoadMore(false);
                    }else {
                        slRefresh.setEnableLoadMore(true);
                    }
                    // Appends this page's records instead of replacing them, since mList holds
                    // every page fetched so far.
                    mList.addAll(balanceBean.getData().getList());
                    // Visibility follows the size of all pages together, so a later empty page
                    // does not hide earlier rows.
                    if (mList.size() == 0) {
                        tvZanwu.setVisibility(View.VISIBLE);
                        mRecycler.setVisibility(View.GONE);
                    }else {
                        tvZanwu.setVisibility(View.GONE);
                        mRecycler.setVisibility(View.VISIBLE);
                    }
                    balanceAllAdapter.notifyDataSetChanged();
                } catch (IOException e) {
                    // A failed body read is only printed; page, total_page and the list keep their
                    // earlier values.
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the page after the last one the server reported.
        page++;
        refreshData();
        // The request already carries the next page; the counter only moves when a response sets it.
        page--;
        // Both the bound layout and the callback's layout stop the loading indicator right after
        // the request is sent, without waiting for the response.
        slRefresh.finishLoadMore();
        refreshLayout.finishLoadMore();
    }
}
