/*
 * Handles a group approval event: processEvent first sends the approval notification, then
 * addMembers updates the member list and posts a group_member_added message to the group's
 * conversation. When the group is cached and the current user is not among the new members, the
 * cached member set is extended directly. Otherwise the group info is fetched, and that result, or
 * the cache as a fallback on failure, supplies the full member set. notifyMemberAdded builds the
 * message from that set and posts it only when the group status check returns 0.
 */
package cn.zensaro.biz.dispatch.handler.event.group;

import cn.zensaro.biz.SdkConfig;
import cn.zensaro.biz.cache.ConversationCache;
import cn.zensaro.biz.cache.GroupCache;
import cn.zensaro.biz.conversation.GroupStatusChecker;
import cn.zensaro.biz.conversation2.ConversationImpl;
import cn.zensaro.biz.conversation2.GroupEventContent;
import cn.zensaro.biz.conversation2.GroupInfoImpl;
import cn.zensaro.biz.conversation2.GroupMemberImpl;
import cn.zensaro.biz.dispatch.proto.event.DispatchEvent;
import cn.zensaro.biz.httptask.task.GetGroupInfoTask;
import cn.zensaro.biz.notification.MessageNotifier;
import cn.zensaro.core.log.Logger2;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.event.GroupApprovedNotificationEvent;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GroupApprovedHandler extends GroupEventHandler {
    private static final String[] strings;
    private static final String tag = GroupApprovedHandler.class.getSimpleName();

    // Decodes the XOR-obfuscated string table.
    static {
        String[] encoded = { "", "", "", "" };
        int[] key = { 117, 120, 112, 50, 116 };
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
    
    public GroupApprovedHandler(DispatchEvent event) {
        super(event);
    }
    
    private void addMembers(final long senderId, final long groupId, final long msgId, final List<Long> memberIds, final List<String> names,
            final long ctime, final String extra) {
        // Holding this object's lock keeps two calls on the same handler from merging members into
        // the cache at the same time.
        synchronized (this) {
            long userId = SdkConfig.getUserId();
            // A user id of 0 counts as not being among the new members; when the current user is
            // one of them, the cached path is skipped and the group is fetched instead.
            if (0 == userId || !memberIds.contains(userId)) {
                if (GroupCache.getInstance().exists(groupId)) {
                    GroupInfoImpl info = GroupCache.getInstance().getGroup(groupId);
                    Set<Long> allMemberIds;
                    if (info != null) {
                        allMemberIds = info.getMemberIds();
                        // The new ids are added to the set taken from the cached group, and each
                        // new member gets an entry whose time is ctime divided by 1000, so a ctime
                        // of 5000 becomes 5.
                        allMemberIds.addAll(memberIds);
                        Map<Long, GroupMemberImpl> members = new LinkedHashMap<Long, GroupMemberImpl>();  
                        for (long memberId : memberIds) {
                            members.put(memberId, new GroupMemberImpl(memberId, ctime / 1000));
                        }
                        GroupCache.getInstance().putMembers(groupId, members);
                    } else {
                        // With no cached group object, the full set is just the new members.
                        allMemberIds = new HashSet<Long>(memberIds);
                    }
                    notifyMemberAdded(senderId, groupId, msgId, ctime, memberIds, names, allMemberIds, extra);
                    // Returning here skips the fetch below, so only one of the two paths notifies.
                    return;
                }
            }
            
            Logger2.error(tag, strings[3]);
            new GetGroupInfoTask(groupId,
                    new GetGroupInfoCallback(false) {
                @Override
                public void gotResult(int status, String desc, GroupInfo groupInfo) {
                    Set<Long> allMemberIds;
                    // On status 0 the fetched group's member ids become the full set; on any other
                    // status the same cache merge as above is applied.
                    if (status == 0) {
                        allMemberIds = ((GroupInfoImpl) groupInfo).getMemberIds();
                    } else {
                        GroupInfoImpl info = GroupCache.getInstance().getGroup(groupId);
                        if (info != null) {
                            allMemberIds = info.getMemberIds();
                            allMemberIds.addAll(memberIds);
                            Map<Long, GroupMemberImpl> members = new LinkedHashMap<Long, GroupMemberImpl>();
                            for (long memberId : memberIds) {
                                members.put(memberId, new GroupMemberImpl(memberId, ctime / 1000));
                            }
                            GroupCache.getInstance().putMembers(groupId, members);
                        } else {
                            allMemberIds = new HashSet<Long>(memberIds);
                        }
                    }
                    notifyMemberAdded(senderId, groupId, msgId, ctime, memberIds, names, allMemberIds, extra);
                }
            },true,true,true,false).execute();
                
        }
    }
    
    private static void notifyMemberAdded(long senderId, long groupId, long msgId, long ctime, List<Long> memberIds, List<String> names,
            Set<Long> allMemberIds, String extra) {
        GroupEventContent content = GroupEventContent.create(groupId, senderId, 
                EventNotificationContent.EventNotificationType.group_member_added, memberIds, names, allMemberIds);
        // An existing conversation is reused; a missing one is created only when the status check
        // returns 0 and content was built, and nothing is posted otherwise.
        ConversationImpl conv = ConversationCache.getInstance().find(groupId);
        int result = GroupStatusChecker.checkStatus(groupId, strings[0]);
        if (conv == null && result == 0 && (content != null)) {
            conv = ConversationCache.getInstance().getOrCreate(groupId);
        }
        if (conv != null && result ==0 && (content != null)) {
            content.setExtra(extra);
            Message msg = conv.createReceivedMessage(content, "", strings[1], "", ctime, msgId, "");  
            MessageNotifier.getInstance().postMessageEvent(0, strings[2], msg);
        }
    }
    
    @Override
    protected final void processEvent(List<String> names) {
        GroupApprovedNotificationEvent.processAndSendGroupApprovedEvent(event);
        // The event id is passed as the group id, and the extra bytes are read as UTF-8.
        addMembers(event.getSenderId(), event.getId(), event.getMsgId(), event.getMemberIds(),
                names, event.getTimestamp(), event.getExtra().toStringUtf8());
    }
}
