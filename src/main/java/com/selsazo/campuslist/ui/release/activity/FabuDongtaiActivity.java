/*
 * Composes and publishes a post with optional text and photos. Photos come from an album picker or
 * the camera and are held as paths in mList, with an add-image placeholder entry kept last for the
 * plus tile. Submitting first uploads the non-placeholder images when any exist, then posts the
 * text, the returned image string and the chosen audience type; with no images it posts directly.
 * A successful post sends an EventBus message and closes the screen, and the submit button's
 * clickability and colour follow whether there is text or at least one photo.
 */
package com.selsazo.campuslist.ui.release.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.nanchen.compresshelper.CompressHelper;
import com.orhanobut.logger.Logger;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.tools.LogUtil;
import com.selsazo.campuslist.ui.release.adapter.PhotoSelectorAdapter;
import com.selsazo.campuslist.ui.school2.bean.EventMessageBean;
import com.selsazo.campuslist.utils.RetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;
import com.selsazo.campuslist.widget.RecyclerItemDecoration;
import com.selsazo.campuslist.widget.ScrollEditText;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.lemonsoft.lemonbubble.LemonBubble;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class FabuDongtaiActivity extends BaseActivity {


    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.et_content)
    ScrollEditText etContent;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.mType)
    TextView mType;

    private AlertDialog headDialog;


    private PhotoSelectorAdapter photoSelectorAdapter;
    /**
     * Image paths shown in the grid, with addImageUri as the last element, so a size of 1 means no
     * photo has been picked.
     */
    private List<String> mList;
    /**
     * 图片回调返回
     */
    private static final int REQUEST_CODE = 100;

    private List<String> mDataList;

    private String addImageUri;//默认添加图片的地址

    /**
     * Rebuilt on each upload() call; clearing it first keeps parts from an earlier attempt from
     * being sent again.
     */
    private List<MultipartBody.Part> mFiles = new ArrayList<>();

    /**
     * Image string returned by the upload request; it stays null until an upload returns code 200,
     * and submit treats null together with empty text as nothing to send.
     */
    private String pic;

    /**
     * Click counter behind the audience label; it starts at 3 to match the initial type 3.
     */
    private int flag=3;

    /**
     * 1 ->高校圈
     * 2-->本校圈
     * 3-->全部
     */
    private int type=3;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_fabu_dongtai;
    }

    @Override
    protected void initData() {
        //加号
        addImageUri = Uri.parse("file:///android_asset/ico_rel_addall.png").toString();
        Log.e("图片资源", addImageUri);
        // On the empty list index 0 makes the placeholder both first and last, and later additions
        // insert before it. This needs mList and photoSelectorAdapter from initView, so initView
        // must run first.
        mList.add(0, addImageUri);
        photoSelectorAdapter.notifyDataSetChanged();
    }

    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 2;
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 1;
    /**
     * Request code for the camera capture; mFilePath holds the path chosen before the camera
     * starts, and onActivityResult reads it back.
     */
    private static final int SELECT_CAMERA = 200;
    private String mFilePath;

    @Override
    protected void initView() {
        initHeadDialog();
        // Starts disabled because a new post has neither text nor photos.
        btSubmit.setClickable(false);
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        mList = new ArrayList<>();

        mDataList = new ArrayList<>();

        photoSelectorAdapter = new PhotoSelectorAdapter(mList, this);
        rvPhoto.addItemDecoration(new RecyclerItemDecoration(1, 3));
        rvPhoto.setAdapter(photoSelectorAdapter);
        // The value 9 matches setMaxSelectCount(9) in the album picker.
        photoSelectorAdapter.setSizi(9);
        photoSelectorAdapter.setOnChildListener(new PhotoSelectorAdapter.onChildListener() {
            @Override
            public void onChildListener(View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // position indexes mList directly, so adapter positions must follow the
                        // list order including the trailing placeholder.
                        mList.remove(position);
                        photoSelectorAdapter.notifyDataSetChanged();
                        // Only the placeholder is left, so submit is disabled even if text has
                        // been typed.
                        if (mList.size() == 1) {
                            btSubmit.setClickable(false);
                            btSubmit.setTextColor(Color.parseColor("#8F8F8F"));
                        }
                        break;
                    case R.id.iv_phopt:
                        // Ten entries are nine photos plus the placeholder, so the picker dialog
                        // is not offered.
                        if (mList.size() >= 10) {
                            return;
                        }
                        headDialog.show();
                        // Stretches the dialog to the full display width at the bottom each time
                        // it opens.
                        Window dialogWindow = headDialog.getWindow();
                        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
                        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
                        lp.width = d.getWidth(); // 宽度
                        lp.gravity = Gravity.BOTTOM;
                        dialogWindow.setAttributes(lp);
                        break;
                }
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text enables submitting.
                if (s != null && s.length() > 0) {

                    btSubmit.setClickable(true);
                    btSubmit.setTextColor(Color.parseColor("#FD5454"));

                } else {
                    // Empty text leaves submit enabled while at least one photo is picked (size
                    // above 1).
                    if (mList.size() > 1) {
                        return;
                    }
                    btSubmit.setClickable(false);
                    btSubmit.setTextColor(Color.parseColor("#8F8F8F"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {  // 判断是否是from picckerImage的回调
                //获取选择器返回的数据
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                // A result without the path list is ignored.
                if (images == null) {
                    return;
                }
                // Inserting at size() - 1 keeps the placeholder last: with [a, +] and picks b and
                // c the list becomes [a, b, c, +].
                mList.addAll(mList.size() - 1, images);
                LogUtil.e("回调返回图片", JSON.toJSONString(mList));
                photoSelectorAdapter.notifyDataSetChanged();
                btSubmit.setClickable(true);
                btSubmit.setTextColor(Color.parseColor("#FD5454"));
            } else if (requestCode == SELECT_CAMERA) {//拍照回调
                FileInputStream fis = null;
                try {
                    // mFilePath is the file prepared before the camera started; if it cannot be
                    // opened the path is not added, but the scan broadcast and button enabling
                    // below still run.
                    fis = new FileInputStream(mFilePath);
                    BitmapFactory.decodeStream(fis);
                    mList.add(mList.size() - 1, mFilePath);
                    photoSelectorAdapter.notifyDataSetChanged();

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        // fis stays null if the file could not be opened, and then there is nothing
                        // to close.
                        if (fis != null) {
                            fis.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Asks the media scanner to index the new photo so it shows up in the device
                // gallery.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(new File(mFilePath)));
                sendBroadcast(intent);
                photoSelectorAdapter.notifyDataSetChanged();
                btSubmit.setClickable(true);
                btSubmit.setTextColor(Color.parseColor("#FD5454"));
            }
        }
    }

    /**
     * Wraps each file as a form part named "file", typed image/png, in input order; an empty list
     * gives an empty result.
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    private void upload() {
        mFiles.clear();
        for (int i = 0; i < mList.size(); i++) {
            // The placeholder is recognised by string equality with addImageUri and skipped.
            if (!mList.get(i).equals(addImageUri)) {
                File file = new File(mList.get(i));
                // Each photo is recompressed at quality 90, and the compressed copy is what gets
                // sent.
                File newFile = new CompressHelper.Builder(this)
                        .setQuality(90)
                        .build()
                        .compressToFile(file);

                RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), newFile);
                // 对于支持多张图片上传的接口
                MultipartBody.Part body = MultipartBody.Part.createFormData(i + "", newFile.getName(), requestFile);
                mFiles.add(body);
            }
        }
        Logger.e("文件内容：", mFiles.toString());
        // Loading callbacks stay empty here because the submit click already showed the bubble.
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().upload(mFiles), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody data) {
                // The bubble shown at bt_submit ends here; submit shows its own while it posts.
                LemonBubble.forceHide();
                try {
                    String string = data.string();
                    Log.e("TAG", string);
                    JSONObject jsonObject = new JSONObject(string);
                    String code = jsonObject.optString("code");
                    // Only a code of "200" continues to posting; the data string is passed on as
                    // pic, and any other code shows the server's message.
                    if (code.equals("200")) {
                        String picUrl = jsonObject.optString("data");
                        Logger.e(picUrl);
                        pic = picUrl;
                        submit();
                    } else {
                        ToastUtil.showText(FabuDongtaiActivity.this, jsonObject.optString("message"));
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onShowLoading() {

            }

            @Override
            public void onHindLoading() {

            }

        });
    }

    @OnClick({R.id.iv_close, R.id.bt_submit, R.id.mType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.bt_submit:
                // The bubble is shown before branching, so it also covers the image compression
                // that upload() does before its request starts.
                LemonBubble.showBubbleInfo(this, myBubble);
                // More than the placeholder means photos must be uploaded first; upload() calls
                // submit() once the server answers with code 200.
                if (mList.size() > 1) {
                    upload();
                } else {
                    submit();
                }
                break;
            case R.id.mType:
                // The counter cycles the audience: remainders 1, 2 and 0 select types 1, 2 and 3,
                // so clicks take flag 3 to 4 (type 1), 5 (type 2), 6 (type 3).
                flag++;
                if(flag % 3 == 1){
                    mType.setText("高校圈");
                    type = 1;
                }else if(flag % 3 == 2){
                    mType.setText("本校圈");
                    type = 2;
                }else if(flag % 3 == 0){
                    mType.setText("高校圈和本校圈");
                    type = 3;
                }
                break;
        }
    }

    private void submit() {
        String content = etContent.getText().toString().trim();
        // Nothing is sent when the trimmed text is empty and no upload has set pic; a photo-only
        // post passes because a successful upload sets pic first.
        if (TextUtils.isEmpty(content) && pic == null) {

            return;
        }
        Log.e("图片", pic + "");
        // type goes out as its decimal string, "1" to "3".
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().releaseDynamic(token, uid, content, pic, type + ""), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody data) {
                try {
                    String string = data.string();
                    Log.e("发布动态", string);
                    JSONObject jsonObject = new JSONObject(string);
                    String code = jsonObject.optString("code");
                    // The server message is shown whatever the code; only "200" notifies EventBus
                    // subscribers and closes the screen.
                    ToastUtil.showText(FabuDongtaiActivity.this, jsonObject.optString("message"));
                    if (code.equals("200")) {
                        EventBus.getDefault().post(new EventMessageBean("更新动态列表"));
                        FabuDongtaiActivity.this.finish();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onShowLoading() {
                myBubble.setTitle("发布中...");
                LemonBubble.showBubbleInfo(FabuDongtaiActivity.this, myBubble);
            }

            @Override
            public void onHindLoading() {
                LemonBubble.forceHide();
            }

        });
    }


    /**
     * 相册 相机弹框
     */
    private void initHeadDialog() {
        // The inflated layout supplies the camera, album and cancel entries wired below.
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_edit_head, null);
        headDialog = new AlertDialog.Builder(this).create();
        headDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        headDialog.setView(inflate);
        headDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        headDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;

        TextView open_camera = inflate.findViewById(R.id.dialog_open_camera);
        TextView open_album = inflate.findViewById(R.id.dialog_open_album);
        TextView cancel = inflate.findViewById(R.id.dialog_cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headDialog.dismiss();
            }
        });
        open_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog stays open here; it is dismissed only when the camera is about to be
                // launched.
                autoObtainCameraPermission();
            }
        });
        open_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headDialog.dismiss();

                // Each album pick returns up to nine paths to onActivityResult under REQUEST_CODE.
                ImageSelector.builder()
                        .useCamera(false) // 设置是否使用拍照
                        .setCrop(false)  // 设置是否使用图片剪切功能。
                        .setMaxSelectCount(9) // 图片的最大选择数量
                        .setSingle(false)  //设置是否单选
                        .start(FabuDongtaiActivity.this, REQUEST_CODE); // 打开相册
            }
        });
    }

    /**
     * 获取拍照权限并调起相机
     */
    private void autoObtainCameraPermission() {
        // Both the camera and the external-storage read permission must be granted before the
        // camera opens; otherwise both are requested together.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            //有调起相机拍照。
            if (hasSdcard()) {
                headDialog.dismiss();
                //指定路径
                mFilePath = Environment.getExternalStorageDirectory().getPath();
                // The target is a millisecond-timestamp .png under DCIM/School on external
                // storage, created empty here so the camera can write into it through
                // EXTRA_OUTPUT.
                mFilePath = mFilePath + "/DCIM/School/" + new Date().getTime() + ".png";
                File fileCropUri = new File(mFilePath);
                File parent = fileCropUri.getParentFile();
                // mkdirs creates DCIM/School on first use.
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                try {
                    fileCropUri.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri contentUri = Uri.fromFile(fileCropUri);
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                startActivityForResult(openCameraIntent, SELECT_CAMERA);
            } else {
                ToastUtil.showText(this,"设备没有SD卡！");
            }
        } else {
            // This returns true after an earlier denial, so a toast notes it before asking again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ToastUtil.showText(this,"您已经拒绝过一次");
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
        }
    }

    /**
     * 请求权限的回调方法
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // Only grantResults[0], the CAMERA entry given the request order, decides; the granted
            // branch repeats the camera launch from autoObtainCameraPermission.
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                //调用系统相机申请拍照权限回调
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (hasSdcard()) {
                        headDialog.dismiss();
                        //指定路径
                        mFilePath = Environment.getExternalStorageDirectory().getPath();
                        mFilePath = mFilePath + "/DCIM/School/" + new Date().getTime() + ".png";
                        File fileCropUri = new File(mFilePath);
                        File parent = fileCropUri.getParentFile();
                        if (!parent.exists()) {
                            parent.mkdirs();
                        }
                        try {
                            fileCropUri.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        Uri contentUri = Uri.fromFile(fileCropUri);
                        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                        startActivityForResult(openCameraIntent, SELECT_CAMERA);
                    } else {
                        ToastUtil.showText(FabuDongtaiActivity.this,"设备没有SD卡！");
                    }
                } else {
                    ToastUtil.showText(this,"请允许打开相机！！");
                }
                break;
            // 外部存储权限申请返回
            case STORAGE_PERMISSIONS_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    ToastUtil.showText(this,"请允许打操作SDCard！！");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 检查设备是否存在SDCard的工具方法
     */
    public static boolean hasSdcard() {
        // External storage counts as present only in the MEDIA_MOUNTED state; a read-only mount
        // counts as absent.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
}
