/*
 * Lets a user fill in and submit an organization's verification form. On start it fetches the
 * saved profile to prefill the fields and fetches the type and scale choices into two option
 * pickers. A bottom dialog offers the album or the camera for a logo. A picked image's path goes
 * into avatar and is compressed and uploaded, and the server's returned name is kept in newAvatar.
 * submit() then checks the required fields and posts them, adding newAvatar only after a
 * successful upload; on success it updates the chat profile, stores a status flag and opens
 * MainActivity.
 */
package com.selsazo.campuslist.ui.my.activity;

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
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.nanchen.compresshelper.CompressHelper;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.bean.BaseBean;
import com.selsazo.campuslist.mian.MainActivity;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.tools.JMessageTools;
import com.selsazo.campuslist.ui.my.bean.ScaleBean;
import com.selsazo.campuslist.ui.my.bean.TypeBean;
import com.selsazo.campuslist.utils.RetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.lemonsoft.lemonbubble.LemonBubble;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompanyAuthActivity extends BaseActivity {

    /**
     * Circular logo. Tapping it opens the photo-source dialog, and it is reloaded from the server
     * after each successful upload.
     */
    @BindView(R.id.iv_auth_company_logo)
    ImageView ivAuthCompanyLogo;
    @BindView(R.id.et_auth_company_name)
    EditText etAuthCompanyName;
    /**
     * The type and scale fields act as buttons that open the pickers; their text shows the chosen
     * name while the id lives in typeId or scaleId.
     */
    @BindView(R.id.et_auth_company_type)
    EditText etAuthCompanyType;
    @BindView(R.id.et_auth_scale)
    EditText etAuthScale;
    /**
     * Filled from the IndustryListActivity reply, which uses 600 as both request and result code.
     */
    @BindView(R.id.et_auth_industry)
    EditText etAuthIndustry;
    /**
     * Filled from the OrganizationInfoActivity reply, which uses 300 as both request and result
     * code.
     */
    @BindView(R.id.et_auth_company_info)
    EditText etAuthCompanyInfo;
    @BindView(R.id.et_auth_name)
    EditText etAuthName;
    @BindView(R.id.et_auth_phone)
    EditText etAuthPhone;
    @BindView(R.id.bt_next)
    ImageView btNext;
    @BindView(R.id.mReturnButton)
    ImageView ivReturn;
    @BindView(R.id.mTitle)
    TextView mtvTitle;
    @BindView(R.id.iv_san)
    ImageView ivSan;

    /**
     * Code 1 covers both the startup camera request and the camera-button request for camera plus
     * read storage, so onRequestPermissionsResult handles both the same way.
     */
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 2;
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 1;
    /**
     * Request code for the system camera; the photo is written to mFilePath rather than returned
     * in the result Intent.
     */
    private static final int SELECT_CAMERA = 200;
    /**
     * Request code for the ImageSelector album picker, whose result carries the chosen paths under
     * select_result.
     */
    private static final int REQUEST_CODE = 100;
    /**
     * Bottom dialog for camera, album or cancel. It is created once in setWindowLayout and must
     * exist before the logo is tapped.
     */
    private AlertDialog dialog;
    private View inflate;
    /**
     * Target file of the current camera capture; onActivityResult reads it back after the camera
     * returns.
     */
    private String mFilePath;
    /**
     * Built in initView, but they get their items only when paseData's response arrives, so until
     * then they have no options.
     */
    private OptionsPickerView<ScaleBean> scaleSelector;
    private OptionsPickerView<TypeBean> typeSelector;
    /**
     * Backing lists for the pickers, indexed by the picker's options1 position; paseData appends
     * to them in server order.
     */
    private List<TypeBean> mTypeList;
    private List<ScaleBean> mScaleList;
    /**
     * Holds the server avatar URL after prefill, then the local path of a picked image, which
     * uploadAvatar reads.
     */
    private String avatar;
    /**
     * Ids sent by submit. An empty value means nothing is chosen yet and blocks submission.
     */
    private String typeId;
    private String scaleId;
    private Intent intent;
    /**
     * Server-side name of the last successfully uploaded logo. While it is still null or empty,
     * submit leaves avatar out of the request.
     */
    private String newAvatar;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_company_auth;
    }

    @Override
    protected void initData() {
        // Requests the saved profile with the inherited token and uid. Both loading callbacks are
        // empty, so no spinner shows for this call.
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().xinxi(token, uid), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onShowLoading() {

            }

            @Override
            public void onHindLoading() {

            }

            @Override
            public void onSuccess(ResponseBody data) {
                try {
                    // The body is read once here as a whole string.
                    String string = data.string();
                    JSONObject jsonObject = new JSONObject(string);
                    // If "data" is absent, dataObject is null and the form is left as it is.
                    JSONObject dataObject = jsonObject.optJSONObject("data");
                    if (dataObject == null) {
                        return;
                    }
                    // Each field follows the same rule: when the value is missing or empty
                    // (optString then gives ""), the field stays blank and shows a prompt hint;
                    // otherwise the value becomes its text.
                    if (TextUtils.isEmpty(dataObject.optString("name"))){
                        etAuthCompanyName.setHint("请输入组织名字");
                    }else{
                        etAuthCompanyName.setText(dataObject.optString("name"));
                    }
                    avatar = dataObject.optString("avatar");
                    // Loads the current avatar cropped to a circle, with the default picture shown
                    // while loading.
                    Glide.with(CompanyAuthActivity.this)
                            .load(avatar)
                            .apply(new RequestOptions().circleCrop().placeholder(R.mipmap.defele_avatar))
                            .into(ivAuthCompanyLogo);
                    if (TextUtils.isEmpty(dataObject.optString("type_name"))){
                        etAuthCompanyType.setHint("请选择企业类型");
                    }else{
                        etAuthCompanyType.setText(dataObject.optString("type_name"));
                    }
                    if (TextUtils.isEmpty(dataObject.optString("scale_name"))){
                        etAuthScale.setHint("请选择企业规模");
                    }else{
                        etAuthScale.setText(dataObject.optString("scale_name"));
                    }
                    if (TextUtils.isEmpty(dataObject.optString("industry"))){
                        etAuthIndustry.setHint("请输入行业");
                    }else{
                        etAuthIndustry.setText(dataObject.optString("industry"));
                    }
                    if (TextUtils.isEmpty(dataObject.optString("info"))){
                        etAuthCompanyInfo.setHint("请输入企业介绍");
                    }else{
                    etAuthCompanyInfo.setText(dataObject.optString("info"));
                    }
                    if (TextUtils.isEmpty(dataObject.optString("username"))){
                        etAuthName.setHint("请输入负责人姓名");
                    }else {
                        etAuthName.setText(dataObject.optString("username"));
                    }
                    if (TextUtils.isEmpty(dataObject.optString("mobile"))){
                        etAuthPhone.setHint("请输入负责人电话");
                    }else {
                        etAuthPhone.setText(dataObject.optString("mobile"));
                    }
                    // getString throws JSONException when type is absent; that is caught below and
                    // leaves scaleId untouched. optString for scale gives "" instead, which submit
                    // treats as not chosen.
                    typeId = dataObject.getString("type");
                    scaleId = dataObject.optString("scale");
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Both lists must exist before paseData's callback appends to them and before a picker
        // callback indexes them.
        mScaleList = new ArrayList<>();
        mTypeList = new ArrayList<>();
        mtvTitle.setText("企业认证");
        // Builds the photo dialog now, because the logo click calls dialog.show() directly.
        setWindowLayout();
        // Both permission requests report back through onRequestPermissionsResult, with code 1 for
        // camera and code 2 for storage.
        if (ContextCompat.checkSelfPermission(CompanyAuthActivity.this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //申请CAMERA权限
            ActivityCompat.requestPermissions(CompanyAuthActivity.this, new String[]{Manifest.permission.CAMERA},
                    CAMERA_PERMISSIONS_REQUEST_CODE);
        }

        if (ContextCompat.checkSelfPermission(CompanyAuthActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(CompanyAuthActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    STORAGE_PERMISSIONS_REQUEST_CODE);
        }
        // The pickers are built before paseData runs, so its callback can call setPicker on them.
        initTypeSelector();
        initScaleSelector();
        paseData();
    }

    /**
     * Routes taps. The logo opens the photo dialog and type and scale open the pickers. Info and
     * industry open editors whose replies come back through onActivityResult; next submits.
     */
    @OnClick({R.id.bt_next, R.id.et_auth_company_info,R.id.et_auth_company_type, R.id.iv_auth_company_logo, R.id.mReturnButton,R.id.et_auth_industry,R.id.et_auth_scale})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mReturnButton:
                finish();
                break;
            case R.id.iv_auth_company_logo:
                // show() comes first; then the window is stretched to the full display width and
                // pinned to the bottom.
                dialog.show();
                Window window = dialog.getWindow();
                Display display = getWindowManager().getDefaultDisplay();
                // 为获取屏幕宽、高
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = display.getWidth(); // 宽度
                lp.gravity = Gravity.BOTTOM;//底部出现
                window.setAttributes(lp);
                break;
            case R.id.bt_next:
                submit();

                break;
            case R.id.et_auth_scale:
                scaleSelector.show();
                break;
            case R.id.et_auth_company_type:
                typeSelector.show();
                break;
            case R.id.et_auth_company_info:
                // The intent field is reused for both editors; the title and hint extras set up
                // the info editor's screen.
                intent = new Intent(this,OrganizationInfoActivity.class);
                intent.putExtra("title","公司简介");
                intent.putExtra("hint","请输入详情的公司介绍");
                startActivityForResult(intent,300);
                break;
            case R.id.et_auth_industry:
                intent = new Intent(this,IndustryListActivity.class);
                startActivityForResult(intent,600);
                break;
        }
    }


    /**
     * Inflates the three-option layout and wires it up. Cancel closes the dialog. Album closes it
     * and opens ImageSelector for a single cropped image, with the picker's own camera option on.
     * Camera goes through the permission check first.
     */
    private void setWindowLayout() {
        inflate = LayoutInflater.from(this).inflate(R.layout.dialog_edit_head, null);

        TextView openCamera = inflate.findViewById(R.id.dialog_open_camera);
        TextView openAlbum = inflate.findViewById(R.id.dialog_open_album);
        TextView cancel = inflate.findViewById(R.id.dialog_cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        openAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ImageSelector.builder()
                        .useCamera(true)
                        .setCrop(true)
                        .setSingle(true)
                        .start(CompanyAuthActivity.this, REQUEST_CODE);
            }
        });
        openCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoObtainCameraPermission();
            }
        });
        // The dialog is created only once; a later call reuses it and only replaces its view.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this).create();
            //去掉标题栏
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        dialog.setView(inflate);
        // A transparent window background lets the layout's own shape show, and bottom gravity
        // places it at the screen's bottom edge.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK handles the two image sources. The editors answer with their own result
        // codes, 300 and 600, which are checked separately below.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                // In single mode the first path in the list is the chosen image.
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                String s = images.get(0);
                if (s != null) {
                    avatar = s;
                    uploadAvatar();
                }
            } else if (requestCode == SELECT_CAMERA) {
                // Opening and decoding the file confirms the capture exists. A
                // FileNotFoundException skips the upload, but the media scan below still runs.
                FileInputStream stream = null;
                try {
                    stream = new FileInputStream(mFilePath);
                    BitmapFactory.decodeStream(stream);
                    avatar = mFilePath;
                    uploadAvatar();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (stream != null) {
                            stream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Asks the media scanner to index the new photo so it appears in the gallery.
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                Uri uri = Uri.fromFile(new File(mFilePath));
                intent.setData(uri);
                this.sendBroadcast(intent);


            }
        }

        // A reply counts only when its result code equals its request code and the Intent is not
        // null.
        if (requestCode == 600&&resultCode==600&&data!=null){
            String industry = data.getStringExtra("industry");
            etAuthIndustry.setText(industry);
        }else if (requestCode == 300&&resultCode==300&&data!=null){
            String info = data.getStringExtra("info");
            etAuthCompanyInfo.setText(info);
        }
    }

    /**
     * Checks the required fields in order: name, type, scale, industry, contact name, phone. It
     * stops at the first empty one with a toast; info and logo are optional.
     */
    private void submit() {
        HashMap<String,String>map = new HashMap<>();
        if (TextUtils.isEmpty(etAuthCompanyName.getText().toString())){
            ToastUtil.showText(this,"请输入组织名称");
            return;
        }else if (TextUtils.isEmpty(typeId)){
            ToastUtil.showText(this,"请选择组织类型");
            return;
        }else if (TextUtils.isEmpty(scaleId)){
            ToastUtil.showText(this,"请选择组织规模");
            return;
        }else if (TextUtils.isEmpty(etAuthIndustry.getText().toString())){
            ToastUtil.showText(this,"请选择行业");
            return;
        }else if (TextUtils.isEmpty(etAuthName.getText().toString())){
            ToastUtil.showText(this,"请输入负责人姓名");
            return;
        }else if (TextUtils.isEmpty(etAuthPhone.getText().toString())){
            ToastUtil.showText(this,"请输入负责人电话");
            return;
        }
        if (!TextUtils.isEmpty(newAvatar)){
            map.put("avatar",newAvatar);
        }
        map.put("uid",uid);
        map.put("name",etAuthCompanyName.getText().toString());
        map.put("type",typeId);
        map.put("scale",scaleId);
        map.put("token",token);
        map.put("industry",etAuthIndustry.getText().toString());
        map.put("info",etAuthCompanyInfo.getText().toString());
        map.put("username",etAuthName.getText().toString());
        map.put("mobile",etAuthPhone.getText().toString());
        // Posts the form, with the bubble spinner shown during the call.
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().authSave(map), new NetWorkCallBack<BaseBean>() {
            @Override
            public void onShowLoading() {
                LemonBubble.showBubbleInfo(CompanyAuthActivity.this, myBubble);
            }

            @Override
            public void onHindLoading() {
                LemonBubble.forceHide();
            }

            @Override
            public void onSuccess(BaseBean data) {
                ToastUtil.showText(CompanyAuthActivity.this,data.getMessage());
                // Only code "200" counts as success; any other code just shows the message and
                // leaves the user on the form.
                if (data.getCode().equals("200")){
                    if (newAvatar!=null){
                        // Copies the new logo and the organization name into the chat profile
                        // through JMessageTools.
                        JMessageTools.UpDataUserAvatar(CompanyAuthActivity.this,"http://app-server.example/port/"+newAvatar);
                    }if (!TextUtils.isEmpty(etAuthCompanyName.getText().toString())){
                        JMessageTools.UpDataUserName(etAuthCompanyName.getText().toString());
                    }
                    // commit() writes the status synchronously, before MainActivity starts and
                    // this screen closes.
                    getSharedPreferences("user",MODE_PRIVATE).edit().putString("status","2").commit();
                    startActivity(new Intent(CompanyAuthActivity.this,MainActivity.class));
                    finish();
                }
            }
        });
    }

    /**
     * 上传头像
     */
    private void uploadAvatar() {
        // Compresses the file at avatar with CompressHelper's defaults. It is then uploaded as one
        // multipart part named "0" with type image/jpeg.
        File oldFile = new File(avatar);
        File newFile = CompressHelper.getDefault(this).compressToFile(oldFile);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), newFile);
        MultipartBody.Part part = MultipartBody.Part.createFormData("0", newFile.getName(), requestBody);
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(part);

        // No loading UI. On code 200 the data string becomes newAvatar and the logo is reloaded
        // from the server. Any other code only shows the message and leaves newAvatar as it was.
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().upload(parts), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onShowLoading() {

            }

            @Override
            public void onHindLoading() {

            }

            @Override
            public void onSuccess(ResponseBody data) {
                try {
                    String s = data.string();
                    JSONObject jsonObject = new JSONObject(s);
                    ToastUtil.showText(CompanyAuthActivity.this, jsonObject.optString("message"));
                    if (jsonObject.optString("code").equals("200")) {
                        String data1 = jsonObject.optString("data");
                        newAvatar = data1;
                        Glide.with(CompanyAuthActivity.this)
                                .load("http://app-server.example/port/" + data1)
                                .into(ivAuthCompanyLogo);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Fetches the type and scale option lists for uid and appends each id/name pair in server
     * order, so a picker position maps straight to a list index.
     */
    private void paseData() {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().changeParams(uid), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onShowLoading() {

            }

            @Override
            public void onHindLoading() {

            }

            @Override
            public void onSuccess(ResponseBody data) {
                try {
                    String s = data.string();
                    Log.e("修改资料用到的参数", s);
                    JSONObject jsonObject = new JSONObject(s);
                    JSONObject data1 = jsonObject.optJSONObject("data");
                    JSONArray type = data1.optJSONArray("type");
                    for (int i = 0; i < type.length(); i++) {
                        JSONObject o = type.getJSONObject(i);
                        String id = o.getString("id");
                        String name = o.getString("name");
                        mTypeList.add(new TypeBean(id, name));
                    }

                    JSONArray scale = data1.optJSONArray("scale");
                    for (int i = 0; i < scale.length(); i++) {
                        JSONObject o = scale.getJSONObject(i);
                        String id = o.getString("id");
                        String name = o.getString("name");
                        mScaleList.add(new ScaleBean(id, name));
                    }
                    // The pickers get their items only here, after both lists are filled. A
                    // JSONException partway leaves the pickers without items.
                    typeSelector.setPicker(mTypeList);
                    scaleSelector.setPicker(mScaleList);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a single-column picker. On confirm, options1 indexes mTypeList: the entry's name
     * fills the field and its id becomes typeId.
     */
    private void initTypeSelector() {
        typeSelector = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = mTypeList.get(options1).getName();
                typeId = mTypeList.get(options1).getId();
                etAuthCompanyType.setText(tx);
            }
        })
                .setTitleText("")
                .setDividerColor(Color.parseColor("#EAEAEA"))
                .setTitleSize(16)
                .setContentTextSize(16)
                .setSubCalSize(16)
                .setCancelColor(Color.parseColor("#252525"))
                .setSubmitColor(Color.parseColor("#EB3A30"))
                .build();
    }

    /**
     * Same as the type picker, but it reads mScaleList and sets scaleId and the scale field.
     */
    private void initScaleSelector() {
        scaleSelector = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = mScaleList.get(options1).getName();

                scaleId = mScaleList.get(options1).getId();
                etAuthScale.setText(tx);
            }
        })
                .setTitleText("")
                .setDividerColor(Color.parseColor("#EAEAEA"))
                .setTitleSize(16)
                .setContentTextSize(16)
                .setSubCalSize(16)
                .setCancelColor(Color.parseColor("#252525"))
                .setSubmitColor(Color.parseColor("#EB3A30"))
                .build();
    }

    /**
     * Launches the system camera only when both camera and read-storage permissions are granted
     * and external storage is mounted; otherwise it asks for both under code 1.
     */
    private void autoObtainCameraPermission() {

        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (hasSdcard()) {
                dialog.dismiss();
                // Builds the path as the external storage root, then /DCIM/School/, then the
                // current time in milliseconds with a .png suffix, so each capture gets a new
                // file.
                mFilePath = Environment.getExternalStorageDirectory().getPath();
                mFilePath = mFilePath + "/DCIM/School/" + new Date().getTime() + ".png";
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File file = new File(mFilePath);

                File fileParent = file.getParentFile();
                // The parent folder and an empty file are created first, so the camera app has a
                // target to write into.
                if (!fileParent.exists()) {
                    fileParent.mkdirs();
                }
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                startActivityForResult(intent, SELECT_CAMERA);
            } else {
                ToastUtil.showText(this, "设备没有SD卡！");
            }
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                android.Manifest.permission.CAMERA)) {
            ToastUtil.showText(this, "您已经拒绝过一次");
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
        }
    }


    /**
     * Code 1 checks only grantResults[0], the camera, and when granted repeats the capture setup
     * of autoObtainCameraPermission. Code 2 only shows a toast on denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (hasSdcard()) {
                        dialog.dismiss();
                        mFilePath = Environment.getExternalStorageDirectory().getPath();
                        mFilePath = mFilePath + "/DCIM/School/" + new Date().getTime() + ".png";
                        File file = new File(mFilePath);

                        File fileParent = file.getParentFile();
                        if (!fileParent.exists()) {
                            fileParent.mkdirs();
                        }
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(intent, SELECT_CAMERA);
                    } else {
                        ToastUtil.showText(this, "设备没有SD卡！");
                    }
                } else {
                    ToastUtil.showText(this, "请允许打开相机！！");
                }


                break;
            case STORAGE_PERMISSIONS_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    ToastUtil.showText(this, "请允许打操作SDCard！！");
                }
                break;

        }

    }

    /**
     * 判断sdcard是否被挂载
     */
    public static boolean hasSdcard() {
        // True only when the state is MEDIA_MOUNTED, so a read-only mount counts as no card.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }
}
