/*
 * Holds the state of one media upload and reports its outcome. startUpload checks that the file
 * exists, keeps the callback and message, and picks the upload key either from the message's media
 * ID or from the caller's key. onUploadFinished is the single completion path: on a non-zero code
 * it marks the message send_fail in its conversation, on zero it records the upload result in the
 * content and pushes that content to the conversation. It then invokes the callback and removes
 * the message's pending-upload entry; startUpload must run first because it sets the fields this
 * path reads.
 */
package cn.zensaro.biz.upload;

import cn.zensaro.common.log.Logger2;
import cn.zensaro.biz.cache.ConversationCache;
import cn.zensaro.biz.conversation2.ChatMessage;
import cn.zensaro.biz.conversation2.ConversationImpl;
import cn.zensaro.biz.util.CallbackHelper;
import cn.zensaro.biz.util.FileKeys;
import cn.jpush.im.android.api.content.MediaContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.api.BasicCallback;

import java.io.File;

class MediaUploadTask implements MediaUploader {
    // Encoded string table, decoded once when the class is loaded
    private static final String[] STRINGS;
    MediaContent mediaContent;
    ChatMessage message;
    File file;
    /**
     * True when the upload belongs to a chat message; it decides whether completion updates a
     * conversation and which callback form is used.
     */
    boolean hasMessage = false;
    ContentType contentType;
    /**
     * Taken from the message's media ID when there is a message, otherwise from the caller's key.
     */
    String uploadKey;
    /**
     * Set only when the file exists, so it stays null after a failed start.
     */
    String sourceKey = null;
    /**
     * May be null, in which case completion reports to no one.
     */
    private BasicCallback callback;

    static {
        // Fills the three-entry table in slot order 0, 1, 2, each character XORed with a key
        // chosen by its position modulo 5.
        String[] decoded = new String[3];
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
                                key = 10;
                                break;
                            case 1:
                                key = 95;
                                break;
                            case 2:
                                key = 34;
                                break;
                            case 3:
                                key = 72;
                                break;
                            default:
                                key = 14;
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
                    // Stage -1 fills slot 0, stage 0 fills slot 1, and stage 1 fills slot 2 and
                    // publishes the table.
                    switch (stage) {
                        case 0:
                            decoded[slot] = value;
                            slot = 2;
                            encoded = "";
                            stage = 1;
                            continue outer;
                        case 1:
                            decoded[slot] = value;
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

    /**
     * Returns true only when the file exists and the task is set up; a missing or null file
     * reports failure at once.
     */
    @Override
    public boolean startUpload(File file, String key, ContentType ct, ChatMessage msg, BasicCallback callback) {
        this.callback = callback;
        // The message is recorded even on this path so that onUploadFinished can mark it send_fail
        // and clear its pending entry.
        if (file == null || !file.exists()) {
            this.hasMessage = msg != null;
            this.message = msg;
            // The non-zero code sends completion down the failure branch, which never touches
            // mediaContent, still unset here.
            onUploadFinished(false, 871309, STRINGS[2], null);
            return false;
        }
        sourceKey = key;
        if (msg != null) {
            this.hasMessage = true;
            this.message = msg;
            this.mediaContent = (MediaContent) message.getContent();
            // The content is cast to MediaContent, so a message here must carry media content.
            this.uploadKey = FileKeys.fromMediaId(mediaContent.getMediaID());
        } else {
            this.hasMessage = false;
            // Without a message, completion hands the resulting file key back to the callback as
            // data.
            this.uploadKey = FileKeys.fromSourceKey(key);
        }
        this.contentType = ct;
        this.file = file;
        return true;
    }

    /**
     * Code zero means success and any other code means failure; the success flag is only stored in
     * the content.
     */
    final void onUploadFinished(boolean success, int code, String desc, String fileKey) {
        if (code != 0) {
            if (hasMessage) {
                MessageStatus messageStatus = MessageStatus.send_fail;
                ConversationImpl conv = ConversationCache.getInstance().getConversation(message.getTargetType(), message.getTargetID(), message.getTargetAppKey());
                // A missing conversation or a rejected status update is logged as a warning and
                // does not stop the callback.
                if (conv == null || !conv.updateMessageStatus(message, messageStatus)) {
                    Logger2.warn(STRINGS[1], STRINGS[0]);
                }
            }
        } else {
            if (hasMessage) {
                // On code zero the content's uploaded flag takes the value of success before the
                // content is saved.
                mediaContent.setFileUploaded(success);
                if (!sendContent()) {
                    Logger2.warn(STRINGS[1], STRINGS[0]);
                }
            }
        }

        if (callback != null) {
            if (hasMessage) {
                CallbackHelper.doCallback(callback, code, desc);
            } else {
                // The file key is wrapped in a one-element array as the callback's data.
                CallbackHelper.doCallbackWithData(callback, code, desc, new Object[]{fileKey});
            }
        }
        if (hasMessage) {
            // Runs after the callback on both branches, so the pending entry is cleared whether
            // the upload succeeded or failed.
            PendingUploads.removePendingUpload(message.getTargetID(), message.getTargetAppKey(), message.getId());
        }
    }

    /**
     * Returns false when the message's conversation is not in the cache; otherwise returns the
     * conversation's own result.
     */
    final boolean sendContent() {
        ConversationImpl conv = ConversationCache.getInstance().getConversation(message.getTargetType(), message.getTargetID(), message.getTargetAppKey());
        if (conv != null) {
            return conv.updateMessageContent(message, mediaContent);
        }
        return false;
    }
}
