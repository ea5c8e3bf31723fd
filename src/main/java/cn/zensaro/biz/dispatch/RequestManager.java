/*
 * Gives the SDK one static entry point that turns caller requests into queued tasks, tracks the
 * tasks waiting for a reply, and runs the session lifecycle. Most request methods follow the same
 * path. They read the current uid from SdkConfig and fail at once with 871300 when it is 0.
 * Otherwise they build a task carrying that uid, attach the caller's callback, record the task in
 * pendingRequests under a long key and hand it to RequestQueue. login, logout and resetSession
 * clear queues, caches and stored credentials, and a handler on the main looper repeats a
 * heartbeat task while a user is set.
 */
package cn.zensaro.biz.dispatch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jiguang.api.MultiSpHelper;
import cn.zensaro.biz.ReportEvent;
import cn.zensaro.biz.SdkConfig;
import cn.zensaro.biz.cache.ConversationCache;
import cn.zensaro.biz.cache.GroupCache;
import cn.zensaro.biz.cache.SessionCache;
import cn.zensaro.biz.cache.UserCache;
import cn.zensaro.biz.conversation2.ChatMessage;
import cn.zensaro.biz.conversation2.ConversationImpl;
import cn.zensaro.biz.core.CoreState;
import cn.zensaro.biz.dispatch.support.ContextInitializer;
import cn.zensaro.biz.dispatch.support.ResponseTracker;
import cn.zensaro.biz.dispatch.support.SyncCoordinator;
import cn.zensaro.biz.dispatch.task.AcceptInviteTask;
import cn.zensaro.biz.dispatch.task.AddGroupMembersTask;
import cn.zensaro.biz.dispatch.task.AddMemberTask;
import cn.zensaro.biz.dispatch.task.AddMembersTask;
import cn.zensaro.biz.dispatch.task.ChatRoomMessageTask;
import cn.zensaro.biz.dispatch.task.ConversationUpdateTask;
import cn.zensaro.biz.dispatch.task.CreateGroupTask;
import cn.zensaro.biz.dispatch.task.DeleteMemberTask;
import cn.zensaro.biz.dispatch.task.DeleteTask;
import cn.zensaro.biz.dispatch.task.EnterChatRoomTask;
import cn.zensaro.biz.dispatch.task.ExitTask;
import cn.zensaro.biz.dispatch.task.FlagRequestTask;
import cn.zensaro.biz.dispatch.task.GroupApprovalTask;
import cn.zensaro.biz.dispatch.task.GroupMessageTask;
import cn.zensaro.biz.dispatch.task.GroupSendTask;
import cn.zensaro.biz.dispatch.task.HeartbeatTask;
import cn.zensaro.biz.dispatch.task.InviteMembersTask;
import cn.zensaro.biz.dispatch.task.JoinGroupTask;
import cn.zensaro.biz.dispatch.task.LeaveTask;
import cn.zensaro.biz.dispatch.task.LoginCheckTask;
import cn.zensaro.biz.dispatch.task.LoginTask;
import cn.zensaro.biz.dispatch.task.LogoutTask;
import cn.zensaro.biz.dispatch.task.MessageTask;
import cn.zensaro.biz.dispatch.task.MoveMembersTask;
import cn.zensaro.biz.dispatch.task.PayloadTask;
import cn.zensaro.biz.dispatch.task.PrimaryUserInfoTask;
import cn.zensaro.biz.dispatch.task.RawDataTask;
import cn.zensaro.biz.dispatch.task.ReadTask;
import cn.zensaro.biz.dispatch.task.RemarkTask;
import cn.zensaro.biz.dispatch.task.RemoveGroupMembersTask;
import cn.zensaro.biz.dispatch.task.RemoveMemberTask;
import cn.zensaro.biz.dispatch.task.RemoveMembersOfTask;
import cn.zensaro.biz.dispatch.task.RemoveMembersTask;
import cn.zensaro.biz.dispatch.task.RequestTask;
import cn.zensaro.biz.dispatch.task.RevokeTask;
import cn.zensaro.biz.dispatch.task.SecondaryUserInfoTask;
import cn.zensaro.biz.dispatch.task.SendBatchTask;
import cn.zensaro.biz.dispatch.task.SetAliasTask;
import cn.zensaro.biz.dispatch.task.SetAvatarTask;
import cn.zensaro.biz.dispatch.task.SetFlagTask;
import cn.zensaro.biz.dispatch.task.SetInfoTask;
import cn.zensaro.biz.dispatch.task.SetMembersTask;
import cn.zensaro.biz.dispatch.task.SetMuteTask;
import cn.zensaro.biz.dispatch.task.SetNameTask;
import cn.zensaro.biz.dispatch.task.SetOwnerTask;
import cn.zensaro.biz.dispatch.task.SetRoleTask;
import cn.zensaro.biz.dispatch.task.SingleMessageTask;
import cn.zensaro.biz.dispatch.task.SortedMembersTask;
import cn.zensaro.biz.dispatch.task.TextPairTask;
import cn.zensaro.biz.dispatch.task.TextRequestTask;
import cn.zensaro.biz.dispatch.task.TransferTask;
import cn.zensaro.biz.dispatch.task.TypedRequestTask;
import cn.zensaro.biz.dispatch.task.UpdateGroupTask;
import cn.zensaro.biz.dispatch.task.UpdateStatusTask;
import cn.zensaro.biz.dispatch.task.UpdateTask;
import cn.zensaro.biz.dispatch.task.UserListTask;
import cn.zensaro.biz.extension.ExtensionState;
import cn.zensaro.biz.extension.model.ExtensionPayload;
import cn.zensaro.biz.httptask.task.AbstractTask;
import cn.zensaro.biz.httptask.task.GetGroupMembersTask;
import cn.zensaro.biz.httptask.task.GetTokenTask;
import cn.zensaro.biz.notification.MessageNotifier;
import cn.zensaro.biz.sync.EventSyncer;
import cn.zensaro.biz.sync.MessageSyncer;
import cn.zensaro.biz.util.CacheCleaner;
import cn.zensaro.biz.util.CallbackHelper;
import cn.zensaro.biz.util.StringCodec;
import cn.zensaro.biz.worker.WorkerPool;
import cn.zensaro.common.concurrent.Task;
import cn.zensaro.common.log.Logger2;
import cn.zensaro.support.google.protobuf.ByteString;
import cn.zensaro.transport.core.RequestSender;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.content.CompoundContent;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.event.GroupApprovalEvent;
import cn.jpush.im.android.api.model.ChatRoomInfo;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Has no instance state: every member is static, so one strings table, one pendingRequests map and
 * one heartbeat handler are shared by all callers in the process.
 */
public final class RequestManager {
    /**
     * Runs the repeating heartbeat on the looper it is given; the outer static block passes the
     * main looper. startHeartbeat, stopHeartbeat and stopSync all post or remove message what 1,
     * the only code this handler acts on.
     */
    private static final class HeartbeatHandler extends Handler {
        HeartbeatHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(android.os.Message msg) {
            // Only what 1 starts a beat; any other message goes straight to the base Handler
            // through the call below.
            if (msg.what == 1) {
                Logger2.debug(strings[0], strings[1]);
                // The beat itself runs on the Task executor rather than on the handler's looper
                // thread, so reading config and enqueuing never block the main looper.
                Task.submit(new Callable<Object>() {
                    @Override
                    public final Object call() throws Exception {
                        // The variable named appKey holds the current uid. Each per-user SdkConfig
                        // getter below is looked up with it, while getDeviceType takes no
                        // argument. Every beat also gets a fresh request id from
                        // CallbackHelper.nextRequestId.
                        long appKey = SdkConfig.getMyUid();
                        Context context = ReportEvent.appContext;
                        RequestManager.sendHeartbeat(SdkConfig.getAppKey(appKey), SdkConfig.getOsType(appKey), SdkConfig.getMasterDev(appKey), SdkConfig.getDeviceType(), CallbackHelper.nextRequestId());
                        // The next beat is posted from the worker thread after this one is
                        // enqueued, 60000*5 = 300000 ms later. Beats therefore repeat about every
                        // five minutes, plus the time the callable waited in the executor. If
                        // sendHeartbeat throws, this line is skipped and no further beat is posted
                        // until startHeartbeat or stopHeartbeat posts what 1 again.
                        HeartbeatHandler.this.sendEmptyMessageDelayed(1, 60000*5);
                        return null;
                    }
                });
            }
            // Runs for every message, including what 1, after the beat has been submitted.
            super.handleMessage(msg);
        }
        
        /**
         * Two-entry table filled by the static block below and used only as the two arguments of
         * the debug log in handleMessage.
         */
        private static final String[] strings;

        // Decodes the obfuscated string table.
        static {
            // The table is filled in two passes of the outer loop. While state is -1, the first
            // finished string goes to index 0, state becomes 0 and index becomes 1. The second
            // pass stores index 1, publishes the array to strings and leaves.
            String[] decoded = new String[2];
            String encoded = "";
            int state = -1;
            int index = 0;
            outer: while (true) {
                char[] chars = encoded.toCharArray();
                int length = chars.length;
                int pos;
                int decodeNow;
                if (length <= 1) {
                    pos = 0;
                    decodeNow = 1;
                } else {
                    pos = 0;
                    decodeNow = 0;
                }
                while (true) {
                    // Each pass through this branch handles exactly one character. It is XORed
                    // with a key picked by its position modulo 5, pos moves on by one, and control
                    // returns to the length check.
                    if (decodeNow != 0) {
                        int keyPos = pos;
                        while (true) {
                            char ch = chars[pos];
                            int key;
                            switch (keyPos % 5) {
                                case 0:
                                    key = 40;
                                    break;
                                case 1:
                                    key = 84;
                                    break;
                                case 2:
                                    key = 121;
                                    break;
                                case 3:
                                    key = 3;
                                    break;
                                default:
                                    key = 18;
                                    break;
                            }
                            chars[pos] = (char) (ch ^ key);
                            keyPos++;
                            if (length != 0) {
                                break;
                            }
                            pos = length;
                        }
                        pos = keyPos;
                        decodeNow = 0;
                        continue;
                    }
                    // Once pos reaches the length, every character has been transformed and the
                    // string is interned before it is stored.
                    if (length <= pos) {
                        String value = new String(chars).intern();
                        if (state != 0) {
                            decoded[index] = value;
                            encoded = "";
                            state = 0;
                            index = 1;
                            break;
                        }
                        decoded[index] = value;
                        strings = decoded;
                        break outer;
                    }
                    decodeNow = 1;
                }
            }
        }
    }
    
    /**
     * Shared table of 75 messages, read by index in log calls and callback results. Index 0 is
     * always the text sent with code 871300 (no user set), and index 3 the text sent with 871317
     * (request aimed at the current user).
     */
    private static final String[] strings;
    /**
     * Holds the tasks waiting for a reply, keyed by a long chosen per method, most often the
     * request number. As a ConcurrentHashMap it accepts neither a null key nor a null task, and a
     * second put with the same key replaces the first task. No method in this class removes
     * entries; resetSession and logout leave the map as it is.
     */
    public static Map<Long, RequestTask> pendingRequests;
    /**
     * Main-looper handler that carries the heartbeat chain. It is created at the very end of
     * static initialization.
     */
    private static Handler heartbeat;

    /**
     * Synchronous outcome of sendMessage. Code 0 with strings[15] means only that the message
     * passed the local checks and was queued, not that it was delivered. The other codes produced
     * here are 871300 (no user) and 871318 (the JSON check failed). Both setters return this, so a
     * result is built in one chain.
     */
    public static final class ResultHolder {
        private int code;
        private String message;

        public final ResultHolder setCode(int code) {
            this.code = code;
            return this;
        }

        public final ResultHolder setMessage(String message) {
            this.message = message;
            return this;
        }

        public final String getMessage() {
            return this.message;
        }

        public final int getCode() {
            return this.code;
        }
    }

    /**
     * Sends with no sending options. All three overloads reduce to sendMessageInternal and differ
     * only in whether and where the options parameter appears.
     */
    public static ResultHolder sendMessage(long toAppKey, Message message, long requestNo) {
        return sendMessageInternal(toAppKey, null, message, requestNo);
    }

    public static ResultHolder sendMessage(long toAppKey, Message message, MessageSendingOptions options, long requestNo) {
        return sendMessageInternal(toAppKey, options, message, requestNo);
    }

    /**
     * Same as the overload above, with options and message swapped in the parameter list.
     */
    public static ResultHolder sendMessage(long toAppKey, MessageSendingOptions options, Message message, long requestNo) {
        return sendMessageInternal(toAppKey, options, message, requestNo);
    }

    /**
     * Removes all per-user state: core state, notifications, tracked responses, conversation,
     * user, group and session caches, the token flag, the sync coordinator and the cached group
     * ids. Stored credentials and the uid are cleared last. pendingRequests is not touched here.
     */
    public static void resetSession() {
        CoreState.clear();
        MessageNotifier.getInstance().clearAll();
        ResponseTracker.entries.clear();
        ConversationCache.getInstance().clear();
        UserCache.getInstance().clear();
        CacheCleaner.clear();
        GroupCache.getInstance().clear();
        // Must stay before setMyUid(0). stopSync does nothing once the uid is 0, so moving it
        // later would leave the heartbeat messages and the message and event syncers running.
        stopSync();
        GetTokenTask.resetFlag();
        SessionCache.getInstance().clear();
        SyncCoordinator.getInstance().reset();
        GetGroupMembersTask.clearGidCache();
        SdkConfig.setUserName("");
        SdkConfig.setLoginToken("");
        SdkConfig.setLoginSecret("");
        // With the uid at 0, every method here that checks getMyUid fails with 871300 until a new
        // login sets it again.
        SdkConfig.setMyUid(0);
    }

    /**
     * Fetches a user's info with one of two task types: appFlag 1 picks PrimaryUserInfoTask, and
     * any other value picks SecondaryUserInfoTask. The pending entry is keyed by uid, not by a
     * request number. Two lookups of the same uid in flight therefore share one slot, and the
     * later task replaces the earlier one.
     */
    public static void requestUserInfo(int appFlag, long uid, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[60]);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        RequestTask ui = null;
        if (appFlag == 1) {
            ui = new PrimaryUserInfoTask(uid, ak);
        } else {
            ui = new SecondaryUserInfoTask(uid, ak);
        }
        ui.setCallback(callback);
        pendingRequests.put(uid, ui);
        RequestQueue.enqueue(ui);
    }

    /**
     * Builds a TypedRequestTask from the target, request type and user id. Like requestUserInfo
     * and requestDeleteMember, it keys the pending entry by a user id. A typed request and a
     * user-info lookup for the same id therefore overwrite each other's entry.
     */
    public static void requestWithType(long appKey, int reqType, long userId, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[33]+ak);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        TypedRequestTask ui = new TypedRequestTask(appKey, reqType, userId, ak);
        ui.setCallback(callback);
        pendingRequests.put(userId, ui);
        RequestQueue.enqueue(ui);
    }

    /**
     * Sends the text noticeJson with the given type to appKey, keyed by requestNo. A request aimed
     * at the current uid itself is refused with 871317 before any task is built.
     */
    public static void requestWithText(long appKey, int reqType, String noticeJson, long requestNo, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[52]);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        if (appKey == ak) {
            Logger2.debug(strings[1], strings[51]+ak);
            CallbackHelper.dispatchResult(callback, 871317, strings[3]);
            return;
        }
        TextRequestTask task = new TextRequestTask(appKey, reqType, noticeJson, requestNo, ak);
        task.setCallback(callback);
        pendingRequests.put(requestNo, task);
        RequestQueue.enqueue(task);
    }

    /**
     * Boolean counterpart of requestWithText, but without the self-target check: an appKey equal
     * to the current uid is passed through.
     */
    public static void requestWithFlag(long appKey, int reqType, boolean flag, long requestNo, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[53]+ak);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        FlagRequestTask task = new FlagRequestTask(appKey, reqType, flag, requestNo, ak);
        task.setCallback(callback);
        pendingRequests.put(requestNo, task);
        RequestQueue.enqueue(task);
    }

    /**
     * Fire-and-forget: the read task gets no callback and no pendingRequests entry. There is no
     * uid check either, so with no user set the task carries uid 0.
     */
    public static void sendRead(long appKey, long readTimestamp) {
        RequestQueue.enqueue(new ReadTask(appKey, readTimestamp, SdkConfig.getMyUid()));
    }

    /**
     * Called by the heartbeat handler on every cycle. Like sendRead, it registers nothing and
     * passes whatever getMyUid returns, 0 included.
     */
    public static void sendHeartbeat(long appKey, long osType, long masterDev, int deviceType, long requestNo) {
        RequestQueue.enqueue(new HeartbeatTask(appKey, osType, masterDev, deviceType, requestNo, SdkConfig.getMyUid()));
    }

    /**
     * Packs the counts, notice type, group flag and group JSON into one UpdateTask unchanged. The
     * reply is matched by requestNo.
     */
    public static void requestUpdate(long appKey, long originAppKey, long unreadCount, long noticeType, int groupFlag, String groupJson, long requestNo, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[5]+ak);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        UpdateTask ui = new UpdateTask(appKey, originAppKey, unreadCount, noticeType, groupFlag, groupJson, requestNo, ak);
        ui.setCallback(callback);
        pendingRequests.put(requestNo, ui);
        RequestQueue.enqueue(ui);
    }

    /**
     * UpdateStatusTask pairs the target appKey with fromAppKey. The only local check is that a
     * user is set.
     */
    public static void requestUpdateStatus(long appKey, long fromAppKey, long requestNo, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[34]+ak);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        UpdateStatusTask ui = new UpdateStatusTask(appKey, fromAppKey, requestNo, ak);
        ui.setCallback(callback);
        pendingRequests.put(requestNo, ui);
        RequestQueue.enqueue(ui);
    }

    /**
     * Sends message to a group together with its conversation; message must be a ChatMessage or
     * the cast throws ClassCastException. The pending entry is keyed by rsv. Unlike most methods
     * here, the 871300 path logs nothing.
     */
    public static void sendToGroup(long appKey, long rsv, ConversationImpl conversation, Message message, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        GroupSendTask task = new GroupSendTask(appKey, ak, rsv, conversation, (ChatMessage)message);
        task.setCallback(callback);
        pendingRequests.put(rsv, task);
        RequestQueue.enqueue(task);
    }

    /**
     * Queues a LeaveTask for appKey under requestNo; no check besides the uid.
     */
    public static void requestLeave(long appKey, long requestNo, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[68]+ak);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        LeaveTask task = new LeaveTask(appKey, requestNo, ak);
        task.setCallback(callback);
        pendingRequests.put(requestNo, task);
        RequestQueue.enqueue(task);
    }

    /**
     * The pending entry is keyed by timestamp, not by requestNo, so a reply for this task is found
     * under the timestamp value. requestNo and name are only passed into the task.
     */
    public static void requestAddMember(long appKey, long requestNo, String name, long timestamp, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[47]+ak);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        AddMemberTask task = new AddMemberTask(appKey, requestNo, name, timestamp, ak);
        task.setCallback(callback);
        pendingRequests.put(timestamp, task);
        RequestQueue.enqueue(task);
    }

    /**
     * Forwards value for appKey to RemarkTask as given; nothing here checks it, null included.
     */
    public static void requestRemark(long appKey, String value, long requestNo, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[50]+ak);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        RemarkTask task = new RemarkTask(appKey, value, requestNo, ak);
        task.setCallback(callback);
        pendingRequests.put(requestNo, task);
        RequestQueue.enqueue(task);
    }

    /**
     * Title, content and extra go to SetInfoTask unchecked, in that order, followed by requestNo
     * and the uid.
     */
    public static void requestSetInfo(long appKey, String title, String content, String extra, long requestNo, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[49]+ak);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        SetInfoTask task = new SetInfoTask(appKey, title, content, extra, requestNo, ak);
        task.setCallback(callback);
        pendingRequests.put(requestNo, task);
        RequestQueue.enqueue(task);
    }

    /**
     * groupId is a String here, while most group methods take long ids; it is forwarded untouched
     * along with the flag.
     */
    public static void requestSetFlag(long appKey, String groupId, boolean flag, long requestNo, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[66]+ak);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        SetFlagTask task = new SetFlagTask(appKey, groupId, flag, requestNo, ak);
        task.setCallback(callback);
        pendingRequests.put(requestNo, task);
        RequestQueue.enqueue(task);
    }

    /**
     * The member list is handed to the task as is, with no sorting and no self check. Compare
     * requestSortedMembers, which sorts, and requestForUsers, which refuses the current uid.
     */
    public static void requestAddMembers(long appKey, List<Long> freeze, long requestNo, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[71]+ak);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        AddMembersTask task = new AddMembersTask(appKey, freeze, requestNo, ak);
        task.setCallback(callback);
        pendingRequests.put(requestNo, task);
        RequestQueue.enqueue(task);
    }

    /**
     * The only request method here that reorders its input before building the task.
     */
    public static void requestSortedMembers(long appKey, List<Long> members, String groupDesc, long requestNo, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[41]+ak);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        // Sorts the caller's own list in place, so the caller sees the new order after the call
        // returns. An unmodifiable list would throw UnsupportedOperationException here. The sort
        // runs only after the uid check, so a rejected call leaves the list as it was.
        Collections.sort(members, new CallbackHelper.UidComparator());
        SortedMembersTask task = new SortedMembersTask(appKey, members, groupDesc, requestNo, ak);
        task.setCallback(callback);
        pendingRequests.put(requestNo, task);
        RequestQueue.enqueue(task);
    }

    /**
     * Passes the flag and the silenced member list to SetMembersTask; the list is not checked for
     * emptiness or for the current uid.
     */
    public static void requestSetMembers(long appKey, boolean flag, List<Long> silencedMembers, long requestNo, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[6]+ak);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        SetMembersTask task = new SetMembersTask(appKey, flag, silencedMembers, requestNo, ak);
        task.setCallback(callback);
        pendingRequests.put(requestNo, task);
        RequestQueue.enqueue(task);
    }

    /**
     * Logs in off the calling thread, on the Task executor, because checkSdkStatus can block for
     * up to 30 seconds. A failed status check ends with the callback already given the error. A
     * user name equal to the stored one ends with code 0 and no network task. Otherwise the old
     * session is torn down and a LoginTask is queued under requestNo.
     */
    public static void login(final Context context, final String userName, final String password, final long requestNo, final BasicCallback callback) {
        Task.submit(new Callable<Object>() {
            // Message delivered with code 0 when userName equals the stored name. It is built once
            // per login call in the instance initializer below.
            private final String sameUserMessage;

            // Decodes the message passed back when this user name is already the current one.
            {
                char[] chars = "".toCharArray();
                int length = chars.length;
                int pos = 0;
                if (length <= 1 || length > pos) {
                    do {
                        int keyPos = pos;
                        while (true) {
                            char ch = chars[pos];
                            int key;
                            switch (keyPos % 5) {
                                case 0:
                                    key = 38;
                                    break;
                                case 1:
                                    key = 55;
                                    break;
                                case 2:
                                    key = 40;
                                    break;
                                case 3:
                                    key = 20;
                                    break;
                                default:
                                    key = 73;
                                    break;
                            }
                            chars[pos] = (char) (ch ^ key);
                            keyPos++;
                            if (length != 0) {
                                break;
                            }
                            pos = length;
                        }
                        pos = keyPos;
                    } while (length > pos);
                }
                sameUserMessage = new String(chars).intern();
            }

            @Override
            public final Object call() throws Exception {
                // On failure checkSdkStatus has already reported the status to callback, so this
                // path only returns.
                if (!RequestManager.checkSdkStatus(context, callback)) {
                    return null;
                }
                if (!userName.equals(SdkConfig.getUserName())) {
                    // Queues are cleared and the session is reset before the new LoginTask is
                    // enqueued, so the login task itself is never among the dropped work. Clearing
                    // the Task executor's queue does not stop this callable, which is already
                    // running; it drops only the tasks still waiting behind it.
                    RequestManager.clearQueues();
                    RequestManager.resetSession();
                    // The password is encoded with StringCodec before it goes into the task, while
                    // the user name is sent as given. The SDK version string travels with the
                    // login.
                    String encodedPassword = StringCodec.encode(password);
                    LoginTask task = new LoginTask(userName, encodedPassword, JMessageClient.getSdkVersionString(), requestNo);
                    task.setCallback(callback);
                    RequestManager.pendingRequests.put(requestNo, task);
                    RequestQueue.enqueue(task);
                    return null;
                }
                // Same user name as the stored one: no request is sent, the callback gets code 0,
                // and the password is not looked at on this path.
                CallbackHelper.dispatchResult(callback, 0, sameUserMessage);
                return null;
            }
        });
    }

    /**
     * Sends an extension payload. The uid check comes first, so a null payload while logged out
     * reports 871300, not 871320.
     */
    public static void sendPayload(ExtensionPayload payload, BasicCallback callback, long requestNo) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        if (payload == null) {
            Logger2.warn(strings[1], strings[57]);
            CallbackHelper.dispatchResult(callback, 871320, strings[58]);
            return;
        }
        PayloadTask task = new PayloadTask(ak, payload, requestNo);
        task.setCallback(callback);
        pendingRequests.put(requestNo, task);
        Context context = ReportEvent.appContext;
        RequestQueue.enqueue(task);
    }

    /**
     * Sends raw bytes with a flag. The request id is made here by CallbackHelper.nextRequestId
     * rather than supplied by the caller, so only the callback ties the reply back. Null data
     * fails with 871301 and is logged at error level.
     */
    public static void sendRawData(ByteString data, boolean flag, RequestCallback<ByteString> callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[36]);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        if (data == null) {
            Logger2.error(strings[1], strings[35]);
            CallbackHelper.dispatchResult(callback, 871301, strings[37]);
            return;
        }
        long requestNo = CallbackHelper.nextRequestId();
        RawDataTask task = new RawDataTask(ak, requestNo, flag, data);
        task.setCallback(callback);
        pendingRequests.put(requestNo, task);
        Context context = ReportEvent.appContext;
        RequestQueue.enqueue(task);
    }

    /**
     * Enters the chat room described by info; the callback receives a Conversation. The task takes
     * ak before requestNo.
     */
    public static void enterChatRoom(ChatRoomInfo info, long requestNo, RequestCallback<Conversation> callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[65]);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        EnterChatRoomTask task = new EnterChatRoomTask(info, ak, requestNo);
        task.setCallback(callback);
        pendingRequests.put(requestNo, task);
        Context context = ReportEvent.appContext;
        RequestQueue.enqueue(task);
    }

    /**
     * Sends a conversation update with no callback and no pendingRequests entry. Nothing is sent
     * when no user is set or value is 0; both cases end in the single warning at the bottom, which
     * includes the uid and the value.
     */
    public static void updateConversation(Conversation conversation, int value, long requestNo) {
        long ak = SdkConfig.getMyUid();
        long targetId = 0;
        if (ak != 0 && value != 0) {
            int targetType = 0;
            Object targetInfo = conversation.getTargetInfo();
            // A single conversation sends the user id with target type 3, and a group sends the
            // group id with type 4. The casts assume getTargetInfo matches the conversation type.
            switch (conversation.getType()) {
                case single:
                    targetId = ((UserInfo) targetInfo).getUserID();
                    targetType = 3;
                    break;
                case group:
                    targetId = ((GroupInfo) targetInfo).getGroupID();
                    targetType = 4;
                    break;
                // Chat room conversations are not updated: this logs at info level and returns
                // without a task.
                case chatroom:
                    Logger2.info(strings[1], strings[21]);
                    return;
                default:
                    break;
            }
            ConversationUpdateTask task = new ConversationUpdateTask(targetId, targetType, value, requestNo, ak);
            Context context = ReportEvent.appContext;
            RequestQueue.enqueue(task);
            return;
        }
        Logger2.warn(strings[1], strings[20]+ak+strings[19]+value);
    }

    /**
     * Ends the session. The LogoutTask is built first, so it captures the uid before resetSession
     * sets it to 0. Extension state, waiting work, caches and credentials are then cleared, and
     * ReportEvent is reset last.
     */
    public static void logout(String reason, long requestNo) {
        RequestQueue.enqueue(new LogoutTask(reason, requestNo, SdkConfig.getMyUid()));
        ExtensionState.clear();
        clearQueues();
        resetSession();
        ReportEvent.reset();
    }

    /**
     * Sends a key/value pair about targetId. The task receives targetId first, then key and value,
     * then requestNo and the uid.
     */
    public static void requestWithTextPair(String key, String value, long targetId, long requestNo, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[70]);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        TextPairTask task = new TextPairTask(targetId, key, value, requestNo, ak);
        task.setCallback(callback);
        pendingRequests.put(requestNo, task);
        RequestQueue.enqueue(task);
    }

    /**
     * Creates a group. The task constructor takes groupType before groupFlag, the reverse of this
     * method's parameter order, so the two must be kept apart when either signature changes. level
     * is an Integer and is passed on without a null check.
     */
    public static void createGroup(String name, String desc, Integer level, int groupFlag, int groupType, String extra, long requestNo,
            CreateGroupCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[67]+ak);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        CreateGroupTask task = new CreateGroupTask(name, desc, level, groupType, groupFlag, extra, requestNo, ak);
        task.setCallback(callback);
        pendingRequests.put(requestNo, task);
        RequestQueue.enqueue(task);
    }

    /**
     * Handles a batch of group approval events in one task. The collection is forwarded unchecked,
     * and the task takes ak before requestNo.
     */
    public static void processApprovals(Collection<GroupApprovalEvent> events, long requestNo, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[48]+ak);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        GroupApprovalTask task = new GroupApprovalTask(events, ak, requestNo);
        task.setCallback(callback);
        pendingRequests.put(requestNo, task);
        RequestQueue.enqueue(task);
    }

    /**
     * Requests a list of users. A list that contains the current uid is refused with 871317 before
     * any task is built.
     */
    public static void requestForUsers(List<Long> userIds, long requestNo, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[2]+ak);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        // contains autoboxes ak to Long, so Long.equals compares values rather than references. A
        // null list would throw NullPointerException here.
        if (userIds.contains(ak)) {
            Logger2.debug(strings[1], strings[2]+ak);
            CallbackHelper.dispatchResult(callback, 871317, strings[3]);
            return;
        }
        UserListTask task = new UserListTask(userIds, requestNo, ak);
        task.setCallback(callback);
        pendingRequests.put(requestNo, task);
        RequestQueue.enqueue(task);
    }

    /**
     * Polls a shared-preferences int stored under strings[29] until it is no longer -1 or 30
     * seconds have passed, then maps it to a result. It blocks the calling thread with
     * Thread.sleep, which is why login calls it from the Task executor. On success it returns true
     * and leaves the callback alone; on failure it reports status and message to the callback and
     * returns false.
     */
    public static boolean checkSdkStatus(Context context, BasicCallback callback) {
        int result = MultiSpHelper.getInt(context, strings[29], -1);
        long curTime = 0;
        boolean success = true;
        // Waits up to 30 seconds for the status to become available.
        while (-1 == result && curTime < 30000) {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            result = MultiSpHelper.getInt(context, strings[29], -1);
            curTime += 2000;
        }
        int status = 0;
        String message = "";
        // A value still at -1 after the wait gives 871504, and 0 is success with strings[15].
        // Codes 1005 to 1009 map to 871501, 871505, 871506, 871502 and 871503. Any other value is
        // passed on unchanged as the status, so a stored 1010 is reported as 1010 with
        // strings[24].
        switch (result) {
            case -1:
                status = 871504;
                message = strings[23];
                success = false;
                break;
            case 0:
                status = 0;
                message = strings[15];
                break;
            default:
                success = false;
                switch (result) {
                    case 1005:
                        status = 871501;
                        message = strings[27];
                        break;
                    case 1006:
                        status = 871505;
                        message = strings[28];
                        break;
                    case 1007:
                        status = 871506;
                        message = strings[30];
                        break;
                    case 1008:
                        status = 871502;
                        message = strings[26];
                        break;
                    case 1009:
                        status = 871503;
                        message = strings[25];
                        break;
                    default:
                        status = result;
                        message = strings[24];
                        break;
                }
        }
        if (!success) {
            CallbackHelper.dispatchResult(callback, status, message);
        }
        return success;
    }

    /**
     * Returns false without touching any callback when no user is set. Otherwise it may first run
     * ContextInitializer, then queues a LoginCheckTask for operation under requestNo with no
     * callback. The true result means only that the check was queued.
     */
    public static boolean checkUserLogin(Context context, String operation, long requestNo) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            return false;
        }
        // Initialization runs only when the feature named by strings[43] is enabled and the
        // boolean under strings[44] is false or missing.
        boolean isLogging = MultiSpHelper.getBoolean(context.getApplicationContext(), strings[44], false);
        if (CallbackHelper.isEnabled(strings[43]) && !isLogging) {
            ContextInitializer.initialize(context, true);
        }
        LoginCheckTask task = new LoginCheckTask(operation, requestNo, ak);
        pendingRequests.put(requestNo, task);
        RequestQueue.enqueue(task);
        return true;
    }
    
    /**
     * Builds and queues the task for one outgoing message and reports the local outcome
     * synchronously. A clone of msg has its local file paths and compound local info cleared, is
     * serialized to JSON, and the JSON must contain strings[16]. The task type follows the target
     * type of the original msg, and each task receives both the JSON and the original msg.
     */
    private static ResultHolder sendMessageInternal(long appKey, MessageSendingOptions options, Message msg, long requestNo) {
        int code = 0;
        // Starts as success; each failure path below replaces both code and message.
        String message = strings[15];
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[14]+ak);
            code = 871300;
            message = strings[0];
        } else {
            // msg must be a ChatMessage. Serialization works on this clone, while the tasks below
            // still receive the original msg.
            ChatMessage realMessage = (ChatMessage) ((ChatMessage) msg).clone();
            // Local paths are set to null before toJsonString runs: thumbnail and full path for
            // images, the path for voice and file content. Other content types fall through
            // unchanged.
            switch (realMessage.getContentType()) {
                case image:
                    ImageContent imageContent = (ImageContent) realMessage.getContent();
                    imageContent.setLocalThumbnailPath(null);
                    imageContent.setLocalPath(null);
                    break;
                case voice:
                    ((VoiceContent) realMessage.getContent()).setLocalPath(null);
                    break;
                case file:
                    ((FileContent) realMessage.getContent()).setLocalPath(null);
                    break;
                default:
            }
            // Compound content also clears its own local info, whatever the content type reported
            // above.
            if (realMessage.getContent() instanceof CompoundContent) {
                ((CompoundContent) realMessage.getContent()).clearLocalInfosWhenSend();
            }
            String json = null;
            if (realMessage != null) {
                Logger2.verbose(strings[17], strings[13]+realMessage.toString());
                json = realMessage.toJsonString();
                Logger2.verbose(strings[17], strings[18]+json);
            }
            Logger2.debug(strings[1], strings[11]+json.length());
            // A message whose JSON lacks strings[16] is refused with 871318; no task is built,
            // registered or queued.
            if (!json.contains(strings[16])) {
                code = 871318;
                message = strings[12];
            } else {
                MessageTask messageTask = null;
                // Single and group tasks take requestNo before ak and also receive the sending
                // options. The chat room task takes ak before requestNo and gets no options, so
                // options have no effect for chat rooms.
                switch (msg.getTargetType()) {
                    case single:
                        messageTask = new SingleMessageTask(appKey, json, requestNo, ak, options, msg);
                        break;
                    case group:
                        messageTask = new GroupMessageTask(appKey, json, requestNo, ak, options, msg);
                        break;
                    case chatroom:
                        messageTask = new ChatRoomMessageTask(appKey, json, ak, requestNo, msg);
                        break;
                }
                pendingRequests.put(requestNo, messageTask);
                Context context = ReportEvent.appContext;
                RequestQueue.enqueue(messageTask);
            }
        }
        // Returned on every path. The server's answer arrives only later, through the registered
        // task.
        return new ResultHolder().setCode(code).setMessage(message);
    }

    /**
     * Posts the first beat 2 seconds out, but only when no what 1 message is waiting in the
     * handler and a user is set. Repeated calls while a beat is pending therefore add nothing.
     */
    public static void startHeartbeat() {
        if (!heartbeat.hasMessages(1) && 0 != SdkConfig.getMyUid()) {
            Logger2.trace(strings[1], strings[69]);
            heartbeat.sendEmptyMessageDelayed(1, 2000);
        }
    }
    
    /**
     * Sets the role type for appKey through SetRoleTask, keyed by requestNo.
     */
    public static void requestSetRole(long appKey, int type, long requestNo, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[72]+ak);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        SetRoleTask task = new SetRoleTask(appKey, type, requestNo, ak);
        task.setCallback(callback);
        pendingRequests.put(requestNo, task);
        RequestQueue.enqueue(task);
    }

    /**
     * Passes the int selector and the alias unchanged to SetAliasTask; there is no self or null
     * check here.
     */
    public static void requestSetAlias(long appKey, int forAlias, String alias, long requestNo, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[42]+ak);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        SetAliasTask task = new SetAliasTask(appKey, forAlias, alias, requestNo, ak);
        task.setCallback(callback);
        pendingRequests.put(requestNo, task);
        RequestQueue.enqueue(task);
    }

    /**
     * Fire-and-forget like sendRead: no callback, no pending entry, and the current uid, 0
     * included, goes into the task.
     */
    public static void sendDelete(long appKey, long osType) {
        RequestQueue.enqueue(new DeleteTask(appKey, osType, SdkConfig.getMyUid()));
    }

    /**
     * The pending entry is keyed by toAppKey, the only id the task carries besides appKey and the
     * uid.
     */
    public static void requestRemoveMember(long appKey, long toAppKey, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[63]+ak);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        RemoveMemberTask task = new RemoveMemberTask(appKey, toAppKey, ak);
        task.setCallback(callback);
        pendingRequests.put(toAppKey, task);
        RequestQueue.enqueue(task);
    }

    /**
     * Removes a member list from appKey under requestNo. The list may include the current uid,
     * since nothing here checks it.
     */
    public static void requestRemoveMembers(long appKey, List<Long> members, long requestNo, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[7]+ak);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        RemoveMembersTask task = new RemoveMembersTask(appKey, members, requestNo, ak);
        task.setCallback(callback);
        pendingRequests.put(requestNo, task);
        RequestQueue.enqueue(task);
    }

    /**
     * Refuses with 871317 when memberList contains the current uid. The logged-out case and the
     * self case log the same message.
     */
    public static void requestJoinGroup(List<Long> memberList, long requestNo, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[10]+ak);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        if (memberList.contains(ak)) {
            Logger2.debug(strings[1], strings[10]+ak);
            CallbackHelper.dispatchResult(callback, 871317, strings[3]);
            return;
        }
        JoinGroupTask task = new JoinGroupTask(memberList, requestNo, ak);
        task.setCallback(callback);
        pendingRequests.put(requestNo, task);
        RequestQueue.enqueue(task);
    }
    
    /**
     * Removes any waiting beat and, while a user is set, posts a new one 60000/2 = 30000 ms out.
     * The heartbeat cycle therefore restarts with a 30-second delay rather than ending; stopSync
     * is the method that removes beats without posting another.
     */
    public static void stopHeartbeat() {
        if (0 != SdkConfig.getMyUid()) {
            heartbeat.removeMessages(1);
            Logger2.trace(strings[1], strings[4]);
            heartbeat.sendEmptyMessageDelayed(1, 60000/2);
        }
    }
    
    /**
     * Revokes by the message's random value. Fire-and-forget, with no callback, no pending entry
     * and no uid check.
     */
    public static void sendRevoke(long appKey, long msgRandom) {
        RequestQueue.enqueue(new RevokeTask(appKey, msgRandom, SdkConfig.getMyUid()));
    }

    /**
     * Queues an UpdateGroupTask for appKey under requestNo. The logged-out log line appends appKey
     * rather than the uid.
     */
    public static void requestUpdateGroup(long appKey, long requestNo, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[46]+appKey);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        UpdateGroupTask task = new UpdateGroupTask(appKey, requestNo, ak);
        task.setCallback(callback);
        pendingRequests.put(requestNo, task);
        RequestQueue.enqueue(task);
    }

    /**
     * Passes the admin list to SetOwnerTask unchanged, keyed by requestNo.
     */
    public static void requestSetOwner(long appKey, List<Long> admins, long requestNo, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[32]+ak);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        SetOwnerTask task = new SetOwnerTask(appKey, admins, requestNo, ak);
        task.setCallback(callback);
        pendingRequests.put(requestNo, task);
        RequestQueue.enqueue(task);
    }

    /**
     * Removes waiting beats without posting another and stops the message and event syncers. It
     * does nothing at all when no user is set, which is why resetSession must call it before
     * clearing the uid.
     */
    public static void stopSync() {
        if (0 != SdkConfig.getMyUid()) {
            Logger2.trace(strings[1], strings[31]);
            heartbeat.removeMessages(1);
            MessageSyncer.getInstance().stop();
            EventSyncer.getInstance().stop();
        }
    }

    /**
     * Queues an ExitTask for appKey under requestNo; the logged-out log line appends appKey.
     */
    public static void requestExit(long appKey, long requestNo, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[45]+appKey);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        ExitTask newLoginTask = new ExitTask(appKey, requestNo, ak);
        newLoginTask.setCallback(callback);
        pendingRequests.put(requestNo, newLoginTask);
        RequestQueue.enqueue(newLoginTask);
    }

    /**
     * Same shape as requestRemoveMembers, but builds a RemoveMembersOfTask.
     */
    public static void requestRemoveMembersOf(long appKey, List<Long> members, long requestNo, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[54]+ak);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        RemoveMembersOfTask task = new RemoveMembersOfTask(appKey, members, requestNo, ak);
        task.setCallback(callback);
        pendingRequests.put(requestNo, task);
        RequestQueue.enqueue(task);
    }

    /**
     * Keyed by rd, which also goes into the task where other methods pass a request number.
     */
    public static void requestAcceptInvite(long appKey, long rd, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[22]+appKey);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        AcceptInviteTask task = new AcceptInviteTask(appKey, rd, ak);
        task.setCallback(callback);
        pendingRequests.put(rd, task);
        RequestQueue.enqueue(task);
    }

    /**
     * Invites a member list to appKey under requestNo, with no self check.
     */
    public static void requestInviteMembers(long appKey, List<Long> members, long requestNo, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[9]+ak);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        InviteMembersTask task = new InviteMembersTask(appKey, members, requestNo, ak);
        task.setCallback(callback);
        pendingRequests.put(requestNo, task);
        RequestQueue.enqueue(task);
    }

    /**
     * Drops work that has not started yet: the waiting queues of the Task, worker and HTTP
     * executors, and RequestSender's pending sends. Tasks already running carry on. Each executor
     * is cast to ThreadPoolExecutor, so any other executor type would make this throw
     * ClassCastException.
     */
    private static void clearQueues() {
        ((ThreadPoolExecutor) Task.executor).getQueue().clear();
        RequestSender.clearPending();
        ((ThreadPoolExecutor) WorkerPool.executor).getQueue().clear();
        ((ThreadPoolExecutor) AbstractTask.httpTaskExecutor).getQueue().clear();
    }
    
    /**
     * Keyed by avatarKey, so two avatar updates with the same key share one pending slot.
     */
    public static void requestSetAvatar(long appKey, long avatarKey, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[56]+appKey);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        SetAvatarTask task = new SetAvatarTask(appKey, avatarKey, ak);
        task.setCallback(callback);
        pendingRequests.put(avatarKey, task);
        RequestQueue.enqueue(task);
    }

    /**
     * Batches are passed to SendBatchTask, with ak before requestNo.
     */
    public static void requestSendBatch(long appKey, List<Long> batches, long requestNo, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[59]+ak);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        SendBatchTask task = new SendBatchTask(appKey, batches, ak, requestNo);
        task.setCallback(callback);
        pendingRequests.put(requestNo, task);
        Context context = ReportEvent.appContext;
        RequestQueue.enqueue(task);
    }

    /**
     * Refuses an appKey equal to the current uid with 871317. The pending entry is keyed by uid,
     * the same key space that requestUserInfo uses.
     */
    public static void requestDeleteMember(long appKey, long uid, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[61]+appKey);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        } else if (ak == appKey) {
            Logger2.debug(strings[1], strings[62]+ak);
            CallbackHelper.dispatchResult(callback, 871317, strings[3]);
            return;
        }
        DeleteMemberTask task = new DeleteMemberTask(appKey, uid, ak);
        task.setCallback(callback);
        pendingRequests.put(uid, task);
        RequestQueue.enqueue(task);
    }

    /**
     * Moves a member list for appKey; the task takes ak before requestNo.
     */
    public static void requestMoveMembers(long appKey, List<Long> members, long requestNo, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[55]+ak);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        MoveMembersTask task = new MoveMembersTask(appKey, members, ak, requestNo);
        task.setCallback(callback);
        pendingRequests.put(requestNo, task);
        Context context = ReportEvent.appContext;
        RequestQueue.enqueue(task);
    }

    /**
     * A transfer to the current uid itself is refused with 871317 before any task is built.
     */
    public static void requestTransfer(long appKey, long requestNo, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[74]+appKey);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        } else if (ak == appKey) {
            Logger2.debug(strings[1], strings[73]+ak);
            CallbackHelper.dispatchResult(callback, 871317, strings[3]);
            return;
        }
        TransferTask task = new TransferTask(appKey, requestNo, ak);
        task.setCallback(callback);
        pendingRequests.put(requestNo, task);
        RequestQueue.enqueue(task);
    }

    /**
     * gid and members go to AddGroupMembersTask, with ak before requestNo.
     */
    public static void requestAddGroupMembers(long gid, List<Long> members, long requestNo, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[38]+ak);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        AddGroupMembersTask task = new AddGroupMembersTask(gid, members, ak, requestNo);
        task.setCallback(callback);
        pendingRequests.put(requestNo, task);
        Context context = ReportEvent.appContext;
        RequestQueue.enqueue(task);
    }

    /**
     * A roomId equal to the current uid is refused with 871317, the same self check used for user
     * targets.
     */
    public static void requestSetName(long roomId, long requestNo, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[39]);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        } else if (roomId == ak) {
            Logger2.debug(strings[1], strings[40]+ak);
            CallbackHelper.dispatchResult(callback, 871317, strings[3]);
            return;
        }
        SetNameTask task = new SetNameTask(roomId, requestNo, ak);
        task.setCallback(callback);
        pendingRequests.put(requestNo, task);
        RequestQueue.enqueue(task);
    }

    /**
     * Removes an admin list from group gid, with ak before requestNo in the task.
     */
    public static void requestRemoveGroupMembers(long gid, List<Long> admins, long requestNo, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[64]+ak);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        RemoveGroupMembersTask task = new RemoveGroupMembersTask(gid, admins, ak, requestNo);
        task.setCallback(callback);
        pendingRequests.put(requestNo, task);
        Context context = ReportEvent.appContext;
        RequestQueue.enqueue(task);
    }

    /**
     * Besides the uid and requestNo, SetMuteTask receives only gid; ak comes before requestNo.
     */
    public static void requestSetMute(long gid, long requestNo, BasicCallback callback) {
        long ak = SdkConfig.getMyUid();
        if (ak == 0) {
            Logger2.debug(strings[1], strings[8]);
            CallbackHelper.dispatchResult(callback, 871300, strings[0]);
            return;
        }
        SetMuteTask task = new SetMuteTask(gid, ak, requestNo);
        task.setCallback(callback);
        pendingRequests.put(requestNo, task);
        Context context = ReportEvent.appContext;
        RequestQueue.enqueue(task);
    }

    // Decodes the obfuscated string table, then creates the request map and the heartbeat handler.
    static {
        // The switch below stores one finished string per outer pass. In the starting state -1 the
        // default case stores index 0. After that, each case n stores the current index and moves
        // to state n+1, one index further, so 75 entries fill indices 0 to 74.
        String[] decoded = new String[75];
        String encoded = "";
        int state = -1;
        int index = 0;
        outer: while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos;
            int decodeNow;
            if (length <= 1) {
                pos = 0;
                decodeNow = 1;
            } else {
                pos = 0;
                decodeNow = 0;
            }
            while (true) {
                // One character per pass: it is XORed with a key chosen by its index modulo 5, and
                // the inner break leaves after that single character.
                if (decodeNow != 0) {
                    int keyPos = pos;
                    while (true) {
                        char ch = chars[pos];
                        int key;
                        switch (keyPos % 5) {
                            case 0:
                                key = 107;
                                break;
                            case 1:
                                key = 2;
                                break;
                            case 2:
                                key = 29;
                                break;
                            case 3:
                                key = 36;
                                break;
                            default:
                                key = 74;
                                break;
                        }
                        chars[pos] = (char) (ch ^ key);
                        keyPos++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = keyPos;
                    decodeNow = 0;
                    continue;
                }
                // A finished string is interned and stored; encoded is then replaced and the outer
                // loop starts over on it.
                if (length <= pos) {
                    String value = new String(chars).intern();
                    switch (state) {
                        case 0:
                            decoded[index] = value;
                            encoded = "";
                            state = 1;
                            index = 2;
                            break;
                        case 1:
                            decoded[index] = value;
                            encoded = "";
                            state = 2;
                            index = 3;
                            break;
                        case 2:
                            decoded[index] = value;
                            encoded = "";
                            state = 3;
                            index = 4;
                            break;
                        case 3:
                            decoded[index] = value;
                            encoded = "";
                            state = 4;
                            index = 5;
                            break;
                        case 4:
                            decoded[index] = value;
                            encoded = "";
                            state = 5;
                            index = 6;
                            break;
                        case 5:
                            decoded[index] = value;
                            encoded = "";
                            state = 6;
                            index = 7;
                            break;
                        case 6:
                            decoded[index] = value;
                            encoded = "";
                            state = 7;
                            index = 8;
                            break;
                        case 7:
                            decoded[index] = value;
                            encoded = "";
                            state = 8;
                            index = 9;
                            break;
                        case 8:
                            decoded[index] = value;
                            encoded = "";
                            state = 9;
                            index = 10;
                            break;
                        case 9:
                            decoded[index] = value;
                            encoded = "";
                            state = 10;
                            index = 11;
                            break;
                        case 10:
                            decoded[index] = value;
                            encoded = "";
                            state = 11;
                            index = 12;
                            break;
                        case 11:
                            decoded[index] = value;
                            encoded = "";
                            state = 12;
                            index = 13;
                            break;
                        case 12:
                            decoded[index] = value;
                            encoded = "";
                            state = 13;
                            index = 14;
                            break;
                        case 13:
                            decoded[index] = value;
                            encoded = "";
                            state = 14;
                            index = 15;
                            break;
                        case 14:
                            decoded[index] = value;
                            encoded = "";
                            state = 15;
                            index = 16;
                            break;
                        case 15:
                            decoded[index] = value;
                            encoded = "";
                            state = 16;
                            index = 17;
                            break;
                        case 16:
                            decoded[index] = value;
                            encoded = "";
                            state = 17;
                            index = 18;
                            break;
                        case 17:
                            decoded[index] = value;
                            encoded = "";
                            state = 18;
                            index = 19;
                            break;
                        case 18:
                            decoded[index] = value;
                            encoded = "";
                            state = 19;
                            index = 20;
                            break;
                        case 19:
                            decoded[index] = value;
                            encoded = "";
                            state = 20;
                            index = 21;
                            break;
                        case 20:
                            decoded[index] = value;
                            encoded = "";
                            state = 21;
                            index = 22;
                            break;
                        case 21:
                            decoded[index] = value;
                            encoded = "";
                            state = 22;
                            index = 23;
                            break;
                        case 22:
                            decoded[index] = value;
                            encoded = "";
                            state = 23;
                            index = 24;
                            break;
                        case 23:
                            decoded[index] = value;
                            encoded = "";
                            state = 24;
                            index = 25;
                            break;
                        case 24:
                            decoded[index] = value;
                            encoded = "";
                            state = 25;
                            index = 26;
                            break;
                        case 25:
                            decoded[index] = value;
                            encoded = "";
                            state = 26;
                            index = 27;
                            break;
                        case 26:
                            decoded[index] = value;
                            encoded = "";
                            state = 27;
                            index = 28;
                            break;
                        case 27:
                            decoded[index] = value;
                            encoded = "";
                            state = 28;
                            index = 29;
                            break;
                        case 28:
                            decoded[index] = value;
                            encoded = "";
                            state = 29;
                            index = 30;
                            break;
                        case 29:
                            decoded[index] = value;
                            encoded = "";
                            state = 30;
                            index = 31;
                            break;
                        case 30:
                            decoded[index] = value;
                            encoded = "";
                            state = 31;
                            index = 32;
                            break;
                        case 31:
                            decoded[index] = value;
                            encoded = "";
                            state = 32;
                            index = 33;
                            break;
                        case 32:
                            decoded[index] = value;
                            encoded = "";
                            state = 33;
                            index = 34;
                            break;
                        case 33:
                            decoded[index] = value;
                            encoded = "";
                            state = 34;
                            index = 35;
                            break;
                        case 34:
                            decoded[index] = value;
                            encoded = "";
                            state = 35;
                            index = 36;
                            break;
                        case 35:
                            decoded[index] = value;
                            encoded = "";
                            state = 36;
                            index = 37;
                            break;
                        case 36:
                            decoded[index] = value;
                            encoded = "";
                            state = 37;
                            index = 38;
                            break;
                        case 37:
                            decoded[index] = value;
                            encoded = "";
                            state = 38;
                            index = 39;
                            break;
                        case 38:
                            decoded[index] = value;
                            encoded = "";
                            state = 39;
                            index = 40;
                            break;
                        case 39:
                            decoded[index] = value;
                            encoded = "";
                            state = 40;
                            index = 41;
                            break;
                        case 40:
                            decoded[index] = value;
                            encoded = "";
                            state = 41;
                            index = 42;
                            break;
                        case 41:
                            decoded[index] = value;
                            encoded = "";
                            state = 42;
                            index = 43;
                            break;
                        case 42:
                            decoded[index] = value;
                            encoded = "";
                            state = 43;
                            index = 44;
                            break;
                        case 43:
                            decoded[index] = value;
                            encoded = "";
                            state = 44;
                            index = 45;
                            break;
                        case 44:
                            decoded[index] = value;
                            encoded = "";
                            state = 45;
                            index = 46;
                            break;
                        case 45:
                            decoded[index] = value;
                            encoded = "";
                            state = 46;
                            index = 47;
                            break;
                        case 46:
                            decoded[index] = value;
                            encoded = "";
                            state = 47;
                            index = 48;
                            break;
                        case 47:
                            decoded[index] = value;
                            encoded = "";
                            state = 48;
                            index = 49;
                            break;
                        case 48:
                            decoded[index] = value;
                            encoded = "";
                            state = 49;
                            index = 50;
                            break;
                        case 49:
                            decoded[index] = value;
                            encoded = "";
                            state = 50;
                            index = 51;
                            break;
                        case 50:
                            decoded[index] = value;
                            encoded = "";
                            state = 51;
                            index = 52;
                            break;
                        case 51:
                            decoded[index] = value;
                            encoded = "";
                            state = 52;
                            index = 53;
                            break;
                        case 52:
                            decoded[index] = value;
                            encoded = "";
                            state = 53;
                            index = 54;
                            break;
                        case 53:
                            decoded[index] = value;
                            encoded = "";
                            state = 54;
                            index = 55;
                            break;
                        case 54:
                            decoded[index] = value;
                            encoded = "";
                            state = 55;
                            index = 56;
                            break;
                        case 55:
                            decoded[index] = value;
                            encoded = "";
                            state = 56;
                            index = 57;
                            break;
                        case 56:
                            decoded[index] = value;
                            encoded = "";
                            state = 57;
                            index = 58;
                            break;
                        case 57:
                            decoded[index] = value;
                            encoded = "";
                            state = 58;
                            index = 59;
                            break;
                        case 58:
                            decoded[index] = value;
                            encoded = "";
                            state = 59;
                            index = 60;
                            break;
                        case 59:
                            decoded[index] = value;
                            encoded = "";
                            state = 60;
                            index = 61;
                            break;
                        case 60:
                            decoded[index] = value;
                            encoded = "";
                            state = 61;
                            index = 62;
                            break;
                        case 61:
                            decoded[index] = value;
                            encoded = "";
                            state = 62;
                            index = 63;
                            break;
                        case 62:
                            decoded[index] = value;
                            encoded = "";
                            state = 63;
                            index = 64;
                            break;
                        case 63:
                            decoded[index] = value;
                            encoded = "";
                            state = 64;
                            index = 65;
                            break;
                        case 64:
                            decoded[index] = value;
                            encoded = "";
                            state = 65;
                            index = 66;
                            break;
                        case 65:
                            decoded[index] = value;
                            encoded = "";
                            state = 66;
                            index = 67;
                            break;
                        case 66:
                            decoded[index] = value;
                            encoded = "";
                            state = 67;
                            index = 68;
                            break;
                        case 67:
                            decoded[index] = value;
                            encoded = "";
                            state = 68;
                            index = 69;
                            break;
                        case 68:
                            decoded[index] = value;
                            encoded = "";
                            state = 69;
                            index = 70;
                            break;
                        case 69:
                            decoded[index] = value;
                            encoded = "";
                            state = 70;
                            index = 71;
                            break;
                        case 70:
                            decoded[index] = value;
                            encoded = "";
                            state = 71;
                            index = 72;
                            break;
                        case 71:
                            decoded[index] = value;
                            encoded = "";
                            state = 72;
                            index = 73;
                            break;
                        case 72:
                            decoded[index] = value;
                            encoded = "";
                            state = 73;
                            index = 74;
                            break;
                        // The last case stores index 74 and only then publishes strings and
                        // creates pendingRequests and the heartbeat handler. These three fields
                        // stay null until the whole table is built.
                        case 73:
                            decoded[index] = value;
                            strings = decoded;
                            pendingRequests = new ConcurrentHashMap<>();
                            // The handler is bound to the main looper, so handleMessage runs
                            // there, while the beat itself moves to the Task executor.
                            heartbeat = new HeartbeatHandler(Looper.getMainLooper());
                            break outer;
                        // Reached only once, from the starting state -1.
                        default:
                            decoded[index] = value;
                            encoded = "";
                            state = 0;
                            index = 1;
                            break;
                    }
                    break;
                }
                decodeNow = 1;
            }
        }
    }
}
