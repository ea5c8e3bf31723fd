/*
 * Keeps conversation records in a local database table, and each single or group conversation also
 * gets its own message table. createConversation validates the target, checks ConversationCache
 * under a shared static lock, and builds a ConversationImpl or ChatRoomConversation. It then fills
 * the title and avatar from UserCache or GroupCache and writes the row, either synchronously or
 * through chained Task continuations. Reads turn cursor rows back into conversation objects
 * through readConversation. The update and delete methods match rows by type, target id and, for
 * non-group, non-chatroom types, target app key. Most entry points first pass a CallbackHelper
 * state check and return false, null or a completed false task when it fails.
 */
package cn.zensaro.biz.conversation;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.zensaro.biz.ReportEvent;
import cn.zensaro.biz.SdkConfig;
import cn.zensaro.biz.cache.ConversationCache;
import cn.zensaro.biz.cache.GroupCache;
import cn.zensaro.biz.cache.UserCache;
import cn.zensaro.biz.conversation2.ChatMessage;
import cn.zensaro.biz.conversation2.ChatRoomConversation;
import cn.zensaro.biz.conversation2.ConversationImpl;
import cn.zensaro.biz.conversation2.GroupInfoImpl;
import cn.zensaro.biz.db.table.MessageRequest;
import cn.zensaro.biz.util.CallbackHelper;
import cn.zensaro.biz.util.FileKeys;
import cn.zensaro.support.log.BiZLogUtils;
import cn.zensaro.support.report.EventReporter;
import cn.zensaro.support.task.Continuation;
import cn.zensaro.support.task.Task;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ConversationHelper {

    /**
     * Decoded once, when the class loads. Entries are picked by index and used as SQL fragments,
     * table names, ContentValues keys, cursor column names, log tags and log message prefixes.
     * Changing an index changes which column or clause a statement uses.
     */
    private static final String[] STRINGS = decodeAll(new String[]{
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            ""}, 39, 115, 73, 109, 10);

    /**
     * Holds the table name and where clause used only by the asynchronous save path in
     * createConversation.
     */
    private static final String[] SAVE_STRINGS = decodeAll(new String[]{"", ""}, 93, 32, 72, 25, 101);

    /**
     * Holds the log message prefix and tag used only when logging the result of the asynchronous
     * existence check.
     */
    private static final String[] EXISTS_STRINGS = decodeAll(new String[]{"", ""}, 78, 111, 59, 17, 115);

    /**
     * Makes the cache lookup and the creation of a new conversation in createConversation one
     * step, so two threads asking for the same target cannot both build it and both create its
     * message table.
     */
    private static final Object lock = new Object();

    // Strings are stored XOR-obfuscated with a rolling key of five values.
    private static String[] decodeAll(String[] encoded, int key0, int key1, int key2, int key3, int key4) {
        // The array is rewritten in place and then returned. Each character is XORed with the key
        // chosen by its position modulo 5; for example, position 7 gives 7 % 5 = 2 and uses key2,
        // and position 10 starts again with key0.
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            for (int position = 0; position < chars.length; position++) {
                int key;
                switch (position % 5) {
                    case 0:
                        key = key0;
                        break;
                    case 1:
                        key = key1;
                        break;
                    case 2:
                        key = key2;
                        break;
                    case 3:
                        key = key3;
                        break;
                    default:
                        key = key4;
                        break;
                }
                chars[position] = (char) (chars[position] ^ key);
            }
            // Interning lets equal decoded strings share one pooled instance.
            encoded[index] = new String(chars).intern();
        }
        return encoded;
    }

    /**
     * Runs synchronously. It starts from the base SQL in STRINGS[0] and, only when selection is
     * non-empty, appends STRINGS[1] and the selection. The count comes from readCountColumnValue,
     * which also closes the cursor. A null or empty selection sends the base SQL alone, with
     * selectionArgs passed through unchanged.
     */
    public static int countRows(String selection, String[] selectionArgs) {
        String sql = STRINGS[0];
        if (!TextUtils.isEmpty(selection)) {
            StringBuilder builder = new StringBuilder(sql);
            String where = STRINGS[1];
            String fullSql = builder.append(where).append(selection).toString();
            sql = fullSql;
        }

        Cursor cursor = ConversationDao.rawQuery(sql, selectionArgs);
        return readCountColumnValue(cursor);
    }

    /**
     * Builds the full column set for a conversation row, as used when createConversation inserts
     * or updates it. Type and latest content type are stored by their enum toString names, which
     * readConversation later parses back with valueOf.
     */
    private static ContentValues toContentValues(ConversationImpl conversation) {
        ContentValues values = new ContentValues();
        String idColumn = STRINGS[52];
        String id = conversation.getId();
        values.put(idColumn, id);
        String typeColumn = STRINGS[3];
        String type = conversation.getType().toString();
        values.put(typeColumn, type);
        String targetIdColumn = STRINGS[2];
        String targetId = conversation.getTargetId();
        values.put(targetIdColumn, targetId);
        String unreadColumn = STRINGS[7];
        int unreadCount = conversation.getUnReadMsgCnt();
        Integer unreadValue = Integer.valueOf(unreadCount);
        values.put(unreadColumn, unreadValue);
        String appKeyColumn = STRINGS[5];
        String appKey = conversation.getAppKey();
        values.put(appKeyColumn, appKey);
        String titleColumn = STRINGS[48];
        String title = conversation.getTitle();
        values.put(titleColumn, title);
        String targetAppKeyColumn = STRINGS[4];
        String targetAppKey = conversation.getTargetAppKey();
        values.put(targetAppKeyColumn, targetAppKey);
        String lastReadColumn = STRINGS[50];
        long lastReadMsgId = conversation.getLastReadMsgId();
        Long lastReadValue = Long.valueOf(lastReadMsgId);
        values.put(lastReadColumn, lastReadValue);
        String extraColumn = STRINGS[44];
        String extra = conversation.getExtra();
        values.put(extraColumn, extra);
        File avatarFile = conversation.getAvatarFile();
        // The avatar column is written only when the file exists on disk; otherwise the key is
        // left out of the values, so an update through these values keeps whatever path is already
        // stored.
        if (avatarFile != null && avatarFile.exists()) {
            String avatarColumn = STRINGS[56];
            String avatarPath = avatarFile.getAbsolutePath();
            values.put(avatarColumn, avatarPath);
        }

        // The cast assumes the latest message is a ChatMessage; a Message of another class would
        // throw ClassCastException here.
        ChatMessage latestMessage = (ChatMessage) conversation.getLatestMessage();
        if (latestMessage != null) {
            String latestTypeColumn = STRINGS[51];
            String latestType = latestMessage.getContentType().toString();
            values.put(latestTypeColumn, latestType);
            // Only text content keeps its text here; every other content type stores an empty
            // string, unlike updateLatestMessage, which also keeps prompt text.
            if (latestMessage.getContentType().compareTo(ContentType.text) == 0) {
                TextContent content = (TextContent) latestMessage.getContent();
                String latestTextColumn = STRINGS[43];
                String text = content.getText();
                values.put(latestTextColumn, text);
            } else {
                String latestTextColumn = STRINGS[43];
                String emptyText = "";
                values.put(latestTextColumn, emptyText);
            }

            String latestDateColumn = STRINGS[46];
            long createTime = latestMessage.getCreateTime();
            Long createTimeValue = Long.valueOf(createTime);
            values.put(latestDateColumn, createTimeValue);
        } else {
            String latestTypeColumn = STRINGS[51];
            String textType = ContentType.text.toString();
            values.put(latestTypeColumn, textType);
            String latestTextColumn = STRINGS[43];
            String emptyText = "";
            values.put(latestTextColumn, emptyText);
            String latestDateColumn = STRINGS[46];
            long lastMsgDate = conversation.getLastMsgDate();
            Long lastMsgDateValue = Long.valueOf(lastMsgDate);
            values.put(latestDateColumn, lastMsgDateValue);
        }

        return values;
    }

    /**
     * Writes only the given columns, asynchronously, to the rows matched by buildTypeKey and
     * buildKeyArgs. For group and chatroom types targetAppKey is not part of the match.
     */
    public static Task<Boolean> updateConversation(ConversationType type, String targetId, String targetAppKey, ContentValues values) {
        // A failed state check yields an already completed task holding false; no database work is
        // started.
        if (!CallbackHelper.checkState(STRINGS[24])) {
            Boolean result = false;
            return Task.forResult(result);
        } else if (targetId == null) {
            String tag = STRINGS[16];
            StringBuilder builder = new StringBuilder(STRINGS[23]);
            String message = builder.append(type).append(STRINGS[25]).append(targetId).toString();
            BiZLogUtils.warn(tag, message);
            Boolean result = false;
            return Task.forResult(result);
        } else {
            return ConversationDao.updateAsync(STRINGS[6], values, buildTypeKey(type), buildKeyArgs(type, targetId, targetAppKey));
        }
    }

    /**
     * Refreshes only the latest-message columns. Text messages store their text, prompt messages
     * their prompt text, and any other content type an empty string.
     */
    public static Task<Boolean> updateLatestMessage(ConversationType type, String targetId, String targetAppKey, Message message) {
        ContentValues values = new ContentValues();
        if (message != null) {
            String latestTypeColumn = STRINGS[51];
            String contentType = message.getContentType().toString();
            values.put(latestTypeColumn, contentType);
            String text = "";
            if (ContentType.text == message.getContentType()) {
                text = ((TextContent) message.getContent()).getText();
            } else if (ContentType.prompt == message.getContentType()) {
                text = ((PromptContent) message.getContent()).getPromptText();
            }

            String latestTextColumn = STRINGS[43];
            values.put(latestTextColumn, text);
            String latestDateColumn = STRINGS[46];
            long createTime = message.getCreateTime();
            Long createTimeValue = Long.valueOf(createTime);
            values.put(latestDateColumn, createTimeValue);
        } else {
            String latestTypeColumn = STRINGS[51];
            String textType = ContentType.text.toString();
            values.put(latestTypeColumn, textType);
            String latestTextColumn = STRINGS[43];
            String emptyText = "";
            values.put(latestTextColumn, emptyText);
        }

        return updateConversation(type, targetId, targetAppKey, values);
    }

    /**
     * Passes the current time as the last message date, no title, and onCreate = true, so a new
     * conversation is saved asynchronously and the method does not wait for the write.
     */
    public static ConversationImpl getOrCreateConversation(ConversationType type, String targetId, String targetAppKey) {
        long currentTime = CallbackHelper.getCurrentTime();
        return createConversation(type, targetId, targetAppKey, (String) null, currentTime, true);
    }

    /**
     * Returns the cached conversation when one exists; in that case no database write happens and
     * title and lastMsgDate are ignored. Otherwise it builds and saves a new conversation.
     * onCreate picks an asynchronous save chain (true) or a blocking count followed by update or
     * insert (false). It returns null when the state check fails, the type is null, the target id
     * is empty, or a group or chatroom id is not numeric.
     */
    public static ConversationImpl createConversation(ConversationType type, String targetId, String targetAppKey, String title, long lastMsgDate, boolean onCreate) {
        String checkName = STRINGS[35];
        boolean ready = CallbackHelper.checkStateWithCallback(checkName, null);
        if (!ready) {
            return null;
        } else if (type != null && !TextUtils.isEmpty(targetId)) {
            // Group and chatroom target ids must parse as a long, and applyDisplayName later
            // parses group ids the same way. For example, "12345" passes, while "abc" or
            // "99999999999999999999" (past the long range) logs and returns null.
            if (type == ConversationType.group || type == ConversationType.chatroom) {
                try {
                    Long.parseLong(targetId);
                } catch (NumberFormatException e) {
                    String tag = STRINGS[16];
                    String message = STRINGS[33];
                    BiZLogUtils.debugWithException(tag, message, e);
                    return null;
                }
            }

            // Single conversations with no target app key fall back to the current JCore app key,
            // so later cache and row lookups use the same three-part key.
            if (ConversationType.single == type && TextUtils.isEmpty(targetAppKey)) {
                targetAppKey = JCoreInterface.getAppKey();
            }

            synchronized (lock) {
                // Lookup and creation happen inside the lock, so a second caller for the same key
                // gets the object the first caller put there, provided the cache has recorded it
                // by then.
                ConversationImpl conversation = ConversationCache.getInstance().getConversation(type, targetId, targetAppKey);
                if (conversation == null) {
                    if (type == ConversationType.single || type == ConversationType.group) {
                        conversation = new ConversationImpl();
                        conversation.setType(type);
                        conversation.setTargetId(targetId);
                        conversation.setLastMsgDate(lastMsgDate);
                        conversation.setTargetAppKey(targetAppKey);
                        // Both hashes come from the same inputs and are always equal. The app key
                        // gets prefix STRINGS[41] and the table name gets prefix STRINGS[37], each
                        // followed by that hash, so readConversation can rebuild the same table
                        // name from target id and app key alone.
                        String keyHash = hashConversationKey(conversation.getTargetId(), conversation.getTargetAppKey());
                        String tableHash = hashConversationKey(conversation.getTargetId(), conversation.getTargetAppKey());
                        String keyPrefix = STRINGS[41];
                        StringBuilder keyBuilder = new StringBuilder(keyPrefix);
                        String key = keyBuilder.append(keyHash).toString();
                        conversation.setAppKey(key);
                        String tablePrefix = STRINGS[37];
                        StringBuilder tableBuilder = new StringBuilder(tablePrefix);
                        String tableName = tableBuilder.append(tableHash).toString();
                        conversation.setTableName(tableName);
                        String tag = STRINGS[16];
                        StringBuilder logBuilder = new StringBuilder(STRINGS[31]);
                        String logMessage = logBuilder.append(conversation.getTableName()).toString();
                        BiZLogUtils.debug(tag, logMessage);
                        String appKey = conversation.getAppKey();
                        // Executes a statement built from STRINGS[36], the prefixed app key and
                        // STRINGS[29]. It then creates the message table through MessageRequest,
                        // using the name just assigned. Both run on every new single or group
                        // conversation, before the row is saved.
                        StringBuilder sqlBuilder = new StringBuilder(STRINGS[36]);
                        String sql = sqlBuilder.append(appKey).append(STRINGS[29]).toString();
                        ConversationDao.execSQL(sql);
                        ConversationDao.execSQL(MessageRequest.getCreateTableSql(conversation.getTableName()));
                    } else if (type == ConversationType.chatroom) {
                        conversation = new ChatRoomConversation();
                        conversation.setType(type);
                        conversation.setTargetId(targetId);
                        conversation.setLastMsgDate(lastMsgDate);
                    }

                    // Fills title and avatar from the caches before the values are built, so the
                    // saved row holds the resolved title and avatar path.
                    applyDisplayName(conversation, title);
                    if (onCreate) {
                        // Copied into final locals because the anonymous continuations below read
                        // them after this method has returned.
                        final ContentValues values = toContentValues(conversation);
                        final String conversationId = conversation.getId();
                        ConversationType conversationType = conversation.getType();
                        String conversationTargetId = conversation.getTargetId();
                        String conversationTargetAppKey = conversation.getTargetAppKey();
                        Task existsTask;
                        // When the state check fails the existence result is false, so the
                        // continuation below takes the insert branch.
                        if (!CallbackHelper.checkState(STRINGS[30])) {
                            Boolean result = false;
                            existsTask = Task.forResult(result);
                        } else if (conversationType != null && conversationTargetId != null) {
                            String selection = buildTypeKey(conversationType);
                            String[] selectionArgs = buildKeyArgs(conversationType, conversationTargetId, conversationTargetAppKey);
                            String sql = STRINGS[0];
                            // Same SQL as countRows, run asynchronously. The first continuation
                            // turns the cursor into a count and the second turns the count into a
                            // Boolean, true when at least one row matched.
                            existsTask = ConversationDao.rawQueryAsync(!TextUtils.isEmpty(selection) ? sql + STRINGS[1] + selection : sql, selectionArgs)
                                    .continueWith(new Continuation() {
                                        @Override
                                        public Object then(Task task) throws Exception {
                                            return readCountColumnValue((Cursor) task.getResult());
                                        }
                                    })
                                    .continueWith(new Continuation() {
                                        @Override
                                        public Object then(Task task) throws Exception {
                                            String tag = EXISTS_STRINGS[1];
                                            String message = new StringBuilder(EXISTS_STRINGS[0]).append(((Integer) task.getResult()).intValue() > 0).toString();
                                            BiZLogUtils.debug(tag, message);
                                            return ((Integer) task.getResult()).intValue() > 0;
                                        }
                                    });
                        } else {
                            String tag = STRINGS[16];
                            StringBuilder builder = new StringBuilder(STRINGS[32]);
                            String message = builder.append(conversationType).append(STRINGS[21]).append(conversationTargetId)
                                    .append(STRINGS[19]).append(conversationTargetAppKey).toString();
                            BiZLogUtils.warn(tag, message);
                            Boolean result = false;
                            existsTask = Task.forResult(result);
                        }
                        // An existing row is updated by its id through the SAVE_STRINGS table and
                        // where clause; otherwise the values are inserted. The insert result is
                        // mapped to true whatever it was. The returned task is not kept, so
                        // callers cannot observe when the save finishes or whether it failed.
                        existsTask.continueWithTask(new Continuation() {
                            @Override
                            public Object then(Task task) throws Exception {
                                if ((Boolean) task.getResult()) {
                                    String table = SAVE_STRINGS[0];
                                    String where = SAVE_STRINGS[1];
                                    String[] whereArgs = new String[]{conversationId};
                                    return ConversationDao.updateAsync(table, values, where, whereArgs);
                                } else {
                                    String table = SAVE_STRINGS[0];
                                    return ConversationDao.insertAsync(table, values).continueWith(new Continuation() {
                                        @Override
                                        public Object then(Task insertTask) throws Exception {
                                            return true;
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        // Blocking variant: it counts matching rows through countRows and then
                        // updates by id or inserts, all while the lock is held, so other
                        // createConversation callers wait for the database.
                        ContentValues values = toContentValues(conversation);
                        ConversationType conversationType = conversation.getType();
                        String conversationTargetId = conversation.getTargetId();
                        String conversationTargetAppKey = conversation.getTargetAppKey();
                        boolean exists;
                        if (CallbackHelper.checkState(STRINGS[38])) {
                            if (conversationType != null && conversationTargetId != null) {
                                exists = countRows(buildTypeKey(conversationType), buildKeyArgs(conversationType, conversationTargetId, conversationTargetAppKey)) > 0;
                            } else {
                                String tag = STRINGS[16];
                                StringBuilder builder = new StringBuilder(STRINGS[40]);
                                String message = builder.append(conversationType).append(STRINGS[21]).append(conversationTargetId)
                                        .append(STRINGS[19]).append(conversationTargetAppKey).toString();
                                BiZLogUtils.warn(tag, message);
                                exists = false;
                            }
                        } else {
                            exists = false;
                        }
                        if (exists) {
                            String table = STRINGS[6];
                            String where = STRINGS[34];
                            String[] whereArgs = new String[]{conversation.getId()};
                            ConversationDao.update(table, values, where, whereArgs);
                        } else {
                            String table = STRINGS[6];
                            ConversationDao.insert(table, values, 4);
                        }
                    }
                }

                // Still inside the synchronized block. The conversation returned is the cached one
                // or the newly built one; the code shown does not add a new one to
                // ConversationCache.
                return conversation;
            }
        } else {
            // Reached for a null type or an empty target id; logged at error level, unlike the
            // other invalid-argument paths, which warn.
            String tag = STRINGS[16];
            StringBuilder builder = new StringBuilder(STRINGS[39]);
            String message = builder.append(type).append(STRINGS[21]).append(targetId).toString();
            BiZLogUtils.error(tag, message);
            return null;
        }
    }

    /**
     * Returns a selection over three columns (type, target id, target app key) for single and any
     * other non-group, non-chatroom type, and over two for group and chatroom. buildKeyArgs must
     * produce its arguments in this same column order.
     */
    private static String buildTypeKey(ConversationType type) {
        String[] columns;
        if (ConversationType.group != type && ConversationType.chatroom != type) {
            columns = new String[]{STRINGS[3], STRINGS[2], STRINGS[4]};
        } else {
            columns = new String[]{STRINGS[3], STRINGS[2]};
        }

        return FileKeys.buildSelection(columns);
    }

    /**
     * Concatenates the two strings, takes String.hashCode, drops the sign with Math.abs and
     * returns the decimal text. For example, "a" and "b" give "ab".hashCode() = 97 * 31 + 98 =
     * 3105, so "3105". A null argument joins as the text "null". Equal inputs always give the same
     * result, and message table names rely on that.
     */
    public static String hashConversationKey(String targetId, String targetAppKey) {
        String tag = STRINGS[16];
        StringBuilder inputBuilder = new StringBuilder(STRINGS[28]);
        String inputMessage = inputBuilder.append(targetId).append(STRINGS[26]).append(targetAppKey).toString();
        BiZLogUtils.debug(tag, inputMessage);
        String hashTag = STRINGS[16];
        StringBuilder hashBuilder = new StringBuilder(STRINGS[27]);
        String hash = String.valueOf(Math.abs((targetId + targetAppKey).hashCode()));
        String hashMessage = hashBuilder.append(hash).toString();
        BiZLogUtils.debug(hashTag, hashMessage);
        return String.valueOf(Math.abs((targetId + targetAppKey).hashCode()));
    }

    /**
     * Reads column STRINGS[5] from every conversation row, in query order, with no filter; an
     * empty result gives an empty list.
     */
    public static List<String> listAllKeys() {
        String table = STRINGS[6];
        String[] columns = new String[]{};
        Cursor cursor = ConversationDao.query(table, columns, (String) null, (String[]) null, (String) null, (String) null);
        return readKeyList(cursor);
    }

    /**
     * Appends one object per row to the caller's list and returns that same list. The cursor is
     * closed on success, on an empty result, and before any exception from readConversation is
     * rethrown. A null cursor leaves the list unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Conversation> List<T> fillConversations(Cursor cursor, List<T> list) {
        if (cursor != null && cursor.getCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    ConversationImpl conversation = readConversation(cursor);
                    // Unchecked cast: each row yields a ConversationImpl, so T must be a type that
                    // ConversationImpl instances satisfy.
                    list.add((T) conversation);
                }
            } catch (Throwable e) {
                cursor.close();
                throw e;
            }
        } else if (cursor == null) {
            return list;
        }
        cursor.close();
        return list;
    }

    /**
     * Loads every stored conversation, sorted by STRINGS[22], and appends the results to the given
     * list.
     */
    public static <T extends Conversation> List<T> getConversations(List<T> list) {
        String table = STRINGS[6];
        String orderBy = STRINGS[22];
        Cursor cursor = ConversationDao.query(table, (String[]) null, (String) null, (String[]) null, orderBy, (String) null);
        return fillConversations(cursor, list);
    }

    /**
     * Chooses the title and avatar from the caches. For single: explicit title, then note name,
     * then nickname, then target id; with no cached user, title or else target id. For group:
     * title, then group name, then target id when there is no group info, else a member-name
     * summary. For chatroom: title or target id. Other types are left untouched.
     */
    private static void applyDisplayName(ConversationImpl conversation, String title) {
        ConversationType type = conversation.getType();
        String targetId = conversation.getTargetId();
        String targetAppKey = conversation.getTargetAppKey();
        File avatarFile = null;
        if (ConversationType.single == type) {
            UserInfo userInfo = UserCache.getInstance().getUserInfo(targetId, targetAppKey);
            if (userInfo != null) {
                avatarFile = userInfo.getAvatarFile();
                // An explicit title overrides cached user names, but the avatar still comes from
                // the cached user.
                if (!TextUtils.isEmpty(title)) {
                    String tag = STRINGS[16];
                    StringBuilder builder = new StringBuilder(STRINGS[9]);
                    String message = builder.append(title).toString();
                    BiZLogUtils.debug(tag, message);
                    conversation.setTitle(title);
                } else if (!TextUtils.isEmpty(userInfo.getNotename())) {
                    String tag = STRINGS[16];
                    StringBuilder builder = new StringBuilder(STRINGS[8]);
                    String message = builder.append(userInfo.getNotename()).toString();
                    BiZLogUtils.debug(tag, message);
                    conversation.setTitle(userInfo.getNotename());
                } else if (!TextUtils.isEmpty(userInfo.getNickname())) {
                    String tag = STRINGS[16];
                    StringBuilder builder = new StringBuilder(STRINGS[12]);
                    String message = builder.append(userInfo.getNickname()).toString();
                    BiZLogUtils.debug(tag, message);
                    conversation.setTitle(userInfo.getNickname());
                } else {
                    String tag = STRINGS[16];
                    String message = STRINGS[14];
                    BiZLogUtils.debug(tag, message);
                    conversation.setTitle(targetId);
                }
            } else if (!TextUtils.isEmpty(title)) {
                String tag = STRINGS[16];
                StringBuilder builder = new StringBuilder(STRINGS[9]);
                String message = builder.append(title).toString();
                BiZLogUtils.debug(tag, message);
                conversation.setTitle(title);
            } else {
                String tag = STRINGS[16];
                String message = STRINGS[10];
                BiZLogUtils.debug(tag, message);
                conversation.setTitle(targetId);
            }
        } else if (ConversationType.group != type) {
            if (ConversationType.chatroom == type) {
                if (TextUtils.isEmpty(title)) {
                    conversation.setTitle(targetId);
                } else {
                    String tag = STRINGS[16];
                    StringBuilder builder = new StringBuilder(STRINGS[9]);
                    String message = builder.append(title).toString();
                    BiZLogUtils.debug(tag, message);
                    conversation.setTitle(title);
                }
            }
        } else {
            // Group target ids are parsed as long here; a non-numeric id throws
            // NumberFormatException.
            long groupId = Long.parseLong(conversation.getTargetId());
            GroupInfoImpl groupInfo = GroupCache.getInstance().getGroupInfo(groupId);
            if (groupInfo != null) {
                avatarFile = groupInfo.getAvatarFile();
            }

            if (!TextUtils.isEmpty(title)) {
                String tag = STRINGS[16];
                StringBuilder builder = new StringBuilder(STRINGS[9]);
                String message = builder.append(title).toString();
                BiZLogUtils.debug(tag, message);
                conversation.setTitle(title);
            } else if (groupInfo != null && !TextUtils.isEmpty(groupInfo.getGroupName())) {
                String tag = STRINGS[16];
                StringBuilder builder = new StringBuilder(STRINGS[13]);
                String message = builder.append(groupInfo.getGroupName()).toString();
                BiZLogUtils.debug(tag, message);
                conversation.setTitle(String.valueOf(groupInfo.getGroupName()));
            } else if (groupInfo == null) {
                String tag = STRINGS[16];
                String message = STRINGS[11];
                BiZLogUtils.debug(tag, message);
                conversation.setTitle(targetId);
            } else {
                String tag = STRINGS[16];
                String message = STRINGS[15];
                BiZLogUtils.debug(tag, message);
                conversation.setTitle(groupInfo.buildMemberNameSummary(title));
            }
        }

        // Only single and group conversations can set avatarFile, and it is applied only when the
        // file exists on disk.
        if (avatarFile != null && avatarFile.exists()) {
            String tag = STRINGS[16];
            StringBuilder builder = new StringBuilder(STRINGS[17]);
            String message = builder.append(avatarFile.getAbsolutePath()).toString();
            BiZLogUtils.debug(tag, message);
            conversation.setAvatarPath(avatarFile.getAbsolutePath());
        }

    }

    /**
     * Blocking write of the extra column only. It returns the DAO's update result, or false when
     * the state check fails or targetId is null.
     */
    public static boolean updateExtra(ConversationType type, String targetId, String targetAppKey, String extra) {
        ContentValues values = new ContentValues();
        String extraColumn = STRINGS[44];
        values.put(extraColumn, extra);
        return updateConversationSync(type, targetId, targetAppKey, values);
    }

    /**
     * Reads the matching rows synchronously. When several rows match, the last row's unread value
     * wins; no match gives 0.
     */
    public static int getUnreadCount(ConversationType type, String targetId, String targetAppKey) {
        String table = STRINGS[6];
        String[] columns = new String[]{};
        String selection = buildTypeKey(type);
        String[] selectionArgs = buildKeyArgs(type, targetId, targetAppKey);
        Cursor cursor = ConversationDao.query(table, columns, selection, selectionArgs, (String) null, (String) null);
        return readUnreadCount(cursor);
    }

    /**
     * Stores the path as given, with no existence check, unlike toContentValues, which writes the
     * avatar only when the file exists.
     */
    public static Task<Boolean> updateAvatar(ConversationType type, String targetId, String targetAppKey, String avatarPath) {
        ContentValues values = new ContentValues();
        String avatarColumn = STRINGS[56];
        values.put(avatarColumn, avatarPath);
        return updateConversation(type, targetId, targetAppKey, values);
    }

    /**
     * Maps the cursor's current row to a conversation without moving the cursor. Only chatroom
     * rows read the stored title; single and group pass a null title, so applyDisplayName rebuilds
     * it from the user and group caches. Any other type leaves conversation null.
     */
    private static ConversationImpl readConversation(Cursor cursor) {
        if (cursor == null) {
            return null;
        } else {
            String targetIdColumn = STRINGS[2];
            int targetIdIndex = cursor.getColumnIndex(targetIdColumn);
            String targetId = cursor.getString(targetIdIndex);
            String typeColumn = STRINGS[3];
            int typeIndex = cursor.getColumnIndex(typeColumn);
            String typeName = cursor.getString(typeIndex);
            // Enum valueOf throws IllegalArgumentException if the stored text is not a
            // ConversationType constant name; stored values come from toString in toContentValues.
            ConversationType type = ConversationType.valueOf(typeName);
            ConversationImpl conversation = null;
            String title = null;
            if (type != ConversationType.single && type != ConversationType.group) {
                if (type == ConversationType.chatroom) {
                    conversation = new ChatRoomConversation();
                    String titleColumn = STRINGS[48];
                    int titleIndex = cursor.getColumnIndex(titleColumn);
                    title = cursor.getString(titleIndex);
                }
            } else {
                conversation = new ConversationImpl();
                title = null;
            }

            String idColumn = STRINGS[52];
            int idIndex = cursor.getColumnIndex(idColumn);
            String id = cursor.getString(idIndex);
            conversation.setUuid(id);
            conversation.setTargetId(targetId);
            conversation.setType(type);
            String latestTypeColumn = STRINGS[51];
            int latestTypeIndex = cursor.getColumnIndex(latestTypeColumn);
            String latestTypeName = cursor.getString(latestTypeIndex);
            ContentType latestType = ContentType.valueOf(latestTypeName);
            conversation.setLatestType(latestType);
            String latestTextColumn = STRINGS[43];
            int latestTextIndex = cursor.getColumnIndex(latestTextColumn);
            String latestText = cursor.getString(latestTextIndex);
            conversation.setLatestText(latestText);
            String latestDateColumn = STRINGS[46];
            int latestDateIndex = cursor.getColumnIndex(latestDateColumn);
            long latestDate = cursor.getLong(latestDateIndex);
            conversation.setLastMsgDate(latestDate);
            String unreadColumn = STRINGS[7];
            int unreadIndex = cursor.getColumnIndex(unreadColumn);
            int unreadCount = cursor.getInt(unreadIndex);
            conversation.setUnReadMsgCnt(unreadCount);
            String appKeyColumn = STRINGS[5];
            int appKeyIndex = cursor.getColumnIndex(appKeyColumn);
            String appKey = cursor.getString(appKeyIndex);
            // The stored app key is the prefixed value createConversation assigned, not a raw
            // JCore app key.
            conversation.setAppKey(appKey);
            String extraColumn = STRINGS[44];
            int extraIndex = cursor.getColumnIndex(extraColumn);
            String extra = cursor.getString(extraIndex);
            conversation.setExtraInfo(extra);
            String targetAppKeyColumn = STRINGS[4];
            int targetAppKeyIndex = cursor.getColumnIndex(targetAppKeyColumn);
            String targetAppKey = cursor.getString(targetAppKeyIndex);
            // A single conversation with no stored target app key takes the current JCore app key
            // in memory. After the state check it also starts an asynchronous update writing that
            // key into the column under STRINGS[4]. The update's task is not awaited, so this read
            // does not wait for the database change.
            if (TextUtils.isEmpty(targetAppKey) && type == ConversationType.single) {
                JCoreInterface.getAppKey();
                conversation.setTargetAppKey(JCoreInterface.getAppKey());
                String checkName = STRINGS[42];
                boolean ready = CallbackHelper.checkState(checkName);
                if (ready) {
                    if (targetId == null) {
                        String tag = STRINGS[16];
                        String message = STRINGS[47];
                        BiZLogUtils.warn(tag, message);
                        Boolean result = false;
                        Task.forResult(result);
                    } else {
                        ContentValues values = new ContentValues();
                        String column = STRINGS[4];
                        String currentAppKey = JCoreInterface.getAppKey();
                        values.put(column, currentAppKey);
                        String table = STRINGS[6];
                        String typeKeyColumn = STRINGS[3];
                        String targetKeyColumn = STRINGS[2];
                        String selection = FileKeys.buildSelection(new String[]{typeKeyColumn, targetKeyColumn});
                        String[] selectionArgs = new String[]{};
                        ConversationDao.updateAsync(table, values, selection, selectionArgs);
                    }
                } else {
                    Task.forResult(false);
                }
            } else {
                conversation.setTargetAppKey(targetAppKey);
            }

            // Runs after the target app key is settled, because UserCache lookups for single
            // conversations use it.
            applyDisplayName(conversation, title);
            String conversationTargetId = conversation.getTargetId();
            String conversationTargetAppKey = conversation.getTargetAppKey();
            // Recomputed from target id and target app key, so it matches the name
            // createConversation built from the same hash when these values are unchanged.
            String hash = hashConversationKey(conversationTargetId, conversationTargetAppKey);
            String tablePrefix = STRINGS[37];
            StringBuilder tableBuilder = new StringBuilder(tablePrefix);
            String tableName = tableBuilder.append(hash).toString();
            conversation.setTableName(tableName);
            String lastReadColumn = STRINGS[50];
            int lastReadIndex = cursor.getColumnIndex(lastReadColumn);
            long lastReadMsgId = cursor.getLong(lastReadIndex);
            conversation.setLastReadMsgId(lastReadMsgId);
            String tableTag = STRINGS[16];
            StringBuilder tableLogBuilder = new StringBuilder(STRINGS[49]);
            String tableMessage = tableLogBuilder.append(conversation.getTableName()).toString();
            BiZLogUtils.debug(tableTag, tableMessage);
            String conversationTag = STRINGS[16];
            StringBuilder conversationLogBuilder = new StringBuilder(STRINGS[45]);
            String conversationMessage = conversationLogBuilder.append(conversation).toString();
            BiZLogUtils.debug(conversationTag, conversationMessage);
            return conversation;
        }
    }

    /**
     * Blocking counterpart of updateConversation with the same state and null-target checks. It
     * returns the DAO's update result directly instead of a Task.
     */
    public static boolean updateConversationSync(ConversationType type, String targetId, String targetAppKey, ContentValues values) {
        String checkName = STRINGS[53];
        boolean ready = CallbackHelper.checkState(checkName);
        if (!ready) {
            return false;
        } else if (targetId == null) {
            String tag = STRINGS[16];
            StringBuilder builder = new StringBuilder(STRINGS[55]);
            String message = builder.append(type).append(STRINGS[25]).append(targetId).toString();
            BiZLogUtils.warn(tag, message);
            return false;
        } else {
            String tag = STRINGS[16];
            StringBuilder builder = new StringBuilder(STRINGS[54]);
            String message = builder.append(values).toString();
            BiZLogUtils.debug(tag, message);
            return ConversationDao.update(STRINGS[6], values, buildTypeKey(type), buildKeyArgs(type, targetId, targetAppKey));
        }
    }

    /**
     * Keeps the unread value of the last row; 0 when the cursor is null or empty. The cursor is
     * closed before any exception is rethrown.
     */
    private static int readUnreadCount(Cursor cursor) {
        int count = 0;
        if (cursor != null && cursor.getCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    String unreadColumn = STRINGS[7];
                    int value = cursor.getInt(cursor.getColumnIndex(unreadColumn));
                    count = value;
                }
            } catch (Throwable e) {
                cursor.close();
                throw e;
            }
        } else if (cursor == null) {
            return count;
        }

        cursor.close();
        return count;
    }

    /**
     * Resets the unread column to 0 for the matching rows, asynchronously, through
     * updateConversation.
     */
    public static Task<Boolean> clearUnreadCount(ConversationType type, String targetId, String targetAppKey) {
        ContentValues values = new ContentValues();
        String unreadColumn = STRINGS[7];
        Integer zero = Integer.valueOf(0);
        values.put(unreadColumn, zero);
        return updateConversation(type, targetId, targetAppKey, values);
    }

    /**
     * Writes only the title column; a null title is stored as given.
     */
    public static Task<Boolean> updateTitle(ConversationType type, String targetId, String targetAppKey, String title) {
        ContentValues values = new ContentValues();
        String titleColumn = STRINGS[48];
        values.put(titleColumn, title);
        return updateConversation(type, targetId, targetAppKey, values);
    }

    /**
     * Deletes the matching row asynchronously. On a true delete result it drops the message table
     * (only when tableName is non-null) and reports a DELETE_CONVERSATION event. The continuation
     * returns true even when the delete result was false. A null type or target id logs a warning
     * and yields a completed false task.
     */
    public static Task<Boolean> deleteConversation(final ConversationType type, final String targetId, final String targetAppKey, final String tableName) {
        if (type != null && targetId != null) {
            String table = STRINGS[6];
            String selection = buildTypeKey(type);
            String[] selectionArgs = buildKeyArgs(type, targetId, targetAppKey);
            return ConversationDao.deleteAsync(table, selection, selectionArgs).continueWith(new Continuation() {
                @Override
                public Object then(Task task) throws Exception {
                    if ((Boolean) task.getResult()) {
                        String messageTable = tableName;
                        if (messageTable != null) {
                            MessageDao.dropTable(messageTable);
                            EventReporter.report(ReportEvent.DELETE_CONVERSATION, String.valueOf(SdkConfig.getUid()), type.toString(), targetId, targetAppKey);
                        }
                    }

                    return true;
                }
            });
        } else {
            String tag = STRINGS[16];
            StringBuilder builder = new StringBuilder(STRINGS[60]);
            StringBuilder withType = builder.append(type);
            String separator = STRINGS[25];
            StringBuilder withAll = withType.append(separator).append(targetId).append(STRINGS[59]).append(targetAppKey);
            String message = withAll.toString();
            BiZLogUtils.warn(tag, message);
            Boolean result = false;
            return Task.forResult(result);
        }
    }

    /**
     * Reads only the first row; the result is null for a null or empty cursor. The cursor is
     * closed on every non-null path, including before a rethrow.
     */
    private static ConversationImpl readFirstConversation(Cursor cursor) {
        ConversationImpl conversation = null;
        if (cursor != null && cursor.getCount() > 0) {
            try {
                boolean hasFirst = cursor.moveToFirst();
                if (hasFirst) {
                    conversation = readConversation(cursor);
                }
            } catch (Throwable e) {
                cursor.close();
                throw e;
            }
        } else if (cursor == null) {
            return conversation;
        }

        cursor.close();
        return conversation;
    }

    /**
     * The state check runs only after the arguments are validated. When several rows match, the
     * first one in STRINGS[22] order is returned.
     */
    public static ConversationImpl getConversation(ConversationType type, String targetId, String targetAppKey) {
        if (type != null && targetId != null) {
            String selection = buildTypeKey(type);
            String[] selectionArgs = buildKeyArgs(type, targetId, targetAppKey);
            String checkName = STRINGS[20];
            boolean ready = CallbackHelper.checkState(checkName);
            if (!ready) {
                return null;
            } else {
                String table = STRINGS[6];
                String orderBy = STRINGS[22];
                Cursor cursor = ConversationDao.query(table, (String[]) null, selection, selectionArgs, orderBy, (String) null);
                return readFirstConversation(cursor);
            }
        } else {
            String tag = STRINGS[16];
            StringBuilder builder = new StringBuilder(STRINGS[18]);
            StringBuilder withType = builder.append(type);
            String separator = STRINGS[21];
            StringBuilder withAll = withType.append(separator).append(targetId).append(STRINGS[19]).append(targetAppKey);
            String message = withAll.toString();
            BiZLogUtils.warn(tag, message);
            return null;
        }
    }

    /**
     * Collects the STRINGS[5] column from every row in cursor order; the result is an empty list
     * for a null or empty cursor.
     */
    private static List<String> readKeyList(Cursor cursor) {
        List<String> keys = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    String keyColumn = STRINGS[5];
                    int keyIndex = cursor.getColumnIndex(keyColumn);
                    String key = cursor.getString(keyIndex);
                    keys.add(key);
                }
            } catch (Throwable e) {
                cursor.close();
                throw e;
            }
        } else if (cursor == null) {
            return keys;
        }

        cursor.close();
        return keys;
    }

    /**
     * Must follow the column order of buildTypeKey: type name, target id and, for non-group,
     * non-chatroom types, the target app key. A null type throws NullPointerException at toString.
     */
    private static String[] buildKeyArgs(ConversationType type, String targetId, String targetAppKey) {
        String[] args;
        if (ConversationType.group != type && ConversationType.chatroom != type) {
            args = new String[]{type.toString(), targetId, targetAppKey};
        } else {
            args = new String[]{type.toString(), targetId};
        }

        return args;
    }

    /**
     * Shared by countRows and the asynchronous existence check. It reads column STRINGS[57] and
     * keeps the last row's value. The finally block closes the cursor even when reading fails, and
     * an empty cursor is closed as well. The result is 0 when the cursor is null or empty, and the
     * count is logged on every path.
     */
    static int readCountColumnValue(Cursor cursor) {
        int count = 0;
        if (cursor != null && cursor.getCount() > 0) {
            String countColumn = STRINGS[57];

            try {
                while (cursor.moveToNext()) {
                    int value = cursor.getInt(cursor.getColumnIndex(countColumn));
                    count = value;
                }
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }

        String tag = STRINGS[16];
        StringBuilder builder = new StringBuilder(STRINGS[58]);
        String message = builder.append(count).toString();
        BiZLogUtils.debug(tag, message);
        return count;
    }
}
