/*
 * Shows one IM conversation as plain lines and sends text into it. initData picks the conversation
 * from the intent extras, or closes the screen with a login toast when none is found. showMessages
 * rebuilds the whole line list from the conversation's stored messages, and send posts a text
 * message and rebuilds the list once the send succeeds.
 */
package com.selsazo.campuslist.chat.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.chat.utils.ToastUtil;
import com.selsazo.campuslist.chat.utils.keyboard.XhsEmoticonsKeyBoard;
import com.selsazo.campuslist.chat.view.ChatView;
import com.selsazo.campuslist.chat.view.listview.DropDownListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat with one user (extras targetId, targetAppKey) or a group (extras groupId, fromGroup),
 * titled by extra conv_title: its text messages, one a line after who sent it, and a bar to send one.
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

    /**
     * Set in initData; showMessages and send both read it, so they rely on initData having found
     * one.
     */
    private Conversation conversation;
    private final List<String> lines = new ArrayList<>();
    private ArrayAdapter<String> adapter;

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
        // The adapter wraps lines itself, so showMessages only refills that list and calls
        // notifyDataSetChanged instead of making a new adapter.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines);
        lvChat.setAdapter(adapter);
        ekBar.getBtnSend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    /**
     * JMessageTools.chat and the conversation list open single conversations that exist; a group's
     * is made here the first time.
     */
    @Override
    protected void initData() {
        // groupId falls back to 0 when the extra is absent.
        if (getIntent().getBooleanExtra("fromGroup", false)) {
            conversation = Conversation.createGroupConversation(getIntent().getLongExtra("groupId", 0));
        } else {
            conversation = JMessageClient.getSingleConversation(getIntent().getStringExtra("targetId"), getIntent().getStringExtra("targetAppKey"));
        }
        // Null means no conversation could be had; the toast asks for login and the screen closes
        // before showMessages would touch it.
        if (conversation == null) {
            ToastUtil.shortToast(this, "请先去登录");
            finish();
            return;
        }
        showMessages();
    }

    private void showMessages() {
        lines.clear();
        // Every call clears and re-reads all stored messages, so a sent message appears by
        // rereading rather than by appending.
        for (Message message : conversation.getAllMessage()) {
            // Images, voice and other non-text content are left out of the list.
            if (!(message.getContent() instanceof TextContent)) {
                continue;
            }
            UserInfo from = message.getFromUser();
            // Own messages show as 我; others show the sender's nickname, or the user name when the
            // nickname is empty, e.g. an empty nickname and user name u1 give u1：hello.
            String who = message.getDirect() == MessageDirect.send ? "我"
                    : TextUtils.isEmpty(from.getNickname()) ? from.getUserName() : from.getNickname();
            lines.add(who + "：" + ((TextContent) message.getContent()).getText());
        }
        adapter.notifyDataSetChanged();
    }

    private void send() {
        final EditText input = ekBar.getEtChat();
        String text = input.getText().toString().trim();
        // Whitespace-only input is trimmed to empty and sends nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Message message = conversation.createSendTextMessage(text);
        // The callback is attached before sendMessage is called, so it is in place when the result
        // comes.
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int code, String desc) {
                // Code 0 is success: only then is the box cleared and the list rebuilt; on failure
                // the typed text stays and the server's description is toasted.
                if (code == 0) {
                    input.setText("");
                    showMessages();
                } else {
                    ToastUtil.shortToast(ChatActivity.this, desc);
                }
            }
        });
        JMessageClient.sendMessage(message);
    }
}
