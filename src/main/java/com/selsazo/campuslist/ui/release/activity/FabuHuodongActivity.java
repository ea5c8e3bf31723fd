/*
 * Runs the screen for composing and publishing an event. The user picks up to six photos from the
 * camera or the gallery, chooses a category from a list the server sends, sets start and end
 * times, a participation mode and contact fields, then taps release. upload() first compresses the
 * photos and sends them as multipart parts, and stores the server's "data" string in picarr. It
 * then calls submit(), which checks the form and posts it as a field map. On success a group chat
 * is created, and the screen closes when an EventBus message "群创建完成" arrives; mList is shared with
 * the photo adapter and always keeps the add-button asset URI as its last entry.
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
import com.selsazo.campuslist.bean.ResBean;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.tools.JMessageTools;
import com.selsazo.campuslist.ui.release.adapter.DoingsTypeAdapter;
import com.selsazo.campuslist.ui.release.adapter.PhotoSelectorAdapter;
import com.selsazo.campuslist.ui.release.bean.DoingsClassBean;
import com.selsazo.campuslist.ui.school2.bean.EventMessageBean;
import com.selsazo.campuslist.utils.RetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;
import com.selsazo.campuslist.widget.RecyclerItemDecoration;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布活动
 */
public class FabuHuodongActivity extends BaseActivity {

    /**
     * Backing list of the photo grid, shared with selectorAdapter: local file paths of the chosen
     * photos, followed by the add-button asset URI as the final entry.
     */
    private List<String> mList;
    /**
     * Multipart parts for the image upload; upload() clears and rebuilds this list on every call.
     */
    private List<MultipartBody.Part> mFiles;
    private PhotoSelectorAdapter selectorAdapter;
    /**
     * Bottom dialog offering camera, album or cancel, built once in initHeadDialog and shown from
     * the grid's add cell.
     */
    private AlertDialog headDialog;
    private static final int REQUEST_CODE = 100;
    /**
     * Request code for the camera capture; onActivityResult uses it to tell the capture result
     * apart from the album result.
     */
    private static final int SELECT_CAMERA = 200;
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 1;
    /**
     * Handled in onRequestPermissionsResult, where it only shows a toast when the permission is
     * refused.
     */
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 2;
    /**
     * Sent as "buys": "1" after the bt_true radio is tapped, "2" after bt_false.
     */
    private String buys = "1";
    /**
     * Set by the participation picker, but submit() works out the "type" field it sends from
     * tvDoingType's text, not from this field.
     */
    private String type = "1";
    /**
     * Filled with the "data" string from a successful image upload and sent unchanged as "picarr".
     */
    private String picarr = "";
    /**
     * Absolute path of the file the camera app is asked to write to; it is set just before the
     * capture starts and read back in onActivityResult.
     */
    private String mFilePath;
    /**
     * Asset URI of the add-button image; upload() compares each entry's string with it so the
     * placeholder is never uploaded.
     */
    private Uri uri;

    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.ed_info)
    ScrollEditText edInfo;
    /**
     * Event categories from the server, each carrying a checked flag; the click handler keeps
     * exactly one flag set.
     */
    private List<DoingsClassBean.DataBean> mClassList;


    @BindView(R.id.mTypeRecycler)
    RecyclerView mTypeRecycler;


    @BindView(R.id.tv_startTime)
    TextView tvStartTime;

    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.bt_true)
    RadioButton btTrue;
    @BindView(R.id.bt_false)
    RadioButton btFalse;
    private DoingsTypeAdapter classifyAdapter;
    /**
     * One picker serves both time fields: the TextView passed to show() comes back as v in
     * onTimeSelect and receives the text.
     */
    private TimePickerView timeSelector;
    private List<String> mTypeList;
    private OptionsPickerView<String> typeSelector;


    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.et_cost)
    EditText etCost;
    @BindView(R.id.tv_doing_type)
    TextView tvDoingType;

    @BindView(R.id.et_url)
    EditText etUrl;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.bt_release)
    ImageView btRelease;
    /**
     * Id of the last checked category, filled in by submit(). It is never cleared, so it keeps its
     * value between release attempts.
     */
    private String classifyId;
    @BindView(R.id.et_personNumber)
    EditText etPersonNumber;
    @BindView(R.id.rl_url)
    RelativeLayout rlUrl;
    @BindView(R.id.rl_Buymore)
    RelativeLayout rlBuymore;

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_fabu_huodong;
    }


    /**
     * Depends on mList, selectorAdapter, mClassList and classifyAdapter, which initView creates,
     * so it must run after initView.
     */
    @Override
    protected void initData() {
        // Registers for onEvent; onDestroy unregisters so the bus no longer holds this finished
        // activity.
        EventBus.getDefault().register(this);
        uri = Uri.parse("file:///android_asset/ico_rel_addall.png");
        String uriPath = uri.toString();
        Log.e("图片资源", uriPath);
        // The list is still empty here, so index 0 makes the placeholder the only entry and
        // therefore the last. Later inserts at size()-1 keep it at the end.
        mList.add(0, uriPath);
        //刷新适配器
        selectorAdapter.notifyDataSetChanged();
        // Loads the categories asynchronously; until the reply arrives the category row is empty.
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().doingsClass(), new NetWorkCallBack<DoingsClassBean>() {
            @Override
            public void onShowLoading() {

            }

            @Override
            public void onSuccess(DoingsClassBean doingsClassBean) {
                List<DoingsClassBean.DataBean> data = doingsClassBean.getData();
                // Preselects the category named "活动" and clears the rest. If no name matches,
                // nothing is checked and submit() stops at the category check.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getName().equals("活动")) {
                        data.get(i).setCheckd(true);
                    } else
                        data.get(i).setCheckd(false);
                }
                // Adds to the list the adapter already holds, so a data-set refresh is enough to
                // show the items.
                mClassList.addAll(data);
                //刷新适配器
                classifyAdapter.notifyDataSetChanged();
            }

            @Override
            public void onHindLoading() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        // The dialog must exist before the grid's click handler can show it.
        initHeadDialog();
        mClassList = new ArrayList<>();
        mList = new ArrayList<>();
        mFiles = new ArrayList<>();

        // Three-column grid; each cell is either a photo or the trailing add button.
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        rvPhoto.addItemDecoration(new RecyclerItemDecoration(2, 3));
        selectorAdapter = new PhotoSelectorAdapter(mList, this);
        rvPhoto.setAdapter(selectorAdapter);
        selectorAdapter.setSizi(9);
        //图片条目回调
        selectorAdapter.setOnChildListener(new PhotoSelectorAdapter.onChildListener() {
            @Override
            public void onChildListener(View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_phopt:
                        //添加图片
                        if (mList.size() >= 7) {
                            break;
                        }
                        // The window attributes are changed after show(): the dialog is stretched
                        // to the full display width and pinned to the bottom.
                        headDialog.show();
                        //初始化window
                        Window window = headDialog.getWindow();
                        Display display = FabuHuodongActivity.this.getWindowManager().getDefaultDisplay();
                        WindowManager.LayoutParams layoutParams = window.getAttributes();
                        layoutParams.width = display.getWidth();
                        layoutParams.gravity = Gravity.BOTTOM;
                        window.setAttributes(layoutParams);
                        break;
                    // Removes the entry at the tapped position from the shared list and redraws
                    // the grid.
                    case R.id.iv_delete:
                        //删除图片
                        mList.remove(position);
                        //刷新适配器
                        selectorAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });


        //分组列表
        mTypeRecycler.setLayoutManager(new LinearLayoutManager(FabuHuodongActivity.this, LinearLayoutManager.HORIZONTAL, false));
        //设置适配器
        classifyAdapter = new DoingsTypeAdapter(mClassList, FabuHuodongActivity.this);
        mTypeRecycler.setAdapter(classifyAdapter);
        // Single selection: clears every flag, sets the tapped one, and redraws the row.
        classifyAdapter.setOnItemClickListener(new DoingsTypeAdapter.OnItemClickListener() {
            @Override
            public void onClickListener(View view, int position) {
                for (int i = 0; i < mClassList.size(); i++) {
                    mClassList.get(i).setCheckd(false);
                }
                mClassList.get(position).setCheckd(true);
                //刷新适配器
                classifyAdapter.notifyDataSetChanged();
            }
        });
        // Both pickers are built here once and reused on every tap.
        initTypeSelector();
        initTimeSelector();
    }


    /**
     * Delivered on the main thread. Only the "群创建完成" message closes the screen, which ends the
     * release flow started in submit().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessageBean event) {
        if ("群创建完成".equals(event.getMessageName())) {
            finish();
        }

    }


    /**
     * Step one of a release. It compresses every real photo, uploads them, and only if the server
     * answers code "200" moves on to submit(). The form fields are therefore checked after the
     * images have already been sent.
     */
    private void upload() {

        // Cleared first so that repeated release taps do not send parts twice.
        mFiles.clear();
        for (int i = 0; i < mList.size(); i++) {
            // Skips the placeholder; every other entry is treated as a path to a local file.
            if (!mList.get(i).equals(uri.toString())) {
                //添加文件
                File file = new File(mList.get(i));
                //文件压缩
                File file1 = new CompressHelper.Builder(FabuHuodongActivity.this)
                        .setQuality(90)
                        .build()
                        .compressToFile(file);

                //上传文件
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file1);
                // The form-field name is the entry's index. Because the placeholder is last, two
                // photos give parts named "0" and "1".
                MultipartBody.Part part = MultipartBody.Part.createFormData(i + "", file1.getName(), requestBody);
                mFiles.add(part);
            }
        }
        // With no real photos the request is never made and submit() is not reached.
        if (mFiles.size() == 0) {
            ToastUtil.showText(FabuHuodongActivity.this, "请至少上一张活动图");
            return;
        }
        Log.d("文件内容：", mFiles.toString());
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().upload(mFiles), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onShowLoading() {
                // myBubble is not declared in this class; it is inherited from BaseActivity and
                // reused as the loading indicator for both requests.
                myBubble.setTitle("发布中...");
                LemonBubble.showBubbleInfo(FabuHuodongActivity.this, myBubble);

            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    Log.e("TAG", string);
                    JSONObject jsonObject = new JSONObject(string);
                    String code = jsonObject.optString("code");
                    // Any other code, an IOException or bad JSON only logs, leaving the form as it
                    // is; onHindLoading still hides the bubble.
                    if (code.equals("200")) {
                        String isArr = jsonObject.optString("data");
                        picarr = isArr;
                        // submit() runs only here, so picarr always holds the latest upload result
                        // when the form is posted.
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
                LemonBubble.forceHide();
            }
        });
    }

    /**
     * The cases only change state or open pickers. Only bt_release starts network work, and
     * iv_close is the last case, so its missing break has no effect.
     */
    @OnClick({R.id.tv_startTime, R.id.tv_endTime, R.id.bt_release, R.id.tv_doing_type, R.id.iv_close, R.id.bt_true, R.id.bt_false})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_true:
                buys = "1";
                break;
            case R.id.bt_false:
                buys = "2";
                break;
            case R.id.tv_startTime:
                // Hands over the target TextView so the shared picker writes into the start-time
                // field.
                timeSelector.show(tvStartTime);
                break;
            case R.id.tv_endTime:
                timeSelector.show(tvEndTime);
                break;
            case R.id.bt_release:
                //发布
                upload();

                break;
            case R.id.tv_doing_type:
                typeSelector.show();
                break;
            case R.id.iv_close:
                finish();

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                //相册返回
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                if (images == null) {
                    return;
                }
                //添加数据到适配器
                mList.addAll(mList.size() - 1, images);
                selectorAdapter.notifyDataSetChanged();
            } else if (requestCode == SELECT_CAMERA) {

                // Opening the file checks that the camera really wrote it. The decoded bitmap is
                // discarded, and a missing file skips the insert.
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(mFilePath);
                    BitmapFactory.decodeStream(fis);
                    // Inserts the new photo just before the trailing add-button entry.
                    mList.add(mList.size() - 1, mFilePath);
                    selectorAdapter.notifyDataSetChanged();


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

                //通知图库更新
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                File file = new File(mFilePath);
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                FabuHuodongActivity.this.sendBroadcast(intent);

            }
        }

    }

    /**
     * Builds the shared date-time picker, whose callback formats the chosen moment with getTime.
     */
    private void initTimeSelector() {
        Calendar selectedDate = Calendar.getInstance();
        // Used as the lower bound with no upper bound, so the earliest selectable time is the
        // moment the picker was built.
        Calendar startDate = Calendar.getInstance();


        //时间选择器
        timeSelector = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                TextView tvDate = (TextView) v;
                tvDate.setText(getTime(date));

            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})// 分别对应年月日时分秒
                .setTitleSize(16)
                .setTitleText("时间选择")
                .setSubmitColor(Color.parseColor("#EB3930"))
                .setCancelColor(Color.parseColor("#EB3930"))

                .setDate(selectedDate)
                .setRangDate(startDate, null)
                .setContentTextSize(16)
                //分割线颜色
                .setDividerColor(Color.parseColor("#EAEAEA"))
                .setLabel("年", "月", "日", "时", "分", null)
                .build();
    }

    /**
     * Builds the participation picker with two options. The choice sets type and shows the URL row
     * only for "外链活动".
     */
    private void initTypeSelector() {
        mTypeList = new ArrayList<>();
        mTypeList.add("校园榜内");
        mTypeList.add("外链活动");
        typeSelector = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvDoingType.setText(mTypeList.get(options1));

                // Compares against the list's literal labels, so renaming a label in mTypeList
                // also changes which branch runs.
                if (mTypeList.get(options1).equals("校园榜内")) {
                    type = "1";
                    rlUrl.setVisibility(View.GONE);
                } else {
                    type = "2";
                    rlUrl.setVisibility(View.VISIBLE);
                }

            }
        })
                .setTitleText("参与方式")//标题
                .setDividerColor(Color.parseColor("#EAEAEA"))
                .setTitleSize(16)
                .setContentTextSize(16)
                .setSubCalSize(16)

                .setCancelColor(Color.parseColor("#EB3930"))
                .setSubmitColor(Color.parseColor("#EB3930"))
                .build();
        // Single-level data, so only options1 is meaningful in the callback.
        typeSelector.setPicker(mTypeList);//设置选择数据集合


    }

    /**
     * 将Date转换成年月日时分
     */
    private String getTime(Date date) {
        // Two spaces between date and time. getStringToDate parses with the identical pattern, so
        // the two must change together.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd  HH:mm");
        return format.format(date);
    }

    /**
     * Step two of a release: checks the fields in screen order and stops at the first empty
     * required one. Each stop shows a toast and hides the bubble that upload() showed.
     */
    private void submit() {

        Map<String, String> hashMap = new HashMap<>();

        if (TextUtils.isEmpty(etTitle.getText().toString())) {
            ToastUtil.showText(this, "请输入活动标题");
            LemonBubble.forceHide();
            return;
        }

        if (TextUtils.isEmpty(edInfo.getText().toString())) {
            ToastUtil.showText(this, "请输入活动详情");
            LemonBubble.forceHide();
            return;
        }


        // The last checked category wins. Because classifyId is not reset, an earlier value stays
        // if nothing is checked now.
        for (int i = 0; i < mClassList.size(); i++) {
            if (mClassList.get(i).isCheckd()) {
                classifyId = mClassList.get(i).getId();
            }
        }
        if (TextUtils.isEmpty(classifyId)) {
            ToastUtil.showText(this, "请选择活动类型");
            LemonBubble.forceHide();
            return;
        }

        //开始时间
        if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
            ToastUtil.showText(this, "请选择活动开始时间");
            LemonBubble.forceHide();
            return;
        }
        // Stored as epoch seconds. The same key is written again further down with the same value.
        hashMap.put("starttime", getStringToDate(tvStartTime.getText().toString()));

        //结束时间
        if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
            ToastUtil.showText(this, "请选择活动结束时间");
            LemonBubble.forceHide();
            return;
        }
        // Stores the raw text for now; the later "endtime" put replaces it with epoch seconds.
        hashMap.put("endtime", tvEndTime.getText().toString());

        //地点
        if (TextUtils.isEmpty(etAddress.getText().toString())) {
            ToastUtil.showText(this, "请输入活动地点");
            LemonBubble.forceHide();
            return;
        }
        hashMap.put("site", etAddress.getText().toString());

        //费用
        if (TextUtils.isEmpty(etCost.getText().toString())) {
            // Cost is optional; any "price" entry put here is replaced by the later put of the
            // field's text.
            hashMap.put("price", "0");
        }

        //人数
        if (!TextUtils.isEmpty(etPersonNumber.getText().toString())) {
            hashMap.put("peoples", etPersonNumber.getText().toString());
        }

        //参与方式
        if (tvDoingType.getText().toString().equals("外链活动")) {
            hashMap.put("type", "2");

            if (TextUtils.isEmpty(etUrl.getText().toString())) {
                ToastUtil.showText(this, "请输入外链地址");
                LemonBubble.forceHide();
                return;
            }
            hashMap.put("types", etUrl.getText().toString());
        } else {
            hashMap.put("type", "1");
            hashMap.put("types", "");
        }

        //负责人姓名
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastUtil.showText(this, "请输入活动负责人姓名");
            LemonBubble.forceHide();
            return;
        }


        //负责人电话
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtil.showText(this, "请输入负责人电话");
            LemonBubble.forceHide();
            return;
        }
        // uid and token are not declared in this class; they are inherited from BaseActivity. A
        // Map keeps only the latest value, so keys put again here override the earlier entries.
        hashMap.put("uid", uid);
        hashMap.put("title", etTitle.getText().toString());
        hashMap.put("classid", classifyId);
        hashMap.put("detail", edInfo.getText().toString());
        hashMap.put("site", etAddress.getText().toString());
        hashMap.put("starttime", getStringToDate(tvStartTime.getText().toString()));
        hashMap.put("endtime", getStringToDate(tvEndTime.getText().toString()));
        hashMap.put("price", etCost.getText().toString());
        hashMap.put("buys", buys);
        hashMap.put("picarr", picarr);

        hashMap.put("name", etName.getText().toString());
        hashMap.put("mobile", etPhone.getText().toString());
        hashMap.put("token", token);
        // Posts the collected fields; the bubble appears while the request runs and is hidden when
        // it finishes.
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().releaseDoings(hashMap), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onShowLoading() {
                myBubble.setTitle("发布中..");
                LemonBubble.showBubbleInfo(FabuHuodongActivity.this, myBubble);


            }

            @Override
            public void onSuccess(ResponseBody baseBean) {
                try {
                    String string = baseBean.string();
                    BaseBean bean  = new Gson().fromJson(string, BaseBean.class);
                    // The server's message is shown whatever the code.
                    ToastUtil.showText(FabuHuodongActivity.this, bean.getMessage());
                    // The body is parsed twice: as BaseBean for code and message, and as ResBean
                    // for the id passed last to createGroupChat along with title, detail and "3".
                    if (bean.getCode().equals("200")) {
                        // the screen closes on the group's "群创建完成"
                        JMessageTools.getInstance().createGroupChat(FabuHuodongActivity.this, etTitle.getText().toString(), edInfo.getText().toString(), "3", new Gson().fromJson(string, ResBean.class).getData() + "");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHindLoading() {
                LemonBubble.forceHide();
            }
        });
    }


    // 获取时间戳
    public String getStringToDate(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd  HH:mm");
        Date date = new Date();
        try {
            date = sdf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long l = date.getTime();
        // Integer division drops the milliseconds: 1700000000123 ms becomes "1700000000".
        String stf = String.valueOf(l / 1000);//转为秒
        return stf;
    }

    /**
     * 初始化对话框
     */
    private void initHeadDialog() {
        //找到布局xml
        View headView = LayoutInflater.from(FabuHuodongActivity.this).inflate(R.layout.dialog_edit_head, null);
        //创建对话框
        headDialog = new AlertDialog.Builder(FabuHuodongActivity.this).create();
        //去除对话框默认标题栏
        headDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated layout supplies the three action rows wired below.
        headDialog.setView(headView);
        //透明背景
        headDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        //显示在底部
        headDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;

        //找到控件
        TextView dialogOpenCamera = headView.findViewById(R.id.dialog_open_camera);
        TextView dialogOpenAlbum = headView.findViewById(R.id.dialog_open_album);
        TextView dialogCancel = headView.findViewById(R.id.dialog_cancel);
        //       取消
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headDialog.dismiss();
            }
        });
        //      打开相机
        dialogOpenCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headDialog.dismiss();
                autoObtainCameraPermission();

            }
        });
        //        打开相册
        dialogOpenAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                headDialog.dismiss();

                // Each album pick is capped at six images, and the selector's built-in camera is
                // turned off because the dialog offers its own camera entry.
                ImageSelector.builder()
                        .useCamera(false) // 设置是否使用拍照
                        .setCrop(false)  // 设置是否使用图片剪切功能。
                        .setMaxSelectCount(6)  // 图片的最大选择数量
                        .setSingle(false)  //设置是否单选
                        .start(FabuHuodongActivity.this, REQUEST_CODE); // 打开相册
            }
        });
    }

    /**
     * With both camera and read-storage permission it prepares an empty output file and starts the
     * capture. Otherwise it asks for both, and onRequestPermissionsResult repeats the same steps
     * once permission is granted.
     */
    private void autoObtainCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            if (hasSdcard()) {
                headDialog.dismiss();
                mFilePath = Environment.getExternalStorageDirectory().getPath();
                // Names the file after the current epoch milliseconds, under DCIM/School on
                // external storage.
                mFilePath += "/DCIM/School/" + new Date().getTime() + ".png";
                File file = new File(mFilePath);
                File dir = file.getParentFile();
                // Creates the folder chain first, because createNewFile fails when the parent
                // directory does not exist.
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                //创建文件
                try {
                    // A failure here is only logged; the capture still starts with the same path.
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                startActivityForResult(intent, SELECT_CAMERA);
            } else {
                ToastUtil.showText(FabuHuodongActivity.this, "设备没有SD卡！");
            }

        } else {
            // True only after an earlier refusal. The toast is shown and the request is still
            // made.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ToastUtil.showText(FabuHuodongActivity.this, "您已经拒绝过一次");
            }
            ActivityCompat.requestPermissions(FabuHuodongActivity.this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                // Only grantResults[0], the camera permission, is checked before the capture is
                // started.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (hasSdcard()) {
                        headDialog.dismiss();
                        mFilePath = Environment.getExternalStorageDirectory().getPath();
                        mFilePath += "/DCIM/School/" + new Date().getTime() + ".png";
                        File file = new File(mFilePath);
                        File dir = file.getParentFile();
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        //创建文件
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(intent, SELECT_CAMERA);
                    } else {
                        ToastUtil.showText(FabuHuodongActivity.this, "设备没有SD卡！");
                    }

                } else {
                    ToastUtil.showText(FabuHuodongActivity.this, "请允许打开相机！！");
                }
                break;
            case STORAGE_PERMISSIONS_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    ToastUtil.showText(FabuHuodongActivity.this, "请允许打操作SDCard！！");
                }
                break;
        }
    }

    /**
     * True only when the external storage state is MEDIA_MOUNTED, which means readable and
     * writable; a read-only mount counts as absent.
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }


}
