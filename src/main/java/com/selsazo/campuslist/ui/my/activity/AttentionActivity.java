/*
 * Lists the users the current user follows, page by page, and lets them follow or unfollow from
 * the list. getData requests page `page` and shares state with its callers: isRefresh decides
 * whether the response replaces mList or is appended to it. The response overwrites page and
 * total_page, and these decide whether load more stays enabled. onResume, pull to refresh and
 * every successful follow toggle reload from page 1 with isRefresh set; load more asks for the
 * next page and appends it.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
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
import com.selsazo.campuslist.ui.my.adapter.AttentionAdapter;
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
 * 关注
 */
public class AttentionActivity extends BaseActivity {
    @BindView(R.id.mReturnButton)
    ImageView ivReturn;//返回按钮
    @BindView(R.id.mTitle)
    TextView mtvTitle; // 标题
    @BindView(R.id.iv_san)
    ImageView ivSan; // 三个点
    @BindView(R.id.mRecycler)
    XRecyclerView mRecycler;
    @BindView(R.id.rl_zanwu)
    RelativeLayout rlZanwu;

    /**
     * Backing list shared with AttentionAdapter; it is changed in place and the adapter is
     * notified, so both keep the same list reference.
     */
    private List<AttentionAndFansBean.DataBean.ListBean> mList;
    private AttentionAdapter attentionAdapter;

    /**
     * Read by getData's callback when the response arrives: true clears mList before adding, false
     * appends.
     */
    private boolean isRefresh = false;  // 是否刷新

    private int total_page = 1;
    /**
     * Current page, starting at 1; getData overwrites it with the page number the server reports.
     */
    private int page = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_attention;
    }

    @Override
    protected void initView() {
        mtvTitle.setText("关注");

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        attentionAdapter = new AttentionAdapter(mList, this);
        mRecycler.setAdapter(attentionAdapter);

        mRecycler.setRefreshProgressStyle(R.layout.loading_footview);
        mRecycler.setLoadingMoreProgressStyle(R.layout.loading_footview);

        attentionAdapter.setOnItemClickListener(new AttentionAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                Intent intent = new Intent(AttentionActivity.this, PersonalHomePagerActivity.class);
                // Passes the user's id and role as "id" and "type"; position indexes mList, which
                // matches the adapter because both share the list.
                intent.putExtra("id", mList.get(position).getId());
                intent.putExtra("type", mList.get(position).getRole());
                startActivity(intent);
            }
        });

        attentionAdapter.setOnItemChildClickListener(new AttentionAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClickListener(View view, String type, final int position) {
                //取消关注 //关注

                RetrofitUtils.addRxJava(RetrofitUtils.getApiService().followOrCancel(token, uid,
                        mList.get(position).getId()), new NetWorkCallBack<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        try {
                            String msg = responseBody.string();
                            Log.e("关注或取关", msg);
                            try {
                                JSONObject jsonObject = new JSONObject(msg);
                                String code = jsonObject.optString("code");
                                ToastUtil.showText(AttentionActivity.this, jsonObject.optString("message"));
                                if (code.equals("200")) {
                                    String data = jsonObject.optString("data"); //  判断是否取关成功
                                    // 1-关注成功 2-取消成功
                                    if (data.equals("1")) {
                                        // Mirrors the change in JMessageTools, then reloads page 1
                                        // so the list shows the new state; a "200" with any other
                                        // data value only shows the toast.
                                        JMessageTools.getInstance().follow(mList.get(position).getId());
                                        isRefresh = true;
                                        page = 1;
                                        getData();
                                    } else if (data.equals("2")) {
                                        JMessageTools.getInstance().unfollow(mList.get(position).getId());
                                        isRefresh = true;
                                        page = 1;
                                        getData();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onHindLoading() {

                    }

                    @Override
                    public void onShowLoading() {

                    }
                });


            }
        });


        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Runs 1.5 s later on the Handler of the calling thread; refreshComplete is called
                // right after getData returns, not when its response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新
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
                        //加载更多
                        isRefresh = false;
                        // Example: on page 2 the request asks for "3", page drops back to 2, and
                        // the response then sets page to what the server reports.
                        page++;
                        getData();
                        // The request already carries the next page; the counter only moves when a response sets it.
                        page--;
                        mRecycler.loadMoreComplete();
                    }
                }, 1500);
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
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the activity returns to the foreground, for example after
        // coming back from a profile page.
        isRefresh = true;
        page = 1;
        getData();
    }

    @Override
    protected void initData() {


    }

    /**
     * 获取数据
     */
    private void getData() {
        // page is turned into a string when the call is built, so later changes to page do not
        // alter this request.
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().fans(uid, "1", "", page + ""), new NetWorkCallBack<AttentionAndFansBean>() {
            @Override
            public void onSuccess(AttentionAndFansBean attentionAndFansBean) {
                List<AttentionAndFansBean.DataBean.ListBean> list = attentionAndFansBean.getData().getList();
                // Both values arrive as strings and go through Integer.parseInt, which throws
                // NumberFormatException on a non-numeric value.
                total_page = Integer.parseInt(attentionAndFansBean.getData().getTotal_page());
                page = Integer.parseInt(attentionAndFansBean.getData().getPage());
                // Example: page 2 of 3 keeps load more on, while page 3 of 3 turns it off.
                if (page >= total_page) {
                    mRecycler.setLoadingMoreEnabled(false);
                } else {
                    mRecycler.setLoadingMoreEnabled(true);
                }
                // Judged on this response's list only, not on mList.
                if (list == null || list.size() == 0) {
                    rlZanwu.setVisibility(View.VISIBLE);
                    mRecycler.setVisibility(View.GONE);
                } else {
                    rlZanwu.setVisibility(View.GONE);
                    mRecycler.setVisibility(View.VISIBLE);
                }

                // The clear comes after the visibility check and before adding, so a refresh with
                // an empty response leaves mList empty.
                if (isRefresh) {
                    mList.clear();
                }
                if (list != null) {
                    mList.addAll(list);
                }
                attentionAdapter.notifyDataSetChanged();
            }

            @Override
            public void onHindLoading() {
            }

            @Override
            public void onShowLoading() {

            }
        });


    }
}
