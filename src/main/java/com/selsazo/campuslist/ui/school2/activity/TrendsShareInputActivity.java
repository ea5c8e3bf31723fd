/*
 * Composes and sends a repost ("转发") of an existing trend, whose id, image, author name and text
 * arrive as Intent extras. initBaseData fills the header and the quoted preview, colours the
 * publish label as the user types, and wires back and publish. initBaseEvent cycles the audience
 * label through three scopes, and each tap stores the choice in `type`. Publishing needs a
 * non-empty token and non-empty text. It posts a map to the repost API under the tag "转发", and
 * OnResultData handles the reply under that same tag.
 */
package com.selsazo.campuslist.ui.school2.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseDataActivity;
import com.selsazo.campuslist.bean.ResBean;
import com.selsazo.campuslist.tools.UserConfig;
import com.selsazo.campuslist.ui.login.activity.LoginActivity;
import com.selsazo.campuslist.ui.school2.bean.EventMessageBean;
import com.selsazo.campuslist.utils.MRetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import net.lemonsoft.lemonbubble.LemonBubble;

import org.greenrobot.eventbus.EventBus;

public class TrendsShareInputActivity extends BaseDataActivity {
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
    @BindView(R.id.et_data)
    EditText etData;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_to_user)
    TextView tvToUser;
    @BindView(R.id.tv_to_content)
    TextView tvToContent;
    @BindView(R.id.lin2)
    LinearLayout lin2;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.mType)
    TextView mType;
    /**
     * Tap counter for the audience label; it starts at 3 so that the first tap (3 → 4, and 4 % 3 =
     * 1) selects type 1.
     */
    private int flag = 3;
    /**
     * Audience scope sent as "type"; it starts at 3, which matches the value the cycle gives
     * whenever flag % 3 is 0.
     */
    private int type=3;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_trends_share_input;
    }

    @Override
    protected void initBaseData() {
        imgRight.setVisibility(View.GONE);
        tvTitle.setText("转发");
        tvRight.setText("发布");

        etData.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Red means there is text to publish; an empty field falls back to the fixed ARGB
                // colour, so the label shows whether tapping publish will send anything.
                if (charSequence!=null&&charSequence.toString().length()>0){
                    tvRight.setTextColor(Color.RED);
                }else {
                    tvRight.setTextColor(Color.parseColor("#8a000000"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        flRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty is true for both null and "", so a missing token sends the
                // user to login instead of making the request.
                if (TextUtils.isEmpty(token)) {
                    ToastUtil.showText(TrendsShareInputActivity.this, "请先去登录");
                    startActivity(new Intent(TrendsShareInputActivity.this, LoginActivity.class));
                } else {
                    // An empty post only shows a toast; the bubble and the request happen only
                    // when text is present.
                    if (!TextUtils.isEmpty(etData.getText().toString())) {
                        LemonBubble.showBubbleInfo(TrendsShareInputActivity.this, myBubble);
                        Map<String, String> map = new HashMap<>();
                        // The user id is read from stored user data under this exact key; the same
                        // key is used elsewhere in these activities.
                        map.put("uid", new UserConfig(mContext).getUserData("com.selsazo.campuslistuser_id"));
                        // The trend id comes from the launching Intent's extras, so this screen
                        // must be started with an "id" string extra.
                        map.put("id", getIntent().getExtras().getString("id"));
                        map.put("info", etData.getText().toString());
                        map.put("type", type+"");
                        map.put("token", token);
                        // The tag "转发" passed here is the one OnResultData checks; both must stay
                        // the same string.
                        MRetrofitUtils.getInstance().setObservable(mContext, "转发",
                                map, TAG, MRetrofitUtils.getInstance().getApiService().transpond(map), initNetCallBackRes());
                    } else {
                        ToastUtil.showText(mContext, "请输入信息");
                    }
                }
            }
        });
        // Preview data also comes from extras: "img" is loaded by Glide, and "name" is shown with
        // a leading "@".
        Glide.with(mContext).load(getIntent().getExtras().getString("img")).into(imgIcon);
        tvToUser.setText("@"+getIntent().getExtras().getString("name"));
        tvToContent.setText(getIntent().getExtras().getString("content"));
    }

    @Override
    protected void initBaseEvent() {
        mType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Worked cycle: taps move flag 4, 5, 6, 7…, so flag % 3 gives 1, 2, 0, 1… and type
                // becomes 1, 2, 3, 1…, always matching the label just set.
                flag++;
                if (flag%3==1){
                    mType.setText("高校圈");
                    type=1;
                }else if (flag%3==2){
                    mType.setText("本校圈");
                    type=2;
                }else if (flag%3==0){
                    mType.setText("高校圈和本校圈");
                    type=3;
                }
            }
        });
    }

    @Override
    public void OnResultError(String message) {
        // The base handling runs first; the bubble shown at publish is then force-hidden so it
        // does not stay on screen after a failure.
        super.OnResultError(message);
        LemonBubble.forceHide();
    }

    @Override
    public void OnResultData(String tag, String res) {
        // Only replies tagged "转发" are handled; the server message from ResBean is shown as a
        // toast whatever its outcome.
        if ("转发".equals(tag)) {
            ResBean resBean = gson.fromJson(res, ResBean.class);
            ToastUtil.showText(mContext, resBean.getmessage());
            try {
                LemonBubble.forceHide();
                // Only when the launching Intent carried an int extra "type" of 1 does this post
                // the list-refresh event and close. Any other value hides the bubble and keeps the
                // screen open.
                if (getIntent().getExtras().getInt("type")==1){
                    EventBus.getDefault().post(new EventMessageBean("更新动态列表"));
                    finish();
                }
            }catch (Exception e){
                LemonBubble.forceHide();
                finish();
            }
        }
    }

    @Override
    public String TAG() {
        return "TrendsShareInputActivity";
    }

    @Override
    public Activity activity() {
        return TrendsShareInputActivity.this;
    }
}
