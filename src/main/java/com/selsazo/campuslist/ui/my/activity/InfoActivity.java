/*
 * Lists the user's resumes page by page, with pull to refresh and load more. A tapped resume can
 * be viewed or deleted, or returned to the caller when the screen was opened with flag "info".
 * initData fetches the page held in page and either replaces or extends mList, depending on
 * isRefresh, which the refresh and load-more handlers set before calling it. A tap records the row
 * in longPosition and opens the context menu, and every menu action works on that row. The add
 * button opens UploadResumeActivity.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.bean.BaseBean;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.ui.home.activity.HomeWebViewActivity;
import com.selsazo.campuslist.ui.home.bean.ResumeBean;
import com.selsazo.campuslist.ui.my.adapter.ResumeAdapter;
import com.selsazo.campuslist.utils.RetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import net.lemonsoft.lemonbubble.LemonBubble;

public class InfoActivity extends BaseActivity {

    @BindView(R.id.mReturnButton)
    ImageView ivReturn;
    @BindView(R.id.mTitle)
    TextView mtvTitle;
    @BindView(R.id.mRecycler)
    XRecyclerView mRecycler;
    @BindView(R.id.rl_zanwu)
    RelativeLayout rlZanwu;
    @BindView(R.id.bt_next)
    ImageView btNext;
    @BindView(R.id.iv_san)
    ImageView ivSan;
    /**
     * Page number sent with the next request. It starts at 1, is reset to 1 on refresh and grows
     * by one on each load more, so two load-mores after opening ask for page 3.
     */
    private int page = 1;
    private List<ResumeBean.DataBean.ListBean> mList;
    private ResumeAdapter resumeAdapter;
    /**
     * When true, the next successful response replaces the list instead of appending to it.
     */
    private boolean isRefresh;
    /**
     * Index into mList of the last tapped row; every context menu action reads it.
     */
    private int longPosition;

    @Override
    protected void initData() {

        // The page number is sent as a string, so page 2 goes out as "2".
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().resumeList(token, uid,page + ""), new NetWorkCallBack<ResumeBean>() {
            @Override
            public void onSuccess(ResumeBean resumeBean) {

                if (isRefresh) {
                    // On a refresh the old rows are dropped before the new page is added, so page
                    // 1 replaces them rather than duplicating them.
                    mList.clear();
                }

                List<ResumeBean.DataBean.ListBean> list = resumeBean.getData().getList();

                // Visibility follows the latest page together with the rows already in the list,
                // so an empty later page keeps earlier rows visible.
                if ((list != null&&list.size()!=0) || !mList.isEmpty()) {
                    mRecycler.setVisibility(View.VISIBLE);
                    rlZanwu.setVisibility(View.GONE);
                } else {
                    mRecycler.setVisibility(View.GONE);
                    rlZanwu.setVisibility(View.VISIBLE);
                }

                // A null list adds nothing, but the adapter is still notified, so a list cleared
                // by a refresh is redrawn empty.
                if (list != null) {
                    mList.addAll(list);
                }
                resumeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onShowLoading() {

            }

            @Override
            public void onHindLoading() {

            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_info;
    }

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        mtvTitle.setText("我的简历");
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        resumeAdapter = new ResumeAdapter(mList, this);
        mRecycler.setAdapter(resumeAdapter);
        // Registering the recycler lets showContextMenu below build its menu through
        // onCreateContextMenu.
        registerForContextMenu(mRecycler);

        resumeAdapter.setOnItemClickListener(new ResumeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mRecycler.showContextMenu();
                longPosition = position;
            }
        });

        resumeAdapter.setOnItemLongClickListener(new ResumeAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After a 1500 ms delay, the refresh restarts from page 1 and marks the load as a
                // replacement.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = true;
                        page = 1;
                        initData();
                        mRecycler.refreshComplete();
                    }
                }, 1500);
            }

            @Override
            public void onLoadMore() {
                // After the same delay, load more moves to the next page and appends its rows.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = false;
                        page++;
                        initData();
                        mRecycler.loadMoreComplete();
                    }
                }, 1500);
            }
        });
    }

    @OnClick({R.id.mReturnButton, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mReturnButton:
                finish();
                break;
            case R.id.bt_next:
                startActivity(new Intent(InfoActivity.this, UploadResumeActivity.class));
                break;
        }
    }

    //创建一个上下文菜单
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        //添加菜单
        menu.add(0, 0, 0, "查看简历");
        menu.add(0, 1, 0, "删除简历");
        // The third entry, id 2, is added only when the launching intent carries flag equal to
        // "info". A missing flag is checked for null before equals is called.
        if (getIntent().getStringExtra("flag")!=null&&getIntent().getStringExtra("flag").equals("info")) {
            menu.add(0, 2, 0, "投递简历");
        }

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        //根据选中的菜单项处理
        switch (item.getItemId()) {
            case 0:
                // Resumes whose URL ends with "pdf" open in ResumeDetailsActivity; any other URL
                // is loaded in HomeWebViewActivity.
                if (mList.get(longPosition).getUrl().endsWith("pdf")) {
                    ResumeDetailsActivity.show(this, mList.get(longPosition).getUrl());
                } else {
                    Intent intent = new Intent(this, HomeWebViewActivity.class);
                    intent.putExtra("url", mList.get(longPosition).getUrl());
                    startActivity(intent);
                }
                break;
            case 1:
                // The resume's id is sent for deletion. The server's message is shown whatever the
                // result, and the row leaves the list only when the code is "200".
                RetrofitUtils.addRxJava(RetrofitUtils.getApiService().deleteResume(token, mList.get(longPosition).getId()), new NetWorkCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        ToastUtil.showText(InfoActivity.this, baseBean.getMessage());
                        if (baseBean.getCode().equals("200")) {
                            mList.remove(longPosition);
                            resumeAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onShowLoading() {
                        // While the request runs, a bubble with this title is shown, and
                        // onHindLoading hides it again.
                        myBubble.setTitle("删除中");
                        LemonBubble.showBubbleInfo(InfoActivity.this, myBubble);
                    }

                    @Override
                    public void onHindLoading() {
                        LemonBubble.forceHide();
                    }
                });
                break;
            case 2:
                // The selected resume is returned under "bean" with result code 300, and the
                // screen closes.
                Intent intent = new Intent();
                //把返回数据存入Intent
                intent.putExtra("bean", mList.get(longPosition));

                //设置返回数据
                setResult(300, intent);
                finish();


                break;

        }
        return super.onContextItemSelected(item);
    }
}
