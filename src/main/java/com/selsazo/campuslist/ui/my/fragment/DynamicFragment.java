/*
 * Shows the signed-in user's records in a vertical list, loaded through `MyPresenter`, which
 * reports back to this fragment as `MyContract.MyView`. `initView` creates the presenter and binds
 * the adapter to `mList`, so it must have run before `initData` sends the request. `onSuccess`
 * appends the returned rows to that shared list and refreshes the adapter.
 */
package com.selsazo.campuslist.ui.my.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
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

/**
 * Description: <动态Fragment><br>
 */
public class DynamicFragment extends BaseFragment implements MyContract.MyView<Release_DoingBean> {
   @BindView(R.id.mRecycler)
   XRecyclerView mRecycler;
   private ReleaseDoingAdapter doingAdapter;
   /**
    * The adapter holds this same list instance, so rows added here appear after
    * `notifyDataSetChanged`.
    */
   private List<Release_DoingBean.DataBean.ListBean> mList;
   private MyPresenter presenter;

   @Override
   protected int getLayoutRes() {
      return R.layout.fragment_dynamic;
   }

   @Override
   protected void initData() {
      // Always page 1 of the signed-in user's records, so a repeat call adds the same page to the
      // list again.
      HashMap<String, String> map = new HashMap<>();
      map.put("uid", uid);
      map.put("page", "1");
      map.put("token", token);
      presenter.getUserDoing(map);
   }

   @Override
   protected void initView(View view) {
      presenter = new MyPresenter(this);
      mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
      mList = new ArrayList<>();
      doingAdapter = new ReleaseDoingAdapter(mList, getContext());
      mRecycler.setAdapter(doingAdapter);
   }

   @Override
   public void setBundle(Bundle bundle) {

   }

   @Override
   public void onSuccess(Release_DoingBean data) {
      // Reads the rows straight from the response with no null check on `getData()` or the list.
      List<Release_DoingBean.DataBean.ListBean> list = data.getData().getList();
      // Appends without clearing, so each response adds to the rows already shown.
      mList.addAll(list);
      Log.e("TAG", mList.toString());
      doingAdapter.notifyDataSetChanged();
   }

   @Override
   public void showProgress() {

   }

   @Override
   public void dimissProgress() {

   }
}
