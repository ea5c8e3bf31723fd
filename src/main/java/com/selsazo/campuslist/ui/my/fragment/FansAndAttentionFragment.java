/*
 * Lists the users that `touid` follows, or that follow them, one page at a time, with
 * pull-to-refresh and load-more. `getInstance` puts the tab name and `touid` into the arguments,
 * and `onCreate` reads them back. `getData` turns the tab name into a request type and asks for
 * the current page. Its callback replaces or extends `mList` according to `isRefresh`, and it
 * turns load-more off once the last page is reached. Tapping a row opens that user's home page.
 * Tapping a child view toggles the follow state, then reloads from page 1.
 */
package com.selsazo.campuslist.ui.my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseFragment;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.tools.JMessageTools;
import com.selsazo.campuslist.ui.my.activity.PersonalHomePagerActivity;
import com.selsazo.campuslist.ui.my.adapter.FansAdapter;
import com.selsazo.campuslist.ui.my.bean.AttentionAndFansBean;
import com.selsazo.campuslist.utils.RetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: <我的关注><br>
 */
public class FansAndAttentionFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_isEmpty)
    TextView tvIsEmpty;
    /**
     * A name containing "关注" requests type "1". Any other name requests type "2".
     */
    private String fragmentName;
    private String type;
    private List<AttentionAndFansBean.DataBean.ListBean> mList;
    private FansAdapter adapter;
    /**
     * One-based page number sent with each request. `onLoadMore` increments it, while a refresh or
     * a follow toggle resets it to 1.
     */
    private int page = 1;
    private String touid;
    /**
     * When true, the next response replaces `mList` instead of appending to it.
     */
    private boolean isRefresh = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are set by `getInstance`, which stores the keys read here.
        Bundle bundle = getArguments();
        if (bundle != null) {
            fragmentName = bundle.getString("fragmentName");
            touid = bundle.getString("touid");
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_fans_and_attention;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        mList = new ArrayList<>();
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FansAdapter(mList, getActivity());
        mRecycler.setAdapter(adapter);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        // The first load uses the field defaults: page 1, replacing the list.
        getData();

        adapter.setOnItemClickListener(new FansAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int pos) {
                Intent intent = new Intent(getActivity(), PersonalHomePagerActivity.class);
                // `pos` indexes `mList`, the same list the adapter displays.
                intent.putExtra("id", mList.get(pos).getId());
                startActivity(intent);
            }
        });
        adapter.setOnChildClickListener(new FansAdapter.OnChildClickListener() {
            @Override
            public void onItemChildClickListener(View view, String where, int pos) {
                // The `where` argument is ignored, so every child click toggles the follow state
                // of that row's user.
                followOrCancel(mList.get(pos).getId());
            }
        });
    }

    /**
     * Sends a follow/unfollow toggle for `touid` and parses the raw JSON itself. A `data` value of
     * "1" mirrors a follow into `JMessageTools`, and "2" mirrors an unfollow.
     */
    private void followOrCancel(String touid) {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().followOrCancel(token, uid, touid),
                new NetWorkCallBack<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody data) {
                        String s = null;
                        try {
                            // The body can be read only once, so it is kept as a string for
                            // parsing.
                            s = data.string();
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String code = jsonObject.optString("code");
                                String message = jsonObject.optString("message");
                                // The server message is shown for every parsed response, whether
                                // or not the code is "200".
                                ToastUtil.showText(getActivity(), message);
                                if (code.equals("200")) {
                                    if (jsonObject.optString("data").equals("1")) {
                                        //被关注
                                        JMessageTools.getInstance().follow(touid);
                                    } else if (jsonObject.optString("data").equals("2")) {
                                        //未关注(取关)
                                        JMessageTools.getInstance().unfollow(touid);
                                    }
                                    // Reloads from page 1 with the list replaced, so the follow
                                    // buttons show the state after the change.
                                    isRefresh = true;
                                    page = 1;
                                    getData();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onShowLoading() {

                    }

                    @Override
                    public void onHindLoading() {

                    }
                }
        );
    }

    private void getData() {

        // Recomputed on every call from the tab name, so `type` always matches the tab.
        if (fragmentName.contains("关注")) {
            type = "1";
        } else {
            type = "2";
        }
        // `page` is sent as a string, for example "2".
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().fans(uid, type, touid, "" + page),
                new NetWorkCallBack<AttentionAndFansBean>() {
                    @Override
                    public void onSuccess(AttentionAndFansBean data) {
                        List<AttentionAndFansBean.DataBean.ListBean> list = data.getData().getList();
                        // The list is cleared before the empty check, so a refresh that returns
                        // nothing leaves the list empty with the empty text visible.
                        if (isRefresh) {
                            mList.clear();
                        }
                        if (list!=null&&list.size()>0){
                            tvIsEmpty.setVisibility(View.GONE);
                        }else {
                            tvIsEmpty.setVisibility(View.VISIBLE);
                        }
                        String total_page = data.getData().getTotal_page();
                        // With `total_page` "3`", page 3 or higher turns load-more off, and page 2
                        // turns it back on. A non-numeric value makes `parseInt` throw
                        // `NumberFormatException`.
                        if (page >= Integer.parseInt(total_page)) {
                            mRefreshLayout.setEnableLoadMore(false);
                        } else {
                            mRefreshLayout.setEnableLoadMore(true);
                        }
                        // A null page adds nothing; on a refresh the list stays cleared.
                        if (list != null) {
                            mList.addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onShowLoading() {

                    }

                    @Override
                    public void onHindLoading() {

                    }
                }
        );

    }

    @Override
    public void setBundle(Bundle bundle) {

    }

    /**
     * Factory that stores the tab name and target uid as arguments for `onCreate` to read.
     */
    public static FansAndAttentionFragment getInstance(String name, String touid) {
        Bundle bundle = new Bundle();
        bundle.putString("fragmentName", name);
        bundle.putString("touid", touid);
        Log.e("TAG", name + touid);
        FansAndAttentionFragment fragment = new FansAndAttentionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page moves forward before the request is sent, and it does not move back if the
        // request fails.
        page++;
        isRefresh = false;
        getData();
        // The load-more indicator is closed right after the request starts, not when the response
        // arrives.
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starts over from the first page and replaces the list when the response comes back.
        page = 1;
        isRefresh = true;
        getData();
        mRefreshLayout.finishRefresh();
    }
}
