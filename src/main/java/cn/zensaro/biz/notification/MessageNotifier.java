/*
 * Turns incoming chat packets and envelope batches into ChatMessage objects, fetches their media
 * where the content needs it, and then dispatches each one. Dispatching refreshes cached group or
 * user data, posts a message event on the event bus and can show an Android notification. Messages
 * that arrive before start2 are held in pendingQueue and replayed on a background thread once it
 * runs; clearAll returns to buffering and drops the queue. Image, voice and compound messages are
 * not enqueued directly: MediaDownloadCallback records the download result and then re-enters the
 * same enqueue path. Notifications use the hash of target ID plus app key as their ID, so each
 * conversation has one notification slot that cancelNotification removes.
 */
package cn.zensaro.biz.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import cn.zensaro.common.task.Continuation;
import cn.zensaro.common.task.Task;
import cn.zensaro.common.event.EventBus2;
import cn.zensaro.common.log.Logger2;
import cn.zensaro.common.queue.TaskQueue;
import cn.zensaro.biz.ReportEvent;
import cn.zensaro.biz.SdkConfig;
import cn.zensaro.biz.cache.ConversationCache;
import cn.zensaro.biz.cache.GroupCache;
import cn.zensaro.biz.cache.UserCache;
import cn.zensaro.biz.conversation2.ChatMessage;
import cn.zensaro.biz.conversation2.ConversationImpl;
import cn.zensaro.biz.conversation2.GroupInfoImpl;
import cn.zensaro.biz.conversation2.LocalUserInfo;
import cn.zensaro.biz.dispatch.proto.MessageProto;
import cn.zensaro.biz.dispatch.proto.packet.ReceivePacket;
import cn.zensaro.biz.dispatch.proto.receipt.ReceiptEntry;
import cn.zensaro.biz.dispatch.builder.message.MessageLoader;
import cn.zensaro.biz.httptask.task.GetGroupInfoTask;
import cn.zensaro.biz.httptask.task.GetGroupMembersTask;
import cn.zensaro.biz.httptask.task.GetUserInfoTask;
import cn.zensaro.biz.util.CallbackHelper;
import cn.zensaro.biz.upload.MediaDownloader;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.content.CompoundContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.ChatRoomMessageEvent;
import cn.jpush.im.android.api.event.MessageBaseEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.helpers.IMReceiver;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Singleton reached through getInstance; every instance field below is shared by the receive
 * paths, the download callbacks and the replay thread started by start2.
 */
public final class MessageNotifier
{
  /**
   * Text table built once in the static block and read by index for log tags and messages, the
   * system service name, reflective class and method names, intent extra keys and notification
   * wording.
   */
  private static final String[] strings;
  /**
   * Read only by the log call inside start2's replay thread.
   */
  private static final String[] queueStrings;
  /**
   * Read only by MediaDownloadCallback when it finds no cached conversation.
   */
  private static final String[] callbackStrings;
  /**
   * Created lazily under the class lock in getInstance.
   */
  private static MessageNotifier instance;
  private NotificationManager notificationManager;
  /**
   * Gates enqueue: false buffers messages in pendingQueue, true dispatches them at once. start2
   * sets it and clearAll clears it.
   */
  private AtomicBoolean started = new AtomicBoolean(false);
  /**
   * Wall-clock milliseconds of the last notification allowed to use sound, vibration or light
   * flags; showNotification reads it to throttle them.
   */
  private long lastNotifyTime = 0L;
  /**
   * Holds PendingMessage entries received while not started; start2's thread drains it and
   * clearAll empties it.
   */
  private TaskQueue pendingQueue = new TaskQueue();

  /**
   * Each table is built by passing every encoded entry through decode with its own five-value key,
   * so an entry keeps the same index in the decoded array that it had in the encoded one.
   */
  static
  {
    String[] encoded = {
        "", "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "", "", "" };
    int[] key = { 120, 7, 45, 62, 2 };
    String[] decoded = new String[encoded.length];
    for (int i = 0; i < encoded.length; i++)
      decoded[i] = decode(encoded[i], key);
    strings = decoded;

    String[] queueEncoded = { "", "" };
    int[] queueKey = { 29, 106, 118, 17, 117 };
    String[] queueDecoded = new String[queueEncoded.length];
    for (int i = 0; i < queueEncoded.length; i++)
      queueDecoded[i] = decode(queueEncoded[i], queueKey);
    queueStrings = queueDecoded;

    String[] callbackEncoded = { "", "" };
    int[] callbackKey = { 51, 6, 30, 58, 3 };
    String[] callbackDecoded = new String[callbackEncoded.length];
    for (int i = 0; i < callbackEncoded.length; i++)
      callbackDecoded[i] = decode(callbackEncoded[i], callbackKey);
    callbackStrings = callbackDecoded;
  }

  // XORs every char with the repeating five-value key
  private static String decode(String encoded, int[] key)
  {
    char[] chars = encoded.toCharArray();
    int i = 0;
    do
    {
      // i % 5 walks the key cyclically, so with key {120, 7, 45, 62, 2} the char at index 6 is
      // XORed with key[1], which is 7.
      chars[i] = (char) (chars[i] ^ key[i % 5]);
      i++;
    }
    while (i < chars.length);
    // intern hands back the canonical String, so equal decoded texts share one object.
    return new String(chars).intern();
  }

  /**
   * Gets the manager from the shared context. On API 26 and above it loads a class by name, builds
   * one instance from an id, a label and the int 3, and passes it to a manager method found by
   * name. The id and label are both strings[24], the same value showNotification later hands to
   * its builder on 26 and above. Every reflection failure is only printed, and the manager stays
   * usable.
   */
  private MessageNotifier()
  {
    this.notificationManager = ((NotificationManager)ReportEvent.context.getSystemService(strings[53]));
    String key = strings[24];
    String label = strings[24];
    if (Build.VERSION.SDK_INT >= 26)
    {
      try
      {
        Class<?> targetClass = Class.forName(strings[52]);
        Object created = targetClass.getConstructor(String.class, CharSequence.class, int.class).newInstance(key, label, 3);
        this.notificationManager.getClass().getMethod(strings[54], targetClass).invoke(this.notificationManager, created);
      }
      catch (NoSuchMethodException e)
      {
        e.printStackTrace();
      }
      catch (IllegalAccessException e)
      {
        e.printStackTrace();
      }
      catch (InvocationTargetException e)
      {
        e.printStackTrace();
      }
      catch (ClassNotFoundException e)
      {
        e.printStackTrace();
      }
      catch (InstantiationException e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * Returns null, with only a log line, when the init check fails. Otherwise it builds the message
   * from the envelope at the given index. Image, voice and compound content are enqueued later by
   * the download callback; all other content is enqueued here with events on. A null message is
   * returned as is and is never enqueued.
   */
  private ChatMessage receiveEnvelope(MessageProto.Envelope envelope, boolean withNotification, int index)
  {
    if (!CallbackHelper.checkInit(strings[11]))
    {
      Logger2.info(strings[1], strings[12]);
      return null;
    }
    MessageProto.Payload payload = envelope.getPayload();
    Logger2.debug(strings[1], strings[15] + payload.getContent().toStringUtf8());
    Logger2.debug(strings[1], strings[13] + envelope.getHeader().getId() + strings[16] + envelope.getHeader().getSender() + strings[14] + envelope.getHeader().getType());
    ChatMessage message = (ChatMessage)MessageLoader.fromEnvelope(envelope, index);
    if ((message != null) && (!autoDownloadMedia(message, withNotification, true, false)))
      enqueue(message, withNotification, true);
    return message;
  }

  /**
   * synchronized so that concurrent first calls create a single instance, and the constructor's
   * manager lookup and reflective registration run only once.
   */
  public static synchronized MessageNotifier getInstance()
  {
    if (instance == null)
      instance = new MessageNotifier();
    return instance;
  }

  /**
   * Chatroom messages go out as a ChatRoomMessageEvent wrapping a one-element list; every other
   * message, and a null one, goes out as a MessageEvent.
   */
  public static void postMessageEvent(int code, String description, Message message)
  {
    MessageBaseEvent event = message != null && message.getTargetType() == ConversationType.chatroom
        ? new ChatRoomMessageEvent(code, description, Collections.singletonList(message))
        : new MessageEvent(code, description, message);
    EventBus2.getInstance().post(event);
  }

  /**
   * Messages that arrive before start2 are stored together with both flags, so the replay
   * dispatches them exactly as a live call would have.
   */
  private void enqueue(ChatMessage message, boolean withNotification, boolean withEvent)
  {
    if (!this.started.get())
    {
      Logger2.debug(strings[1], strings[50] + this.pendingQueue.size);
      this.pendingQueue.add(new PendingMessage(message, withNotification, withEvent));
      return;
    }
    Logger2.debug(strings[1], strings[51]);
    dispatchMessage(message, withNotification, withEvent);
  }

  /**
   * Returns true when the content type has a download path, meaning the callback now owns the
   * later enqueue; for any other content it returns false and the caller must enqueue. Image
   * thumbnails are requested at the image's own width and height, and inBatch is passed through to
   * the downloader.
   */
  private boolean autoDownloadMedia(ChatMessage message, boolean withNotification, boolean withEvent, boolean inBatch)
  {
    MediaDownloader downloader = new MediaDownloader();
    MediaDownloadCallback callback = new MediaDownloadCallback(message, withNotification, withEvent);
    boolean handled = true;
    if ((message.getContent() instanceof ImageContent))
    {
      ImageContent imageContent = (ImageContent)message.getContent();
      downloader.downloadThumbnail(message, imageContent.getWidth(), imageContent.getHeight(), imageContent.getMediaID(), callback, inBatch);
    }
    else if ((message.getContent() instanceof VoiceContent))
    {
      downloader.downloadVoice(message, ((VoiceContent)message.getContent()).getMediaID(), callback, inBatch);
    }
    else if ((message.getContent() instanceof CompoundContent))
    {
      ((CompoundContent)message.getContent()).autoDownloadWhenMsgReceived(message, callback);
    }
    else
    {
      handled = false;
    }
    return handled;
  }

  /**
   * Runs a chain of suppression checks, builds the title, body and ticker, and posts one
   * notification per conversation. It returns silently whenever a check fails.
   */
  private void showNotification(ChatMessage message)
  {
    if (ReportEvent.notificationDisabled)
    {
      Logger2.debug(strings[1], strings[30]);
      return;
    }
    // A global no-disturb value of 1 suppresses every notification; the per-target flag below
    // works the same way for one user or group.
    boolean globalNoDisturb = 1 == SdkConfig.getNoDisturbGlobal();
    ConversationType targetType = message.getTargetType();
    String targetKey;
    boolean noDisturb;
    if (ConversationType.single == targetType)
    {
      // Single-chat keys join target ID and app key, groups use the ID alone, and the key is
      // compared with the conversation currently open.
      targetKey = message.getTargetID() + message.getTargetAppKey();
      noDisturb = 1 == ((UserInfo)message.getTargetInfo()).getNoDisturb();
    }
    else
    {
      targetKey = message.getTargetID();
      noDisturb = 1 == ((GroupInfo)message.getTargetInfo()).getNoDisturb();
    }
    // When a message has no sending options it counts as allowing a notification.
    boolean optionShow = message.getSendingOptions() != null ? message.getSendingOptions().isShowNotification() : true;
    boolean chatting = targetKey.equals(ReportEvent.chattingTarget);
    // The top bit of the notification flags switches notifications off completely.
    boolean allDisabled = (SdkConfig.getNotificationFlags() & 0x80000000) != 0;
    boolean isCustom = message.getContentType() == ContentType.custom;
    boolean customEnabled = message.getSendingOptions() != null && message.getSendingOptions().isCustomNotficationEnabled();
    // For example, a text message in a single chat with no sending options, no no-disturb setting,
    // not the open chat and the top flag bit clear passes every condition.
    if ((!globalNoDisturb) && (!noDisturb) && (optionShow) && (!chatting) && (!allDisabled) && ((!isCustom) || (customEnabled)))
    {
      long now = System.currentTimeMillis();
      int flags = SdkConfig.getNotificationFlags();
      // a notification within five seconds of the previous one gets no sound, vibration or light
      if (Math.abs(now - this.lastNotifyTime) < 5000L)
        flags = 0;
      else
        this.lastNotifyTime = now;
      ConversationImpl conversation = ConversationCache.getInstance().getConversation(message.getTargetType(), message.getTargetID(), message.getTargetAppKey());
      Notification notification;
      if (conversation == null)
      {
        // With no cached conversation the notification stays null and nothing is posted.
        Logger2.warn(strings[1], strings[42]);
        notification = null;
      }
      else
      {
        int unreadCount = conversation.getUnReadMsgCnt();
        LocalUserInfo fromUser = (LocalUserInfo)message.getFromUser();
        String fromName = message.getFromName();
        // The message's own from-name is kept only when it is non-empty and its flag is 1.
        // Otherwise a note name on the sender wins, then any existing from-name, then the sender's
        // display name, and last the raw from ID.
        if ((TextUtils.isEmpty(fromName)) || (message.getFromNameFlag().intValue() != 1))
        {
          if ((fromUser != null) && (!TextUtils.isEmpty(fromUser.getNotename())))
            fromName = fromUser.getNotename();
          else if (TextUtils.isEmpty(fromName))
          {
            if (fromUser != null)
              fromName = fromUser.getDisplayName(false);
            else
              fromName = message.getFromID();
          }
        }
        String unreadSuffix = "";
        // Only counts above 1 add a suffix, formatted from a table template with the CHINA locale,
        // so an unread count of 3 fills the template with 3 and a count of 1 adds nothing.
        if (unreadCount > 1)
          unreadSuffix = String.format(Locale.CHINA, strings[25], Integer.valueOf(unreadCount));
        String baseTitle;
        // Group titles fall back from the group name to the conversation title and then to a fixed
        // table entry; single chats use the sender name.
        if (ConversationType.group == conversation.getType())
        {
          GroupInfoImpl groupInfo = (GroupInfoImpl)conversation.getTargetInfo();
          if ((groupInfo != null) && (!TextUtils.isEmpty(groupInfo.getGroupName())))
            baseTitle = groupInfo.getGroupName();
          else if (!TextUtils.isEmpty(conversation.getTitle()))
            baseTitle = conversation.getTitle();
          else
            baseTitle = strings[20];
        }
        else
        {
          baseTitle = fromName;
        }
        String title = baseTitle + unreadSuffix;
        String tickerText;
        String contentText;
        // Prompt messages show their prompt text unprefixed as both ticker and body.
        if (ContentType.prompt == message.getContentType())
        {
          tickerText = ((PromptContent)message.getContent()).getPromptText();
          contentText = tickerText;
        }
        else if ((message.getSendingOptions() == null) || (!message.getSendingOptions().isCustomNotficationEnabled()))
        {
          // The prefix is the at-all marker when the message is at-all, otherwise the at-me marker
          // or nothing, followed by the sender name. Each content type then adds fixed body and
          // ticker wording, while text messages show their own text in both.
          String atPrefix = message.isAtMe() ? strings[34] : "";
          String prefix = (message.isAtAll() ? strings[49] : atPrefix) + fromName + "";
          switch (message.getContentType())
          {
          case voice:
            contentText = prefix + strings[22];
            tickerText = prefix + strings[28];
            break;
          case image:
            contentText = prefix + strings[36];
            tickerText = prefix + strings[44];
            break;
          case text:
            tickerText = prefix + ((TextContent)message.getContent()).getText();
            contentText = tickerText;
            break;
          case video:
            contentText = prefix + strings[40];
            tickerText = prefix + strings[45];
            break;
          case file:
            contentText = prefix + strings[33];
            tickerText = prefix + strings[29];
            break;
          case location:
            contentText = prefix + strings[27];
            tickerText = prefix + strings[38];
            break;
          default:
            contentText = prefix + strings[21];
            tickerText = prefix + strings[31];
            break;
          }
        }
        else
        {
          // Custom notifications take title, text and at-prefix from the sending options, so the
          // computed title and its unread suffix are replaced. The prefix is applied when the
          // message is either at-me or at-all.
          title = message.getSendingOptions().getNotificationTitle();
          String atPrefix = (message.isAtMe()) || (message.isAtAll()) ? "" + message.getSendingOptions().getNotificationAtPrefix() : "";
          Logger2.debug(strings[1], strings[46] + message.isAtMe() + strings[32] + message.isAtAll() + strings[41] + message.getSendingOptions().getNotificationAtPrefix());
          tickerText = atPrefix + message.getSendingOptions().getNotificationText();
          Logger2.debug(strings[1], strings[26] + tickerText);
          contentText = tickerText;
        }
        ApplicationInfo applicationInfo = ReportEvent.context.getApplicationInfo();
        // Tapping the notification fires this broadcast to IMReceiver, limited to this package's
        // category and carrying target ID, app key, conversation type and server message ID.
        Intent intent = new Intent(ReportEvent.context, IMReceiver.class);
        intent.addCategory(ReportEvent.context.getPackageName());
        intent.putExtra(strings[35], strings[47]);
        intent.putExtra(strings[43], message.getTargetID());
        intent.putExtra(strings[19], message.getTargetAppKey());
        intent.putExtra(strings[48], conversation.getType().toString());
        intent.putExtra(strings[37], message.getServerMessageId());
        // The request code equals the notification ID, and 134217728 is FLAG_UPDATE_CURRENT, so
        // each conversation keeps one PendingIntent whose extras are replaced by the latest
        // message's.
        PendingIntent contentIntent = PendingIntent.getBroadcast(ReportEvent.context, (message.getTargetID() + message.getTargetAppKey()).hashCode(), intent, 134217728);
        if (Build.VERSION.SDK_INT < 11)
        {
          // Before API 11 the legacy fields are used; flags 16 is FLAG_AUTO_CANCEL, matching
          // setAutoCancel on the builder path.
          notification = new Notification();
          notification.setLatestEventInfo(ReportEvent.context, title, contentText, contentIntent);
          notification.icon = applicationInfo.icon;
          notification.when = System.currentTimeMillis();
          notification.tickerText = tickerText;
          notification.flags = 16;
        }
        else
        {
          Resources resources = ReportEvent.context.getResources();
          // A zero identifier means the named drawable was not found, so the small icon falls back
          // to the app icon; the large icon is always the app icon.
          int identifier = resources.getIdentifier(strings[18], strings[23], ReportEvent.context.getPackageName());
          int smallIcon = identifier == 0 ? applicationInfo.icon : identifier;
          Notification.Builder builder = new Notification.Builder(ReportEvent.context).setContentTitle(title)
              .setContentText(contentText).setTicker(tickerText).setSmallIcon(smallIcon)
              .setLargeIcon(BitmapFactory.decodeResource(ReportEvent.context.getResources(), applicationInfo.icon))
              .setAutoCancel(true).setContentIntent(contentIntent);
          String key = strings[24];
          if (Build.VERSION.SDK_INT >= 26)
          {
            try
            {
              // Passes the same id the constructor used in its reflective registration; if the
              // call fails the stack trace is printed and the notification is still built.
              builder.getClass().getMethod(strings[39], String.class).invoke(builder, key);
            }
            catch (NoSuchMethodException e)
            {
              e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
              e.printStackTrace();
            }
            catch (InvocationTargetException e)
            {
              e.printStackTrace();
            }
          }
          // build() exists only from API 16, so older levels use getNotification.
          if (Build.VERSION.SDK_INT < 16)
            notification = builder.getNotification();
          else
            notification = builder.build();
        }
        // Bits 0x1, 0x2 and 0x4 add the default sound, vibration and lights, and lights also set
        // FLAG_SHOW_LIGHTS. Flags of 5 give sound and lights, and a throttled 0 gives none.
        if ((flags & 0x1) != 0)
          notification.defaults |= 0x1;
        if ((flags & 0x2) != 0)
          notification.defaults |= 0x2;
        if ((flags & 0x4) != 0)
        {
          notification.flags |= 0x1;
          notification.defaults |= 0x4;
        }
      }
      // Nothing is posted while the uid is 0. The ID formula matches cancelNotification, so a
      // newer message replaces the conversation's earlier notification.
      if ((notification != null) && (SdkConfig.getUid() != 0L))
        this.notificationManager.notify((message.getTargetID() + message.getTargetAppKey()).hashCode(), notification);
    }
  }

  /**
   * Needs the conversation to be cached: without it, only a debug line is logged. For cached
   * conversations it starts refresh tasks without waiting, posts the event and then notifies.
   */
  private void dispatchMessage(ChatMessage message, boolean withNotification, boolean withEvent)
  {
    if (message == null)
    {
      Logger2.error(strings[1], strings[4]);
      return;
    }
    ConversationImpl conversation = ConversationCache.getInstance().getConversation(message.getTargetType(), message.getTargetID(), message.getTargetAppKey());
    if (conversation != null)
    {
      switch (conversation.getType())
      {
      case group:
      {
        long groupId;
        try
        {
          // A non-numeric group target ID aborts the whole dispatch, so that message gets neither
          // an event nor a notification.
          groupId = Long.parseLong(conversation.getTargetId());
        }
        catch (NumberFormatException e)
        {
          Logger2.severe(strings[1], strings[5]);
          return;
        }
        GroupInfoImpl groupInfo = GroupCache.getInstance().getGroupInfo(groupId);
        if (groupInfo == null)
        {
          // An uncached group fetches its info; a cached group with an empty member list fetches
          // its members; a single chat fetches the peer profile when it is uncached.
          new GetGroupInfoTask(groupId, null, false, false).execute();
          break;
        }
        if (groupInfo.getMemberIds().isEmpty())
          new GetGroupMembersTask(groupId, false, true).execute();
        break;
      }
      case single:
        if (UserCache.getInstance().getUserInfo(conversation.getTargetId(), conversation.getTargetAppKey()) == null)
          new GetUserInfoTask(conversation.getTargetId(), conversation.getTargetAppKey(), null, false, false, true).execute();
        break;
      default:
        break;
      }
      if (withEvent)
      {
        UserInfo fromUser = message.getFromUser();
        // The sender profile is fetched again when the message carries a newer modification time
        // than the cached one.
        if ((fromUser != null) && (message.getSenderUserInfoMTime() > fromUser.getmTime()))
        {
          Logger2.debug(strings[1], strings[6]);
          new GetUserInfoTask(fromUser.getUserID(), null, true, false, false).execute();
        }
        // The server message ID and create time are recorded on the conversation before the event
        // is posted with code 0.
        conversation.addMessageId(message.getServerMessageId().longValue(), message.getCreateTime());
        postMessageEvent(0, strings[7], message);
      }
      // Only received messages notify; anything sent from this side is skipped.
      if ((withNotification) && (message.getDirect() == MessageDirect.receive))
      {
        showNotification(message);
        return;
      }
    }
    else
    {
      Logger2.debug(strings[1], strings[3]);
    }
  }

  /**
   * Batch path: after MessageLoader builds the list, the continuation starts media downloads and
   * at most one notification, for the last message, and only when pendingIds is non-empty. No
   * per-message events are posted. When init fails it returns a completed task holding null.
   */
  public final Task<Collection<ChatMessage>> receiveEnvelopes(long id, List<MessageProto.Envelope> envelopes, Map<Long, ReceiptEntry> receipts, final Collection<Long> pendingIds, Collection<Long> otherIds)
  {
    if (!CallbackHelper.checkInit(strings[2]))
    {
      Logger2.info(strings[1], strings[0]);
      return Task.forResult(null);
    }
    return MessageLoader.fromEnvelopes(id, envelopes, receipts, pendingIds, otherIds).continueWith(new Continuation()
    {
      @Override
      public final Object then(Task task) throws Exception
      {
        List messages = (List)task.getResult();
        if (messages == null)
          return null;
        Object[] array = messages.toArray();
        boolean hasPending = !pendingIds.isEmpty();
        int count = array.length;
        ChatMessage lastShown = null;
        boolean isLast = false;
        for (int i = 0; i < count; i++)
        {
          ChatMessage message = (ChatMessage)array[i];
          // lastShown ends as the latest message that allows a notification; if none does it stays
          // null, and dispatchMessage drops a null message with an error log.
          if (message.getSendingOptions() == null || message.getSendingOptions().isShowNotification())
            lastShown = message;
          // media is fetched automatically only for the last 20 messages of a batch
          boolean download = !((count > 20) && (count - 20 > i)) && message.getContent().needAutoDownloadWhenRecv();
          // With 25 messages, count minus 20 is 5, so indexes 0 to 4 never download and 5 to 24 do
          // if their content asks; with 20 or fewer, every message is eligible.
          if (count - 1 == i)
            isLast = true;
          // When the last message downloads, its own callback carries the notify flag with that
          // message rather than lastShown; otherwise lastShown is enqueued with the notification
          // on and events off.
          if (download)
            autoDownloadMedia(message, hasPending && isLast, false, true);
          else if (hasPending && isLast)
            enqueue(lastShown, true, false);
        }
        // Returns the loader's list unchanged.
        return (Collection)task.getResult();
      }
    });
  }

  /**
   * Single-packet path with caller-chosen flags: it builds the message from the packet at the
   * given index, then either starts a media download or enqueues the message directly.
   */
  public final ChatMessage receivePacket(ReceivePacket packet, boolean withNotification, boolean withEvent, int index)
  {
    if (!CallbackHelper.checkInit(strings[10]))
    {
      Logger2.info(strings[1], strings[8]);
      return null;
    }
    String content = packet.getContent().toStringUtf8();
    Logger2.debug(strings[1], strings[9] + content);
    ChatMessage message = (ChatMessage)MessageLoader.fromPacket(packet, index);
    if (!autoDownloadMedia(message, withNotification, withEvent, false))
      enqueue(message, withNotification, withEvent);
    return message;
  }

  /**
   * Shows a notification without dispatching, so it skips the started gate, the cache refreshes
   * and the event; a null message is ignored.
   */
  public final void notifyMessage(ChatMessage message)
  {
    if (message != null)
      showNotification(message);
  }

  public final void receivePacketAsync(final ReceivePacket packet)
  {
    // Runs receivePacket on a Task background thread with notification and event on and index 0;
    // the returned message is discarded.
    Task.callAsync(new Callable<Object>()
    {
      @Override
      public Object call() throws Exception
      {
        receivePacket(packet, true, true, 0);
        return null;
      }
    });
  }

  public final void receiveEnvelopeAsync(final MessageProto.Envelope envelope, final int index)
  {
    // Same as receivePacketAsync, but for a single envelope at the given index; events are always
    // on in that path.
    Task.callAsync(new Callable<Object>()
    {
      @Override
      public Object call() throws Exception
      {
        receiveEnvelope(envelope, true, index);
        return null;
      }
    });
  }

  public final void cancelNotification(String targetId, String appKey)
  {
    // Uses the same ID formula as showNotification; when either argument is null, nothing is
    // cancelled.
    if ((targetId != null) && (appKey != null))
      this.notificationManager.cancel((targetId + appKey).hashCode());
  }

  /**
   * Removes all of this app's notifications, returns to buffering new messages and drops any still
   * pending.
   */
  public final void clearAll()
  {
    this.notificationManager.cancelAll();
    this.started.set(false);
    this.pendingQueue.clear();
  }

  /**
   * Once started is set, new arrivals skip the queue and are dispatched on their own threads,
   * possibly while the new thread below is still draining older entries.
   */
  public final void start2()
  {
    this.started.set(true);
    if (this.started.get())
    {
      Logger2.debug(strings[1], strings[17] + this.pendingQueue.size);
      new Thread(new Runnable()
      {
        @Override
        public final void run()
        {
          while (MessageNotifier.this.pendingQueue.hasNext())
          {
            Logger2.debug(queueStrings[0], queueStrings[1] + MessageNotifier.this.pendingQueue.size);
            PendingMessage pending = (PendingMessage)MessageNotifier.this.pendingQueue.next();
            dispatchMessage(pending.message, pending.withNotification, pending.withEvent);
          }
        }
      }).start();
    }
  }

  /**
   * Carries the message and its dispatch flags across a media download, then hands the message
   * back to enqueue.
   */
  private final class MediaDownloadCallback extends DownloadCompletionCallback
  {
    private boolean withNotification = true;
    private boolean withEvent = true;
    private ChatMessage message;

    MediaDownloadCallback(ChatMessage message, boolean withNotification, boolean withEvent)
    {
      super(false);
      this.message = message;
      this.withNotification = withNotification;
      this.withEvent = withEvent;
    }

    /**
     * Without a cached conversation the message is dropped, not enqueued. For non-compound
     * content, code 0 stores the file path (voice gets the local path, images the thumbnail path)
     * and saves the content; any other code marks receive_fail, and the status is written only for
     * received messages. Compound content skips these updates, and every message that reaches the
     * end is enqueued, whether or not its download succeeded.
     */
    @Override
    public final void onComplete(int code, String description, File file)
    {
      String targetId = this.message.getTargetID();
      ConversationType targetType = this.message.getTargetType();
      ConversationImpl conversation = ConversationCache.getInstance().getConversation(targetType, targetId, this.message.getTargetAppKey());
      if (conversation == null)
      {
        Logger2.warn(callbackStrings[0], callbackStrings[1]);
        return;
      }
      if (!(this.message.getContent() instanceof CompoundContent))
      {
        MessageStatus status = MessageStatus.receive_success;
        if (code == 0)
        {
          switch (this.message.getContentType())
          {
          case voice:
            ((VoiceContent)this.message.getContent()).setLocalPath(file.getAbsolutePath());
            break;
          case image:
            ((ImageContent)this.message.getContent()).setLocalThumbnailPath(file.getAbsolutePath());
            break;
          default:
            break;
          }
          conversation.updateMessageContent(this.message, this.message.getContent());
        }
        else
        {
          status = MessageStatus.receive_fail;
        }
        if (MessageDirect.receive == this.message.getDirect())
          conversation.updateMessageStatus(this.message, status);
      }
      enqueue(this.message, this.withNotification, this.withEvent);
    }
  }

  /**
   * Stores the arguments of one deferred dispatch until start2's thread replays it.
   */
  private final class PendingMessage
  {
    public ChatMessage message;
    boolean withNotification;
    boolean withEvent;

    public PendingMessage(ChatMessage message, boolean withNotification, boolean withEvent)
    {
      this.message = message;
      this.withNotification = withNotification;
      this.withEvent = withEvent;
    }
  }
}
