/*
 * Searches headlines by title text and lists the matches. searchData stores the text, resets the
 * inherited page counter num to 1 and clears the rows. getData then sends the school id, the text,
 * the page and the user id, and OnResultData copies the returned entries into mList and attaches a
 * fresh adapter. Tapping a row opens HeadlinesParActivity with that row's id as the "id" extra.
 * Pull-to-refresh is off and loadmore and refresh are empty, so searchData is the only method here
 * that starts a request.
 */
package com.selsazo.campuslist.ui.school2.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsazo.campuslist.base.BaseDataListFragment;
import com.selsazo.campuslist.tools.UserConfig;
import com.selsazo.campuslist.tools.view.BaseQuickAdapter2.BaseQuickAdapter2;
import com.selsazo.campuslist.ui.school2.activity.HeadlinesParActivity;
import com.selsazo.campuslist.ui.school2.adapter.HeadlinesListAdapter;
import com.selsazo.campuslist.ui.school2.bean.HeadlinesListBean;
import com.selsazo.campuslist.utils.MRetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchHotFragment extends BaseDataListFragment {

    HeadlinesListAdapter mAdapter;
    /**
     * Search text. It is null until searchData is first called, and getData sends it with every
     * request.
     */
    String text;

    @Override
    public void loadmore() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public Activity activity() {
        return getActivity();
    }

    @Override
    protected void initData(View view) {
        srlData.setEnableRefresh(false);
    }

    @Override
    protected void initEvent(View view) {
    }

    public static SearchHotFragment getInstance(String type) {
        SearchHotFragment sf = new SearchHotFragment();
        Bundle b = new Bundle();
        b.putString("type", type);
        sf.setArguments(b);
        return sf;
    }

    /**
     * Each new search starts over at page 1. The adapter is notified right away so old results
     * disappear before the reply arrives.
     */
    public void searchData(String text) {
        this.text = text;
        num = 1;
        mList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        getData();
    }

    private void getData() {
        Map map = new HashMap<>();
        map.put("school", new UserConfig(mContext).getUserData("school_id"));
        map.put("title", text);
        map.put("page", num + "");
        map.put("uid", new UserConfig(mContext).getUserData("com.selsazo.campuslistuser_id"));
        MRetrofitUtils.getInstance().setObservable(mContext, "头条列表", map, TAG, MRetrofitUtils.getInstance().getApiService().school_news(map), initNetCallBackRes());
    }

    @Override
    public void OnResultData(String key, String responseStr) {
        if ("头条列表".equals(key)) {
            HeadlinesListBean headlinesListBean = gson.fromJson(responseStr, HeadlinesListBean.class);

            try {
                // A reply for a page beyond total_page is dropped without touching mList or the
                // adapter.
                if (Integer.parseInt(headlinesListBean.getData().getTotal_page()) < num) {
                    return;
                }
            } catch (Exception e) {
                // An unparsable total_page only shows a toast; the entries are still added.
                ToastUtil.showText(mContext, "最大页数返回错误");
            }

            for (int i = 0; i < headlinesListBean.getData().getList().size(); i++) {
                // Each entry is copied into a new ListEntity built from six of its fields.
                mList.add(new HeadlinesListBean.DataEntity.ListEntity(
                        headlinesListBean.getData().getList().get(i).getName(),
                        headlinesListBean.getData().getList().get(i).getComment(),
                        headlinesListBean.getData().getList().get(i).getId(),
                        headlinesListBean.getData().getList().get(i).getPic(),
                        headlinesListBean.getData().getList().get(i).getTime(),
                        headlinesListBean.getData().getList().get(i).getTitle()
                ));
            }

            // A new adapter and a new click listener are attached on every accepted reply, and
            // both read the shared mList.
            mAdapter = new HeadlinesListAdapter(mList);
            rvData.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                    // The tapped row is looked up in mList by the clicked position.
                    startActivity(new Intent(mContext, HeadlinesParActivity.class).putExtra("id", mList.get(position).getId()));
                }
            });

            if (mList.size() > 0) {
                linNoData.setVisibility(View.GONE);
            } else {
                linNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Rows collected for the current search; searchData clears them.
     */
    ArrayList<HeadlinesListBean.DataEntity.ListEntity> mList = new ArrayList<>();

    @Override
    public String TAG() {
        return "SearchTrendsFragment";
    }
}
