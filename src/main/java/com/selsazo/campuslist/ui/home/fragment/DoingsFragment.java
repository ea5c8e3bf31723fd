/*
 * Shows one school's activity listing: a banner carousel, a horizontal row of category labels and
 * a vertical list of entries, all filled from one server reply. Every load goes through getData,
 * which sends the current page, school, category and title fields to DoingPresenter. The reply
 * comes back through onSuccess, which rewrites the paging fields, rebuilds the banner and labels,
 * and either replaces or extends the list depending on the page the server returns.
 * Pull-to-refresh, load-more, label taps and sticky EventBus string events only change those
 * fields and call getData again. Each scroll change broadcasts a collapsed or expanded state to
 * the host activity, split at a quarter of the screen height.
 */
package com.selsazo.campuslist.ui.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseFragment;
import com.selsazo.campuslist.contract.IDoingContract;
import com.selsazo.campuslist.ui.home.activity.DoingDetailsActivitiy;
import com.selsazo.campuslist.ui.home.activity.HomeWebViewActivity;
import com.selsazo.campuslist.ui.home.adapter.DoingClassifyAdapter;
import com.selsazo.campuslist.ui.home.adapter.DoingListAdapter;
import com.selsazo.campuslist.ui.home.bean.DoingBean;
import com.selsazo.campuslist.ui.home.presenter.DoingPresenter;
import com.selsazo.campuslist.utils.CornerTransform;
import com.selsazo.campuslist.widget.WBanner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment listing activities for one school. Paging state (page, totlePage) and
 * filters (classifyId, searchTitle) are fields, so each getData call sends whatever they hold at
 * that moment.
 */
public class DoingsFragment extends BaseFragment implements IDoingContract.IDoingView<DoingBean>, OnLoadMoreListener, OnRefreshLoadMoreListener {
    @BindView(R.id.mBanner)
    WBanner mBanner;
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    @BindView(R.id.rv_doings_details)
    RecyclerView rvDoingsDetails;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mAllRadio)
    RadioButton mAllRadio;
    @BindView(R.id.mDoingRadio)
    RadioButton mDoingRadio;
    @BindView(R.id.mTalkRadio)
    RadioButton mTalkRadio;
    @BindView(R.id.mCompetitionRadio)
    RadioButton mCompetitionRadio;
    @BindView(R.id.mTicketRadio)
    RadioButton mTicketRadio;
    @BindView(R.id.mRdoGroup)
    RadioGroup mRdoGroup;
    @BindView(R.id.tv_load_blank)
    TextView mBlank;
    @BindView(R.id.mScroll)
    NestedScrollView mScroll;
    /**
     * Both adapters wrap the three lists below for the life of the view; onSuccess mutates those
     * lists in place and then notifies, rather than handing the adapters new lists.
     */
    DoingClassifyAdapter classifyAdapter;
    DoingListAdapter doingListAdapter;

    DoingPresenter presenter;
    private ArrayList<DoingBean.DataBean.BannerBean> mBannerList = new ArrayList<>();
    private ArrayList<DoingBean.DataBean.ClassifyBean> mClassifyList = new ArrayList<>();
    private ArrayList<DoingBean.DataBean.ListBean> mListBean = new ArrayList<>();
    /**
     * An empty string means no category filter. It is sent as classid on each request and reset to
     * empty when Event receives a new school id.
     */
    private String classifyId = "";
    /**
     * Page number sent with the next request. onSuccess overwrites it with the page the server
     * reports, and a value of 1 there makes onSuccess replace the list instead of appending.
     */
    private int page = 1;
    /**
     * Sent as title. onSuccess clears it after every successful reply, so a value set here applies
     * to one request only.
     */
    private String searchTitle = "";
    /**
     * Total page count from the last reply; when page equals it, load-more is switched off.
     */
    private int totlePage = 1;
    /**
     * Index into mClassifyList of the selected label. onSuccess marks this index checked on every
     * reply when it is below the size of the classify list the server returns.
     */
    private int checkId = 0;
    /**
     * Read from the schoolId argument in onCreate and replaced by Event; sent as the id parameter,
     * and null if no arguments were set.
     */
    private String schoolId;


    /**
     * Left empty; the school id arrives through getArguments in onCreate instead.
     */
    @Override
    public void setBundle(Bundle bundle) {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_doings;
    }

    /**
     * Starts the first load; getUserInfo only forwards to getData.
     */
    @Override
    protected void initData() {
        getUserInfo();
    }

    public void getUserInfo() {
        getData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new DoingPresenter(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // schoolId must be in place before the first getData, since it is sent as the id
            // parameter.
            schoolId = bundle.getString("schoolId");
        }
    }

    /**
     * Stores the id under the schoolId key that onCreate reads back; as a fragment argument it is
     * kept when the system recreates the fragment.
     */
    public static DoingsFragment getInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("schoolId", id);
        DoingsFragment fragment = new DoingsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the request from the current field values, so callers set page and filters first;
     * page is sent as text, e.g. page 3 becomes "3". The result arrives later in onSuccess, not
     * here.
     */
    public void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("page", page + "");
        map.put("id", schoolId);
        map.put("classid", classifyId);
        map.put("title", searchTitle);
        Log.e("TAG", map.toString());
        presenter.getDoingData(map);
    }

    @Override
    protected void initView(View view) {
        // Because Event is a sticky subscriber, registering here at once delivers the last posted
        // string; this pairs with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        presenter = new DoingPresenter(this);

        LinearLayoutManager labelManage = new LinearLayoutManager(getContext());
        labelManage.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvLabel.setLayoutManager(labelManage);
        classifyAdapter = new DoingClassifyAdapter(getContext(), mClassifyList);
        rvLabel.setAdapter(classifyAdapter);

        LinearLayoutManager comLayoutManage = new LinearLayoutManager(getContext());
        comLayoutManage.setOrientation(LinearLayoutManager.VERTICAL);
        rvDoingsDetails.setLayoutManager(comLayoutManage);
        doingListAdapter = new DoingListAdapter(getContext(), mListBean);
        rvDoingsDetails.setAdapter(doingListAdapter);

        // Nested scrolling is off so the outer NestedScrollView scrolls the list together with the
        // banner and labels, and its offset drives the broadcasts below.
        rvDoingsDetails.setHasFixedSize(false);
        rvDoingsDetails.setNestedScrollingEnabled(false);

        // The fragment itself handles both gestures through onRefresh and onLoadMore below.
        mRefresh.setOnLoadMoreListener(this);
        mRefresh.setOnRefreshLoadMoreListener(this);
        mRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        mRefresh.setEnableLoadMore(true);//是否启用上拉加载功能

        // A label tap stores its index and id, restarts at page 1 and shows the loading text until
        // onSuccess hides it.
        classifyAdapter.setOnItemClickListener(new DoingClassifyAdapter.OnItemClickListener() {
            @Override
            public void ClickListener(View view, int position) {
                checkId = position;
                classifyId = mClassifyList.get(position).getId();
                page = 1;
                mBlank.setVisibility(View.VISIBLE);
                getData();
            }
        });


        //监听滑动的距离
        int height = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        // Runs on every scroll change and sends one broadcast each time, with the type extra
        // carrying the state. With a 1920-pixel-high display, a vertical offset of 480 or more
        // sends collapsed and anything less sends expanded.
        mScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
                // i1 is the new vertical scroll offset in the listener's signature.
                if (i1 >= height / 4) {
                    Intent intent = new Intent();
                    intent.setAction("broadcast");
                    intent.putExtra("type", "collapsed");
                    getActivity().sendBroadcast(intent);
                } else {
//                    判断滑动后显示
                    Intent intent = new Intent();
                    intent.setAction("broadcast");
                    intent.putExtra("type", "expanded");
                    getActivity().sendBroadcast(intent);
                }
                Log.e("TAG", "y轴坐标" + i2 + "x轴 = " + i1);
            }
        });

    }

    /**
     * Runs on the main thread. The string refresh reloads page 1 and keeps the school and
     * category. Any other string is taken as a new school id, which also clears the category
     * filter and resets the selected label to index 0.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(String id) {
        if (presenter == null) {
            presenter = new DoingPresenter(this);
        }
        page = 1;
        if (!id.equals("refresh")) {
            schoolId = id;
            classifyId = "";
            checkId = 0;
        }
        getUserInfo();
        mBlank.setVisibility(View.VISIBLE);
    }

    /**
     * Banner auto-play runs only between onStart and onStop.
     */
    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in initView; EventBus throws if the same subscriber registers
        // twice, which a recreated view would otherwise do.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess(DoingBean bean) {
        // A reply whose code is not the string 200 is ignored, leaving lists and paging unchanged.
        // page and total_page arrive as strings, so a non-numeric value makes parseInt throw
        // NumberFormatException.
        if (bean.getCode().equals("200")) {
            searchTitle = "";
            page = Integer.parseInt(bean.getData().getPage());
            totlePage = Integer.parseInt(bean.getData().getTotal_page());
            // Example: page 3 of 3 disables load-more, and page 2 of 3 re-enables it.
            if (page == totlePage) {
                mRefresh.setEnableLoadMore(false);
            } else {
                mRefresh.setEnableLoadMore(true);
            }
            DoingBean.DataBean datalBean = bean.getData();
            List<DoingBean.DataBean.BannerBean> bannerBeans = datalBean.getBanner();
            List<DoingBean.DataBean.ClassifyBean> classifyBeans = datalBean.getClassify();
            List<DoingBean.DataBean.ListBean> listBeans = datalBean.getList();

//            轮播图
            mBannerList.clear();
            // The banner list is cleared and refilled on each reply; with no banners the carousel
            // is hidden but is still handed the empty list.
            if (bannerBeans != null && bannerBeans.size() > 0) {
                mBannerList.addAll(bannerBeans);
                mBanner.setVisibility(View.VISIBLE);
            } else {
                mBanner.setVisibility(View.GONE);
            }
            mBanner.setImages(mBannerList);
            // Each object passed in is an element of mBannerList, and its picture is loaded with
            // 20-pixel corners through setImageCorner.
            mBanner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object o, ImageView imageView) {
                    DoingBean.DataBean.BannerBean bean = (DoingBean.DataBean.BannerBean) o;
                    setImageCorner(getActivity(), bean.getPic(), imageView, 20);
                }
            });

            mBanner.start();//开启轮播
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    if (mBannerList.size() == 0) return;
                    // Type 2 opens the sid as a URL in the web view screen, and type 3 opens the
                    // details screen with the sid and the classify value; other types do nothing.
                    String type = mBannerList.get(position).getType();
                    if (type.equals("1")) {

                    } else if (type.equals("2")) {//跳外网
                        String id = mBannerList.get(position).getSid();
                        Intent intent = new Intent(getContext(), HomeWebViewActivity.class);
                        intent.putExtra("url", id);
                        startActivity(intent);
                    } else if (type.equals("3")) {//跳转内页
                        String id = mBannerList.get(position).getSid();
                        Intent intent = new Intent(getContext(), DoingDetailsActivitiy.class);
                        intent.putExtra("id", id);
                        intent.putExtra("classify", mBannerList.get(position).getClassify());
                        startActivity(intent);
                    }
                }
            });

//            标签
            mClassifyList.clear();
            // The label list is replaced on every reply. checkId is only marked when it is a
            // valid index into the new list.
            mClassifyList.addAll(classifyBeans);
            // Every label is unchecked first so at most one stays checked; with checkId 4 and
            // three labels returned, none is checked.
            for (int i = 0; i < mClassifyList.size(); i++) {
                mClassifyList.get(i).setChecked(false);
            }
            if (checkId < mClassifyList.size()) {
                mClassifyList.get(checkId).setChecked(true);
            }
            rvLabel.setVisibility(View.VISIBLE);
            classifyAdapter.notifyDataSetChanged();
//            刷新
            if (page == 1) {
                mListBean.clear();
                mListBean.addAll(listBeans);
                mScroll.scrollTo(0, mBanner.getTop());
            } else {
                mListBean.addAll(listBeans);
            }

            doingListAdapter.notifyDataSetChanged();
            mBlank.setVisibility(View.GONE);

            // Set again on each reply. It reads mListBean at tap time, so it indexes the list as
            // it stands when the user taps.
            doingListAdapter.setOnItemClickListener(new DoingListAdapter.OnItemClickListener() {
                @Override
                public void ClickListener(View view, int position) {
                    Intent intent = new Intent(getContext(), DoingDetailsActivitiy.class);
                    intent.putExtra("classify", mListBean.get(position).getClassify());
                    intent.putExtra("id", mListBean.get(position).getId());
                    startActivity(intent);
                }
            });

        }
    }


    /**
     * Loads url as a bitmap with a corner transform sized by paddingSize, center crop, high
     * priority, a placeholder while loading and no fade-in. The transform takes getContext while
     * the request is bound to the context passed in.
     */
    public void setImageCorner(Context context, String url, ImageView imageView, int paddingSize) {
        CornerTransform transformation = new CornerTransform(getContext(), paddingSize);
        RequestOptions options = new RequestOptions()
                .transforms(transformation)
                .centerCrop()
                .priority(Priority.HIGH)
                .placeholder(R.mipmap.zhanwei)
                .dontAnimate();
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * The view contract's progress hooks are empty; loads show mBlank instead, and onSuccess hides
     * it.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void dimissProgress() {

    }

    @Override
    public void onStart() {
        super.onStart();
        mBanner.startAutoPlay();
    }

    /**
     * Selects a category from outside the label row. Labels are checked here by matching id rather
     * than by index, while position is kept as checkId so the next onSuccess checks that index.
     */
    public void selectType(String id, int position) {
        page = 1;
        classifyId = id;
        checkId = position;
        getData();

        for (int i = 0; i < mClassifyList.size(); i++) {
            if (mClassifyList.get(i).getId().equals(classifyId)) {
                mClassifyList.get(i).setChecked(true);
            } else {
                mClassifyList.get(i).setChecked(false);
            }
        }
        classifyAdapter.notifyDataSetChanged();
    }

    /**
     * Advances page by one before requesting, so onSuccess appends because the returned page is
     * above 1. The load-more indicator finishes at once, before the reply arrives.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page = page + 1;
        getData();
        mRefresh.finishLoadMore();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh indicator is dismissed at once; the list is only replaced later, when
        // onSuccess gets the first page.
        page = 1;
        getData();
        mRefresh.finishRefresh();
        refreshLayout.finishRefresh();
    }
}
