/*
 * Builds the messages tab from the IM client's conversation list. refresh copies the conversations
 * into one list and a title/text row for each into a parallel list, so a row's position picks its
 * conversation for the chat intent. The list is rebuilt on first load, on resume, when the tab is
 * shown again and when a createConversation event arrives. The title bar's four views share one
 * listener that picks a screen by which view was tapped.
 */
package com.selsazo.campuslist.chat.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseFragment;
import com.selsazo.campuslist.chat.activity.ChatActivity;
import com.selsazo.campuslist.chat.entity.Event;
import com.selsazo.campuslist.chat.entity.EventType;
import com.selsazo.campuslist.ui.school2.activity.MyCommitListActivity;
import com.selsazo.campuslist.ui.school2.activity.MyLikeListActivity;
import com.selsazo.campuslist.ui.school2.activity.MyShareListActivity;
import com.selsazo.campuslist.ui.school2.activity.SystemMessageActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The messages tab: the signed-in IM user's conversations, newest first, each with its title and
 * last message; a tap opens the chat. The title bar's entries open the likes, comments and forwards
 * others gave the user's posts, and the system messages.
 */
public class ConversationListFragment extends BaseFragment {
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
    @BindView(R.id.main_title_bar_title)
    TextView mainTitleBarTitle;
    @BindView(R.id.create_group_btn)
    ImageButton createGroupBtn;
    @BindView(R.id.null_conversation)
    TextView nullConversation;
    @BindView(R.id.conv_list_view)
    ListView convListView;
    @BindView(R.id.conv_fragment_view)
    LinearLayout convFragmentView;

    /**
     * Kept in the same order as items, so an index into the list view is an index here.
     */
    private final List<Conversation> conversations = new ArrayList<>();
    private final List<Map<String, String>> items = new ArrayList<>();
    private SimpleAdapter adapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_conv_list;
    }

    @Override
    protected void initView(View view) {
        // Each row map's title goes to text1 and its text to text2 of the two-line system row.
        adapter = new SimpleAdapter(view.getContext(), items, android.R.layout.simple_list_item_2,
                new String[]{"title", "text"}, new int[]{android.R.id.text1, android.R.id.text2});
        convListView.setAdapter(adapter);
        convListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Conversation conversation = conversations.get(position);
                Intent intent = new Intent(getContext(), ChatActivity.class);
                // Group chats pass the target id as a long groupId with fromGroup true; other
                // chats pass targetId and targetAppKey, which are the extras ChatActivity reads
                // for each case.
                if (conversation.getType() == ConversationType.group) {
                    intent.putExtra("groupId", Long.parseLong(conversation.getTargetId()));
                    intent.putExtra("fromGroup", true);
                } else {
                    intent.putExtra("targetId", conversation.getTargetId());
                    intent.putExtra("targetAppKey", conversation.getTargetAppKey());
                }
                intent.putExtra("conv_title", conversation.getTitle());
                startActivity(intent);
            }
        });
        // Picks by identity: imgLeft opens likes, the title opens comments, createGroupBtn opens
        // forwards, and any other view, here tvRight, opens system messages.
        View.OnClickListener entries = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), v == imgLeft ? MyLikeListActivity.class : v == mainTitleBarTitle
                        ? MyCommitListActivity.class : v == createGroupBtn ? MyShareListActivity.class : SystemMessageActivity.class));
            }
        };
        for (View entry : new View[]{imgLeft, mainTitleBarTitle, createGroupBtn, tvRight}) {
            entry.setOnClickListener(entries);
        }
        // EventBus refuses to register the same subscriber twice, so a repeated initView is
        // checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initData() {
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * Showing the tab again after another was chosen does not resume the fragment, so this reloads
     * the list when it becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    /**
     * Delivered on the main thread, since refresh changes the adapter and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event.getType() == EventType.createConversation) {
            refresh();
        }
    }

    private void refresh() {
        // Calls that come before initView has made the adapter do nothing.
        if (adapter == null) {
            return;
        }
        conversations.clear();
        items.clear();
        List<Conversation> list = JMessageClient.getConversationList();
        // A null conversation list is treated as no conversations.
        if (list != null) {
            conversations.addAll(list);
        }
        for (Conversation conversation : conversations) {
            Message latest = conversation.getLatestMessage();
            Map<String, String> item = new HashMap<>();
            item.put("title", conversation.getTitle());
            // A missing latest message, or one that is not text, shows an empty second line.
            item.put("text", latest != null && latest.getContent() instanceof TextContent
                    ? ((TextContent) latest.getContent()).getText() : "");
            items.add(item);
        }
        adapter.notifyDataSetChanged();
        // The empty-state text shows only when there are no conversations.
        nullConversation.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        // Unregisters in onDestroy to pair with the registration in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Any bundle passed in is ignored.
     */
    @Override
    public void setBundle(Bundle bundle) {
    }
}
