/*
 * Search tab for activities: a sticky ClickSearchBean event either runs a search for a title or
 * switches which history type is listed. Searches read the school id from the "user" preferences
 * and send uid, school id, title and page through RetrofitUtils to fill doingList. Scrolling to
 * the end asks for the next page until the server's total is reached. Search history lives in the
 * "titles.db" greenDAO database and is filtered by the current type into showTitles for a wrapping
 * list. The history, result and blank views are shown or hidden by whichever step ran last.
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

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseFragment;
import com.selsazo.campuslist.greenDao.DaoMaster;
import com.selsazo.campuslist.greenDao.DaoSession;
import com.selsazo.campuslist.greenDao.TitleEntity;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.ui.home.activity.DoingDetailsActivitiy;
import com.selsazo.campuslist.ui.home.adapter.DoingListAdapter;
import com.selsazo.campuslist.ui.home.adapter.HomeSearchAdapter;
import com.selsazo.campuslist.ui.home.bean.ClickSearchBean;
import com.selsazo.campuslist.ui.home.bean.CollectBean;
import com.selsazo.campuslist.ui.home.bean.DoingBean;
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

/**
 * 搜索 活动
 */
public class SearchDoingFragment extends BaseFragment {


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
    private int searchPisition;
    private String searchTitle;
    private List<DoingBean.DataBean.ListBean> doingList = new ArrayList<>();
    private DoingListAdapter doingListAdapter;
    private String schoolId;
    private List<TitleEntity> showTitles = new ArrayList<>();
    private List<TitleEntity> allTitles = new ArrayList<>();
    /**
     * The history type currently shown; it is compared as a string with each TitleEntity's type.
     */
    private int type = 0;
    private String userType;
    /**
     * Page counters are strings because they go into the request map and come back from the server
     * as strings; onLoadMore parses them, so both must hold integers.
     */
    private String page = "1";
    private String totlePage = "1";
    /**
     * False means the next result replaces doingList; true means it is appended.
     */
    private Boolean isListEnd = false;
    private Boolean isChangeSchool = false;


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_doing;
    }

    @Override
    protected void initView(View view) {
        // Lays the history titles out in rows that wrap onto new lines instead of a single column.
        FlexboxLayoutManager layoutManager2 = new FlexboxLayoutManager();
        //侧轴是正方向
        layoutManager2.setFlexWrap(FlexWrap.WRAP);
        //主轴是水平方向
        layoutManager2.setFlexDirection(FlexDirection.ROW);
        layoutManager2.setAlignItems(4);
        layoutManager2.setJustifyContent(0);
        historyRecycler.setLayoutManager(layoutManager2);
        adapter = new HomeSearchAdapter(getContext(), showTitles);
        historyRecycler.setAdapter(adapter);


        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvSearch.setLayoutManager(manager);
        doingListAdapter = new DoingListAdapter(getContext(), doingList);
        rvSearch.setAdapter(doingListAdapter);
        doingListAdapter.setOnItemClickListener(new DoingListAdapter.OnItemClickListener() {
            @Override
            public void ClickListener(View view, int position) {
                Intent intent = new Intent(getContext(), DoingDetailsActivitiy.class);
                // position indexes doingList directly, so the list must match what the adapter
                // shows.
                intent.putExtra("id", doingList.get(position).getId());
                intent.putExtra("classify", doingList.get(position).getClassify());
                getContext().startActivity(intent);
            }
        });

        rvSearch.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Marks the next result as a further page, so onSuccess appends instead of
                // replacing. A new search resets it.
                isListEnd = true;
                doingListAdapter.setLoadState(1);
                // Example: page "2" and totlePage "3" give page1 3, which is within range, so page
                // becomes "3" and a request goes out; from page "3", 4 exceeds 3 and only the load
                // state changes.
                int page1 = Integer.parseInt(page);
                int totlePage1 = Integer.parseInt(totlePage);
                if (++page1 <= totlePage1) {
                    page = page1 + "";
                    getSearchData();

                } else {
                    doingListAdapter.setLoadState(3);
                }
            }
        });
        adapter.setOnItemClickListener(new HomeSearchAdapter.OnItemClickListener() {
            @Override
            public void ClickListener(View view, int position) {
                ClickSearchBean clickSearchBean = new ClickSearchBean();
                // Position 4 marks a history tap; the Event handler in this class acts only on 1,
                // 2 and 3.
                clickSearchBean.setClickPosition(4);
                clickSearchBean.setHistoryTitle(showTitles.get(position).getTitle());
                EventBus.getDefault().post(clickSearchBean);
            }
        });
        // Registered here, last, and unregistered in onDestroyView, so each view creation pairs
        // with one registration; a sticky event posted before is handled at once and needs the adapters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setBundle(Bundle savedInstanceState) {

    }


    /**
     * Hides the history and requests the page held in page for searchTitle; callers set page and
     * isListEnd first to choose between replacing and appending.
     */
    public void getSearchData() {
        rltitle.setVisibility(View.GONE);
        historyRecycler.setVisibility(View.GONE);
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        isChangeSchool = sharedPreferences.getBoolean("isChangeSchool", false);
        // An empty string is sent as the school id when none has been saved.
        schoolId = sharedPreferences.getString("userSchoolId", "");
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("id", schoolId);
        map.put("title", searchTitle);
        map.put("page", page);
        getDoindData(map);


    }

    @OnClick({R.id.delete})
    public void onClick() {
        //删除
        delete();
    }

    /**
     * Because the subscription is sticky, the last ClickSearchBean posted before registration is
     * delivered as soon as initView registers this fragment.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(ClickSearchBean clickSearchBean) {
        int clickPosition = clickSearchBean.getClickPosition();
        // 1 starts a new search from the first page, replacing the current results.
        if (clickPosition == 1) {
            this.searchPisition = clickSearchBean.getCurrentItem();
            this.searchTitle = clickSearchBean.getTitle();
            page = "1";
            isListEnd = false;
            getSearchData();
        } else if (clickPosition == 2) {
            type = clickSearchBean.getCurrentItem();
            mBlank.setVisibility(View.VISIBLE);
            settiogShowList(type+"");
        } else if (clickPosition == 3) {
            type = clickSearchBean.getCurrentItem();
            settiogShowList(type+"");
        }
    }

    public void getDoindData(Map<String, String> map) {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().getDoingData(map), new NetWorkCallBack<DoingBean>() {

            @Override
            public void onSuccess(DoingBean bean) {
                // The server's page and total overwrite the local counters, so onLoadMore
                // continues from the page that was actually returned.
                page = bean.getData().getPage();
                totlePage = bean.getData().getTotal_page();
                List<DoingBean.DataBean.ListBean> list = bean.getData().getList();
                if (list != null&&list.size()>0){
                    mBlank.setVisibility(View.GONE);
                    rltitle.setVisibility(View.GONE);
                    historyRecycler.setVisibility(View.GONE);
                    rvSearch.setVisibility(View.VISIBLE);
                    // Example: after a search shows 10 items, a load-more result of 10 more makes
                    // 20; a new search resets isListEnd, so its result replaces them.
                    if (isListEnd){
                        doingList.addAll(list);
                    }else {
                        doingList.clear();
                        doingList.addAll(list);
                    }
                    doingListAdapter.notifyDataSetChanged();
                }else {
                    // No results also clear earlier items; the blank text changes, but its
                    // visibility stays as the previous step left it.
                    doingList.clear();
                    doingListAdapter.notifyDataSetChanged();
                    mBlank.setText("没有搜到结果，请从新输入");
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

    /**
     * allTitles is cleared and reloaded from the database, and showTitles keeps the entries whose
     * type matches the current type.
     */
    public void query() {
        allTitles.clear();
        showTitles.clear();
        // Each call opens the database through a new helper; all rows are loaded and then filtered
        // in memory.
        helper = new DaoMaster.DevOpenHelper(getContext(), "titles.db");
        Database db = helper.getReadableDb();
        DaoSession daoSession = new DaoMaster(db).newSession();
        List<TitleEntity> list = daoSession.getTitleEntityDao().loadAll();
        allTitles.addAll(list);
        for (int i = 0; i < allTitles.size(); i++) {
            String s = allTitles.get(i).getType();
            // type is the int field turned into a string, so 0 matches entries whose type is "0".
            if (s.equals(type + "")) {
                showTitles.add(allTitles.get(i));
            }
        }
        if (showTitles != null && showTitles.size() > 0) {
            rltitle.setVisibility(View.VISIBLE);
            historyRecycler.setVisibility(View.VISIBLE);
            mBlank.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        } else {
            rltitle.setVisibility(View.GONE);
            historyRecycler.setVisibility(View.GONE);
            mBlank.setVisibility(View.VISIBLE);
            mBlank.setText("暂无历史数据");

        }

    }

    /**
     * Deletes through allTitles, so it removes only rows that the last query or settiogShowList
     * call loaded.
     */
    public void delete() {
        helper = new DaoMaster.DevOpenHelper(getContext(), "titles.db");
        Database db = helper.getReadableDb();
        DaoSession daoSession = new DaoMaster(db).newSession();
        // Deletes only entries of the current type; allTitles keeps the deleted entries until
        // settiogShowList reloads them.
        for (int i = 0; i < allTitles.size(); i++) {
            String s = allTitles.get(i).getType();
            if (s.equals(type + "")) {
                daoSession.delete(allTitles.get(i));
            }
        }
        rltitle.setVisibility(View.GONE);
        mBlank.setVisibility(View.VISIBLE);
        showTitles.clear();
        adapter.notifyDataSetChanged();

    }

    /**
     * The type parameter hides the field of the same name; the callers in this class pass the
     * field as a string, so the two agree.
     */
    public void settiogShowList(String type) {
        showTitles.clear();
        Database db = new DaoMaster.DevOpenHelper(getContext(), "titles.db").getReadableDb();
        DaoSession daoSession = new DaoMaster(db).newSession();
        List<TitleEntity> list = daoSession.getTitleEntityDao().loadAll();
        allTitles.clear();
        if (list != null&&list.size()>0){
            allTitles.addAll(list);
        }

        for (int i = 0; i < allTitles.size(); i++) {
            String s = allTitles.get(i).getType();
            // getType must not return null, since equals is called on its result.
            if (s.equals(type)) {
                showTitles.add(allTitles.get(i));
            }
        }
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
    public void onPause() {
        super.onPause();
        // Drops the reference to the last helper; query and delete create a new one on their next
        // use.
        helper = null;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call at the end of initView.
        EventBus.getDefault().unregister(this);
    }

    public void getUserType() {
        // Asks the server for the user type, read from the data field of the JSON body; any type
        // other than "3" goes on to getUserInfo.
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().userType(uid), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody body) {

                try {
                    String json = body.string();
                    Gson gson = new Gson();
                    CollectBean bean = gson.fromJson(json, CollectBean.class);
                    userType = bean.getData();
                    if (!userType.equals("3")) {
                        getUserInfo();
                    }
                } catch (IOException e) {
                    // A failure while reading the body is only logged, and userType keeps its
                    // earlier value.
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

    public void getUserInfo() {
        //获取当前用户信息
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().authParams(token, uid), new NetWorkCallBack<AuthParamsBean>() {
            @Override
            public void onSuccess(AuthParamsBean bean) {
                // Only type "1" runs a search here, using the school from the account's parameters
                // instead of preferences; no page key is sent.
                if (userType.equals("1")) {
                    schoolId = bean.getData().getSchool();
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", uid);
                    map.put("id", schoolId);
                    map.put("title", searchTitle);
                    getDoindData(map);
                } else if (userType.equals("2")) {
                } else if (userType.equals("3")) {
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
