/*
 * Shows one headline article. initData reads the "id" extra that School_ToutiaoActivity sets, then
 * asks SchoolPresenter for that headline's details using the inherited uid and page 1. onSuccess
 * parses the response with Gson into a HeadlinesDataParBean and fills the time, title, name,
 * school and retitle texts. It then loads the avatar with Glide and opens the article URL in the
 * WebView.
 */
package com.selsazo.campuslist.ui.school.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.contract.SchoolContract;
import com.selsazo.campuslist.ui.school2.bean.HeadlinesDataParBean;
import com.selsazo.campuslist.ui.school.presenter.SchoolPresenter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class School_HeadDetailsActivity extends BaseActivity implements SchoolContract.SchoolView<ResponseBody> {


    /**
     * The field initializer captures this instance, which onSuccess uses as the Glide context.
     */
    private Context context = School_HeadDetailsActivity.this;
    private SchoolPresenter schoolPresenter;
    private TextView tv_time;
    private TextView tv_title;
    private TextView tv_name;
    private TextView tv_school;
    private TextView tv_retitle;
    private WebView wv_toutiao;
    private RecyclerView recy_school_toutiaodetails;
    private ImageView image_head;
    private String id;
    /**
     * Kept as a field, so the parsed headline stays reachable after onSuccess returns.
     */
    private HeadlinesDataParBean.DataBean data;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_school__head_details;
    }

    @Override
    protected void initView() {
        schoolPresenter = new SchoolPresenter(this);
        recy_school_toutiaodetails = findViewById(R.id.recy_school_toutiaodetails);
        tv_time = findViewById(R.id.tv_time);
        tv_title = findViewById(R.id.tv_title);
        tv_name = findViewById(R.id.tv_name);
        tv_school = findViewById(R.id.tv_school);
        tv_retitle = findViewById(R.id.tv_retitle);
        image_head = findViewById(R.id.image_head);
        wv_toutiao = findViewById(R.id.wv_toutiao);
        image_head = findViewById(R.id.image_head);
    }

    @Override
    protected void initData() {
        //获取传送过来的数据
        Intent intent = getIntent();
        // Set by School_ToutiaoActivity when a list item is clicked, and null if the activity is
        // started without that extra.
        id = intent.getStringExtra("id");
        Log.e("我接收到的数据是", id);
        Map<String, String> params = new HashMap<>();
        // uid is inherited from BaseActivity and is not assigned in this class.
        params.put("uid", uid);
        params.put("id", id);
        params.put("page", "1");
        schoolPresenter.getSchoolineDetails(params);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dimissProgress() {

    }

    @Override
    public void onSuccess(ResponseBody bean) {
        try {
            String string = bean.string().trim();
            Log.e("校园圈头条详情————————————", string);
            Gson gson = new Gson();
            HeadlinesDataParBean schoolToutiaoDetailsBean = gson.fromJson(string, HeadlinesDataParBean.class);
            // Each setter below reads from this one DataBean, so their order does not matter.
            data = schoolToutiaoDetailsBean.getData();
            tv_time.setText(data.getTime());
            tv_title.setText(data.getTitle());
            tv_name.setText(data.getName());
            tv_school.setText(data.getSchool());
            tv_retitle.setText(data.getRetitle());
            // Glide loads the avatar asynchronously into image_head, tied to the activity's
            // lifecycle.
            Glide.with(context).load(data.getAvatar()).into(image_head);
            // The WebView loads the article page at the URL given in the response.
            wv_toutiao.loadUrl(data.getUrl());

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
