/*
 * Shows a paged feed that mixes posts and topic entries for one of three circles, chosen by the
 * title argument. initBaseData registers with EventBus, sets up the RecyclerView and requests page
 * 1. getData sends type, school, page, uid and sometimes last_id, and OnResultData turns each
 * reply into TrendsDataShowBean rows in mList. Load-more moves to the next page and appends;
 * onRefreshData, a reload event or any activity result starts over at page 1. EventBus messages
 * from elsewhere update the comment, like and follow state of matching rows in place, and
 * onDestroy undoes the registration.
 */
package com.selsazo.campuslist.ui.school2.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseDataFragment;
import com.selsazo.campuslist.tools.LogUtil;
import com.selsazo.campuslist.tools.UserConfig;
import com.selsazo.campuslist.ui.school2.adapter.TrendsDataAdapter;
import com.selsazo.campuslist.ui.school2.bean.EventMessageBean;
import com.selsazo.campuslist.ui.school2.bean.TrendsDataBean;
import com.selsazo.campuslist.ui.school2.bean.TrendsDataShowBean;
import com.selsazo.campuslist.utils.MRetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchoolDataFragment extends BaseDataFragment implements OnRefreshLoadMoreListener {


    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    @BindView(R.id.rv_data_list)
    RecyclerView rvDataList;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    private String mTitle;
    /**
     * Index of the last row before a load-more reply is appended; the list scrolls to it after the
     * new rows are added.
     */
    private int position;
    @BindView(R.id.srl_data2)
    SmartRefreshLayout srlData2;
    /**
     * True for page-1 loads, so OnResultData clears mList before adding. onLoadMore sets it to
     * false so that rows are appended instead.
     */
    private boolean isRefresh = true;
    /**
     * Page number counted from 1; it is sent as page and compared with total_page.
     */
    public int num = 1;
    /**
     * Rows shown by the adapter. Each reply adds its posts as type "1" rows, followed by its
     * topics as type "2" rows.
     */
    ArrayList<TrendsDataShowBean> mList = new ArrayList<>();
    ArrayList<TrendsDataBean.DataBean.List2Bean> mList2 = new ArrayList<>();
    TrendsDataAdapter mAdapter;

    @Override
    public int setLayout() {
        return R.layout.fragment_school_data;
    }

    public static SchoolDataFragment getInstance(String title) {
        SchoolDataFragment sf = new SchoolDataFragment();
        Bundle b = new Bundle();
        b.putString("title", title);
        sf.setArguments(b);
        return sf;
    }

    @Override
    public Activity activity() {
        return getActivity();
    }

    @Override
    protected void initBaseData(View view) {
        // Registers both @Subscribe methods; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        mTitle = getArguments().getString("title");
        srlData2.setEnableRefresh(false);
        srlData2.setOnRefreshLoadMoreListener(this);
        srlData2.setEnableLoadMore(true);
        rvDataList.setFocusableInTouchMode(false);
        rvDataList.setLayoutManager(new LinearLayoutManager(mContext));
        rvDataList.setHasFixedSize(false);
        rvDataList.setNestedScrollingEnabled(false);
        // An empty adapter is attached first, so event handlers and onRefreshData have one to call
        // before the first reply. The page-1 reply then replaces it.
        mAdapter = new TrendsDataAdapter(mList);
        rvDataList.setAdapter(mAdapter);
        getData();
    }

    @Override
    protected void initBaseEvent(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mAdapter = null;
    }

    /**
     * Holds the id of the first topic in the latest reply that had topics; getData sends it only
     * when it is non-null, and a page-1 reply resets it. Trace: the page-1 reply sets it and then
     * clears it, so the page-2 request omits it; the page-2 reply sets it, and the page-3 request
     * sends it.
     */
    private String last_id;

    private void getData() {
        // Any exception while building the parameters or starting the request, such as a null
        // mTitle, is printed and swallowed. In that case no request is sent and the list stays as
        // it is.
        try {
            Map map = new HashMap<>();
            // Each of the three known titles maps to a type value of 1, 2 or 3; any other title
            // sends no type at all.
            if (mTitle.equals("高校圈")) {
                map.put("type", "1");
            }
            if (mTitle.equals("本校圈")) {
                map.put("type", "2");
            }
            if (mTitle.equals("好友")) {
                map.put("type", "3");
            }
            map.put("school", new UserConfig(mContext).getUserData("school_id"));
            map.put("page", num + "");
            map.put("uid", new UserConfig(mContext).getUserData("com.selsazo.campuslistuser_id"));
            if (last_id != null) map.put("last_id", last_id);
            // The key includes mTitle, and OnResultData accepts only this exact key, so each tab
            // instance takes only the reply to its own request.
            MRetrofitUtils.getInstance().setObservable(mContext, "动态列表" + mTitle, map, TAG,
                    MRetrofitUtils.getInstance().getApiService().getSchooldynamic(map), initNetCallBackRes());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Receives every EventMessageBean, as onEvent does too; here only the reload message name
     * triggers a full refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventMessageBean eventMessageBean) {
        if (eventMessageBean.getMessageName().equals("更新动态列表")) {
            onRefreshData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
    }

    /**
     * Restarts the feed. With isRefresh true and num at 1, the reply clears mList again and builds
     * a new adapter.
     */
    public void onRefreshData() {
        isRefresh = true;
        // The list is emptied in place, so the adapter keeps holding mList until the page-1
        // response builds a new adapter.
        mList.clear();
        // Notifying now removes the visible rows at once instead of waiting for the reply.
        mAdapter.notifyDataSetChanged();
        num = 1;
        getData();
    }

    EventMessageBean eventMessageBean;

    /**
     * Updates each row whose id matches the event id. The ids are compared as strings, so a
     * numeric event id still matches. Every matching row is updated, not only the first, and each
     * one is pushed to the adapter through setData at its index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessageBean eventMessageBean) {
        this.eventMessageBean = eventMessageBean;
        LogUtil.e("EventBus动态Adapter", eventMessageBean.getMessageName() + "," + eventMessageBean.getMessageType() + "," + eventMessageBean.getId());
        // For a comment message, the message type carries the new comment count, which is copied
        // into the row unchanged.
        if (eventMessageBean.getMessageName().equals("评论")) {
            for (int i = 0; i < mList.size(); i++) {
                if ((eventMessageBean.getId() + "").equals(mList.get(i).getId())) {
                    mList.get(i).setCommentNum(eventMessageBean.getMessageType());
                    mAdapter.setData(i, mList.get(i));
                }
            }
        }
        // Likes change OclickNum by one. A row at "5" becomes "6" with isZan "1" for type "点赞", or
        // "4" with isZan "2" for type "取消". A count that is not a number makes parseInt throw.
        if (eventMessageBean.getMessageName().equals("点赞")) {
            if (eventMessageBean.getMessageType().equals("点赞")) {
                for (int i = 0; i < mList.size(); i++) {
                    if ((eventMessageBean.getId() + "").equals(mList.get(i).getId())) {
                        int mCount = Integer.parseInt(mList.get(i).getOclickNum()) + 1;
                        mList.get(i).setIsZan("1");
                        mList.get(i).setOclickNum(mCount + "");
                        mAdapter.setData(i, mList.get(i));
                    }
                }
            } else if (eventMessageBean.getMessageType().equals("取消")) {
                for (int i = 0; i < mList.size(); i++) {
                    if ((eventMessageBean.getId() + "").equals(mList.get(i).getId())) {
                        int mCount = Integer.parseInt(mList.get(i).getOclickNum()) - 1;
                        mList.get(i).setIsZan("2");
                        mList.get(i).setOclickNum(mCount + "");
                        mAdapter.setData(i, mList.get(i));
                    }
                }
            }
        } else if (eventMessageBean.getMessageName().equals("关注")) {
            if (eventMessageBean.getMessageType().equals("关注")) {
                for (int i = 0; i < mList.size(); i++) {
                    LogUtil.e("动态id",mList.get(i).getId());
                    if ((eventMessageBean.getId() + "").equals(mList.get(i).getId())) {
                        mList.get(i).setIsAttention("1");
                        mAdapter.setData(i, mList.get(i));
                    }
                }
            } else if (eventMessageBean.getMessageType().equals("取消")) {
                for (int i = 0; i < mList.size(); i++) {
                    if ((eventMessageBean.getId() + "").equals(mList.get(i).getId())) {
                        mList.get(i).setIsAttention("2");
                        mAdapter.setData(i, mList.get(i));
                    }
                }
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Append mode: the reply adds rows after the current ones instead of clearing them.
        isRefresh = false;
        num++;
        getData();
        // The load-more animation ends at once; the rows arrive later in OnResultData.
        srlData2.finishLoadMore();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onRefreshData();
    }

    @Override
    protected void OnResultData(String key, String responseStr) {
        if (("动态列表" + mTitle).equals(key)) {
            LogUtil.e(key, responseStr);
            TrendsDataBean trendsDataBean = gson.fromJson(responseStr, TrendsDataBean.class);

            try {
                // Replies for pages beyond total_page are ignored. For example, total_page 2 with
                // num 3 returns here and leaves mList untouched.
                if (Integer.parseInt(trendsDataBean.getData().getTotal_page()) < num) {
                    return;

                }
            } catch (Exception e) {
                // A bad total_page only shows a toast with the exception message; the reply is
                // still processed.
                ToastUtil.showText(mContext, mTitle + "最大页数返回错误" + e.getMessage());
            }

            if (isRefresh) {
                mList.clear();
            } else {
                // With 10 rows shown, position becomes 9, the last old row, so the scroll below
                // keeps the reader where the new page begins.
                position = mAdapter.getItemCount() - 1;
            }
            // Posts are mapped one by one into type "1" rows, in reply order.
            for (int i = 0; i < trendsDataBean.getData().getList1().size(); i++) {
                TrendsDataBean.DataBean.List1Bean list1 = trendsDataBean.getData().getList1().get(i);
                TrendsDataShowBean mData = new TrendsDataShowBean.Builder()
                        .setId(list1.getId()) // 动态id
                        .setType("1")//1动态 2话题
                        .setIsVip(list1.getIs_vip())//是否认证
                        .setUserId(list1.getUid())//用户id
                        .setIsZan(list1.getIs_like())//1点赞 2未点赞
                        .setImgUrls(list1.getInfo())//图片集合
                        .setAddress(list1.getSchool())//地址
                        .setCommentNum(list1.getComment())//评论数量
                        .setContent(list1.getText())//详细内容
                        .setIsAttention(list1.getIs_user_like())//1已关注 2未关注
                        .setTime(list1.getTime())//发布时间
                        .setOclickNum(list1.getLike())//点赞数量
                        .setTransmitStatus(list1.getTranspond_status())//转发状态
                        .setTransmitNum(list1.getTranspond())//转发数量
                        .setTitle(list1.getName())//发帖者名称
                        .setTransmitName(list1.getTranspond_name())//转发者名称
                        .setTransmitInfo(list1.getTranspond_info())//转发者内容
                        .setUserImg(list1.getAvatar())//用户头像
                        .setUserType(list1.getType())//用户类型
                        .setLogo(list1.getLogo())
                        .build();
                mList.add(mData);
            }

            LogUtil.e("话题数据数量，", trendsDataBean.getData().getList2() + "");

            if (trendsDataBean.getData().getList2() != null && trendsDataBean.getData().getList2().size() > 0) {
                for (int r = 0; r < trendsDataBean.getData().getList2().size(); r++) {
                    // This is overwritten on every pass with the same value, the id of this
                    // reply's first topic.
                    last_id = trendsDataBean.getData().getList2().get(0).getId();
                    TrendsDataShowBean mDataToady = new TrendsDataShowBean.Builder()
                            .setType("2")
                            .setTodaycomment(trendsDataBean.getData().getList2().get(r).getComment())
                            .setTodaycreate_time(trendsDataBean.getData().getList2().get(r).getCreate_time())
                            .setTodayid(trendsDataBean.getData().getList2().get(r).getId())
                            .setTodaylikes(trendsDataBean.getData().getList2().get(r).getLikes())
                            .setTodaypic(trendsDataBean.getData().getList2().get(r).getPic())
                            .setTodayshare(trendsDataBean.getData().getList2().get(r).getShare())
                            .setTodaytitle(trendsDataBean.getData().getList2().get(r).getTitle())
                            .build();
                    mList.add(mDataToady);
                }
            }

            // On a refresh, position still holds its value from the last load-more, or 0 if none
            // has happened.
            rvDataList.scrollToPosition(position);
            // A page-1 reply replaces the adapter with a new one over mList and clears last_id, so
            // the next page request goes out without it.
            if (num == 1) {
                mAdapter = new TrendsDataAdapter(mList);
                rvDataList.setAdapter(mAdapter);
                last_id = null;
            }
            // The empty-state layout appears only when neither posts nor topics have been
            // collected.
            if (mList.size() > 0) {
                linNoData.setVisibility(View.GONE);
            } else {
                linNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public String TAG() {
        return "SchoolDataFragment";
    }

}
