/*
 * Runs a form for publishing a task: the user enters a title, description, start and end times, a
 * category, a reward type and an address, and may attach up to three photos. initView builds the
 * lists, adapters, photo dialog and pickers, and initData then fetches the category and
 * reward-type choices from the server to fill the picker and the type row. Photos are kept in
 * mList as file paths, followed by a fixed asset placeholder entry, so every insert goes just
 * before the last index. Pressing next uploads the photos first and sends the returned pic value
 * through submit, or calls submit directly when only the placeholder is present; submit validates
 * the fields, converts the times to second timestamps and posts the task.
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
import android.support.v7.widget.LinearLayoutManager;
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.nanchen.compresshelper.CompressHelper;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.bean.BaseBean;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.ui.my.bean.TaskBean;
import com.selsazo.campuslist.ui.release.adapter.PhotoSelectorAdapter;
import com.selsazo.campuslist.ui.release.adapter.TaskTypeAdapter;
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

public class FabuRenwuActivity extends BaseActivity {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.et_details)
    ScrollEditText etDetails;
    @BindView(R.id.et_startTime)
    EditText etStartTime;
    @BindView(R.id.et_endTime)
    EditText etEndTime;
    @BindView(R.id.et_type)
    EditText etType;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.bt_next)
    ImageView btNext;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.view_v3)
    View viewV3;
    @BindView(R.id.fenge)
    View fenge;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    /**
     * The two permission codes are matched in onRequestPermissionsResult; REQUEST_CODE and
     * SELECT_CAMERA are matched in onActivityResult to tell album results from camera results.
     */
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 1;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 2;
    private static final int REQUEST_CODE = 100;
    private static final int SELECT_CAMERA = 200;
    private TimePickerView timeSelector;
    /**
     * Picker over the categories fetched in initData; its selection fills etType and classid.
     */
    private OptionsPickerView<TaskBean.DataBean.ClassifyBean> classifySelector;
    //图片列表
    private List<String> mList;
    /**
     * Reward types shown in rvType; the click listener keeps one checked, and submit reads the
     * checked entry's id.
     */
    private List<TaskBean.DataBean.TypeBean> mTypeList;
    private List<TaskBean.DataBean.ClassifyBean> mClassifyList;
    /**
     * Multipart parts built by upload; cleared at the start of each upload so earlier parts are
     * not sent again.
     */
    private List<MultipartBody.Part> mFiles;
    //照片适配器
    private PhotoSelectorAdapter adapter;
    //上传图片的缩略图指针
    private Uri uri;
    //上传图片弹出框
    private AlertDialog headDialog;
    /**
     * Kept as a field because the path is set before the camera starts and read again when its
     * result arrives in onActivityResult.
     */
    private String mFilePath; //打开摄像头返回的文件地址
    private TaskTypeAdapter taskTypeAdapter;
    /**
     * Id of the checked reward type, filled by submit; as a field it keeps its last value between
     * submits.
     */
    private String type;
    /**
     * Set only by the classify picker's callback; submit refuses to send while it is empty.
     */
    private String classid;
    /**
     * The "data" value of a successful upload response; submit sends it as pic only when
     * non-empty, and it stays set for later submits.
     */
    private String pic;

    /**
     * Relies on mList, adapter, classifySelector and taskTypeAdapter created in initView, so it
     * must run after initView.
     */
    @Override
    protected void initData() {
        // This asset URI string is the placeholder entry; upload skips any entry equal to it, and
        // inserts elsewhere go before the last index, so it is expected to stay last.
        uri = Uri.parse("file:///android_asset/ico_rel_addall.png");
        mList.add(uri.toString());
        adapter.notifyDataSetChanged();
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().taskParams(), new NetWorkCallBack<TaskBean>() {
            @Override
            public void onShowLoading() {

            }

            @Override
            public void onHindLoading() {

            }

            @Override
            public void onSuccess(TaskBean taskBean) {
                // The picker is given the same list, so the option index it reports matches
                // positions in mClassifyList used by the select callback.
                List<TaskBean.DataBean.ClassifyBean> classify = taskBean.getData().getClassify();
                mClassifyList.addAll(classify);
                classifySelector.setPicker(mClassifyList);
                List<TaskBean.DataBean.TypeBean> type = taskBean.getData().getType();
                // Marks the entry named "现金" as the default checked reward type and clears the
                // rest; if no entry has that name, none is checked and submit asks the user to
                // choose.
                for (int i = 0; i < type.size(); i++) {
                    if (type.get(i).getName().equals("现金")){
                        type.get(i).setCheckd(true);
                    }else{
                        type.get(i).setCheckd(false);
                    }
                }
                mTypeList.addAll(type);
                taskTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Creates the lists before the adapters that wrap them, wires the photo and type listeners,
     * and builds both pickers.
     */
    @Override
    protected void initView() {
        initHeadDialog();
        rlPrice.setVisibility(View.GONE);
        mFiles = new ArrayList<>();
        mList = new ArrayList<>();
        mTypeList = new ArrayList<>();
        mClassifyList = new ArrayList<>();
        rvPhoto.setLayoutManager(new GridLayoutManager(FabuRenwuActivity.this, 3));
        adapter = new PhotoSelectorAdapter(mList, FabuRenwuActivity.this);
        rvPhoto.setAdapter(adapter);
        adapter.setSizi(3);
        adapter.setOnChildListener(new PhotoSelectorAdapter.onChildListener() {
            @Override
            public void onChildListener(View view, int i) {
                switch (view.getId()) {
                    case R.id.iv_delete://删除图片
                        mList.remove(i);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_phopt://弹窗获取图片
                        // The placeholder counts as an entry, so four entries means three photos
                        // and the chooser is not opened. Example: [a, b, P] has size 3 and the
                        // dialog opens; [a, b, c, P] has size 4 and the tap is ignored.
                        if (mList.size() >= 4) {
                            return;
                        }
                        headDialog.show();
                        Window window = headDialog.getWindow();
                        Display display = getWindowManager().getDefaultDisplay();
                        WindowManager.LayoutParams lp = window.getAttributes();
                        // Width and bottom gravity are applied to the shown dialog's window each
                        // time, so it sits across the full screen width at the bottom.
                        lp.width = display.getWidth();//设置宽度
                        lp.gravity = Gravity.BOTTOM;
                        window.setAttributes(lp);

                        break;
                }
            }
        });
        rvType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        taskTypeAdapter = new TaskTypeAdapter(mTypeList,this);
        rvType.setAdapter(taskTypeAdapter);
        taskTypeAdapter.setOnItemClickListener(new TaskTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Unchecks every entry before checking the tapped one, keeping the reward type
                // single-choice.
                for (int j = 0; j <mTypeList.size() ; j++) {
                    mTypeList.get(j).setCheckd(false);
                }
                mTypeList.get(position).setCheckd(true);
                taskTypeAdapter.notifyDataSetChanged();
            }
        });
        // The pickers are built here, before initData calls classifySelector.setPicker.
        initClassifySelector();
        initTimeSelector();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_fabu_renwu;
    }

    @OnClick({R.id.iv_close, R.id.et_startTime, R.id.et_endTime, R.id.et_type, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.et_startTime:
                // The target field is passed to show() so the time callback knows which EditText
                // to fill.
                timeSelector.show(etStartTime);
                break;
            case R.id.et_endTime:
                timeSelector.show(etEndTime);
                break;
            case R.id.et_type:
                classifySelector.show();
                break;
            case R.id.bt_next:
                // More than one entry means at least one photo besides the placeholder; then
                // photos upload first and submit runs from the upload callback, otherwise submit
                // runs at once with no new pic.
                if (mList.size() > 1) {
                    upload();
                } else {
                    submit();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                List<String> list = data.getStringArrayListExtra("select_result");
                if (list == null) {
                    return;
                }
                // Inserts the chosen paths before the placeholder. Example: [a, b, P] with c, d, e
                // chosen becomes [a, b, c, d, e, P]; the loop below drops e, then d, leaving [a,
                // b, c, P], so the latest picks are the ones lost.
                mList.addAll(mList.size() - 1, list);
                // Three photos at most, as the grid shows: the photos just before the
                // placeholder are removed until four entries remain.
                while (mList.size() > 4) {
                    mList.remove(mList.size() - 2);
                }
                adapter.notifyDataSetChanged();
            } else if (requestCode == SELECT_CAMERA) {
                // The camera wrote into mFilePath; the path is added before the placeholder only
                // if the file opens, and the decoded bitmap is not kept.
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(mFilePath);
                    BitmapFactory.decodeStream(fis);
                    mList.add(mList.size() - 1, mFilePath);
                    adapter.notifyDataSetChanged();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (fis != null) {
                            fis.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Asks the media scanner to index the file at mFilePath; this runs whether or not
                // the path was added to mList.
                Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                File file = new File(mFilePath);
                Uri uri1 = Uri.fromFile(file);
                intent1.setData(uri1);
                FabuRenwuActivity.this.sendBroadcast(intent1);
            }
        }

    }

    //上传图片
    private void upload() {
        // Builds one compressed part per real photo, then sends them all in a single request.
        mFiles.clear();
        for (int i = 0; i < mList.size(); i++) {
            if (!mList.get(i).equals(uri.toString())) {
                File file = new File(mList.get(i));
                // Each photo is recompressed at quality 90 into a new file, and that new file is
                // what gets uploaded.
                File newFile = new CompressHelper.Builder(FabuRenwuActivity.this)
                        .setQuality(90)
                        .build()
                        .compressToFile(file);
                RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), newFile);
                // The part name is the photo's index in mList; with the placeholder last, three
                // photos are named "0", "1" and "2".
                MultipartBody.Part formData = MultipartBody.Part.createFormData(i + "", newFile.getName(), fileBody);
                mFiles.add(formData);
            }
        }
        Log.d("文件内容：", mFiles.toString());
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().upload(mFiles), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onShowLoading() {

            }

            @Override
            public void onHindLoading() {

            }


            @Override
            public void onSuccess(ResponseBody responseBody) {
                try {
                    String s = responseBody.string();
                    Log.e("TAG", s);
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.optString("code");
                    // Only a "200" code continues to submit; any other code, or a read or JSON
                    // error, ends the flow with no message to the user.
                    if (code.equals("200")) {
                        String data = jsonObject.optString("data");
                        pic = data;
                        submit();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    //提交表单
    private void submit() {
        // Checks stop at the first empty field with a toast, in the order title, description,
        // start, end, address, reward type, category.
        if (TextUtils.isEmpty(etTitle.getText().toString())) {
            ToastUtil.showText(this, "请输入任务标题");
            return;
        }
        if (TextUtils.isEmpty(etDetails.getText().toString())) {
            ToastUtil.showText(this, "请输入任务描述");
            return;
        }
        if (TextUtils.isEmpty(etStartTime.getText().toString())) {
            ToastUtil.showText(this, "请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(etEndTime.getText().toString())) {
            ToastUtil.showText(this, "请选择结束时间");
            return;
        }
        if (TextUtils.isEmpty(etAddress.getText().toString())) {
            ToastUtil.showText(this, "请输入详细地址");
            return;
        }
        // If several entries were checked, the last one wins; if none is checked, type keeps
        // whatever it held from an earlier call.
        for (int i = 0; i <mTypeList.size() ; i++) {
            if (mTypeList.get(i).isCheckd()){
                type = mTypeList.get(i).getId();
            }
        }
        if (TextUtils.isEmpty(type)){
            ToastUtil.showText(this, "请选择悬赏类型");
            return;
        }
        if (TextUtils.isEmpty(classid)){
            ToastUtil.showText(this, "请选择任务类型");
            return;
        }
        for (int i = 0; i <mTypeList.size() ; i++) {
            if (mTypeList.get(i).isCheckd()){

            }else{

            }
        }


        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("title", etTitle.getText().toString());//任务标题
        params.put("info", etDetails.getText().toString());//任务描述
        if (!TextUtils.isEmpty(pic)) {
            params.put("pic", pic);
        }
        params.put("classid", classid);//任务分类id
        // Both times are parsed back from the text the time picker wrote and sent as seconds since
        // the epoch.
        params.put("starttime", getStringToDate(etStartTime.getText().toString()));//开始时间时间戳
        params.put("endtime", getStringToDate(etEndTime.getText().toString()));//结束时间时间戳
        params.put("type", type);
        params.put("site", etAddress.getText().toString());
        params.put("token", token);
        // The bubble is shown while the request is in flight and force-hidden when it ends.
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().releaseTask(params), new NetWorkCallBack<BaseBean>() {
            @Override
            public void onShowLoading() {
                myBubble.setTitle("发布中...");
                LemonBubble.showBubbleInfo(FabuRenwuActivity.this, myBubble);
            }

            @Override
            public void onHindLoading() {
                LemonBubble.forceHide();
            }

            @Override
            public void onSuccess(BaseBean list) {
                ToastUtil.showText(FabuRenwuActivity.this, list.getMessage());
                // The sticky "refresh" event is posted whatever the code, but the screen closes
                // only on "200", so a rejected task leaves the form open for another try.
                EventBus.getDefault().postSticky("refresh");
                if (list.getCode().equals("200")) {
                    finish();
                }
            }
        });
    }


    /**
     * Continues the camera launch once permission is granted, using the same path scheme as
     * autoObtainCameraPermission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                // Only the first result is examined; CAMERA is first in the request array, so this
                // reflects the camera grant alone.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (FabuRenwuActivity.hasSdcard()) {
                        headDialog.dismiss();
                        // Path is external storage, then DCIM/School, then the current
                        // milliseconds with a png suffix, so each shot gets a new name.
                        mFilePath = Environment
                                .getExternalStorageDirectory().getPath();
                        mFilePath = mFilePath + "/DCIM/School/" + (new Date()).getTime()
                                + ".png";
                        File file = new File(mFilePath);
                        File parentFile = file.getParentFile();
                        if (!parentFile.exists()) {
                            parentFile.mkdirs();
                        }
                        try {
                            // The empty file is created in advance; a failure here is only logged
                            // and the camera is still launched.
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);
                        // 指定开启系统相机的Action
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
                // Only a denial is acted on, with a toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    // Permission Denied
                    ToastUtil.showText(this, "请允许打操作SDCard！！");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 跳转系统相机前，检查摄像头权限
     */
    private void autoObtainCameraPermission() {
        // Launches the camera directly only if both CAMERA and READ_EXTERNAL_STORAGE are already
        // granted; otherwise both are requested and the launch continues in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (FabuRenwuActivity.hasSdcard()) {
                headDialog.dismiss();
                mFilePath = Environment
                        .getExternalStorageDirectory().getPath();
                mFilePath = mFilePath + "/DCIM/School/" + (new Date()).getTime()
                        + ".png";
                File file = new File(mFilePath);
                File parentFile = file.getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                // 指定开启系统相机的Action
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mFilePath)));
                startActivityForResult(intent, SELECT_CAMERA);
            } else {
                ToastUtil.showText(this, "设备没有SD卡！");
            }
        } else {
            //申请权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ToastUtil.showText(this, "您已经拒绝过一次");
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
        }
    }

    /**
     * True only when external storage reports MEDIA_MOUNTED; both camera paths show a toast
     * instead of launching otherwise.
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    private void initClassifySelector() {
        classifySelector = new OptionsPickerBuilder(FabuRenwuActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes mClassifyList because that list was passed to setPicker; the
                // other two option levels are not used.
                etType.setText(mClassifyList.get(options1).getName());
                classid = mClassifyList.get(options1).getId();
            }
        }).setTitleText("任务类型").setDividerColor(Color.parseColor("#EAEAEA"))
                .setTitleSize(16)
                .setContentTextSize(16)
                .setSubCalSize(16)
                .setCancelColor(Color.parseColor("#EB3930"))
                .setSubmitColor(Color.parseColor("#EB3930"))
                .build();


    }

    private void initTimeSelector() {
        // Both the initial selection and the lower range bound are the current time, and the upper
        // bound is null, so earlier times cannot be picked.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Year, month, day, hour and minute wheels are shown and seconds are off, matching the
        // minute precision of getTime; v is the EditText handed to show().
        timeSelector = new TimePickerBuilder(FabuRenwuActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                ((EditText) v).setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setTitleSize(16)
                .setTitleText("时间选择")
                .setSubmitColor(Color.parseColor("#EB3930"))
                .setCancelColor(Color.parseColor("#EB3930"))
                .setDate(selectedDate)
                .setRangDate(startDate, null)// 起始终止年月日设定
                .setContentTextSize(16)
                .setDividerColor(Color.parseColor("#EAEAEA"))
                .setLabel("年", "月", "日", "时", "分", null)

                .build();

    }

    private String getTime(Date date) {
        // This pattern, with its two spaces, must stay identical to the one in getStringToDate, or
        // parsing fails and submit sends the current time instead.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd  HH:mm");
        return format.format(date);
    }

    /**
     * 将字符串转为时间戳
     */
    public String getStringToDate(String time) {
        // On a ParseException, date keeps its initial value, the current time, so bad text yields
        // now rather than an error. Example: 90,061,000 ms divided by 1000 gives "90061".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd  HH:mm");
        Date date = new Date();
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long l = date.getTime();
        String stf = String.valueOf(l / 1000);
        return stf;
    }


    /**
     * 初始化dialog
     */
    private void initHeadDialog() {
        // Builds the camera, album and cancel chooser once; later taps reuse the same dialog
        // instance.
        View headDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_edit_head, null);
        headDialog = new AlertDialog.Builder(this).create();
        headDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        headDialog.setView(headDialogView);
        // A fully transparent background lets the inflated layout's own shape show at the bottom
        // of the screen.
        headDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        headDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        TextView openCamera = headDialogView.findViewById(R.id.dialog_open_camera);
        TextView openAlbum = headDialogView.findViewById(R.id.dialog_open_album);
        TextView cancel = headDialogView.findViewById(R.id.dialog_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                headDialog.dismiss();
            }
        });
        openCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed only when the camera actually starts; if permissions
                // must be requested, it stays open behind the prompt.
                autoObtainCameraPermission();
            }
        });
        openAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headDialog.dismiss();
                // The album allows three picks without subtracting photos already added, so the
                // trimming in onActivityResult is what holds the total to three.
                ImageSelector.builder()
                        .useCamera(false) // 设置是否使用拍照
                        .setCrop(false)  // 设置是否使用图片剪切功能。
                        .setMaxSelectCount(3)
                        .setSingle(false)  //设置是否单选
                        .start(FabuRenwuActivity.this, REQUEST_CODE); // 打开相册
            }
        });

    }
}
