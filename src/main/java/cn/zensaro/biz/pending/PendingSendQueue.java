/*
 * Keeps an in-memory list of messages that are still being sent and, on demand, marks all of them
 * as failed in storage. Each message is recorded as one string key built from its target ID, its
 * app key (or "group" for group chats) and its message ID. addPending and removePending build that
 * key and add it or drop it. failPending parses each key back into a conversation type, target and
 * message ID, looks the conversation up in the cache, writes the send_fail status and then empties
 * the list. All methods share the one static list.
 */
package cn.zensaro.biz.pending;

import android.database.sqlite.SQLiteException;

import cn.zensaro.common.log.Logger2;
import cn.zensaro.biz.cache.ConversationCache;
import cn.zensaro.biz.conversation.MessageDao;
import cn.zensaro.biz.conversation2.ConversationImpl;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PendingSendQueue {
    // Encoded string table, decoded once when the class is loaded
    private static final String[] STRINGS;

    /**
     * Shared by all callers; holds one key per pending message in buildKey's layout, and adding
     * the same message twice stores two equal entries.
     */
    private static List<String> pendingKeys = new ArrayList<String>();

    /**
     * Reads the third key segment as the message ID, so "alice/appk/42" gives 42; a null key or a
     * non-numeric segment gives 0.
     */
    private static int parseMessageId(String fileKey) {
        int messageId = 0;
        if (fileKey != null) {
            String idStr = fileKey.split(File.separator)[2];
            try {
                messageId = Integer.parseInt(idStr);
            } catch (NumberFormatException e) {
                // The error is only logged, and messageId stays 0 for this key.
                Logger2.error(STRINGS[1], STRINGS[2]);
            }
        }
        return messageId;
    }

    /**
     * Each listed message is processed independently, so a missing conversation or a database
     * error for one key does not stop the rest.
     */
    public static void failPending() {
        for (String fileKey : pendingKeys) {
            String secondPart = "";
            String targetID = null;
            int msgId = parseMessageId(fileKey);
            if (fileKey != null) {
                // The middle segment is either the literal group type name or a single chat's app
                // key; an empty app key still splits cleanly, as "alice//42" gives "".
                secondPart = fileKey.split(File.separator)[1];
            }
            if (fileKey != null) {
                targetID = fileKey.split(File.separator)[0];
            }
            String appKey = "";
            ConversationType ct;
            // Only an exact match on "group" selects a group chat, which is looked up with an
            // empty app key; any other middle segment is treated as a single chat's app key.
            if (ConversationType.group.name().equals(secondPart)) {
                ct = ConversationType.group;
            } else {
                ct = ConversationType.single;
                appKey = secondPart;
            }
            ConversationImpl conv = ConversationCache.getInstance().getConversation(ct, targetID, appKey);
            if (conv != null) {
                try {
                    // The status is written under the app key of the conversation found in the
                    // cache, not the segment taken from the key.
                    MessageDao.updateMessageStatus(conv.getAppKey(), msgId, MessageStatus.send_fail);
                } catch (SQLiteException e) {
                    e.printStackTrace();
                }
            } else {
                // If no conversation is found, the key is only logged and still dropped by the
                // clear below.
                Logger2.info(STRINGS[1], STRINGS[0]);
            }
        }
        // The list is emptied after the loop, so every key is processed once even if its update
        // failed.
        pendingKeys.clear();
    }

    /**
     * Chatroom messages are never tracked, so failPending will not touch them.
     */
    public static void addPending(String targetID, String appKey, ConversationType ct, int msgId) {
        if (ct == ConversationType.chatroom) {
            Logger2.info(STRINGS[1], STRINGS[4]);
            return;
        }
        String fileKey = buildKey(targetID, appKey, ct, msgId);
        if (fileKey != null) {
            pendingKeys.add(fileKey);
        }
    }

    public static void removePending(String targetID, String appKey, ConversationType ct, int msgId) {
        if (ct == ConversationType.chatroom) {
            Logger2.info(STRINGS[1], STRINGS[3]);
            return;
        }
        String fileKey = buildKey(targetID, appKey, ct, msgId);
        if (fileKey != null) {
            // List.remove removes only the first equal key, so a message added twice needs two
            // removals.
            pendingKeys.remove(fileKey);
        }
    }

    // Key layout: targetID / (appKey for single chats, "group" for groups) / message id
    private static String buildKey(String targetID, String appKey, ConversationType ct, int msgId) {
        // For a chatroom this stays empty, but both public callers return before reaching here
        // with that type.
        String id = "";
        switch (ct) {
            case single:
                id = appKey;
                break;
            case group:
                id = ct.name();
                break;
        }
        // A single chat to "alice" under app key "appk" with message 42 gives "alice/appk/42"; a
        // group chat to "1001" gives "1001/group/42" where "/" is File.separator.
        return targetID + File.separator + id + File.separator + msgId;
    }

    static {
        // Fills the five-entry table one slot at a time, each character XORed with a key chosen by
        // its position modulo 5.
        String[] decoded = new String[5];
        String encoded = "";
        int stage = -1;
        int slot = 0;
        outer:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int index;
            boolean xorPending;
            if (length <= 1) {
                index = 0;
                xorPending = true;
            } else {
                index = 0;
                xorPending = false;
            }
            while (true) {
                if (xorPending) {
                    int next = index;
                    while (true) {
                        char original = chars[index];
                        int key;
                        switch (next % 5) {
                            case 0:
                                key = 103;
                                break;
                            case 1:
                                key = 117;
                                break;
                            case 2:
                                key = 86;
                                break;
                            case 3:
                                key = 53;
                                break;
                            default:
                                key = 80;
                                break;
                        }
                        chars[index] = (char) (original ^ key);
                        next++;
                        if (length != 0) {
                            break;
                        }
                        index = length;
                    }
                    index = next;
                    xorPending = false;
                    continue;
                }
                if (length <= index) {
                    String value = new String(chars).intern();
                    // Stage starts at -1, so the default case fills slot 0; stages 0 to 3 then
                    // fill slots 1 to 4 in order.
                    switch (stage) {
                        case 0:
                            decoded[slot] = value;
                            encoded = "";
                            stage = 1;
                            slot = 2;
                            continue outer;
                        case 1:
                            decoded[slot] = value;
                            encoded = "";
                            stage = 2;
                            slot = 3;
                            continue outer;
                        case 2:
                            decoded[slot] = value;
                            slot = 4;
                            encoded = "";
                            stage = 3;
                            continue outer;
                        case 3:
                            decoded[slot] = value;
                            // The table is published only after its last slot is filled.
                            STRINGS = decoded;
                            break outer;
                        default:
                            decoded[slot] = value;
                            encoded = "";
                            stage = 0;
                            slot = 1;
                            continue outer;
                    }
                }
                xorPending = true;
            }
        }
    }
}
