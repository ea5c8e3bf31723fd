/*
 * Home fragment for the campus circle. A search icon and a headline button each open their own
 * activity, a horizontal strip shows member heads, a banner shows images, and a tabbed ViewPager
 * hosts three child fragments. initView must run before initData, because initData uses the
 * presenter and views created there. initData starts the head-list request through
 * SchoolPresenter, which reports back through onSuccess with the raw ResponseBody. onSuccess
 * parses that body with Gson, builds the member strip and fills the banner.
 */
package com.selsazo.campuslist.ui.school;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.recker.flybanner.FlyBanner;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseFragment;
import com.selsazo.campuslist.contract.SchoolContract;
import com.selsazo.campuslist.ui.school.activity.School_SearchActivity;
import com.selsazo.campuslist.ui.school.activity.School_ToutiaoActivity;
import com.selsazo.campuslist.ui.school.adapter.HigiFragmentAdapter;
import com.selsazo.campuslist.ui.school.adapter.SchoolHeadAdapter;
import com.selsazo.campuslist.ui.school2.bean.TrendsTopDataBean;
import com.selsazo.campuslist.ui.school.fragment.HigiSchoolFragment;
import com.selsazo.campuslist.ui.school2.fragment.SchoolDataFragment;
import com.selsazo.campuslist.ui.school.presenter.SchoolPresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class SchoolFragment extends BaseFragment implements SchoolContract.SchoolView<ResponseBody> {

    private ViewPager school_viewparge;
    private TabLayout school_tabyout;
    private List<String> title;
    private List<Fragment> title_fragment;
    private FlyBanner banner_remen;
    /**
     * Created with this fragment as its view, so request results come back through onSuccess.
     */
    private SchoolPresenter schoolPresenter;

    private RecyclerView recy_school_head;
    private ImageView iamge_xyq_search;
    private RadioButton rb_toutiao;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_school;
    }

    @Override
    protected void initView(View view) {
        schoolPresenter = new SchoolPresenter(this);
        // These lookups return null if an id is missing from fragment_school, and the listeners
        // set below would then fail.
        recy_school_head = view.findViewById(R.id.recy_school_head);
        school_tabyout = view.findViewById(R.id.school_tabyout);
        school_viewparge = view.findViewById(R.id.school_viewparge);
        iamge_xyq_search = view.findViewById(R.id.iamge_xyq_search);

     //设置顶部搜索点击事件
        iamge_xyq_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), School_SearchActivity.class));
            }
        });

        //设置顶部头条点击事件
        rb_toutiao = view.findViewById(R.id.rb_toutiao);
        rb_toutiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), School_ToutiaoActivity.class));
            }
        });
        banner_remen = view.findViewById(R.id.banner_remen);


    }

    @Override
    public void setBundle(Bundle bundle) {

    }


    @Override
    protected void initData() {
        // Starts the member-head request, whose result arrives through onSuccess.
        schoolPresenter.getschoolHead();

        //设置tablayout
        title = new ArrayList<>();
        title.add("高校圈");
        title.add("本校圈");
        title.add("好友");

        // Pages match the titles list index for index. Page 0 is HigiSchoolFragment, and pages 1
        // and 2 are SchoolDataFragment instances created with the second and third titles.
        title_fragment = new ArrayList<>();
        title_fragment.add(new HigiSchoolFragment());
        title_fragment.add(SchoolDataFragment.getInstance("本校圈"));
        title_fragment.add(SchoolDataFragment.getInstance("好友"));
        // TabLayout listens for adapter changes on the pager, so attaching it before setAdapter
        // still builds tabs from the adapter's titles.
        school_tabyout.setupWithViewPager(school_viewparge);
        // Uses the child fragment manager for pages nested in this fragment.
        HigiFragmentAdapter higiFragmentAdapter = new HigiFragmentAdapter(getChildFragmentManager(), title, title_fragment);
        school_viewparge.setAdapter(higiFragmentAdapter);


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
            // ResponseBody.string() reads the whole body and can be consumed only once. An
            // IOException from that read is caught below and only printed.
            String string = bean.string().trim();
            Log.e("校园圈顶部好友------", string);
            //解析数据
            Gson gson = new Gson();
            TrendsTopDataBean schoolHeadUserBean = gson.fromJson(string, TrendsTopDataBean.class);
            // A missing data field in the JSON gives a null here, and the response is then left
            // unused.
            TrendsTopDataBean.DataBean data = schoolHeadUserBean == null ? null : schoolHeadUserBean.getData();
            if (data == null) {
                return;
            }
            // The member list goes to SchoolHeadAdapter unchanged, one head per element.
            List<TrendsTopDataBean.DataBean.MemberBean> member = data.getMember();
            //部分设置数据
            SchoolHeadAdapter schoolHeadAdapter = new SchoolHeadAdapter(getActivity(), member);
            recy_school_head.setAdapter(schoolHeadAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            // Horizontal orientation makes the head strip scroll sideways instead of stacking.
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recy_school_head.setLayoutManager(linearLayoutManager);
            //设置轮播
            data.getTuijian();
            //完成轮播图数据设置
            String img[] = {
                    "http://203.0.113.10/public/uploadfile/20181129/92339_20181129233743.jpg",
                    "http://203.0.113.10/public/uploadfile/20181129/92339_20181129233743.jpg"
            };
            // Copies the fixed two-element array into a list, because setImagesUrl takes a List.
            // The banner gets these two entries whatever the response contains.
            List<String> img2 = new ArrayList<>();
            for (int i = 0; i < img.length; i++) {
                img2.add(img[i]);
            }
            banner_remen.setImagesUrl(img2);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
