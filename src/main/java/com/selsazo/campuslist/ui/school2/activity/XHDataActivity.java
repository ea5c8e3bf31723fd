/*
 * Runs the encounter ("邂逅") screen: a radar animation plays, and then the server lists matching
 * students in a tag cloud. Filter values in six fields feed both requests. school starts from the
 * stored school id, and the rest are replaced when the filter screen returns data. A delayed
 * Runnable on mHandler sends each request: the list runs 1500 ms after getData, and a single match
 * runs 3000 ms after the image is tapped. Replies come back through OnResultData and
 * OnResultError, matched by the tags "邂逅" and "邂逅匹配". The image stays unclickable from the tap
 * until either reply arrives.
 */
package com.selsazo.campuslist.ui.school2.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.moxun.tagcloudlib.view.TagCloudView;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseDataActivity;
import com.selsazo.campuslist.bean.ResBean;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.tools.UserConfig;
import com.selsazo.campuslist.ui.my.activity.PersonalHomePagerActivity;
import com.selsazo.campuslist.ui.school2.adapter.XHDataAdapter;
import com.selsazo.campuslist.ui.school2.bean.XHDataBean;
import com.selsazo.campuslist.ui.school2.view.RadarView;
import com.selsazo.campuslist.utils.MRetrofitUtils;
import com.selsazo.campuslist.utils.RetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class XHDataActivity extends BaseDataActivity {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.tag_cloud)
    TagCloudView tagCloud;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.radar)
    RadarView radar;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Sent as "confirm" with the list request; it starts as "2" and is replaced by the filter
     * screen's "submit" extra.
     */
    private String submit = "2";
    /**
     * Empty strings are sent as-is for any filter not yet chosen; school is overwritten in
     * initBaseData.
     */
    private String school = "";
    private String major = "";
    private String native_place = "";
    private String gender = "";
    private String constellation = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_xh_data;
    }

    @Override
    protected void initBaseData() {
        tvTitle.setText("邂逅");
        imgLeft.setImageResource(R.mipmap.tui);
        imgRight.setVisibility(View.GONE);
        tvRight.setText("筛选");
        school = new UserConfig(mContext).getUserData("school_id");

        flRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The filter button first fetches the user's profile; the select screen opens only
                // when data.auth equals "3", and otherwise a toast asks for verification.
                RetrofitUtils.addRxJava(RetrofitUtils.getApiService().userInfo(uid, token), new NetWorkCallBack<ResponseBody>() {
                    @Override
                    public void onShowLoading() {

                    }

                    @Override
                    public void onHindLoading() {

                    }

                    @Override
                    public void onSuccess(ResponseBody res) {
                        try {
                            String str = res.string();
                            JSONObject jsonObject = new JSONObject(str);
                            if (jsonObject.optJSONObject("data") != null && jsonObject.optJSONObject("data").optString("auth").equals("3")) {
                                // Request code 1 is passed, but onActivityResult does not check it
                                // or the result code.
                                startActivityForResult(new Intent(mContext, XHDataSelectActivity.class), 1);
                            } else {
                                ToastUtil.showText(XHDataActivity.this, "请先去认证");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

        // The first list load is scheduled on entry, so the radar plays for 1500 ms before any
        // request is sent.
        getData();

    }

    /**
     * Shared by entry and by returning filters: it shows the radar, hides the text and schedules
     * the list request.
     */
    private void getData() {
        radar.setVisibility(View.VISIBLE);
        radar.start();
        tvContent.setVisibility(View.GONE);
        mHandler.postDelayed(xiehouRunnable, 1500);
    }

    /**
     * Created while the activity is built, so it posts to the main thread's looper, and both
     * Runnables can touch views directly.
     */
    Handler mHandler = new Handler();

    /**
     * Stops the radar before sending, so the tag cloud reply arrives with the text area already
     * visible.
     */
    Runnable xiehouRunnable = new Runnable() {
        @Override
        public void run() {
            radar.setVisibility(View.GONE);
            radar.stop();
            tvContent.setVisibility(View.VISIBLE);
            Map<String, String> map = new HashMap<>();
            map.put("uid", new UserConfig(mContext).getUserData("com.selsazo.campuslistuser_id"));
            map.put("token", token);
            map.put("school", school);
            map.put("major", major);
            map.put("native_place", native_place);
            map.put("gender", gender);
            map.put("constellation", constellation);
            // This list request sends token and confirm; the match request below sends neither.
            map.put("confirm", submit);
            MRetrofitUtils.getInstance().setObservable(mContext, "邂逅",
                    map, TAG, MRetrofitUtils.getInstance().getApiService().xiehou(map), initNetCallBackRes());
        }
    };

    /**
     * Sends one match request with the current filters; the tag "邂逅匹配" routes its reply and errors
     * back to this screen.
     */
    Runnable xiehouMatchRunnable = new Runnable() {
        @Override
        public void run() {
            Map<String, String> map = new HashMap<>();
            map.put("uid", new UserConfig(mContext).getUserData("com.selsazo.campuslistuser_id"));
            map.put("school", school);
            map.put("major", major);
            map.put("native_place", native_place);
            map.put("gender", gender);
            map.put("constellation", constellation);
            MRetrofitUtils.getInstance().setObservable(mContext, "邂逅匹配",
                    map, TAG, MRetrofitUtils.getInstance().getApiService().xiehou_find(map), initNetCallBackRes());
            // Keeps the image unclickable while this request is in flight; it is enabled again
            // only in OnResultData or OnResultError for this tag.
            img.setClickable(false);
        }
    };

    @Override
    protected void initBaseEvent() {
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled at once so that repeated taps during the 3000 ms wait cannot queue more
                // match requests.
                img.setClickable(false);
                radar.setVisibility(View.VISIBLE);
                radar.start();
                tvContent.setVisibility(View.GONE);
                mHandler.postDelayed(xiehouMatchRunnable, 3000);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result replaces all six filters together, so a key missing from the
        // returned extras sets that filter to null.
        if (data != null) {
            school = data.getExtras().getString("schoolType");
            major = data.getExtras().getString("zhuanYeType");
            native_place = data.getExtras().getString("JIGUANType");
            gender = data.getExtras().getString("sexType");
            constellation = data.getExtras().getString("XZType");
            submit = data.getExtras().getString("submit");
            // Reloading with the new filters plays the radar again before the list request.
            getData();
        }
    }

    @Override
    public void OnResultData(String tag, String res) {
        if ("邂逅".equals(tag)) {
            // The reply's data list is wrapped in a new adapter on every load, replacing the
            // previous tag cloud contents.
            XHDataBean bean = gson.fromJson(res, XHDataBean.class);
            XHDataAdapter xhDataAdapter = new XHDataAdapter(bean.getData());
            tagCloud.setAdapter(xhDataAdapter);
            tagCloud.setAutoScrollMode(2);
            tvContent.setText("点击邂逅在线同学...");
        }

        if ("邂逅匹配".equals(tag)) {
            // The image is enabled again and the radar stopped before the code check, so a failed
            // match still leaves the screen usable.
            img.setClickable(true);
            radar.setVisibility(View.GONE);
            radar.stop();
            tvContent.setVisibility(View.VISIBLE);
            ResBean bean = gson.fromJson(res, ResBean.class);
            // A reply without a match (its message is shown) opens no home page.
            if (!"200".equals(bean.getCode())) {
                return;
            }
            Intent intent = new Intent(mContext, PersonalHomePagerActivity.class);
            // bean.getData() is concatenated with "" to pass it as a String extra "id", whatever
            // type it has.
            intent.putExtra("id", bean.getData() + "");
            mContext.startActivity(intent);
        }
    }

    @Override
    public void OnResultError(String tag) {
        // A failed match request stops the radar and lets the button be tapped again.
        if ("邂逅匹配".equals(tag)) {
            img.setClickable(true);
            radar.setVisibility(View.GONE);
            radar.stop();
            tvContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String TAG() {
        return "XHDataActivity";
    }

    @Override
    public Activity activity() {
        return this;
    }
}
