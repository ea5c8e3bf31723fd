/*
 * Requests the first page of album entries for the current user through MyPresenter and receives
 * the raw response body through the MyView callbacks. initView creates the presenter and the
 * layout manager, and initData must run after it because it calls that presenter. onSuccess reads
 * the body as text, logs it, and parses the data object and its photo array.
 */
package com.selsazo.campuslist.ui.my.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseFragment;
import com.selsazo.campuslist.contract.MyContract;
import com.selsazo.campuslist.ui.my.adapter.PhotoAdapter;
import com.selsazo.campuslist.ui.my.presenter.MyPresenter;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhotoListFragment extends BaseFragment implements MyContract.MyView<ResponseBody> {


    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    private PhotoAdapter adapter;
    private MyContract.MyPresenter presenter;

    @Override
    public void setBundle(Bundle bundle) {

    }

    @Override
    protected void initData() {

        // uid and touid carry the same value, so the query covers the user's own album, one page
        // only.
        HashMap<String, String> map = new HashMap<>();
        //个人ID
        map.put("uid", uid);
        //需要查询ID
        map.put("touid", uid);
        //2相册
        map.put("type", "2");
        //分页
        map.put("page", "1");
        presenter.getUserInfos(map);
    }

    @Override
    protected void initView(View view) {
        presenter = new MyPresenter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_photo_list;
    }


    @Override
    public void onSuccess(ResponseBody responseBody) {
        try {
            // ResponseBody.string reads and closes the stream, so the body can be consumed only
            // once.
            String string = responseBody.string();
            Log.e("TAG", string);
            JSONObject jsonObject = new JSONObject(string);
            // getJSONObject throws JSONException when "data" is missing, which the catch handles.
            JSONObject data = jsonObject.getJSONObject("data");
            // optJSONArray returns null, rather than throwing, when photo is missing or is not an
            // array.
            JSONArray photo = data.optJSONArray("photo");

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dimissProgress() {

    }
}
