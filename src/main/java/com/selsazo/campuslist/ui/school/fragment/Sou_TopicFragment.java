/*
 * Loads pages of campus-circle topics and turns each one into a topic row for the shared list.
 * initData sets the adapter and fetches the first page. refresh empties the list and fetches
 * again, loadmore fetches again with the base class's num, and OnResultData appends each answer.
 * The request key passed to setObservable must equal the one OnResultData checks, or the answer is
 * ignored.
 */
package com.selsazo.campuslist.ui.school.fragment;

import android.app.Activity;
import android.view.View;

import com.selsazo.campuslist.base.BaseDataListFragment;
import com.selsazo.campuslist.tools.UserConfig;
import com.selsazo.campuslist.ui.school2.adapter.TrendsDataAdapter;
import com.selsazo.campuslist.ui.school2.bean.TrendsDataBean;
import com.selsazo.campuslist.ui.school2.bean.TrendsDataShowBean;
import com.selsazo.campuslist.utils.MRetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * "话题" tab of the search screen: the topics of the campus circle (list2 of the feed), shown as
 * topic rows and paged with load-more.
 */
public class Sou_TopicFragment extends BaseDataListFragment {

    /**
     * The rows shown by mAdapter; the adapter reads this list, so it is changed in place and never
     * replaced.
     */
    ArrayList<TrendsDataShowBean> mList = new ArrayList<>();
    TrendsDataAdapter mAdapter;

    @Override
    public Activity activity() {
        return getActivity();
    }

    @Override
    protected void initData(View view) {
        mAdapter = new TrendsDataAdapter(mList);
        rvData.setAdapter(mAdapter);
        getData();
    }

    @Override
    protected void initEvent(View view) {
    }

    @Override
    public void refresh() {
        // Cleared first so the refetched page does not append after stale rows.
        mList.clear();
        getData();
    }

    @Override
    public void loadmore() {
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("school", new UserConfig(mContext).getUserData("school_id"));
        // The page number comes from num in the base class; this method does not change it.
        map.put("page", num + "");
        map.put("uid", new UserConfig(mContext).getUserData("com.selsazo.campuslistuser_id"));
        MRetrofitUtils.getInstance().setObservable(mContext, "话题列表", map, TAG,
                MRetrofitUtils.getInstance().getApiService().getSchooldynamic(map), initNetCallBackRes());
    }

    @Override
    public void OnResultData(String key, String json) {
        if ("话题列表".equals(key)) {
            TrendsDataBean bean = gson.fromJson(json, TrendsDataBean.class);
            // Worked case: with total_page "3" and num 4, the method returns before adding
            // anything; with num 3, the page is kept. If total_page is not a number, a toast is
            // shown and processing goes on.
            try {
                // A page past total_page adds nothing.
                if (Integer.parseInt(bean.getData().getTotal_page()) < num) {
                    return;
                }
            } catch (Exception e) {
                ToastUtil.showText(mContext, "最大页数返回错误");
            }
            if (bean.getData().getList2() != null) {
                for (TrendsDataBean.DataBean.List2Bean topic : bean.getData().getList2()) {
                    mList.add(new TrendsDataShowBean.Builder()
                            .setType("2")//1动态 2话题
                            .setTodayid(topic.getId())
                            .setTodaytitle(topic.getTitle())
                            .setTodaypic(topic.getPic())
                            .setTodaycreate_time(topic.getCreate_time())
                            .setTodaycomment(topic.getComment())
                            .setTodaylikes(topic.getLikes())
                            .setTodayshare(topic.getShare())
                            .build());
                }
            }
            // The empty view follows the list size after appending, so a refresh that returns no
            // topics shows it.
            mAdapter.notifyDataSetChanged();
            if (mList.size() > 0) {
                hidNodata();
            } else {
                showNodata();
            }
        }
    }

    @Override
    public String TAG() {
        return "Sou_TopicFragment";
    }
}
