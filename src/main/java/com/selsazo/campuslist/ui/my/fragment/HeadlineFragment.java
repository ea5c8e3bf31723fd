/*
 * Shows a school's headline news as an optional image banner above a paged list, with
 * pull-to-refresh and load-more. `initData` posts the school, page and uid, parses the raw
 * response with Gson and takes the page number from it. It then rebuilds the banner, replaces or
 * extends `mList` according to `isRefresh`, and enables or disables load-more. Sticky String
 * events on EventBus either request a refresh or switch to another school id. The subscription is
 * registered in `initView` and removed in `onDestroyView`.
 */
package com.selsazo.campuslist.ui.my.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseFragment;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.tools.LogUtil;
import com.selsazo.campuslist.tools.view.BaseQuickAdapter2.BaseQuickAdapter2;
import com.selsazo.campuslist.ui.school2.activity.HeadlinesParActivity;
import com.selsazo.campuslist.ui.school2.adapter.HeadlinesListAdapter;
import com.selsazo.campuslist.ui.school2.bean.HeadlinesListBean;
import com.selsazo.campuslist.utils.CornerTransform;
import com.selsazo.campuslist.utils.RetrofitUtils;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: <头条Fragment><br>
 */
public class HeadlineFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshLoadMoreListener {
   @BindView(R.id.mBanner)
   Banner mBanner;
   @BindView(R.id.rv_data)
   RecyclerView rvData;
   @BindView(R.id.srl_data)
   SmartRefreshLayout srlData;

   /**
    * Set from the arguments, then replaced by any event string other than "refresh".
    */
   private String schoolId;
   /**
    * Shared with `headlinesListAdapter`, which reads this same instance.
    */
   ArrayList<HeadlinesListBean.DataEntity.ListEntity> mList = new ArrayList<>();
   private HeadlinesListAdapter headlinesListAdapter;
   /**
    * Holds the page last reported by the server. The request reads it, and the response overwrites
    * it.
    */
   private int page = 1;
   /**
    * When true, the next response clears `mList` before adding rows.
    */
   private boolean isRefresh = true;
   @Override
   protected int getLayoutRes() {
      return R.layout.fragment_headline;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle arguments = getArguments();
      if (arguments != null) {
         schoolId = arguments.getString("schoolId");
      }
   }

   /**
    * Factory that stores the school id under "schoolId" for `onCreate` to read.
    */
   public static HeadlineFragment getInstance(String school) {
      Bundle bundle = new Bundle();
      bundle.putString("schoolId", school);
      HeadlineFragment fragment = new HeadlineFragment();
      fragment.setArguments(bundle);
      return fragment;
   }

   @Override
   protected void initData() {
         // A fresh map on each call, built from the current `schoolId` and `page` at the moment of
         // sending.
         HashMap<String, String> map = new HashMap<>();
         map.put("school", schoolId);
         map.put("page", page + "");
         map.put("uid", uid);
         LogUtil.e("头条参数", map.toString());
         RetrofitUtils.addRxJava(RetrofitUtils.getApiService().school_news(map), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onShowLoading() {

            }

            @Override
            public void onHindLoading() {

            }

            @Override
            public void onSuccess(ResponseBody data) {
               try {
                  String result = data.string();
                  LogUtil.e("头条返回结果", result);
                  HeadlinesListBean bean = new Gson().fromJson(result, HeadlinesListBean.class);
                  // The counter follows the server's reported page rather than the value that was
                  // sent.
                  page = Integer.parseInt(bean.getData().getPage());
                  // Load-more is disabled only on an exact match. For example, page "2" with
                  // `total_page` "2" disables it, and page "1" with "2" enables it.
                  if (page == Integer.parseInt(bean.getData().getTotal_page())) {
                     //已加载完最后一页
                     srlData.setEnableLoadMore(false);
                  } else {
                     srlData.setEnableLoadMore(true);
                  }
                  // A new list on every response, so earlier banner images are not carried over.
                  List<HeadlinesListBean.DataEntity.BannerEntity> bannerList = new ArrayList<>();
                  bannerList.clear();
                  if (bean.getData().getBanner() != null && bean.getData().getBanner().size() > 0) {
                     //有头条幻灯片
                     mBanner.setVisibility(View.VISIBLE);
                     bannerList.addAll(bean.getData().getBanner());
                     mBanner.setImages(bannerList);
                     mBanner.setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                           // The cast holds because `setImages` received `BannerEntity` objects,
                           // and each one comes back here as `path`.
                           HeadlinesListBean.DataEntity.BannerEntity p = (HeadlinesListBean.DataEntity.BannerEntity) path;
                           imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                           // Rounds the corners with radius 20 and shows the `zhanwei` placeholder
                           // while the image loads.
                           CornerTransform transformation = new CornerTransform(getContext(), 20);
                           RequestOptions options = new RequestOptions().transforms(transformation).placeholder(R.mipmap.zhanwei).priority(Priority.HIGH).dontAnimate();
                           Glide.with(context.getApplicationContext()).load(p.getPic()).apply(options).into(imageView);
                        }
                     });
                     mBanner.start();
                     LogUtil.e("头条", "banner更新了");
                  } else {
                     //没有头条目录下的幻灯片
                     mBanner.setVisibility(View.GONE);
                  }
                  // Clears the list and notifies the adapter before new rows are added, so a
                  // refresh with no list leaves the view empty.
                  if (isRefresh) {
                     //是否为刷新
                     mList.clear();
                     headlinesListAdapter.notifyDataSetChanged();
                     LogUtil.e("头条","集合清空了，适配器刷新了");
                  }
                  if (bean.getData().getList() != null) {
                     //如果有头条列表
                     for (int i = 0; i < bean.getData().getList().size(); i++) {
                        // Copies six fields of each returned entry into a new `ListEntity` rather
                        // than adding the parsed object itself.
                        mList.add(new HeadlinesListBean.DataEntity.ListEntity(
                              bean.getData().getList().get(i).getName(),
                              bean.getData().getList().get(i).getComment(),
                              bean.getData().getList().get(i).getId(),
                              bean.getData().getList().get(i).getPic(),
                              bean.getData().getList().get(i).getTime(),
                              bean.getData().getList().get(i).getTitle()
                        ));
                        LogUtil.e("头条现在有", mList.size() + "条");
                     }
                     headlinesListAdapter.notifyDataSetChanged();
                     LogUtil.e("头条","头条现在有"+mList.size()+"条，适配器刷新了");
                  }

                  if (page == Integer.parseInt(bean.getData().getTotal_page())) {
                     //已加载完最后一页
                     srlData.setEnableLoadMore(false);
                  } else {
                     srlData.setEnableLoadMore(true);
                  }
               } catch (IOException e) {
                  e.printStackTrace();
                  LogUtil.e(e.getMessage());
               }
            }

         });
      }
   //刷新事件
   @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
   public void getFlag(String string) {
         // Any string other than "refresh" is taken as the new school id. For example, posting
         // "12" reloads page 1 for school "12".
         if (!string.equals("refresh")) {
            //不是刷新标记时，参数为学校id
            schoolId = string;
         }
         // Whichever event arrives, the list restarts at page 1 and is replaced.
         isRefresh = true;
         page = 1;
         initData();
   }
      @Override
      public void setBundle(Bundle bundle) {

      }

      @Override
      protected void initView(View view) {
         // The list sits inside a scrolling parent, so nested scrolling is turned off and its size
         // is not fixed.
         rvData.setHasFixedSize(false);
         rvData.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
         rvData.setNestedScrollingEnabled(false);
         // `setOnRefreshLoadMoreListener` registers this fragment for both refresh and load-more.
         srlData.setOnLoadMoreListener(this);
         srlData.setOnRefreshLoadMoreListener(this);
         srlData.setEnableRefresh(true);
         // The adapter gets `mList` itself, so later changes to the list show after a notify.
         headlinesListAdapter = new HeadlinesListAdapter(mList);
         rvData.setAdapter(headlinesListAdapter);
         headlinesListAdapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
               // `position` indexes `mList`, the list the adapter shows.
               Intent intent = new Intent(getContext(), HeadlinesParActivity.class);
               intent.putExtra("id", mList.get(position).getId());
               startActivity(intent);
            }
         });
         // The subscription is sticky, so a String posted earlier is delivered on registration.
         // That delivery can start a load before the one started below.
         EventBus.getDefault().register(this);
         // The initial load is always page 1 and replaces the list.
         page=1;
         isRefresh=true;
         initData();
      }

      @Override
      public void onStart() {
         super.onStart();
         // Banner auto-play follows the fragment's visible lifetime: it starts in `onStart` and
         // stops in `onStop`.
         mBanner.startAutoPlay();
      }

      @Override
      public void onStop() {
         super.onStop();
         mBanner.stopAutoPlay();
      }
      @Override
      public void onDestroyView() {
         super.onDestroyView();
         // Pairs with the registration in `initView`, so events stop once the view is gone.
         EventBus.getDefault().unregister(this);
      }

      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
         isRefresh = false;//上拉加载
         page++;
         initData();
         // The request already carries the next page; the counter only moves when a response sets it.
         page--;
         // Both indicators close as soon as the request is sent, before any data arrives.
         srlData.finishLoadMore();
         refreshLayout.finishLoadMore();
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
         isRefresh = true;//下拉刷新
         // Page 1 with `isRefresh` set makes the response replace the whole list.
         page = 1;
         initData();
         srlData.finishRefresh();
         refreshLayout.finishRefresh();
      }
}
