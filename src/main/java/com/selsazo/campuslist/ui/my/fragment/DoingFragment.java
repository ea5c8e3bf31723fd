/*
 * Shows the rows returned by the presenter's getUserDoing request. initView creates MyPresenter
 * with this fragment as its view and sets up the list and adapter. initData then asks the
 * presenter for page 1 with uid and token, and the presenter reports back through onSuccess, which
 * appends the rows. The boolean flag argument is passed to the adapter before it is attached.
 */
package com.selsazo.campuslist.ui.my.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseFragment;
import com.selsazo.campuslist.contract.MyContract;
import com.selsazo.campuslist.ui.my.adapter.ReleaseDoingAdapter;
import com.selsazo.campuslist.ui.my.bean.Release_DoingBean;
import com.selsazo.campuslist.ui.my.presenter.MyPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DoingFragment extends BaseFragment implements MyContract.MyView<Release_DoingBean> {

    @BindView(R.id.mRecycler)
    XRecyclerView mRecycler;

    /**
     * Read from the "flag" argument in onCreate; Bundle.getBoolean returns false when the key is
     * absent. Used only when initView builds the adapter.
     */
    private boolean flag;  // 标记位，传给适配器

    private List<Release_DoingBean.DataBean.ListBean> mList;
    private ReleaseDoingAdapter adapter;

    private MyPresenter presenter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_doing;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            flag = arguments.getBoolean("flag");
        }
    }

    @Override
    public void setBundle(Bundle bundle) {

    }

    @Override
    protected void initData() {
        // Always requests page 1, with no paging or refresh. Calling this again appends that page
        // a second time, because onSuccess never clears mList.
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("page", "1");
        map.put("token", token);
        presenter.getUserDoing(map);

    }

    @Override
    protected void initView(View view) {
        // Created here, and initData needs it to call getUserDoing, so initView must run before
        // initData.
        presenter = new MyPresenter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mList = new ArrayList<>();
        adapter = new ReleaseDoingAdapter(mList, getContext());
        adapter.setFlag(flag);
        mRecycler.setAdapter(adapter);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dimissProgress() {

    }

    @Override
    public void onSuccess(Release_DoingBean bean) {
        List<Release_DoingBean.DataBean.ListBean> list = bean.getData().getList();
        // Appends without clearing; a null list in the response makes addAll throw
        // NullPointerException.
        mList.addAll(list);
        adapter.notifyDataSetChanged();
    }

}
