/*
 * Turns a batch of dispatch events into local prompt messages. prepare collects the sender ids.
 * handleRequest fetches those users, groups the events by chat id (or by sender when chat id is
 * 0), and calls sendPrompts, which creates one received prompt message per event in the matching
 * conversation. With saveOnly false each message is posted at once; with saveOnly true a
 * conversation's messages go out together as one OfflineMessageEvent. The callback gets 0 on
 * success and 871105 when the user list is null or its size does not match.
 */
package cn.zensaro.biz.dispatch.handler.event;

import cn.zensaro.biz.cache.ConversationCache;
import cn.zensaro.biz.cache.MessageCache;
import cn.zensaro.biz.cache.UserCache;
import cn.zensaro.biz.conversation2.ConversationImpl;
import cn.zensaro.biz.conversation2.LocalUserInfo;
import cn.zensaro.biz.dispatch.proto.event.DispatchEvent;
import cn.zensaro.biz.notification.MessageNotifier;
import cn.zensaro.biz.util.CallbackHelper;
import cn.zensaro.biz.util.UserInfoFetcher;
import cn.zensaro.core.event.EventBus2;
import cn.zensaro.core.log.Logger2;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OfflinePromptTask extends EventHandlerBase {
    private static final String[] strings;
    private static final String[] callbackStrings;
    private static final String tag = OfflinePromptTask.class.getSimpleName();
    /**
     * Sender ids gathered by prepare, with insertion order kept and a repeated sender stored once,
     * so its size is the number of distinct senders the fetched user list must match.
     */
    private Set<Long> userIds = new LinkedHashSet<Long>();
    /**
     * When true, messages are collected and posted as one offline event per conversation, and the
     * duplicate check in handleRequest is skipped; when false, each message is posted on its own.
     */
    private boolean saveOnly;

    // Decodes the XOR-obfuscated string table.
    static {
        String[] encoded = { "", "", "", "", "" };
        int[] key = { 16, 21, 88, 63, 70 };
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            int pos = 0;
            do {
                chars[pos] ^= key[pos % 5];
                pos++;
            } while (pos < chars.length);
            decoded[index] = new String(chars).intern();
        }
        strings = decoded;
    }

    // Decodes the XOR-obfuscated strings used by the user info callback.
    static {
        String[] encoded = { "", "" };
        int[] key = { 55, 32, 8, 93, 116 };
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            int pos = 0;
            do {
                chars[pos] ^= key[pos % 5];
                pos++;
            } while (pos < chars.length);
            decoded[index] = new String(chars).intern();
        }
        callbackStrings = decoded;
    }
    
    public OfflinePromptTask(boolean saveOnly) {
        this.saveOnly = saveOnly;
    }
    
    static boolean isDuplicateCode(int code) {
        return code == 999;
    }
    
    /**
     * Resolves one conversation for a group key built in handleRequest and adds one prompt message
     * per event. A key with more than one part takes its first part as a user id and opens the
     * conversation by that user's name and app key; if the user is not cached, the whole group is
     * dropped. A single-part key is parsed as a group id.
     */
    private void sendPrompts(String key, List<DispatchEvent> events) {
        ConversationImpl conv;
        LocalUserInfo localUser = null;
        String[] params = key.split("");
        if (params.length > 1) {
            localUser = UserCache.getInstance().getUser(Long.parseLong(params[0]));
            if (localUser != null) {
                conv = ConversationCache.getInstance().getOrCreate(localUser.getUserName(), localUser.getAppKey());
            } else {
                conv = null;
            }
        } else {
            conv = ConversationCache.getInstance().getOrCreate(Long.parseLong(params[0]));
        }

        if (conv != null) {
            List<Message> messages = new ArrayList<Message>();
            for (DispatchEvent event : events) {
                Logger2.verbose(tag, strings[3] + event.getMsgId());
                LocalUserInfo user;
                // In a multi-part key every event shares the user found above; otherwise each
                // event's own sender is looked up.
                if (params.length > 1) {
                    user = localUser;
                } else {
                    user = UserCache.getInstance().getUser(event.getSenderId());
                }
                String userName;
                String nickName;
                String appkey;
                // An uncached sender leaves all three values null, and the message is still
                // created.
                if (user != null) {
                    nickName = user.getDisplayName();
                    userName = user.getUserName();
                    appkey = user.getAppKey();
                } else {
                    nickName = null;
                    userName = null;
                    appkey = null;
                }
                Message message = conv.createReceivedMessage(
                        new PromptContent(nickName + strings[2], PromptContent.PromptType.app_rprbs),
                        "", userName, appkey, event.getTimestamp(), event.getMsgId(), "");
                // Only one of the two branches runs for a given task, so with saveOnly false the
                // list stays empty and no offline event is posted.
                if (!saveOnly) {
                    MessageNotifier.getInstance().postMessageEvent(0, strings[1], message);
                } else {
                    messages.add(message);
                }
            }
            if (!messages.isEmpty()) {
                EventBus2.getInstance().post(new OfflineMessageEvent(conv, messages));
            }
        }
    }
    
    @Override
    protected final void prepare(String key, List<DispatchEvent> events, int result) {
        for (DispatchEvent event : events) {
            this.userIds.add(event.getSenderId());
        }
    }
    
    @Override
    protected final void handleRequest(final List<DispatchEvent> events, final BasicCallback callback) {
        // Only the first event's message id is checked; if it was already received, the whole
        // batch is skipped and reported as 0 without fetching users.
        if (!saveOnly && MessageCache.getInstance().isDuplicate(0, events.get(0).getMsgId())) {
            Logger2.debug(tag, strings[0] + events.get(0).getMsgId());
            CallbackHelper.sendResult(callback, 0, strings[1]);
            return;
        }
        
        UserInfoFetcher.fetchUserInfos(userIds, new GetUserInfoListCallback() {
            @Override
            public void gotResult(int status, String desc, List<UserInfo> users) {
                // Proceeds only when a list came back with exactly one entry per distinct sender
                // id collected in prepare; otherwise no prompts are made.
                if (users != null && (users == null || users.size() == userIds.size())) {
                    Map<String, List<DispatchEvent>> groupedEvents = new HashMap<String, List<DispatchEvent>>();
                    for (DispatchEvent event : events) {
                        // Events with chat id 0 are keyed by sender id plus a fixed suffix, others
                        // by chat id. For example, two events from sender 7 with chat id 0 plus
                        // one with chat id 42 give two groups: one of two events and one of one.
                        String key = event.getChatId() == 0 ? (event.getSenderId() + strings[4]) : (event.getChatId() + "");
                        List<DispatchEvent> groupedList = groupedEvents.get(key);
                        if (groupedList == null) {
                            groupedList = new ArrayList<DispatchEvent>();
                        }
                        groupedList.add(event);
                        groupedEvents.put(key, groupedList);
                    }
                    for (Map.Entry<String, List<DispatchEvent>> entry : groupedEvents.entrySet()) {
                        sendPrompts(entry.getKey(), entry.getValue());
                        // Each group's events are recorded as received in the message cache right
                        // after its prompts are made.
                        MessageCache.getInstance().addReceivedIds(0, entry.getValue());
                    }
                    CallbackHelper.sendResult(callback, 0, callbackStrings[0]);
                } else {
                    CallbackHelper.sendResult(callback, 871105, callbackStrings[1]);
                }
            }
        });
    }
}
