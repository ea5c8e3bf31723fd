/*
 * Collects feedback text and up to three photos, uploads the photos and then posts the feedback.
 * mList holds photo paths for the grid, with the add-photo asset path as its last entry; picker
 * results are inserted before that entry and trimmed back to four entries. The next button sends
 * the photos through upload when mList holds more than the add tile; upload's success stores the
 * returned address in pic and calls submit. With no photos, submit runs directly, and it finishes
 * the activity only when the server's code is "200".
 */
package com.selsazo.campuslist.ui.my.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.orhanobut.logger.Logger;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.bean.BaseBean;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.ui.release.adapter.PhotoSelectorAdapter;
import com.selsazo.campuslist.utils.RetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;
import com.selsazo.campuslist.widget.RecyclerItemDecoration;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.lemonsoft.lemonbubble.LemonBubble;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈
 */
public class AppFeedbackActivity extends BaseActivity {
    @BindView(R.id.mReturnButton)
    ImageView mReturnButton;//返回按钮
    @BindView(R.id.mTitle)
    TextView mTitle;//标题
    @BindView(R.id.et_content)
    EditText etContent;//意见内容
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;//图片
    @BindView(R.id.iv_next)
    ImageView ivNext;//下一步按钮
    @BindView(R.id.iv_san)
    ImageView ivSan; // 点

    /**
     * Multipart parts built by upload from mList; cleared and rebuilt on each upload call.
     */
    private List<MultipartBody.Part> mFiles;
    private PhotoSelectorAdapter adapter; //图片适配器
    private List<String> mList; // 图片集合
    /**
     * Path of the add-photo tile; upload compares entries against it to tell the tile from real
     * photos.
     */
    private String assetPath;

    /**
     * Stays null until an upload succeeds, so feedback sent without photos carries a null pic.
     */
    private String pic;   // 上传后返回的图片地址

    /**
     * Ties the picker started in the item listener to the result handled in onActivityResult.
     */
    private static final int REQUEST_CODE = 200;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_app_feedback;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // 添加图片按钮
        assetPath = Uri.parse("file:///android_asset/ico_rel_addall.png").toString();
        Log.e("图片资源", assetPath);
        // mList and adapter are created in initView, so this must run after it or it throws a
        // NullPointerException. Placing the tile at index 0 of the empty list makes it the last
        // entry, which onActivityResult relies on.
        mList.add(0, assetPath);
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void initView() {
        mTitle.setText("意见反馈");

        mList = new ArrayList<>();
        mFiles = new ArrayList<>();
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PhotoSelectorAdapter(mList, this);
        rvPhoto.addItemDecoration(new RecyclerItemDecoration(2, 3));
        rvPhoto.setAdapter(adapter);

        adapter.setOnChildListener(new PhotoSelectorAdapter.onChildListener() {
            @Override
            public void onChildListener(View view, int position) {
                switch (view.getId()) {

                    case R.id.iv_delete:
                        // Removes the tapped entry by adapter position and redraws the whole grid.
                        mList.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_phopt:
                        // mFiles is filled only by upload and is empty before the first upload, so
                        // this check passes then; the picker itself caps each pick at three
                        // images.
                        if (mFiles.size() < 4) {
                            ImageSelector.builder()
                                    .useCamera(false) // 设置是否使用拍照
                                    .setCrop(false)  // 是否裁剪图片
                                    .setMaxSelectCount(3) // 可选择图片的数量
                                    .setSingle(false)  //设置是否单选
                                    .start(AppFeedbackActivity.this, REQUEST_CODE); // 打开相册

                        }

                        break;

                }

            }
        });
    }

    @OnClick({R.id.mReturnButton, R.id.iv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mReturnButton:
                finish();
                break;
            case R.id.iv_next:
                // More than one entry means at least one photo besides the add tile: [photo, tile]
                // goes to upload, while [tile] goes straight to submit.
                if (mList.size() > 1) {
                    upload();
                } else {
                    submit();
                }
                break;
        }
    }

    /**
     * 提交反馈内容
     */
    private void submit() {
        String content = etContent.getText().toString();
        // token and uid are inherited from BaseActivity; pic is whatever the last successful
        // upload stored.
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().feedback(token, uid, pic, content), new NetWorkCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                LemonBubble.showBubbleInfo(AppFeedbackActivity.this, myBubble);
                ToastUtil.showText(AppFeedbackActivity.this, baseBean.getMessage());
                // Only "200" closes the screen; any other code leaves the form open with the
                // server message shown.
                if (baseBean.getCode().equals("200")) {
                    AppFeedbackActivity.this.finish();
                }
            }

            @Override
            public void onHindLoading() {

            }

            @Override
            public void onShowLoading() {
                LemonBubble.showBubbleInfo(AppFeedbackActivity.this, myBubble);

            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // "select_result" is the extra under which ImageSelector returns the chosen paths; a
            // null list leaves mList untouched.
            ArrayList<String> path = data.getStringArrayListExtra("select_result");
            if (path == null) return;
            // Inserting at size - 1 keeps the add tile last: [a, tile] plus [b, c] becomes [a, b,
            // c, tile].
            mList.addAll(mList.size() - 1, path);
            adapter.notifyDataSetChanged();
            // Four entries at most: three photos and the add tile. When more than four, the photos
            // just before the add tile are removed until four entries remain.
            while (mList.size() > 4) {
                // Example: [a, b, c, tile] plus [d, e] gives six entries; index 4 (e) and then
                // index 3 (d) are removed, leaving [a, b, c, tile].
                mList.remove(mList.size() - 2);
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * 上传服务器
     */
    private void upload() {

        // 用于存放封装后的图片
        mFiles.clear();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).equals(assetPath)) {
                continue;
            }

            File file = new File(mList.get(i));
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
            // The form field name is the entry's index in mList, so [a, b, tile] yields parts
            // named "0" and "1"; every file is sent as image/jpeg.
            MultipartBody.Part body = MultipartBody.Part.createFormData(i + "", file.getName(), requestFile);
            mFiles.add(body);
        }
        Logger.e("文件内容：", mFiles.toString());

        // 使用retrofit+RxJava发送请求
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().upload(mFiles), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {

                try {
                    String msg = responseBody.string();
                    Log.e("TAG", msg);
                    JSONObject jsonObject = new JSONObject(msg);
                    // Only a "200" code stores data as pic and goes on to submit; another code, an
                    // IOException or a JSONException ends here with a stack trace and no feedback
                    // sent.
                    if (jsonObject.optString("code").equals("200")) {
                        String data = jsonObject.optString("data");
                        Logger.e(data);
                        pic = data;
                        submit();

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onHindLoading() {

            }

            @Override
            public void onShowLoading() {

            }
        });

    }


}
