/*
 * Applies a group info update event and records it as a message in the group's conversation. The
 * UTF-8 payload is parsed into an update entity. A group type change or a max member count change
 * writes the parsed integer straight into the cached group, while any other update, an unknown
 * type or an unparseable payload triggers a fresh group info fetch. A message of the matching
 * notification type is then posted when the group status check returns 0 or the event lists the
 * current user.
 */
package cn.zensaro.biz.dispatch.handler.event.group;

import android.content.ContentValues;

import cn.zensaro.biz.SdkConfig;
import cn.zensaro.biz.cache.ConversationCache;
import cn.zensaro.biz.cache.GroupCache;
import cn.zensaro.biz.conversation.GroupStatusChecker;
import cn.zensaro.biz.conversation2.ConversationImpl;
import cn.zensaro.biz.conversation2.GroupEventContent;
import cn.zensaro.biz.dispatch.proto.event.DispatchEvent;
import cn.zensaro.biz.httptask.task.GetGroupInfoTask;
import cn.zensaro.biz.httptask.task.JsonModels;
import cn.zensaro.biz.notification.MessageNotifier;
import cn.zensaro.biz.util.FileKeys;
import cn.zensaro.core.log.Logger2;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.model.Message;

import java.util.List;

public class GroupInfoUpdateHandler extends GroupEventHandler {
    private static final String[] strings;
    private static final String tag = GroupInfoUpdateHandler.class.getSimpleName();

    // Decodes the XOR-obfuscated string table.
    static {
        String[] encoded = { "", "", "", "", "", "" };
        int[] key = { 85, 106, 101, 7, 95 };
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
    
    public GroupInfoUpdateHandler(DispatchEvent event) {
        super(event);
    }
    
    @Override
    protected final void processEvent(List<String> names) {
        long gid = event.getId();
        // True when the event's member ids include the current user, which lets the message be
        // posted even when the status check fails.
        boolean isToMe = event.getMemberIds().contains(SdkConfig.getUserId());
        ConversationImpl conv = ConversationCache.getInstance().find(gid);
        int result = GroupStatusChecker.checkStatus(gid, strings[1]);
        
        JsonModels.UpdateEntity update = FileKeys.parseUpdate(event.getPayload().toStringUtf8());
        // The text stays empty and the type stays group_info_updated unless the payload parses.
        String text = "";
        EventNotificationContent.EventNotificationType type = EventNotificationContent.EventNotificationType.group_info_updated;
        if (update != null) {
            text = update.result;
            JsonModels.UpdateEntity.Type t = JsonModels.UpdateEntity.Type.getTypeFromValue(update.type);
            if (t != null) {
                switch (t) {
                case group_type_changed:
                    type = EventNotificationContent.EventNotificationType.group_type_changed;
                    // A non-numeric result such as "abc" is logged and the cache is left
                    // unchanged, but the type is already set, so the message is still posted.
                    try {
                        ContentValues values = new ContentValues();
                        values.put(strings[2], Integer.parseInt(text));
                        GroupCache.getInstance().updateGroup(gid, values);
                    } catch (NumberFormatException e) {
                        Logger2.error(tag, strings[4]);
                    }
                    break;
                case group_max_member_count_changed:
                    type = EventNotificationContent.EventNotificationType.group_max_member_count_changed;
                    try {
                        ContentValues values = new ContentValues();
                        values.put(strings[3], Integer.parseInt(text));
                        GroupCache.getInstance().updateGroup(gid, values);
                    } catch (NumberFormatException e) {
                        Logger2.error(tag, strings[4]);
                    }
                    break;
                default:
                    // Only these fallback paths refetch the group; the two handled types rely on
                    // the local cache update alone.
                    new GetGroupInfoTask(gid, null, false).execute();
                    break;
                }
            } else {
                new GetGroupInfoTask(gid, null, false).execute();
            }
        } else {
            new GetGroupInfoTask(gid, null, false).execute();
        }
        
        // A max member count change never creates a conversation; it is shown only in one that
        // already exists.
        if (conv == null && (result == 0 || isToMe) && 
                type != EventNotificationContent.EventNotificationType.group_max_member_count_changed) {
            conv = ConversationCache.getInstance().getOrCreate(gid);
        }
        if (conv != null && (result == 0 || isToMe)) {
            Message msg = conv.createReceivedMessage(new GroupEventContent(gid, event.getSenderId(), 
                    type, isToMe, text), "", strings[0], "", event.getTimestamp(), event.getMsgId(), "");
            MessageNotifier.getInstance().postMessageEvent(0, strings[5], msg);
        }
    }
}
