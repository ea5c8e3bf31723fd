/*
 * Headline list screen. initData requests page 1 of the headlines for the user's school through
 * SchoolPresenter. onSuccess shows two fixed banner images, parses the response into a
 * HeadlinesListBean and lists its entries in a vertical RecyclerView. Clicking an entry opens
 * School_HeadDetailsActivity with that entry's id. The list field is shared between onSuccess and
 * the click listener, which reads the entry at the clicked position.
 */
package com.selsazo.campuslist.ui.school.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.recker.flybanner.FlyBanner;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.contract.SchoolContract;
import com.selsazo.campuslist.tools.UserConfig;
import com.selsazo.campuslist.ui.school.adapter.SchoolHeadLinseAdapter;
import com.selsazo.campuslist.ui.school2.bean.HeadlinesListBean;
import com.selsazo.campuslist.ui.school.presenter.SchoolPresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class School_ToutiaoActivity extends BaseActivity implements SchoolContract.SchoolView<ResponseBody> {

    private ImageView tui;
    /**
     * Captured when the activity is constructed, and used for the adapter and the layout manager.
     */
    private Context context = School_ToutiaoActivity.this;
    private SchoolPresenter schoolPresenter;
    private RecyclerView recy_toutiao;
    private FlyBanner banner_1;
    /**
     * Replaced on each onSuccess. The click listener reads it at click time, so positions refer to
     * the latest response.
     */
    private List<HeadlinesListBean.DataEntity.ListEntity> list;
    /**
     * Holds the id of the most recently clicked headline.
     */
    private String id;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_school__toutiao;
    }

    @Override
    protected void initView() {
        //退出界面
        tui = findViewById(R.id.tui);
        tui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish ends this activity and returns to the screen below it on the back stack.
                School_ToutiaoActivity.this.finish();
            }
        });

        schoolPresenter = new SchoolPresenter(this);
        banner_1 = findViewById(R.id.banner_1);
        recy_toutiao = findViewById(R.id.recy_toutiao);
    }

    @Override
    protected void initData() {
        Map<String, String> paragms = new HashMap<>();
        // uid is inherited from BaseActivity.
        paragms.put("uid", uid);
        // The first page of the signed-in user's school.
        paragms.put("school", new UserConfig(this).getUserData("school_id"));
        paragms.put("page", "1");
        schoolPresenter.getSchoolines(paragms);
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
            //设置轮播图
            String img[] = {
                    "http://203.0.113.10/public/uploadfile/20181204/48616_20181204234912.jpg",
                    "http://203.0.113.10/public/uploadfile/20181204/14490_20181204225752.jpg"
            };
            List<String> img2 = new ArrayList<>();
            for (int i = 0; i < img.length; i++) {
                img2.add(img[i]);
            }
            // The banner is set before the body is read, so it shows these two images even when
            // reading the body throws.
            banner_1.setImagesUrl(img2);
            String string = bean.string().trim();
            Gson gson = new Gson();
            HeadlinesListBean schoolHeadLinseBean = gson.fromJson(string, HeadlinesListBean.class);
            // Entries keep the server's order, so adapter position pos maps to list.get(pos).
            list = schoolHeadLinseBean.getData().getList();
            SchoolHeadLinseAdapter schoolHeadLinseAdapter = new SchoolHeadLinseAdapter(list, context);
            recy_toutiao.setAdapter(schoolHeadLinseAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            // A default LinearLayoutManager lays rows out vertically.
            recy_toutiao.setLayoutManager(linearLayoutManager);
            //设置点击事件
            schoolHeadLinseAdapter.setOnItemClickListener(new SchoolHeadLinseAdapter.OnItemClickListener() {
                @Override
                public void onClick(int pos) {
                    //点击事件跳转
                    id = list.get(pos).getId();
                    Intent intent = new Intent();
                    Log.e("我要传的参数是", id);
                    intent.putExtra("id", id);
                    // setClass with this activity as the package context makes an explicit intent
                    // aimed at the details screen.
                    intent.setClass(School_ToutiaoActivity.this, School_HeadDetailsActivity.class);
                    startActivity(intent);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
