/*
 * Shows a paged list of headline items under an image banner, with pull-to-refresh and load-more.
 * getData sends the current page number `num` and two stored user values to the server.
 * OnResultData parses the JSON reply, resets the banner, appends that page's items to `mList` and
 * puts a new adapter over the whole list. onRefresh resets `mList` and `num` to 1 before
 * requesting, and onLoadMore advances `num`, so each reply either starts the list again or extends
 * it. Banner autoplay follows the activity's start and stop.
 */
package com.selsazo.campuslist.ui.school2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseDataActivity;
import com.selsazo.campuslist.tools.UserConfig;
import com.selsazo.campuslist.tools.view.BaseQuickAdapter2.BaseQuickAdapter2;
import com.selsazo.campuslist.ui.school2.adapter.HeadlinesListAdapter;
import com.selsazo.campuslist.ui.school2.bean.HeadlinesListBean;
import com.selsazo.campuslist.utils.MRetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description: (头条列表页)
 * @Project: CampusList
 */
public class HeadlinesListActivity extends BaseDataActivity implements OnRefreshLoadMoreListener {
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
    @BindView(R.id.mBanner)
    Banner mBanner;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.srl_data)
    SmartRefreshLayout srlData;
    HeadlinesListAdapter mAdapter;
    /**
     * 1-based page number sent as "page": reset to 1 on refresh, raised by one on load more, and
     * checked against the server's total page count in OnResultData.
     */
    public int num = 1;//当前页数


    /**
     * Holds items from every page loaded since the last refresh; OnResultData appends to it, so
     * replacing the list is what discards earlier pages.
     */
    ArrayList<HeadlinesListBean.DataEntity.ListEntity> mList = new ArrayList();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_headlines;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 加载数据
     */
    private void getData() {
        // The parameters are all strings: the page number is converted with num + "", and both ids
        // come from UserConfig. The title passed below is the same string OnResultData matches, so
        // the two must stay identical.
        Map<String, String> map = new HashMap<>();
        map.put("school", new UserConfig(mContext).getUserData("school_id"));
        map.put("page", num + "");
        map.put("uid", new UserConfig(mContext).getUserData("com.selsazo.campuslistuser_id"));
        MRetrofitUtils.getInstance().setObservable(mContext, "头条列表", map, TAG, MRetrofitUtils.getInstance().getApiService().school_news(map), initNetCallBackRes());
    }

    @Override
    protected void initBaseData() {
        tvTitle.setText("头条");
        rvData.setHasFixedSize(false);//item 尺寸不固定
        rvData.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));//设置布局管理器
        rvData.setNestedScrollingEnabled(false);//禁止嵌套滑动
        imgLeft.setImageResource(R.mipmap.tui);
        imgRight.setImageResource(R.mipmap.ico_xyq_search);
        // Both setters register this activity, and the second covers refresh as well as load more.
        srlData.setOnLoadMoreListener(this);
        srlData.setOnRefreshLoadMoreListener(this);
        // Starts with an empty list so the first reply fills it from page 1.
        mList = new ArrayList();
        getData();
    }

    @Override
    protected void initBaseEvent() {
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        flRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(mContext, SearchTrendsActivity.class);
                mIntent.putExtra("type",2);
                startActivity(mIntent);
            }
        });
    }

    @Override
    public Activity activity() {
        return this;
    }

    @Override
    public String TAG() {
        return "HeadlinesActivity";
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A new list and page 1 make the next reply replace the shown items instead of extending
        // them. The refresh indicator is closed right after the request is sent, not when the
        // reply arrives.
        mList = new ArrayList();
        num = 1;
        getData();
        srlData.finishRefresh();
        refreshLayout.finishRefresh();

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request, so the reply for page num + 1 is appended to
        // the existing items.
        num++;
        getData();
        srlData.finishLoadMore();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void OnResultData(String title, String json) {
        if ("头条列表".equals(title)) {
            // The banner is rebuilt from each reply, load-more pages included, using that reply's
            // banner list.
            HeadlinesListBean mData = gson.fromJson(json, HeadlinesListBean.class);
            mBanner.setImages(mData.getData().getBanner());
            mBanner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // Each banner element is cast to BannerEntity, so setImages must receive those
                    // entities. The entity's pic is loaded with Glide and center-cropped.
                    HeadlinesListBean.DataEntity.BannerEntity mBannerEntity = (HeadlinesListBean.DataEntity.BannerEntity) path;
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(context.getApplicationContext()).load(mBannerEntity.getPic()).into(imageView);
                }
            });
            mBanner.start();
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    ToastUtil.showText(mContext, "跳转Banner");
                }
            });
            try {
                // If total_page parses and is smaller than num, nothing is appended and the
                // adapter is left as it is. For example, with total 3 and num 4 the method
                // returns. If parsing fails, a toast is shown and the items are still appended.
                int mintPage = Integer.parseInt(mData.getData().getTotal_page());
                if (mintPage < num) {
                    return;
                }
            } catch (Exception e) {
                ToastUtil.showText(mContext, "最大页数返回错误");
            }

            // Each server item is copied into a new ListEntity built from six of its fields.
            for (int i = 0; i < mData.getData().getList().size(); i++) {
                mList.add(new HeadlinesListBean.DataEntity.ListEntity(mData.getData().getList().get(i).getName(),
                        mData.getData().getList().get(i).getComment(),
                        mData.getData().getList().get(i).getId(),
                        mData.getData().getList().get(i).getPic(),
                        mData.getData().getList().get(i).getTime(),
                        mData.getData().getList().get(i).getTitle()
                ));
            }
            // The click listener captures this final reference. A clicked position is therefore
            // looked up in the list this adapter was built on, even after onRefresh points mList
            // at a new list.
            final ArrayList<HeadlinesListBean.DataEntity.ListEntity> mShownList = mList;
            // A new adapter is set on every reply and covers the whole accumulated list, not just
            // the new page.
            mAdapter = new HeadlinesListAdapter(mShownList);
            rvData.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                    startActivity(new Intent(mContext, HeadlinesParActivity.class).putExtra("id", mShownList.get(position).getId()));
                }
            });
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Autoplay runs only between onStart and onStop, so the banner stops cycling while the
        // activity is not visible.
        mBanner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //结束轮播
        mBanner.stopAutoPlay();
    }
}
