package com.selsazo.campuslist.chat.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.chat.utils.ToastUtil;
import com.selsazo.campuslist.chat.utils.keyboard.XhsEmoticonsKeyBoard;
import com.selsazo.campuslist.chat.view.ChatView;
import com.selsazo.campuslist.chat.view.listview.DropDownListView;

/**
 * A chat with one user (extras targetId, targetAppKey) or a group (extras groupId, fromGroup),
 * titled by extra conv_title. The IM stand-in keeps no messages yet, so the list stays empty and
 * the bar sends nothing.
 */
public class ChatActivity extends BaseActivity {
    @BindView(R.id.jmui_return_btn)
    ImageButton jmuiReturnBtn;
    @BindView(R.id.jmui_title)
    TextView jmuiTitle;
    @BindView(R.id.jmui_group_num_tv)
    TextView jmuiGroupNumTv;
    @BindView(R.id.jmui_right_btn)
    ImageButton jmuiRightBtn;
    @BindView(R.id.jmui_menu_title_bar)
    RelativeLayout jmuiMenuTitleBar;
    @BindView(R.id.lv_chat)
    DropDownListView lvChat;
    @BindView(R.id.jmui_at_me_btn)
    Button jmuiAtMeBtn;
    @BindView(R.id.ek_bar)
    XhsEmoticonsKeyBoard ekBar;
    @BindView(R.id.chat_view)
    ChatView chatView;

    private Conversation conversation;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView() {
        jmuiTitle.setText(getIntent().getStringExtra("conv_title"));
        jmuiReturnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        if (getIntent().getBooleanExtra("fromGroup", false)) {
            return;
        }
        String targetId = getIntent().getStringExtra("targetId");
        String appKey = getIntent().getStringExtra("targetAppKey");
        conversation = JMessageClient.getSingleConversation(targetId, appKey);
        if (conversation == null) {
            conversation = Conversation.createSingleConversation(targetId, appKey);
        }
        if (conversation == null) {
            ToastUtil.shortToast(this, "请先去登录");
            finish();
        }
    }
}
