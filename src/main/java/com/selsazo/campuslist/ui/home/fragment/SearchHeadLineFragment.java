/*
 * Runs a headline search screen that switches between a saved search-history panel and a result
 * list. Sticky ClickSearchBean events drive it: code 1 stores the tab index and query and calls
 * getSearchData, which reads the school id from the user preferences and sends the query to
 * school_news; codes 2 and 3 reload from the greenDAO titles.db the history rows whose type
 * matches the given index. Tapping a history chip posts a new code-4 event with its title, and the
 * delete icon removes the loaded history rows of the current type. The type field and the lists
 * mList, showTitles and allTitles are shared by these paths, and delete acts on whatever type and
 * rows an earlier event left behind.
 */
package com.selsazo.campuslist.ui.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.selsazo.campuslist.tools.view.BaseQuickAdapter2.BaseQuickAdapter2;
import com.selsazo.campuslist.ui.home.adapter.HomeSearchAdapter;
import com.selsazo.campuslist.ui.home.bean.ClickSearchBean;
import com.selsazo.campuslist.ui.school2.activity.HeadlinesParActivity;
import com.selsazo.campuslist.ui.school2.adapter.HeadlinesListAdapter;
import com.selsazo.campuslist.ui.school2.bean.HeadlinesListBean;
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

/*
  头条的搜索
 */
public class SearchHeadLineFragment extends BaseFragment {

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
    /**
     * Search results shown by listAdapter; they are cleared and refilled in place before each
     * notifyDataSetChanged.
     */
    private List<HeadlinesListBean.DataEntity.ListEntity> mList=new ArrayList<>();
    /**
     * History rows of the current type that back the chip adapter; settiogShowList rebuilds them
     * and delete empties them.
     */
    private List<TitleEntity> showTitles = new ArrayList<>();
    /**
     * Every TitleEntity from the last settiogShowList load; delete walks this list, so it removes
     * only rows loaded by that call.
     */
    private List<TitleEntity> allTitles = new ArrayList<>();
    private HomeSearchAdapter adapter;
    private DaoMaster.DevOpenHelper helper;
    private HeadlinesListAdapter listAdapter;
    /**
     * Tab index from the last code-1 event; getSearchData copies it into type so delete and
     * history reloads use it.
     */
    private int searchPisition;
    /*本地的type和title*/
    private int type = 0;
    private String schoolId;
    private String searchTitle;
    private String page = "1";
    private String totlePage = "1";
    /**
     * True appends a response to mList and false replaces it; getSearchData resets it to false
     * before each request.
     */
    private Boolean isListEnd = false;
    private Boolean isChangeSchool = false;
    private String userType;
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_second;

    }

    @Override
    protected void initView(View view) {
        FlexboxLayoutManager manager = new FlexboxLayoutManager();
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setAlignItems(AlignItems.STRETCH);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        historyRecycler.setLayoutManager(manager);
        adapter=new HomeSearchAdapter(getContext(),showTitles);
        historyRecycler.setAdapter(adapter);

        LinearLayoutManager manager1=new LinearLayoutManager(getContext());
        rvSearch.setLayoutManager(manager1);
        listAdapter=new HeadlinesListAdapter(mList);
        rvSearch.setAdapter(listAdapter);


        listAdapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int i) {

                Intent intent=new Intent(getContext(),HeadlinesParActivity.class);
                intent.putExtra("id",mList.get(i).getId());
                startActivity(intent);
            }
        });
        /*搜索历史条目的点击事件*/
        adapter.setOnItemClickListener(new HomeSearchAdapter.OnItemClickListener() {
            @Override
            public void ClickListener(View view, int i) {
                ClickSearchBean clickSearchBean1 = new ClickSearchBean();
                // Code 4 marks a history-chip tap and carries the chip title; this fragment's
                // Event acts only on codes 1 to 3.
                clickSearchBean1.setClickPosition(4);
                clickSearchBean1.setHistoryTitle(showTitles.get(i).getTitle());
                EventBus.getDefault().post(clickSearchBean1);

            }
        });
        // Registered here, last, and unregistered in onDestroyView, so each registration is paired
        // with one view lifecycle; a sticky event posted before is handled at once and needs the adapters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setBundle(Bundle bundle) {

    }

    /**
     * Sticky main-thread subscriber: an event posted with postSticky before register is delivered
     * right after it. Code 1 starts a search, and codes 2 and 3 reload history for the given
     * index. Code 2 first shows the blank text, and settiogShowList then sets it again from its
     * result.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(ClickSearchBean clickSearchBean){
        int position=clickSearchBean.getClickPosition();
        if (position==1){
            searchPisition=clickSearchBean.getCurrentItem();
            searchTitle=clickSearchBean.getTitle();
            getSearchData();
        }else  if (position==2){
            type=clickSearchBean.getCurrentItem();
            mBlank.setVisibility(View.VISIBLE);
            settiogShowList(type+"");
        }else if (position==3){

            type=clickSearchBean.getCurrentItem();
            settiogShowList(type+"");
        }

    }

    /*搜索的方法*/
    private void getSearchData() {
        // The searched tab becomes the history type, so a later delete removes rows of that tab.
        type=searchPisition;
        // A new search starts on page 1 and, with isListEnd false, replaces the shown results.
        page="1";
        isListEnd = false;
        /*每次输入文字进行搜索的时候*/
        mBlank.setVisibility(View.VISIBLE);
        rltitle.setVisibility(View.GONE);
        historyRecycler.setVisibility(View.GONE);
        // The school id is reread from the private user preferences on every search and is empty
        // when never stored.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        isChangeSchool = sharedPreferences.getBoolean("isChangeSchool", false);
        schoolId=sharedPreferences.getString("userSchoolId","");
        // The request carries the inherited uid, the school id and the query title; no page key is
        // sent.
        Map<String,String>map=new HashMap<>();
        map.put("uid",uid);
        map.put("school",schoolId);
        map.put("title",searchTitle);
        getHeadLinesData(map);
    }

    /**
     * Sends map to school_news through RetrofitUtils.addRxJava and parses the raw body itself with
     * Gson; the loading callbacks do nothing.
     */
    public void getHeadLinesData(Map<String, String> map) {

        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().school_news(map), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onShowLoading() {

            }

            @Override
            public void onHindLoading() {

            }

            @Override
            public void onSuccess(ResponseBody responseBody) {

                try {
                    // ResponseBody.string() consumes the body, so it is read once; an IOException
                    // here is printed and leaves the list and views as they are.
                    String s= responseBody.string();
                    Log.e("头条数据",s);
                    HeadlinesListBean headlinesListBean = new Gson().fromJson(s, HeadlinesListBean.class);
                    page=headlinesListBean.getData().getPage();
                    totlePage=headlinesListBean.getData().getTotal_page();
                    List<HeadlinesListBean.DataEntity.ListEntity> list = headlinesListBean.getData().getList();
                    // On a null or empty list mList is left unchanged, and the blank text, already
                    // made visible by getSearchData, shows the no-result message.
                    if (list!=null&&list.size()>0){
                        mBlank.setVisibility(View.GONE);
                        rltitle.setVisibility(View.GONE);
                        historyRecycler.setVisibility(View.GONE);
                        rvSearch.setVisibility(View.VISIBLE);
                        // Example: with 20 rows shown and 10 received, false (every new search)
                        // leaves 10 rows, and true would leave 30.
                        if (isListEnd) {
                            mList.addAll(list);
                        } else {
                            mList.clear();
                            mList.addAll(list);
                        }
                        listAdapter.notifyDataSetChanged();

                    }else {
                        mBlank.setText("没有搜到结果，请重新输入");
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * SearchHeadLineFragment_ViewBinding calls this when the delete icon is tapped.
     */
    @OnClick(R.id.delete)
    public void onClick() {
        delete();
    }

    /**
     * Deletes from titles.db each row in allTitles whose stored type equals the current type, then
     * hides the history header, shows the blank text and empties the chips.
     */
    public void delete() {
        helper = new DaoMaster.DevOpenHelper(getContext(), "titles.db");
        Database db = helper.getReadableDb();
        //DaoMaster：创建DaoMaster
        DaoMaster daoMaster = new DaoMaster(db);
        //DaoSession：DaoSession的实例来管理我们的所有页面
        DaoSession postDaoSession = daoMaster.newSession();
        for (int i = 0; i < allTitles.size(); i++) {
            // The int type is compared as decimal text, so 2 matches a stored type of "2".
            if (allTitles.get(i).getType().equals(type+"")) {
                postDaoSession.delete(allTitles.get(i));
            }
        }
        rltitle.setVisibility(View.GONE);
        mBlank.setVisibility(View.VISIBLE);
        showTitles.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * 进入头条tab的搜索页面，初始化展示数据
     */
    public void settiogShowList(String type) {
        // The string parameter shadows the int field; every row whose stored type equals it, for
        // example "1", is shown.
        showTitles.clear();
        helper = new DaoMaster.DevOpenHelper(getContext(), "titles.db");
        Database db = helper.getReadableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession postDaoSession = daoMaster.newSession();
        //查询所有
        List<TitleEntity> contacters = postDaoSession.getTitleEntityDao().loadAll();
        // allTitles is refilled from scratch so that delete later sees exactly this load; a null
        // or empty query result leaves it empty.
        allTitles.clear();
        if (contacters != null && contacters.size() > 0) {
            allTitles.addAll(contacters);
        }
        for (int i = 0; i < allTitles.size(); i++) {
            if (allTitles.get(i).getType().equals(type)) {
                showTitles.add(allTitles.get(i));
            }
        }

        /*根据展示的条目长度确定显示当前布局*/
        if (showTitles != null && showTitles.size() > 0) {
            // With at least one match the history header and chips show and the results hide;
            // otherwise only the blank text shows. Both branches notify the chip adapter because
            // showTitles was cleared at the start.
            mBlank.setVisibility(View.GONE);
            rltitle.setVisibility(View.VISIBLE);
            rvSearch.setVisibility(View.GONE);
            historyRecycler.setVisibility(View.VISIBLE);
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
        // Only the helper reference is dropped; the next delete or history load opens a new one.
        helper=null;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
    }

    public void getUserInfo1() {
        // Repeats the headline request with the stored uid, schoolId and searchTitle, without
        // rereading preferences or changing paging or view state.
        Map<String,String>map=new HashMap<>();
        map.put("uid",uid);
        map.put("school",schoolId);
        map.put("title",searchTitle);
        getHeadLinesData(map);
    }
}
