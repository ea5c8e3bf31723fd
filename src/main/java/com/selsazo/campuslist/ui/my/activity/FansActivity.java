/*
 * Shows a paged list of fans from the server in an XRecyclerView and lets the user follow or
 * unfollow an entry. The isRefresh and page fields steer every load: refresh paths set page 1 and
 * isRefresh true so the response replaces mList, while load-more increments page and appends.
 * onResume, pull-to-refresh, load-more and a successful follow toggle all funnel into getData,
 * whose callback fills mList, toggles the empty placeholder and enables load-more only while pages
 * remain. Item taps open PersonalHomePagerActivity for the tapped user, and the follow result is
 * mirrored to JMessageTools.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.tools.JMessageTools;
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

public class FansActivity extends BaseActivity {
    @BindView(R.id.mReturnButton)
    ImageView ivReturn;
    @BindView(R.id.mTitle)
    TextView mtvTitle;
    @BindView(R.id.mRecycler)
    XRecyclerView mRecycler;
    @BindView(R.id.rl_zanwu)
    RelativeLayout rlZanwu;
    @BindView(R.id.iv_san)
    ImageView ivSan;
    /**
     * The rows shown by fansAdapter; refreshed responses replace its contents and load-more
     * responses append to it.
     */
    private List<AttentionAndFansBean.DataBean.ListBean> mList;
    /**
     * Read by the getData callback to decide between replacing and appending, so it must be set
     * before each getData call.
     */
    private boolean isRefresh;
    /**
     * Updated from each response; compared with page to turn load-more on or off.
     */
    private int total_page = 1;
    /**
     * 1-based page number sent with the request.
     */
    private int page = 1;
    private FansAdapter fansAdapter;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_fans;
    }

    @Override
    protected void initView() {
        mtvTitle.setText("粉丝");
        mList = new ArrayList<>();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        fansAdapter = new FansAdapter(mList, this);
        mRecycler.setAdapter(fansAdapter);
        mRecycler.setRefreshProgressStyle(R.layout.loading_footview);//设置刷新样式
        mRecycler.setLoadingMoreProgressStyle(R.layout.loading_footview);//设置加载更多样式
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The reload runs on the main thread after 1500 ms; refreshComplete is called once
                // the request has been queued.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = true;
                        page = 1;
                        getData();
                        mRecycler.refreshComplete();
                    }
                }, 1500);

            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = false;
                        // For example, after page 1 with total_page 3, page becomes 2 and the
                        // response is appended because isRefresh is false.
                        page++;
                        getData();
                        mRecycler.loadMoreComplete();
                    }
                }, 1500);
            }
        });
        fansAdapter.setOnItemClickListener(new FansAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                Intent intent = new Intent(FansActivity.this, PersonalHomePagerActivity.class);
                // position indexes mList directly, so it must match the adapter's row order.
                intent.putExtra("id", mList.get(position).getId());
                intent.putExtra("type", mList.get(position).getRole());
                startActivity(intent);
            }
        });
        fansAdapter.setOnChildClickListener(new FansAdapter.OnChildClickListener() {
            @Override
            public void onItemChildClickListener(View view, String value, int position) {
                // Entries whose like value is "3" are skipped; for the others page 1 and isRefresh
                // are set first so the reload after a successful toggle replaces the list.
                if (!mList.get(position).getLike().equals("3")) {
                    isRefresh = true;
                    page = 1;
                    followOrCancel((mList.get(position).getId()));
                }
            }
        });
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        isRefresh = true;
        page = 1;
        getData();
    }

    private void getData() {
        // A null id is sent as an empty string instead.
        if (id == null) {
            id = "";
        }
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().fans(uid, "2", id, page + ""), new NetWorkCallBack<AttentionAndFansBean>() {
            @Override
            public void onSuccess(AttentionAndFansBean bean) {
                // Clearing only on refresh makes a refresh replace mList while load-more keeps
                // earlier pages.
                if (isRefresh) {
                    mList.clear();
                }
                // parseInt throws NumberFormatException if total_page is not a whole number.
                total_page = Integer.parseInt(bean.getData().getTotal_page());
                List<AttentionAndFansBean.DataBean.ListBean> list = bean.getData().getList();
                // Visibility follows this response's list alone, not the total size of mList.
                if (list == null || list.size() == 0) {
                    rlZanwu.setVisibility(View.VISIBLE);
                    mRecycler.setVisibility(View.GONE);
                } else {
                    rlZanwu.setVisibility(View.GONE);
                    mRecycler.setVisibility(View.VISIBLE);
                }
                // With total_page 2, loading page 1 enables load-more and loading page 2 disables
                // it.
                if (total_page <= page) {
                    mRecycler.setLoadingMoreEnabled(false);
                } else {
                    mRecycler.setLoadingMoreEnabled(true);
                }
                // A null list adds nothing, but the adapter is still notified below.
                if (list != null) {
                    mList.addAll(list);
                }
                fansAdapter.notifyDataSetChanged();
            }

            @Override
            public void onShowLoading() {

            }

            @Override
            public void onHindLoading() {

            }
        });
    }

    /**
     * Sends the follow toggle for id, then on a 200 code syncs JMessageTools and reloads page 1.
     */
    private void followOrCancel(final String id) {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().followOrCancel(token, uid, id),
                new NetWorkCallBack<ResponseBody>() {

                    @Override
                    public void onSuccess(ResponseBody bean) {
                        try {
                            // string() reads the whole body and can throw IOException, which is
                            // only printed.
                            String string = bean.string();
                            try {
                                JSONObject jsonObject = new JSONObject(string);
                                // optString returns an empty string for a missing key, so the
                                // equals calls below cannot throw.
                                String code = jsonObject.optString("code");
                                // The server message is shown whatever the code is.
                                ToastUtil.showText(FansActivity.this, jsonObject.optString("message"));
                                if (code.equals("200")) {
                                    if (jsonObject.optString("data").equals("1")) {
                                        //关注成功后，关注极光
                                        JMessageTools.getInstance().follow(id);
                                    } else if (jsonObject.optString("data").equals("2")) {
                                        //取消关注后，取消关注极光
                                        JMessageTools.getInstance().unfollow(id);
                                    }
                                    // page and isRefresh are reset again here because the list was
                                    // reloaded from page 1 after the toggle.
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
                });
    }


}
