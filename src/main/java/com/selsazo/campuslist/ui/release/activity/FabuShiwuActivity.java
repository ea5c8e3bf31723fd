/*
 * Drives a form for posting a lost-item or found-item notice: the user picks a mode, fills text
 * fields, chooses a category and two times from pickers, and adds up to three photos from the
 * album or camera. mList holds photo paths followed by one placeholder asset URI, which the grid
 * shows as its add button, and every new photo is inserted just before it. On submit, any photos
 * are compressed and uploaded first, and the data string the server returns becomes pic; submit
 * then checks the fields in order and posts the form map. Category options come from a request
 * started in initData, which relies on initView having already created the lists, adapter and
 * pickers.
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
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.nanchen.compresshelper.CompressHelper;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.bean.BaseBean;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.ui.release.adapter.PhotoSelectorAdapter;
import com.selsazo.campuslist.ui.release.bean.LostBean;
import com.selsazo.campuslist.utils.RetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;
import com.selsazo.campuslist.widget.ScrollEditText;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lemonsoft.lemonbubble.LemonBubble;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class FabuShiwuActivity extends BaseActivity {

    @BindView(R.id.bt_shiwu)
    RadioButton btShiwu;
    @BindView(R.id.bt_zhaoling)
    RadioButton btZhaoling;
    @BindView(R.id.fenge)
    View fenge;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_details)
    ScrollEditText etDetails;
    @BindView(R.id.et_type)
    EditText etType;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.et_startTime)
    EditText etStartTime;
    @BindView(R.id.et_endTime)
    EditText etEndTime;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.bt_next)
    ImageView btNext;

    /**
     * Category entries from the server; the options picker's selected index is used directly as an
     * index into this list, so its order must match what was passed to setPicker.
     */
    private List<LostBean.DataBean> mClassifyList;

    /**
     * Photo paths for the grid, ending with the placeholder URI added in initData; a size of 1
     * means no photos and a size of 4 means three photos, the cap.
     */
    private List<String> mList;
    /**
     * Value the server returns from the image upload; submit refuses to post while this is empty,
     * so a notice without an uploaded photo is never sent.
     */
    private String pic;

    private PhotoSelectorAdapter selectorAdapter;
    private OptionsPickerView<LostBean.DataBean> classifySelector;
    /**
     * Id of the chosen category, set only when the options picker confirms a choice; null until
     * then.
     */
    private String classifyId;
    private TimePickerView timeSelector;
    private AlertDialog headDialog;
    @BindView(R.id.image_close)
    ImageView imageClose;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    /**
     * Request code for the multi-image album picker started from the dialog.
     */
    private static final int REQUEST_CODE=100;
    /**
     * Request code for the system camera capture; its result is read from mFilePath.
     */
    private static final int SELECT_CAMERA=200;
    /**
     * Request code used when asking for camera and storage read permission together.
     */
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE=1;
    //申请SD的权限
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE=2;

    /**
     * type "1" is the lost mode and "2" the found mode; the default "1" matches btShiwu being
     * checked in initView. mFilePath is set just before the camera starts and read back in
     * onActivityResult.
     */
    private String mFilePath,type="1";
    /**
     * Multipart parts rebuilt from scratch on each upload.
     */
    private List<MultipartBody.Part> mFiles;
    /**
     * Placeholder add-button URI; upload compares each list entry with its string form to skip it.
     */
    private Uri uri;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_fabu_shiwu;
    }

    @Override
    protected void initData() {
        // Appended after initView has created mList, so the placeholder is the last entry and
        // later inserts at size-1 keep it last.
        uri=Uri.parse("file:///android_asset/ico_rel_addall.png");
        mList.add(uri.toString());
        selectorAdapter.notifyDataSetChanged();
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().lostParams(), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onShowLoading() {

            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                try {
                    String result=responseBody.string();
                    // The body may start with a U+FEFF byte-order mark, which would make Gson
                    // fail, so that one character is removed before parsing.
                    StringBuffer sb = new StringBuffer(result);
                    if((sb.charAt(0)+"").equals("\uFEFF")){
                        result = sb.deleteCharAt(0).toString();
                    }
                    List<LostBean.DataBean> data = new Gson().fromJson(result, LostBean.class).getData();
                    mClassifyList.addAll(data);
                    // The picker gets its items only here, so tapping the category field before
                    // this request returns shows an empty picker.
                    classifySelector.setPicker(mClassifyList);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHindLoading() {

            }
        });
    }

    @Override
    protected void initView() {
        initHeadDialog();
        btShiwu.setChecked(true);
        mList=new ArrayList<>();
        mClassifyList=new ArrayList<>();
        mFiles=new ArrayList<>();
        rvPhoto.setLayoutManager(new GridLayoutManager(this,3));
        selectorAdapter=new PhotoSelectorAdapter(mList,this);
        selectorAdapter.setSizi(3);
        rvPhoto.setAdapter(selectorAdapter);
        selectorAdapter.setOnChildListener(new PhotoSelectorAdapter.onChildListener() {
            @Override
            public void onChildListener(View view, int position) {
                switch (view.getId()){
                    // Four entries means three photos plus the placeholder, so the source dialog
                    // is not opened.
                    case R.id.iv_phopt:
                        if(mList.size()>=4)
                            return;
                        headDialog.show();
                        Window window=headDialog.getWindow();
                        Display display=getWindowManager().getDefaultDisplay();
                        WindowManager.LayoutParams params=window.getAttributes();
                        // Stretches the dialog to the full display width and pins it to the
                        // bottom, like a bottom sheet.
                        params.width=display.getWidth();
                        params.gravity= Gravity.BOTTOM;
                        window.setAttributes(params);
                        break;
                    case R.id.iv_delete:
                        // The adapter position is used directly as an index into mList.
                        mList.remove(position);
                        selectorAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        //物品分类选择器
        initClassifySelector();
        //时间选择器
        initTimeSelector();
    }

    @OnClick({R.id.bt_shiwu, R.id.bt_zhaoling, R.id.bt_next,R.id.et_type, R.id.et_startTime, R.id.et_endTime,R.id.image_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_shiwu:
                type="1";
                etStartTime.setHint("选择丢失时间");
                etEndTime.setHint("选择丢失时间");
                break;
            case R.id.bt_zhaoling:
                type="2";
                etStartTime.setHint("选择拾取时间");
                etEndTime.setHint("选择拾取时间");
                break;
            case R.id.bt_next:
                // More than one entry means at least one photo. upload calls submit only after the
                // server answers with code "200", so the field checks run after the images are
                // sent. With no photos, submit runs now and stops at the pic check unless an
                // earlier upload already set pic.
                if(mList.size()>1)
                    upload();
                else
                    submit();
                break;
            case R.id.image_close:
                finish();
                break;
            case R.id.et_type:
                classifySelector.show();
                break;
            case R.id.et_startTime:
                // The field passed to show comes back as v in onTimeSelect, so one picker writes
                // the chosen time into whichever field was tapped.
                timeSelector.show(etStartTime);
                break;
            case R.id.et_endTime:
                timeSelector.show(etEndTime);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK){
            if(requestCode==REQUEST_CODE){
                ArrayList<String> stringList=data.getStringArrayListExtra("select_result");
                if(stringList==null)
                    return;
                // Inserts the picked paths at index size-1, just before the placeholder.
                mList.addAll(mList.size()-1,stringList);
                selectorAdapter.notifyDataSetChanged();
                // Three photos at most, as the grid shows: the photos just before the placeholder
                // are removed until four entries remain.
                while(mList.size()>4){
                    mList.remove(mList.size()-2);
                    selectorAdapter.notifyDataSetChanged();
                }
            }else if(requestCode == SELECT_CAMERA){
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(mFilePath);
                    // The decoded bitmap is discarded; the path is added only if the file opens,
                    // and a FileNotFoundException leaves the list unchanged.
                    BitmapFactory.decodeStream(fis);
                    mList.add(mList.size()-1,mFilePath);
                    selectorAdapter.notifyDataSetChanged();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }finally{
                    try {
                        if(fis!=null)
                            fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                //通知系统图库更新
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                File file = new File(mFilePath);
                // This local uri shadows the placeholder field, which stays unchanged.
                Uri uri=Uri.fromFile(file);
                intent.setData(uri);
                sendBroadcast(intent);
            }
        }
    }

    private void upload() {
        mFiles.clear();
        // The loop index becomes the part name and the placeholder is skipped; since the
        // placeholder is last, the parts are named 0 up to the photo count minus one.
        for(int i=0;i<mList.size();i++){
            if(mList.get(i).equals(uri.toString()))
                continue;
            File file=new File(mList.get(i));
            // Each photo is recompressed at quality 90, and the compressed copy, not the original,
            // is sent.
            File newFile=new CompressHelper.Builder(this)
                    .setQuality(90)
                    .build()
                    .compressToFile(file);
            RequestBody requestBody=RequestBody.create(MediaType.parse("image/jpeg"),newFile);
            MultipartBody.Part part=MultipartBody.Part.createFormData(i+"",newFile.getName(),requestBody);
            mFiles.add(part);
        }
        Log.d("文件内容：",mFiles.toString());
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().upload(mFiles), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onShowLoading() {

            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                try {
                    String result=responseBody.string();
                    Log.e("TAG",result);
                    JSONObject obj=new JSONObject(result);
                    // Only code "200" goes on to submit; any other code, or an IO or JSON error,
                    // ends here with no message to the user.
                    if(obj.optString("code").equals("200")){
                        String data=obj.optString("data");
                        pic=data;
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
        });
    }

    private void submit() {
        // The checks run in screen order; the first empty field shows its toast and stops the
        // submit.
        if(TextUtils.isEmpty(etTitle.getText().toString())){
            ToastUtil.showText(this,"请输入标题");
            return;
        }
        if(TextUtils.isEmpty(etDetails.getText().toString())){
            ToastUtil.showText(this,"请输入描述");
            return;
        }
        if(TextUtils.isEmpty(etType.getText().toString())){
            ToastUtil.showText(this,"请选择物品类型");
            return;
        }
        if(TextUtils.isEmpty(etStartTime.getText().toString())){
            ToastUtil.showText(this,"请选择时间");
            return;
        }
        if(TextUtils.isEmpty(etEndTime.getText().toString())){
            ToastUtil.showText(this,"请选择时间");
            return;
        }
        if(TextUtils.isEmpty(etAddress.getText().toString())){
            ToastUtil.showText(this,"请输入详细地址");
            return;
        }
        if(TextUtils.isEmpty(etName.getText().toString())){
            ToastUtil.showText(this,"请输入联系人姓名");
            return;
        }
        if(TextUtils.isEmpty(etPhone.getText().toString())){
            ToastUtil.showText(this,"请输入联系人电话");
            return;
        }
        // pic is set only by a successful upload, so this is the check that requires a photo.
        if(TextUtils.isEmpty(pic)){
            ToastUtil.showText(this,"请至少上传一张图");
            return;
        }
        Map<String,String> map=new HashMap<>();
        map.put("uid",uid);
        map.put("title",etTitle.getText().toString());
        map.put("info",etDetails.getText().toString());
        map.put("pic",pic);
        map.put("classid",classifyId);
        map.put("type",type);
        // Both times are sent as epoch-second strings made by getStringToDate from the text the
        // time picker wrote.
        map.put("starttime",getStringToDate(etStartTime.getText().toString()));
        map.put("endtime",getStringToDate(etEndTime.getText().toString()));
        map.put("site",etAddress.getText().toString());
        map.put("name",etName.getText().toString());
        map.put("mobile",etPhone.getText().toString());
        map.put("token",token);
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().releaseLost(map), new NetWorkCallBack<BaseBean>() {
            @Override
            public void onShowLoading() {
                myBubble.setTitle("发布中...");
                LemonBubble.showBubbleInfo(FabuShiwuActivity.this,myBubble);
            }

            @Override
            public void onSuccess(BaseBean basebean) {
                ToastUtil.showText(FabuShiwuActivity.this,basebean.getMessage());
                //通知刷新数据
                EventBus.getDefault().postSticky("refresh");
                if(basebean.getCode().equals("200"))
                    finish();
            }

            @Override
            public void onHindLoading() {
                LemonBubble.forceHide();
            }
        });
    }

    private void initClassifySelector() {
        classifySelector = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index of the selected row in mClassifyList; the name fills the
                // field and the id is what submit sends.
                etType.setText(mClassifyList.get(options1).getName());
                classifyId = mClassifyList.get(options1).getId();
            }
        })
                .setTitleText("物品类型")
                .setDividerColor(Color.parseColor("#EAEAEA"))
                .setTitleSize(16)
                .setContentTextSize(16)
                .setSubCalSize(16)
                .setCancelColor(Color.parseColor("#EB3930"))
                .setSubmitColor(Color.parseColor("#EB3930"))
                .build();
    }

    private void initTimeSelector() {
        Calendar calendar = Calendar.getInstance();
        timeSelector = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((EditText)v).setText(getTime(date));
            }
        })
                .setType(new boolean[] {true, true, true, true, true, false})
                .setTitleSize(16)
                .setTitleText("时间选择")
                .setSubmitColor(Color.parseColor("#EB3930"))
                .setCancelColor(Color.parseColor("#EB3930"))
                .setDate(calendar)
                .setContentTextSize(16)
                .setDividerColor(Color.parseColor("#EAEAEA"))
                .setLabel("年","月","日","时","分",null)
                .build();
    }

    private String getTime(Date date) {
        // The pattern has two spaces between date and time; getStringToDate must use the identical
        // pattern or parsing fails.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd  HH:mm");
        return format.format(date);
    }

    /**
     * Parses text in the getTime pattern and returns epoch seconds as a decimal string, e.g.
     * 1,700,000,123,456 ms becomes "1700000123". If parsing fails, date keeps its new Date()
     * value, so the current time is sent instead.
     */
    public String getStringToDate(String dateTime){
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd  HH:mm");
        Date date=new Date();
        try {
            date=format.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime()/1000+"";
    }
    private void initHeadDialog(){
        View view= LayoutInflater.from(this).inflate(R.layout.dialog_edit_head,null);
        // Built once in initView and reused on every photo-cell tap.
        headDialog=new AlertDialog.Builder(this).create();
        headDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        headDialog.setView(view);
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout is visible.
        headDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        headDialog.getWindow().getAttributes().gravity= Gravity.BOTTOM;
        //获取控件
        TextView openCameraView=view.findViewById(R.id.dialog_open_camera);
        TextView openAlbumView=view.findViewById(R.id.dialog_open_album);
        TextView cancelView=view.findViewById(R.id.dialog_cancel);
        //	添加监听
        cancelView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                headDialog.dismiss();
            }
        });
        openCameraView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog stays open here; it is dismissed only once the camera is actually
                // launched, either now or after the permission answer.
                autoObtainCameraPermission();
            }
        });
        openAlbumView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                headDialog.dismiss();
                // The album picker allows up to three images per pick; onActivityResult trims
                // anything beyond the overall cap of three.
                ImageSelector.builder()
                        .useCamera(false)
                        .setCrop(false)
                        .setMaxSelectCount(3)
                        .setSingle(false)
                        .start(FabuShiwuActivity.this, REQUEST_CODE);
            }
        });
    }

    private void autoObtainCameraPermission(){
        // The camera opens only when both camera and storage read permission are already granted;
        // otherwise both are requested.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)== PackageManager.PERMISSION_GRANTED&&ContextCompat.checkSelfPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if(hasSdcard()){
                headDialog.dismiss();
                // The path is stored in the field because the camera result carries no path;
                // onActivityResult reads it from there. The millisecond timestamp in the name
                // gives each shot its own file.
                mFilePath=Environment.getExternalStorageDirectory().getPath();
                //自动检测手机根目录下是否存在该文件夹，没有就创建一个
                mFilePath=mFilePath+"/DCIM" + "/School/"+new Date().getTime()+".png";
                File file=new File(mFilePath);
                File file2=file.getParentFile();
                if(!file2.exists()){
                    file2.mkdirs();// 创建文件夹
                }
                try {
                    // A failure to create the file is only logged; the camera is still launched
                    // with this path.
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                //创建Intent，用于打开手机本地相机拍照
                Intent intent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //将刚才创建的文件的路径转换成Uri实例，并且作为照相后图片所保存的路径
                Uri uri=Uri.fromFile(file);
                // With EXTRA_OUTPUT set, the camera writes the full image to this file instead of
                // returning it in the result intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                //启动相机
                startActivityForResult(intent, SELECT_CAMERA);
            }
            else
                ToastUtil.showText(this,"设备没有SD卡！");
        } else {
            //开启摄像头权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ToastUtil.showText(this,"您已经拒绝过一次");
            }
            // Both permissions are requested together under code 1, so the answer arrives in the
            // CAMERA_PERMISSIONS_REQUEST_CODE branch.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,@NonNull String[] permissions,@NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                // Only grantResults[0] decides, which is CAMERA because it is first in the
                // requested array; if granted, the same file-and-camera steps as in
                // autoObtainCameraPermission follow.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //这里已经获取了摄像头的权限
                    if(hasSdcard()){
                        headDialog.dismiss();
                        mFilePath= Environment.getExternalStorageDirectory().getPath();
                        //自动检测手机根目录下是否存在该文件夹，没有就创建一个
                        mFilePath=mFilePath + "/DCIM" + "/School/" + new Date().getTime()+".png";
                        File file=new File(mFilePath);
                        File file2=file.getParentFile();
                        if(!file2.exists()) {
                            file2.mkdirs();// 创建文件夹
                        }
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        //创建Intent，用于打开手机本地相机拍照
                        Intent intent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        //将刚才创建的文件的路径转换成Uri实例，并且作为照相后图片所保存的路径
                        Uri uri=Uri.fromFile(file);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        //启动相机
                        startActivityForResult(intent, SELECT_CAMERA);
                    }
                    else
                        ToastUtil.showText(this,"设备没有SD卡！");
                } else {
                    ToastUtil.showText(this,"请允许打开相机！！");
                }
                break;
            case STORAGE_PERMISSIONS_REQUEST_CODE:
                // A grant needs no action here; a denial only shows a toast.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //这里已经获取了SDCard的权限，无需处理
                } else {
                    ToastUtil.showText(this,"请允许打操作SDCard！！");
                }
                break;
            default:
                break;
        }
    }

    public static boolean hasSdcard(){
        // True only for MEDIA_MOUNTED; storage mounted read-only counts as absent, and the user
        // gets the no-SD-card toast.
        String state= Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }
}
