/*
 * Shows one membership benefit, chosen by the name passed to getInstance. initView puts that name
 * in the tab title. initData then requests the membership data for uid and parses it with Gson.
 * For each benefit whose title equals the name, it loads the picture and logo into the image views
 * and fills in the title, subtitle and info text.
 */
package com.selsazo.campuslist.ui.my.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseFragment;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.ui.my.bean.VIPBean;
import com.selsazo.campuslist.utils.CornerTransform;
import com.selsazo.campuslist.utils.RetrofitUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

public class VIPDetailsFragment extends BaseFragment {


    @BindView(R.id.iv_tab_image)
    ImageView ivTabImage;
    @BindView(R.id.tv_tab_text)
    TextView tvTabText;
    @BindView(R.id.tv_benefit)
    TextView tvBenefit;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    private String fragmentName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // There is no null check here, so the fragment must be created through getInstance, or
        // getArguments is null.
        fragmentName = bundle.getString("fragmentName");
    }

    @Override
    protected void initView(View view) {
        // Shows the requested name before any reply arrives. A match in onSuccess later overwrites
        // it with the benefit's title, which is the same string.
        tvTabText.setText(fragmentName);
    }

    @Override
    protected void initData() {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().vip(uid), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onShowLoading() {
            }

            @Override
            public void onHindLoading() {
            }

            @Override
            public void onSuccess(ResponseBody body) {
                if (getContext() == null) {
                    return;
                }
                try {
                    String string = body.string();
                    Logger.e(string);
                    VIPBean vipBean = new Gson().fromJson(string, VIPBean.class);
                    // quanyi holds every benefit in the reply; none is selected by the server.
                    List<VIPBean.DataBean.QuanYiBean> quanyi = vipBean.getData().getQuanyi();
                    // Every entry is checked, so if several share the requested title, each
                    // overwrites the views in turn and the last match is the one that stays.
                    for (int i = 0; i < quanyi.size(); i++) {
                        String title = quanyi.get(i).getTitle();
                        // fragmentName is the receiver, so a null title in the data simply fails
                        // to match.
                        if (fragmentName.equals(title)) {

                            // Only the picture is loaded through CornerTransform with argument 20;
                            // the logo below gets no transform.
                            CornerTransform cornerTransform = new CornerTransform(getContext(), 20);
                            RequestOptions options = new RequestOptions()
                                    .transforms(cornerTransform);
                            // getContext() is null once the fragment is detached, so a response
                            // that arrives after detaching is ignored at the start of onSuccess.
                            Glide.with(getContext()).load(quanyi.get(i).getPic()).
                                    transition(new DrawableTransitionOptions().crossFade()).
                                    apply(options).
                                    into(ivPic);

                            tvTabText.setText(quanyi.get(i).getTitle());
                            tvBenefit.setText(quanyi.get(i).getRetitle());
                            tvInfo.setText(quanyi.get(i).getInfo());
                            // This load is tied to the activity, while the picture load above is
                            // tied to the context; both cross-fade.
                            Glide.with(getActivity()).load(quanyi.get(i).getLogo()).
                                    transition(new DrawableTransitionOptions().crossFade()).
                                    into(ivTabImage);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        switch (fragmentName) {
            case "专享特惠":
                break;
        }
    }

    /**
     * Stores the benefit name in the arguments that onCreate reads back.
     */
    public static VIPDetailsFragment getInstance(String fragmentName) {
        Bundle bundle = new Bundle();
        bundle.putString("fragmentName", fragmentName);
        VIPDetailsFragment vipDetailsFragment = new VIPDetailsFragment();
        vipDetailsFragment.setArguments(bundle);
        return vipDetailsFragment;
    }

    @Override
    public void setBundle(Bundle bundle) {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_vipdetails;
    }


    @OnClick(R.id.iv_pic)
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }
}
