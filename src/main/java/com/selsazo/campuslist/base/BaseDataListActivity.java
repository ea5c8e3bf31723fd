/*
 * Concrete list screen with a title bar, a vertical RecyclerView and a SmartRefreshLayout.
 * BaseActivity.onCreate inflates activity_list_data and binds the views. BaseDataActivity.initView
 * then calls initBaseData, which sets up the list and registers this activity for refresh and
 * load-more, and initBaseEvent, which makes the left icon close the screen. Refresh and load-more
 * only move the page counter num and end the refresh animation; no request is made here and
 * OnResultData is empty.
 */
package com.selsazo.campuslist.base;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.school2.adapter.HeadlinesListAdapter;
import com.selsazo.campuslist.ui.school2.bean.HeadlinesListBean;

import java.util.ArrayList;

public class BaseDataListActivity extends BaseDataActivity implements OnRefreshLoadMoreListener {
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
  HeadlinesListAdapter mAdapter;

  /**
   * Page counter starting at 1: refresh resets it to 1 and each load-more adds one, e.g. 1 → 2 →
   * 3.
   */
  public int num = 1;
  public Gson gson = new Gson();//数据解析
  ArrayList<HeadlinesListBean.DataEntity.ListEntity> mList = new ArrayList<>();

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected int setLayoutId() {
    return R.layout.activity_list_data;
  }


  @Override
  protected void initBaseData() {
    rvData.setHasFixedSize(false);

    // Vertical, non-reversed layout, so items stack top to bottom.
    rvData.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    imgLeft.setImageResource(R.mipmap.tui);
    srlData.setOnRefreshLoadMoreListener(this);

  }

  @Override
  protected void initBaseEvent() {
    imgLeft.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  @Override
  public void OnResultData(String Data, String Url) {

  }


  @Override
  public String TAG() {
    return "HeadlinesActivity";
  }

  @Override
  public Activity activity() {
    return this;
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshlayout) {
    // Returns to the first page, then ends the refresh animation at once.
    num = 1;
    srlData.finishRefresh();
    refreshlayout.finishRefresh();
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
    num++;
    srlData.finishLoadMore();
    refreshlayout.finishLoadMore();
  }
}
