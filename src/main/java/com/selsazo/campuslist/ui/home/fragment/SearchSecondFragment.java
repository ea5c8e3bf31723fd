/*
 * Runs the search screen for second-hand listings. It shows either the saved search-history titles
 * for one type, loaded from a local greenDao database into a wrapping flex grid, or the paged
 * search results in a vertical list, with a blank text view when neither has content. Sticky
 * EventBus ClickSearchBean events drive it: position 1 starts a fresh search, and positions 2 and
 * 3 reload the history for a type. Tapping a history chip posts position 4. The paging state
 * (page, totlePage, isListEnd) is shared by the scroll listener, getSearchData and the network
 * callback, which appends to or replaces mList.
 */
package com.selsazo.campuslist.ui.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseFragment;
import com.selsazo.campuslist.greenDao.DaoMaster;
import com.selsazo.campuslist.greenDao.DaoSession;
import com.selsazo.campuslist.greenDao.TitleEntity;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.ui.home.activity.SecondHandDetailsActivity;
import com.selsazo.campuslist.ui.home.adapter.HomeSearchAdapter;
import com.selsazo.campuslist.ui.home.adapter.SecondListAdapter;
import com.selsazo.campuslist.ui.home.bean.ClickSearchBean;
import com.selsazo.campuslist.ui.home.bean.CollectBean;
import com.selsazo.campuslist.ui.home.bean.SecondHandBean;
import com.selsazo.campuslist.ui.my.bean.AuthParamsBean;
import com.selsazo.campuslist.utils.EndlessRecyclerOnScrollListener;
import com.selsazo.campuslist.utils.RetrofitUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.database.Database;

public class SearchSecondFragment extends BaseFragment {
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.historyRecycler)
    RecyclerView historyRecycler;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.tv_blank)
    TextView mBlank;
    private HomeSearchAdapter adapter;
    private DaoMaster.DevOpenHelper helper;
    /**
     * Backs listAdapter, so it is changed in place and the adapter notified. Assigning a new list
     * would leave the adapter showing the old one.
     */
    private List<SecondHandBean.DataBean.ListBean> mList = new ArrayList<>();
    private SecondListAdapter listAdapter;
    //title集合
    private List<TitleEntity> showTitles = new ArrayList<>();
    private List<TitleEntity> allTitles = new ArrayList<>();
    /**
     * The history type used to filter and delete titles. It is set from an event's current item,
     * or from searchPisition when a search runs.
     */
    private int type = 0;
    /**
     * Kept as strings because they go into the request map and come back from the response.
     * onLoadMore parses them with Integer.parseInt, so they must hold numeric text.
     */
    private String page = "1";
    private String totlePage = "1";
    /**
     * When true, the next search response is appended to mList; when false, it replaces mList.
     * onLoadMore sets it to true and a position-1 event resets it.
     */
    private Boolean isListEnd = false;
    private Boolean isChangeSchool = false;
    private String schoolId;
    private int searchPisition;
    private String searchTitle;
    private String userType;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_second;
    }

    @Override
    protected void initView(View view) {
        // Chips flow left to right in rows and wrap onto new rows, aligned to the start.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager();
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        historyRecycler.setLayoutManager(flexboxLayoutManager);
        adapter = new HomeSearchAdapter(getContext(), showTitles);
        historyRecycler.setAdapter(adapter);
        //列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvSearch.setLayoutManager(linearLayoutManager);
        listAdapter = new SecondListAdapter(getContext(), mList);
        rvSearch.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new SecondListAdapter.OnItemClickListener() {
            @Override
            public void ClickListener(View v, int pisition) {
                Intent intent = new Intent(getContext(), SecondHandDetailsActivity.class);
                // pisition indexes mList, the same list the adapter draws from.
                intent.putExtra("id", mList.get(pisition).getId());
                getContext().startActivity(intent);
            }
        });
        rvSearch.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Set before the request so that onSuccess appends the next page instead of
                // replacing the list.
                isListEnd = true;
                // 1: loading
                listAdapter.setLoadState(1);
                int pageInt = Integer.parseInt(page);
                int totlePageInt = Integer.parseInt(totlePage);
                // Example: page "2" and totlePage "3" give 3 <= 3, so page "3" is requested. On
                // the next scroll 4 > 3, so the adapter shows state 3.
                if (pageInt + 1 <= totlePageInt) {
                    page = pageInt + 1 + "";
                    getSearchData();
                } else {
                    // 3: no more data
                    listAdapter.setLoadState(3);
                }
            }
        });
        adapter.setOnItemClickListener(new HomeSearchAdapter.OnItemClickListener() {
            @Override
            public void ClickListener(View v, int pisition) {
                ClickSearchBean clickSearchBean = new ClickSearchBean();
                // Position 4 marks a history-chip click for other subscribers. Event in this class
                // acts only on 1, 2 and 3.
                clickSearchBean.setClickPosition(4);
                clickSearchBean.setHistoryTitle(showTitles.get(pisition).getTitle());
                EventBus.getDefault().post(clickSearchBean);
            }
        });
        // Registered in initView and unregistered in onDestroyView, so events are only handled
        // while the view exists. Sticky events posted earlier are delivered on registration, so
        // this comes after the adapters.
        EventBus.getDefault().register(this);
    }

    /**
     * Being sticky, it also receives the last ClickSearchBean posted before registration. It runs
     * on the main thread because every branch touches views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(ClickSearchBean clickSearchBean) {
        int clickPosition = clickSearchBean.getClickPosition();
        // A new search restarts at page "1" with isListEnd false, so the results replace whatever
        // mList held.
        if (clickPosition == 1) {
            searchPisition = clickSearchBean.getCurrentItem();
            searchTitle = clickSearchBean.getTitle();
            page = "1";
            isListEnd = false;
            getSearchData();
        } else if (clickPosition == 2) {
            type = clickSearchBean.getCurrentItem();
            mBlank.setVisibility(View.VISIBLE);
            settiogShowList(type + "");
        } else if (clickPosition == 3) {
            type = clickSearchBean.getCurrentItem();
            settiogShowList(type + "");
        }
    }

    private void getSearchData() {
        // type follows the search position, so a later delete targets that type's history.
        type = searchPisition;
        mBlank.setVisibility(View.VISIBLE);
        rltitle.setVisibility(View.GONE);
        historyRecycler.setVisibility(View.GONE);
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        isChangeSchool = sharedPreferences.getBoolean("isChangeSchool", false);
        // Falls back to "" when no school id has been saved.
        schoolId = sharedPreferences.getString("userSchoolId", "");
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("id", schoolId);
        map.put("title", searchTitle);
        map.put("page", page);
        getRecruitmentData(map);
    }

    /**
     * Also called from getUserInfo, with a map that has no "page" entry.
     */
    public void getRecruitmentData(Map<String, String> map) {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().secondHand(map), new NetWorkCallBack<SecondHandBean>() {
            @Override
            public void onSuccess(SecondHandBean data) {
                // The server's page and total page replace the local values and drive the next
                // bound check in onLoadMore.
                page = data.getData().getPage();
                totlePage = data.getData().getTotal_page();
                List<SecondHandBean.DataBean.ListBean> list = data.getData().getList();
                if (list != null && list.size() > 0) {
                    mBlank.setVisibility(View.GONE);
                    rltitle.setVisibility(View.GONE);
                    historyRecycler.setVisibility(View.GONE);
                    rvSearch.setVisibility(View.VISIBLE);
                    if (isListEnd) {
                        mList.addAll(list);
                    } else {
                        mList.clear();
                        mList.addAll(list);
                    }
                    listAdapter.notifyDataSetChanged();
                } else {
                    mList.clear();
                    listAdapter.notifyDataSetChanged();
                    mBlank.setText("没有搜到结果，请重新输入");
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

    @OnClick(R.id.delete)
    public void onClick() {
        delete();

    }

    /**
     * 删除历史记录
     */
    public void delete() {

        // A new helper and session are built on each call. The helper field keeps only the last
        // one.
        helper = new DaoMaster.DevOpenHelper(getContext(), "titles.db");
        Database db = helper.getReadableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        //删除
        for (int i = 0; i < allTitles.size(); i++) {
            if (allTitles.get(i).getType().equals(type + ""))
                daoSession.delete(allTitles.get(i));

        }
        rltitle.setVisibility(View.GONE);
        mBlank.setVisibility(View.VISIBLE);
        showTitles.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {

    }

    /**
     * The type parameter shadows the field. It is compared as a string against each TitleEntity's
     * type.
     */
    public void settiogShowList(String type) {
        showTitles.clear();
        helper = new DaoMaster.DevOpenHelper(getContext(), "titles.db");
        Database db = helper.getReadableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        //查询所有在补齐
        List<TitleEntity> titles = daoSession.getTitleEntityDao().loadAll();
        // allTitles is refreshed here so that delete later works on the same rows that were shown.
        allTitles.clear();
        if (titles != null && titles.size() > 0) {
            allTitles.addAll(titles);
        }

        for (int i = 0; i < allTitles.size(); i++) {
            if (allTitles.get(i).getType().equals(type))
                showTitles.add(allTitles.get(i));
        }
        // The list view is hidden in both branches, so history and search results are never
        // visible together.
        if (showTitles != null && showTitles.size() > 0) {
            mBlank.setVisibility(View.GONE);
            rltitle.setVisibility(View.VISIBLE);
            historyRecycler.setVisibility(View.VISIBLE);
            rvSearch.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        } else {
            rltitle.setVisibility(View.GONE);
            rvSearch.setVisibility(View.GONE);
            mBlank.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void setBundle(Bundle mBundle) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops the helper on pause; settiogShowList and delete each build a new one.
        helper = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView, so no events reach the fragment after its
        // views are gone.
        EventBus.getDefault().unregister(this);
    }

    //用户类型
    public void getUserType() {
        // Reads the raw body as a string and parses it with Gson into a CollectBean whose data is
        // the user type. Every type except "3" goes on to fetch the user info.
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().userType(uid), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    Gson gson = new Gson();
                    CollectBean collectBean = gson.fromJson(string, CollectBean.class);
                    userType = collectBean.getData();
                    if (!userType.equals("3"))
                        getUserInfo();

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

    //用户信息
    public void getUserInfo() {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().authParams(token, uid), new NetWorkCallBack<AuthParamsBean>() {
            @Override
            public void onSuccess(AuthParamsBean authParamsBean) {
                // Only type "1" acts. It searches with the school from the auth response instead
                // of the saved preference, and sends no page.
                if (userType.equals("1")) {
                    String user_school = authParamsBean.getData().getSchool();
                    schoolId = user_school;
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", uid);
                    map.put("id", schoolId);
                    map.put("title", searchTitle);
                    getRecruitmentData(map);
                } else if (userType.equals("2")) {

                } else if (userType.equals("3")) {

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
}
