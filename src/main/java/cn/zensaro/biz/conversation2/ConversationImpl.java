package cn.zensaro.biz.conversation2;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.zensaro.base.api.ConversationApi;
import cn.zensaro.biz.ReportEvent;
import cn.zensaro.biz.SdkConfig;
import cn.zensaro.biz.cache.ConversationCache;
import cn.zensaro.biz.cache.GroupCache;
import cn.zensaro.biz.cache.UserCache;
import cn.zensaro.biz.conversation.ConversationDao;
import cn.zensaro.biz.conversation.MessageDao;
import cn.zensaro.biz.conversation.MessageIdDao;
import cn.zensaro.biz.dispatch.RequestManager;
import cn.zensaro.biz.dispatch.protocol.receipt.ReceiptEntry;
import cn.zensaro.biz.httptask.task.GetGroupInfoTask;
import cn.zensaro.biz.httptask.task.GetUserInfoTask;
import cn.zensaro.biz.util.CallbackHelper;
import cn.zensaro.biz.util.FileKeys;
import cn.zensaro.biz.notification.MessageNotifier;
import cn.zensaro.common.task.Continuation;
import cn.zensaro.common.task.Task;
import cn.zensaro.common.event.EventBus2;
import cn.zensaro.common.log.Logger2;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.LocationContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.ConversationRefreshEvent;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.exceptions.JMFileSizeExceedException;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ConversationImpl extends Conversation implements ConversationApi, Serializable
{
  private static final String[] strings;
  private static final Object lock;
  protected String appKey;
  private String tableName;
  private Set<Long> receivedMsgIds = null;
  private String displayName = "";
  protected String targetAppKey = "";
  private long lastReadMsgId = 0L;

  public ConversationImpl()
  {
    this.id = UUID.randomUUID().toString();
  }

  // Records the ids of the given messages as received.
  private Task saveMessageIds(Collection collection)
  {
    if ((collection != null) && (!collection.isEmpty()))
    {
      if (this.receivedMsgIds == null)
        this.receivedMsgIds = MessageIdDao.loadIds(this.tableName);
      CallbackHelper.registerIdSet(this.receivedMsgIds, this.tableName);
      return MessageIdDao.saveIds(this, collection, this.tableName);
    }
    return Task.forResult(null);
  }

  private ChatMessage buildMessage(MessageDirect direct, MessageContent content, String fromName, String fromId, String fromAppKey, long createTime, long serverMsgId, String fromType, List<Long> atList)
  {
    if(TextUtils.isEmpty(this.displayName))
      this.displayName = computeDisplayName();
    ChatMessage message = new ChatMessage(direct, content, fromId, fromAppKey, fromName, this.targetId, this.targetAppKey, this.displayName, this.type, atList);
    message.init();
    message.setServerMsgId(Long.valueOf(serverMsgId));
    message.fromType = fromType;
    if (0L == createTime)
      createTime = CallbackHelper.currentTime();
    message.setCreateTime(createTime);
    message.setTargetInfo(getTargetInfo());
    return message;
  }

  private Message sendMessage(MessageContent content, List<UserInfo> atList, boolean atAll, String customFromName)
  {
    if(!CallbackHelper.checkPreconditions(strings[37], null))
      return null;
    if (content == null)
      Logger2.error(strings[4], strings[38]);
    else
    {
      List<Long> atUserIds = null;
      if ((atList != null) && (!atList.isEmpty()) && (this.type == ConversationType.group))
      {
        atUserIds = new ArrayList<Long>();
        for (UserInfo userInfo : atList)
          atUserIds.add(Long.valueOf(userInfo.getUserID()));
      }
      if (atAll)
      {
        atUserIds = new ArrayList<Long>();
        atUserIds.add(Long.valueOf(1L));
      }
      int customFlag = 0;
      if (!TextUtils.isEmpty(customFromName))
        customFlag = 1;
      long createTime = CallbackHelper.currentTime();
      if(!CallbackHelper.checkPreconditions(strings[37], null))
        return null;
      if (content != null)
      {
        String fromName;
        if (!TextUtils.isEmpty(customFromName))
        {
          fromName = customFromName;
        }
        else
        {
          LocalUserInfo myInfo = (LocalUserInfo)JMessageClient.getMyInfo();
          fromName = null;
          if (myInfo != null)
            fromName = myInfo.getDisplayName(false);
        }
        String fromId = SdkConfig.getMyUsername();

        String fromAppKey = JCoreInterface.getAppKey();
        if (TextUtils.isEmpty(this.displayName))
          this.displayName = computeDisplayName();
        ChatMessage message = buildMessage(MessageDirect.send, content, fromName, fromId, fromAppKey, createTime, 0L, "", atUserIds);
        message.setCustomFromNameFlag(Integer.valueOf(customFlag));
        return insertMessage(message);
      }
      Logger2.error(strings[4], strings[38]);
    }
    return null;
  }

  private void updateUnreadCount(int oldCount, int newCount)
  {
    setUnReadMessageCnt(newCount);
    if (oldCount != newCount)
      EventBus2.getInstance().post(new ConversationRefreshEvent(this, ConversationRefreshEvent.Reason.UNREAD_CNT_UPDATED));
    if (newCount <= 0)
      MessageNotifier.getInstance().cancelNotification(getTargetId(), getTargetAppKey());
    Logger2.debug(strings[4], new StringBuilder().append(strings[50]).append(this.unReadMsgCnt).toString());
  }

  private boolean updateReceipt(long serverMsgId, int unreceiptCnt, long unreceiptMtime)
  {
    if(!CallbackHelper.checkPreconditions(strings[24], null))
      return false;
    try
    {
      boolean bool2 = MessageDao.updateUnreceipt(this.appKey, serverMsgId, unreceiptCnt, unreceiptMtime);
      boolean bool1 = bool2;
      return bool1;
    }
    catch (SQLiteException e)
    {
      e.printStackTrace();
    }
    return false;
  }

  private List<Long> loadMessageIds(int offset)
  {
    if(!CallbackHelper.checkPreconditions(strings[0], null))
      return null;
    try
    {
      return MessageDao.queryServerIds(offset, this.appKey);
    }
    catch (SQLiteException e)
    {
      e.printStackTrace();
    }
    return null;
  }

  public Task<Long> addMessageId(long msgId, long timestamp)
  {
    if (this.receivedMsgIds == null)
      this.receivedMsgIds = MessageIdDao.loadIds(this.tableName);
    CallbackHelper.registerIdSet(this.receivedMsgIds, this.tableName);
    if (this.receivedMsgIds.add(msgId))
    {
      Task task = MessageIdDao.insertId(msgId, timestamp, this.tableName);
      return task;
    }
    return null;
  }

  public final Task<Boolean> syncRoamingMessages(final long uid, final List<ChatMessage> messages, final Collection<Long> offlineIds, final Collection<Long> roamingIds, final ChatMessage lastMessage, int unreadDelta)
  {
    if(!CallbackHelper.checkPreconditions(strings[30], null))
      return Task.forResult(null);
    addUnreadCount(unreadDelta);

    Task insertTask = MessageDao.insertAll(uid, messages, this.appKey);

    if (lastMessage.getCreateTime() >= getLastMsgDate())
      ConversationCache.getInstance().updateLatestMessage(this.type, this.targetId, this.targetAppKey, lastMessage);
    return insertTask.continueWith(new Continuation()
    {
      private static final String[] strings;

      static
      {
        String[] decoded = new String[2];
        String encoded = "";
        int state = -1;
        int index = 0;
        outer:
        while (true)
        {
          char[] chars = encoded.toCharArray();
          int length = chars.length;
          int pos;
          int xorPending;
          if (length <= 1)
          {
            pos = 0;
            xorPending = 1;
          }
          else
          {
            pos = 0;
            xorPending = 0;
          }
          while (true)
          {
            if (xorPending != 0)
            {
              int keyPos = pos;
              while (true)
              {
                char ch = chars[pos];
                int key;
                switch (keyPos % 5)
                {
                case 0:
                  key = 117;
                  break;
                case 1:
                  key = 104;
                  break;
                case 2:
                  key = 73;
                  break;
                case 3:
                  key = 100;
                  break;
                default:
                  key = 47;
                  break;
                }
                chars[pos] = (char) (ch ^ key);
                keyPos++;
                if (length != 0)
                  break;
                pos = length;
              }
              pos = keyPos;
              xorPending = 0;
              continue;
            }
            if (length <= pos)
            {
              String value = new String(chars).intern();
              if (state != 0)
              {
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
            xorPending = 1;
          }
        }
      }

      @Override
      public final Object then(Task task)
        throws Exception
      {
        if (uid != SdkConfig.getMyUid())
        {
          Logger2.warn(strings[0], strings[1]);
          return Boolean.valueOf(false);
        }
        if ((task.getResult() != null) && (((Boolean)task.getResult()).booleanValue()))
        {
          saveMessageIds(messages);
          if ((!offlineIds.isEmpty()) && (messages != null))
          {
            List<Message> offlineMessages = new ArrayList<Message>();
            for (ChatMessage message : messages)
            {
              if (offlineIds.contains(message.getServerMessageId()))
                offlineMessages.add(message);
            }
            EventBus2.getInstance().post(new OfflineMessageEvent(ConversationImpl.this, offlineMessages));
          }
          if (!roamingIds.isEmpty())
            EventBus2.getInstance().post(new ConversationRefreshEvent(ConversationImpl.this, ConversationRefreshEvent.Reason.MSG_ROAMING_COMPLETE));
        }
        return (Boolean)task.getResult();
      }
    });
  }

  public Task<Void> updateReceiptStatus(Collection<ReceiptEntry> entries)
  {
    if(!CallbackHelper.checkPreconditions(strings[23], null))
      return null;
      for (ReceiptEntry entry : entries)
      {
        ChatMessage  msg = (ChatMessage) getLatestMessage();
        if ((msg != null) && (entry.getMsgId() == msg.getServerMessageId().longValue()))
        {
          msg.setUnreceiptCnt(entry.getUnreceiptCount());
          msg.setUnreceiptMtime(entry.getUnreceiptMtime());
        }
      }
    try
    {
      Task updateTask = MessageDao.updateReceipts(this.appKey, entries);
      return updateTask.continueWith(new Continuation()
      {
        @Override
        public final Object then(Task task)
          throws Exception
        {
          List changed = (List)task.getResult();
          if ((changed != null) && (!changed.isEmpty()))
            EventBus2.getInstance().post(new MessageReceiptStatusChangeEvent(ConversationImpl.this, changed));
          return null;
        }
      });
    }
    catch (SQLiteException e)
    {
      e.printStackTrace();
    }
    return null;
  }

   public final ChatMessage saveMessage(ChatMessage message, boolean countAsUnread)
   {
     if (countAsUnread)
       addUnreadCount(1);
     return (ChatMessage)insertMessage(message);
   }

  protected Message insertMessage(ChatMessage message)
  {
    long rowId = MessageDao.insert(message, this.appKey);
    if (rowId <= 0L)
      return null;

    if (message.getCreateTime() >= getLastMsgDate())
      ConversationCache.getInstance().updateLatestMessage(this.type, this.targetId, this.targetAppKey, message);
    return message;
  }

  public final Message createReceivedMessage(MessageContent content, String fromName, String fromId, String fromAppKey, long createTime, long serverMsgId, String fromType)
  {
    if(!CallbackHelper.checkPreconditions(strings[11], null))
      return null;
    if ((content == null) || (TextUtils.isEmpty(fromId)))
    {
      Logger2.error(strings[4], new StringBuilder().append(strings[10]).append(content).append(strings[9]).append(fromId).toString());
      return null;
    }

    ChatMessage message = buildMessage(MessageDirect.receive, content, fromName, fromId, fromAppKey, createTime, serverMsgId, fromType, null);
    message.setCustomFromNameFlag(Integer.valueOf(0));
    return insertMessage(message);
  }

  protected String computeDisplayName()
  {
    String name;
    if (ConversationType.single == this.type)
    {
      LocalUserInfo userInfo = UserCache.getInstance().getUserInfoByName(this.targetId, this.targetAppKey);
      name = this.targetId;
      if (userInfo != null)
        name = userInfo.getDisplayName(false);
    }
    else
    {
      name = "";
      if (ConversationType.group == this.type)
        try
        {
          GroupInfo groupInfo = GroupCache.getInstance().getGroupInfo(Long.parseLong(this.targetId));
          if ((groupInfo != null) && (!TextUtils.isEmpty(groupInfo.getGroupName())))
            name = groupInfo.getGroupName();
        }
        catch (NumberFormatException e)
        {
          Logger2.error(strings[4], strings[52]);
          return name;
        }
    }
    return name;
  }

  public final void setLastMsgDate(long lastMsgDate)
  {
    this.lastMsgDate = lastMsgDate;
  }

  public final void setLatestType(ContentType latestType)
  {
    this.latestType = latestType;
  }

  public final void setType(ConversationType type)
  {
    this.type = type;
  }

  public final void setLatestMessage(Message latestMessage)
  {
    this.latestMessage =  latestMessage;
  }

  public void setAppKey(String appKey)
  {
    this.appKey = appKey;
  }

  protected boolean addUnreadCount(int delta)
  {
      if (!CallbackHelper.checkPreconditions(strings[26], null))
        return false;
      if (delta == 0)
        return false;
      synchronized (lock)
      {
        ConversationCache.getInstance();
        this.unReadMsgCnt = ConversationCache.getUnreadCount(this.type, this.targetId, this.targetAppKey) + delta;
        if (this.unReadMsgCnt < 0)
          this.unReadMsgCnt = 0;
        Logger2.debug(strings[4], strings[25] + this.unReadMsgCnt);
        if (!isNoDisturb())
          ReportEvent.addTotalUnread(delta);
        ConversationCache cache = ConversationCache.getInstance();
        String targetId = this.targetId;
        ConversationType conversationType = this.type;
        String targetKey = this.targetAppKey;
        int unReadMsgCnt = this.unReadMsgCnt;

        return cache.updateUnreadCount(conversationType, targetId, targetKey, unReadMsgCnt, false);
      }
  }



  public boolean updateMessageSequence(Message message, long createTime)
  {
    if (!CallbackHelper.checkPreconditions(strings[1], null))
      return false;
    try
    {
      ((ChatMessage)message).setCreateTime(createTime);
      boolean bool = MessageDao.updateCreateTime(this.appKey, message.getId(), createTime);
      return bool;
    }
    catch (SQLiteException e)
    {
      e.printStackTrace();
    }
    return false;
  }

  public boolean updateReceiptCount(Message message, int unreceiptCnt, long unreceiptMtime)
  {
    if(!CallbackHelper.checkPreconditions(strings[24], null))
      return false;
      ChatMessage chatMessage = (ChatMessage)message;
      if (unreceiptMtime > chatMessage.getUnreceiptMtime())
      {
        chatMessage.setUnreceiptCnt(unreceiptCnt);
        chatMessage.setUnreceiptMtime(unreceiptMtime);
        return updateReceipt(message.getServerMessageId().longValue(), unreceiptCnt, unreceiptMtime);
      }
    return false;
  }

  public boolean updateMessageContent(Message message, MessageContent content)
  {
    if(!CallbackHelper.checkPreconditions(strings[22], null))
      return false;
    try
    {
      if ((message == null) || (content == null))
      {
        Logger2.error(strings[4], new StringBuilder().append(strings[21]).append(message).append(strings[20]).append(content).toString());
      }
      else
      {
        ChatMessage chatMessage = (ChatMessage)message;
        chatMessage.setContentType(content.getContentType());
        chatMessage.setContentTypeName(content.getContentType().toString());
        chatMessage.setContent(content);
        boolean bool = MessageDao.updateContent(this.appKey, message.getId(), content);
        return bool;
      }
    }
    catch (SQLiteException e)
    {
      e.printStackTrace();
    }
    return false;
  }

  public boolean updateMessageStatus(Message message, MessageStatus status)
  {
    if(!CallbackHelper.checkPreconditions(strings[2], null))
      return false;
    try
    {
      if ((message == null) || (status == null))
      {
        Logger2.error(strings[4], new StringBuilder().append(strings[3]).append(message).append(strings[5]).append(status).toString());
      }
      else
      {

        ((ChatMessage)message).setStatus(status);
        boolean bool = MessageDao.updateStatus(this.appKey, message.getId(), status);
        return bool;
      }
    }
    catch (SQLiteException e)
    {
      e.printStackTrace();
    }
    return false;
  }

  public boolean updateMessageSendTime(Message message, Long serverMsgId)
  {
    if(!CallbackHelper.checkPreconditions(strings[46], null))
      return false;

    boolean bool;
      if ((message == null) || (0L >= serverMsgId.longValue()))
      {
        Logger2.error(strings[4], new StringBuilder().append(strings[3]).append(message).append(strings[45]).append(serverMsgId).toString());
        return false;
      }
      try
      {
        ((ChatMessage)message).setServerMsgId(serverMsgId);
        bool = MessageDao.updateServerMsgId(this.appKey, message.getId(), serverMsgId);
      }
      catch (SQLiteException e)
      {
        e.printStackTrace();
        bool = false;
      }
      return bool;
  }

  public int computeUnreadCount()
  {
    synchronized(this)
    {
      Logger2.debug(strings[4], strings[27]+ this.unReadMsgCnt + strings[29] + this.lastReadMsgId);
      int updatedCnt = this.unReadMsgCnt;
      List<Long> msgIds = loadMessageIds(0);
      int unReadCnt = 0;
      int offset = 0;
      // Pages through stored ids 100 at a time until one is not newer than the last read id.
      for (; (msgIds != null) && (!msgIds.isEmpty()); msgIds = loadMessageIds(offset))
      {
        for (Long msgId : msgIds)
        {
          Logger2.debug(strings[4], strings[28] + msgId + strings[29] + this.lastReadMsgId + " " + (msgId > this.lastReadMsgId));
          if (msgId > this.lastReadMsgId)
          {
            unReadCnt++;
            continue;
          }
          updateUnreadCount(updatedCnt, unReadCnt);
          return this.unReadMsgCnt;
        }
        offset += 100;
      }
      updateUnreadCount(updatedCnt, unReadCnt);
      return this.unReadMsgCnt;
    }
  }

  public final void setUnReadMsgCnt(int unReadCnt)
  {
    this.unReadMsgCnt = unReadCnt;
  }

  public final void setLastReadMsgId(long lastReadMsgId)
  {
    this.lastReadMsgId = lastReadMsgId;
  }

  public final void storeMessageContent(Message message, MessageContent content)
  {
    if(!CallbackHelper.checkPreconditions(strings[22], null))
      return;

      try
      {
        if ((message == null) || (content == null))
        {
          Logger2.error(strings[4], new StringBuilder().append(strings[21]).append(message).append(strings[20]).append(content).toString());
        }
        else
        {
          ((ChatMessage)message).setContent(content);
          MessageDao.saveContent(this.appKey, message.getId(), content);
        }
      }
      catch (SQLiteException e)
      {
        e.printStackTrace();
      }

  }

  public final void storeMessageStatus(Message message, MessageStatus status)
  {
    if(!CallbackHelper.checkPreconditions(strings[2], null))
      return;
      try
      {
        if ((message == null) || (status == null))
        {
          Logger2.error(strings[4], new StringBuilder().append(strings[3]).append(message).append(strings[5]).append(status).toString());
        }
        else
        {
          ((ChatMessage)message).setStatus(status);
          MessageDao.saveStatus(this.appKey, message.getId(), status);
        }
      }
      catch (SQLiteException e)
      {
        e.printStackTrace();
      }

  }

  public void setTableName(String tableName)
  {
    this.tableName = tableName;
  }

  public boolean markMessagesRead(Collection<Long> serverIds)
  {
      if(!CallbackHelper.checkPreconditions(strings[31], null))
        return false;
      boolean bool;
        for (Long mId : serverIds) {
          ChatMessage msg = (ChatMessage) getLatestMessage();
          if ((msg != null) && (mId.equals(msg.getServerMessageId())))
            msg.setHaveRead(1);
        }

      try {
        ContentValues cv = new ContentValues();
        cv.put(strings[34], Integer.valueOf(1));
        bool = ConversationDao.update(this.appKey, cv, FileKeys.buildInClause(strings[33], serverIds), null);
        Logger2.debug(strings[36], strings[35] + serverIds + strings[32] + bool);
      } catch (SQLiteException e) {
        e.printStackTrace();
        bool = false;
      }
      return bool;
  }

  public final Collection<Long> filterNewIds(Collection<Long> ids)
  {
    if (ids.isEmpty())
    {
      Logger2.debug(strings[4], strings[13]);
      return ids;
    }
    if (this.receivedMsgIds == null)
      this.receivedMsgIds = MessageIdDao.loadIds(this.tableName);
    Logger2.debug(strings[4], new StringBuilder().append(strings[12]).append(this.targetId).append(strings[14]).append(this.receivedMsgIds).toString());
    ids.removeAll(this.receivedMsgIds);
    return ids;
  }

  public final void addReceivedId(long msgId)
  {
    if (this.receivedMsgIds == null)
      this.receivedMsgIds = MessageIdDao.loadIds(this.tableName);
    this.receivedMsgIds.add(Long.valueOf(msgId));
  }

  public final void setTargetAppKey(String targetAppKey)
  {
    this.targetAppKey = targetAppKey;
  }

  @Override
  public Message createLocationMessage(double latitude, double longitude, int scale, String address)
  {
    LocationContent locationContent = new LocationContent(latitude, longitude, scale, address);
    return createSendMessage(locationContent);
  }

  @Override
  public Message createSendCustomMessage(Map<? extends String, ? extends String> values)
  {
    return createSendCustomMessage(values, null);
  }

  @Override
  public Message createSendCustomMessage(Map<? extends String, ? extends String> values, String customFromName)
  {
    CustomContent customContent = new CustomContent();
    customContent.setAllValues(values);
    return createSendMessage(customContent, customFromName);
  }

  @Override
  public Message createSendFileMessage(File file, String fileName)
    throws FileNotFoundException, JMFileSizeExceedException
  {
    return createSendFileMessage(file, fileName, null);
  }

  @Override
  public Message createSendFileMessage(File file, String fileName, String customFromName)
    throws FileNotFoundException, JMFileSizeExceedException
  {
    FileContent fileContent = new FileContent(file, fileName);
    return createSendMessage(fileContent, customFromName);
  }

  @Override
  public Message createSendImageMessage(File file)
    throws FileNotFoundException
  {
    return createSendImageMessage(file, null);
  }

  @Override
  public Message createSendImageMessage(File file, String customFromName)
    throws FileNotFoundException
  {
    ImageContent imageContent = new ImageContent(file);
    return createSendMessage(imageContent, customFromName);
  }

  @Override
  public Message createSendMessage(MessageContent content)
  {
    return createSendMessage(content, null);
  }

  @Override
  public Message createSendMessage(MessageContent content, String customFromName)
  {
    return createSendMessage(content, null, customFromName);
  }

  @Override
  public Message createSendMessage(MessageContent content, List<UserInfo> atList, String customFromName)
  {
    return sendMessage(content, atList, false, customFromName);
  }

  @Override
  public Message createSendMessageAtAllMember(MessageContent content, String customFromName)
  {
    return sendMessage(content, null, true, customFromName);
  }

  @Override
  public Message createSendTextMessage(String text)
  {
    return createSendTextMessage(text, null);
  }

  @Override
  public Message createSendTextMessage(String text, String customFromName)
  {
    TextContent textContent = new TextContent(text);
    return createSendMessage(textContent, customFromName);
  }

  @Override
  public Message createSendVoiceMessage(File file, int duration)
    throws FileNotFoundException
  {
    return createSendVoiceMessage(file, duration, null);
  }

  @Override
  public Message createSendVoiceMessage(File file, int duration, String customFromName)
    throws FileNotFoundException
  {
    VoiceContent voiceContent = new VoiceContent(file, duration);
    return createSendMessage(voiceContent, customFromName);
  }

  public final String getAppKey()
  {
    return this.appKey;
  }

  public final void setUuid(String uuid)
  {
    this.id = uuid;
  }

  @Override
  public boolean deleteAllMessage()
  {
    if(!CallbackHelper.checkPreconditions(strings[19], null))
      return false;
      try
      {
        boolean bool = MessageDao.deleteAll(this.appKey);
        if (bool)
        {
          resetUnreadCount();
          ConversationCache.getInstance().updateLatestMessage(this.type, this.targetId, this.targetAppKey, (ChatMessage) null);
        }
        return bool;
      }
      catch (SQLiteException e)
      {
        e.printStackTrace();
      }
    return false;
  }

  @Override
  public boolean deleteMessage(int msgId)
  {
    if(!CallbackHelper.checkPreconditions(strings[51], null))
      return false;
      try
      {
        boolean bool = MessageDao.delete(msgId, this.appKey);
        if (bool)
        {
          ChatMessage latest = MessageDao.queryLatest(getTargetInfo(), this.type, this.appKey);
          ConversationCache.getInstance().updateLatestMessage(this.type, this.targetId, this.targetAppKey, latest);
        }
        return bool;
      }
      catch (SQLiteException e)
      {
        e.printStackTrace();
      }
    return false;
  }

  public final String getTableName()
  {
    return this.tableName;
  }

  public final void setExtraInfo(String extra)
  {
    this.extra = extra;
  }

  public final long getLastReadMsgId()
  {
    return this.lastReadMsgId;
  }

  public final void setTargetId(String targetId)
  {
    this.targetId = targetId;
  }

  public final void setLatestText(String latestText)
  {
    this.latestText = latestText;
  }

public final boolean isNoDisturb()
{
  Object info = getTargetInfo();
  return (info != null) && (this.type == ConversationType.single ? 1 == ((UserInfo)info).getNoDisturb() : (this.type == ConversationType.group) && (1 == ((GroupInfo)info).getNoDisturb()));
}

  @Override
  public List<Message> getAllMessage()
  {
    if(!CallbackHelper.checkPreconditions(strings[68], null))
      return null;
      try
      {
        List messages = MessageDao.queryAll(new ArrayList(), getTargetInfo(), this.type, this.appKey);
        return messages;
      }
      catch (SQLiteException e)
      {
        e.printStackTrace();
      }
    return null;
  }

  @Override
  public Message getLatestMessage()
  {
    if(!CallbackHelper.checkPreconditions(strings[49], null))
      return null;
    if (latestMessage != null)
    {
      return latestMessage;
    }
    try
    {
      ChatMessage latest = MessageDao.queryLatest(getTargetInfo(), this.type, this.appKey);
      if (latest != null)
        latest.setTargetName(computeDisplayName());
      return latest;
    }
    catch (SQLiteException e)
    {
      e.printStackTrace();
    }
    return null;
  }

  @Override
  public Message getMessage(int msgId)
  {
    if(!CallbackHelper.checkPreconditions(strings[39], null))
      return null;
      Message latest = getLatestMessage();
      if ((latest != null) && (latest.getId() == msgId))
        return latest;
      try
      {
        ChatMessage message = MessageDao.queryById(msgId, getTargetInfo(), this.type, this.appKey);
        return message;
      }
      catch (SQLiteException e)
      {
        e.printStackTrace();
      }
      return null;
  }

  @Override
  public Message getMessage(long serverMsgId)
  {
      if(!CallbackHelper.checkPreconditions(strings[39], null))
        return null;
      Message latest = getLatestMessage();
      if ((latest != null) && (latest.getServerMessageId().longValue() == serverMsgId))
        return latest;
      try
      {
        ChatMessage message = MessageDao.queryByServerId(serverMsgId, getTargetInfo(), this.type, this.appKey);
        return message;
      }
      catch (SQLiteException e)
      {
        e.printStackTrace();
      }
      return null;
  }

  @Override
  public List<Message> getMessagesFromNewest(int offset, int limit)
  {
    if(!CallbackHelper.checkPreconditions(strings[67], null))
      return null;
      try
      {
        List messages = MessageDao.queryFromNewest(new ArrayList(), offset, limit, getTargetInfo(), this.type, this.appKey);
        return messages;
      }
      catch (SQLiteException e)
      {
        e.printStackTrace();
      }
      return null;
  }

  @Override
  public List<Message> getMessagesFromOldest(int offset, int limit)
  {
    if(!CallbackHelper.checkPreconditions(strings[69], null))
      return null;
      try
      {
        List messages = MessageDao.queryFromOldest(new ArrayList(), offset, limit, getTargetInfo(), this.type, this.appKey);
        return messages;
      }
      catch (SQLiteException e)
      {
        e.printStackTrace();
      }
    return null;
  }

  @Override
  public String getTargetAppKey()
  {
    String appKey = this.targetAppKey;
    if (this.targetAppKey == null)
    {
      Logger2.warn(strings[4], strings[56]);
      if (ConversationType.single == this.type)
        appKey = JCoreInterface.getAppKey();
      else
        appKey = "";
    }
    return appKey;
  }

  @Override
  public Object getTargetInfo()
  {
    boolean front = CallbackHelper.checkPreconditions(strings[55], null);
    Object result;
    if (this.targetInfo != null)
      result = this.targetInfo;
    else if (this.type == ConversationType.single)
    {
        this.targetInfo = UserCache.getInstance().getUserInfoByName(this.targetId, this.targetAppKey);
        if (this.targetInfo == null)
        {
          Logger2.debug(strings[4], strings[54]);
          LocalUserInfo placeholder = new LocalUserInfo();
          placeholder.setUserName(this.targetId);
          placeholder.setAppKey(this.targetAppKey);
          this.targetInfo = placeholder;

          if (front)
          {

             GetUserInfoTask task = new GetUserInfoTask(this.targetId, this.targetAppKey, new GetUserInfoCallback(false)
             {
               private static final String[] strings;

               static
               {
                 String[] decoded = new String[2];
                 String encoded = "";
                 int state = -1;
                 int index = 0;
                 outer:
                 while (true)
                 {
                   char[] chars = encoded.toCharArray();
                   int length = chars.length;
                   int pos;
                   int xorPending;
                   if (length <= 1)
                   {
                     pos = 0;
                     xorPending = 1;
                   }
                   else
                   {
                     pos = 0;
                     xorPending = 0;
                   }
                   while (true)
                   {
                     if (xorPending != 0)
                     {
                       int keyPos = pos;
                       while (true)
                       {
                         char ch = chars[pos];
                         int key;
                         switch (keyPos % 5)
                         {
                         case 0:
                           key = 113;
                           break;
                         case 1:
                           key = 86;
                           break;
                         case 2:
                           key = 97;
                           break;
                         case 3:
                           key = 13;
                           break;
                         default:
                           key = 93;
                           break;
                         }
                         chars[pos] = (char) (ch ^ key);
                         keyPos++;
                         if (length != 0)
                           break;
                         pos = length;
                       }
                       pos = keyPos;
                       xorPending = 0;
                       continue;
                     }
                     if (length <= pos)
                     {
                       String value = new String(chars).intern();
                       if (state != 0)
                       {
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
                     xorPending = 1;
                   }
                 }
               }

               @Override
               public final void gotResult(int responseCode, String responseMessage, UserInfo userInfo)
               {
                 if (responseCode == 0)
                 {
                   ConversationImpl.this.targetInfo = UserCache.getInstance().getUserInfoById(userInfo.getUserID());
                   ConversationRefreshEvent refreshEvent = new ConversationRefreshEvent(ConversationImpl.this, ConversationRefreshEvent.Reason.CONVERSATION_INFO_UPDATED);
                   EventBus2.getInstance().post(refreshEvent);
                   return;
                 }
                 ConversationImpl.this.targetInfo = null;

                 Logger2.warn(strings[1], strings[0]);
               }
             }, true, false, true);
                task.execute();
          }
       }
      result = this.targetInfo;
    }
    else
    {
      if (this.type == ConversationType.group)
      {
          this.targetInfo = GroupCache.getInstance().getGroupInfo(Long.parseLong(this.targetId));
          if (this.targetInfo == null)
          {
            GroupInfoImpl placeholder = new GroupInfoImpl();
            placeholder.setGroupId(Long.parseLong(this.targetId));
            this.targetInfo = placeholder;

            if (front)
            {
              GetGroupInfoTask task = new GetGroupInfoTask(Long.parseLong(this.targetId), new GetGroupInfoCallback(false)
              {
                private static final String[] strings;

                static
                {
                  String[] decoded = new String[2];
                  String encoded = "";
                  int state = -1;
                  int index = 0;
                  outer:
                  while (true)
                  {
                    char[] chars = encoded.toCharArray();
                    int length = chars.length;
                    int pos;
                    int xorPending;
                    if (length <= 1)
                    {
                      pos = 0;
                      xorPending = 1;
                    }
                    else
                    {
                      pos = 0;
                      xorPending = 0;
                    }
                    while (true)
                    {
                      if (xorPending != 0)
                      {
                        int keyPos = pos;
                        while (true)
                        {
                          char ch = chars[pos];
                          int key;
                          switch (keyPos % 5)
                          {
                          case 0:
                            key = 120;
                            break;
                          case 1:
                            key = 81;
                            break;
                          case 2:
                            key = 76;
                            break;
                          case 3:
                            key = 60;
                            break;
                          default:
                            key = 111;
                            break;
                          }
                          chars[pos] = (char) (ch ^ key);
                          keyPos++;
                          if (length != 0)
                            break;
                          pos = length;
                        }
                        pos = keyPos;
                        xorPending = 0;
                        continue;
                      }
                      if (length <= pos)
                      {
                        String value = new String(chars).intern();
                        if (state != 0)
                        {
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
                      xorPending = 1;
                    }
                  }
                }

                @Override
                public final void gotResult(int responseCode, String responseMessage, GroupInfo groupInfo)
                {
                  if (responseCode == 0)
                  {
                    GroupInfo cachedInfo = GroupCache.getInstance().getGroupInfo(groupInfo.getGroupID());
                    if (cachedInfo == null)
                      cachedInfo = groupInfo;
                    ConversationImpl.this.targetInfo = cachedInfo;
                    ConversationRefreshEvent refreshEvent = new ConversationRefreshEvent(ConversationImpl.this, ConversationRefreshEvent.Reason.CONVERSATION_INFO_UPDATED);
                    EventBus2.getInstance().post(refreshEvent);
                    return;
                  }
                  ConversationImpl.this.targetInfo = null;

                  Logger2.warn(strings[0], strings[1]);
                }
              },false);
              task.execute();
            }

          }
        result = this.targetInfo;
      } else
      {
        Logger2.warn(strings[4], strings[53]);
        result = null;
      }
    }
    return result;
  }

  @Override
  public String getTitle()
  {
    return title;
  }

  public final void setDisplayName(String displayName)
  {
    this.displayName = displayName;
  }

  public final void setTitle(String title)
  {
    this.title = title;
  }

  public final void setAvatarPath(String path)
  {
    if (path == null)
    {
      this.avatar = null;
    }
    else
    {
      File file = new File(path);
      if (file.exists())
        this.avatar = file;
      else
        this.avatar = null;
    }
  }

  @Override
  public synchronized boolean resetUnreadCount()
  {
    if(!CallbackHelper.checkPreconditions(strings[66], null))
      return false;
    int i = this.unReadMsgCnt;

    ConversationCache.getInstance().resetUnreadCount(this.type, this.targetId, this.targetAppKey);
    if (!isNoDisturb())
      ReportEvent.addTotalUnread(-i);
    this.unReadMsgCnt = 0;
    MessageNotifier.getInstance().cancelNotification(this.targetId, this.targetAppKey);
    if (i > 0)
    {
      RequestManager.sendReadReport(this, i, SdkConfig.nextRequestId());
      return true;
    }
    return true;
  }

  @Override
  public void retractMessage(Message message, BasicCallback callback)
  {
    if(!CallbackHelper.checkPreconditions(strings[41], callback))
      return;
    if (message == null)
    {
      Logger2.error(strings[4], strings[40]);
      CallbackHelper.doCallback(callback, 871301, strings[42]);
      return;
    }
    Context context = ReportEvent.context;
    RequestManager.retractMessage(message.getServerMessageId().longValue(), SdkConfig.nextRequestId(), this, message, callback);
  }

  @Override
  public synchronized boolean setUnReadMessageCnt(int i)
  {
    if(CallbackHelper.checkPreconditions(strings[43], null))
      if (i < 0)
        Logger2.warn(strings[4], strings[44]);
      else {
        boolean updated;
        int oldCnt = getUnReadMsgCnt();
        ConversationCache cc = ConversationCache.getInstance();
        ConversationType tt = this.type;
        String tid = this.targetId;
        String tappkey =  this.targetAppKey;
        if (updated = cc.updateUnreadCount(tt, tid, tappkey, i, true)) {
            if (!isNoDisturb())
            {
              ReportEvent.addTotalUnread(-oldCnt);
              ReportEvent.addTotalUnread(i);
            }
          this.unReadMsgCnt = i;

        }
        return updated;
    }
    return false;
  }

  @Override
  public String toString()
  {
    return strings[61] + this.type + strings[60] + this.targetId + '\'' + strings[57] + this.latestText + '\'' + strings[62] + this.latestType + strings[58] + this.lastMsgDate + strings[64] + this.unReadMsgCnt + strings[65] + this.appKey + '\'' + strings[63] + this.targetAppKey + '\'' + strings[59] + this.extra + '\'' + '}';
  }

  @Override
  public boolean updateConversationExtra(String extra)
  {
    if(!CallbackHelper.checkPreconditions(strings[47], null))
      return false;
      if (extra == null)
      {
        Logger2.error(strings[4], strings[48] + extra);
        return false;
      }
      boolean b = ConversationCache.getInstance().updateExtra(this.type, this.targetId, this.targetAppKey, extra);
      return b;
  }

  @Override
  public boolean updateMessageExtra(Message message, String key, Boolean value)
  {
    if(!CallbackHelper.checkPreconditions(strings[15], null))
      return false;
      try
      {
        if ((message == null) || (message.getContent() == null) || (key == null) || (value == null))
        {
          Logger2.error(strings[4], new StringBuilder().append(strings[16]).append(message).append(strings[18]).append(key).append(strings[17]).append(value).toString());
        }
        else
        {
          ChatMessage chatMessage = (ChatMessage)message;
          chatMessage.getContent().setBooleanExtra(key, value.booleanValue());
          boolean bool = MessageDao.updateContent(this.appKey, message.getId(), chatMessage.getContent());
          return bool;
        }
      }
      catch (SQLiteException e)
      {
        e.printStackTrace();
      }
    return false;
  }

  @Override
  public boolean updateMessageExtra(Message message, java.lang.String key, Number value)
  {
    if(!CallbackHelper.checkPreconditions(strings[15], null))
      return false;
      try
      {
        if ((message == null) || (message.getContent() == null) || (key == null) || (value == null))
        {
          Logger2.error(strings[4], new StringBuilder().append(strings[16]).append(message).append(strings[18]).append(key).append(strings[17]).append(value).toString());
        }
        else
        {
          ChatMessage chatMessage = (ChatMessage)message;
          chatMessage.getContent().setNumberExtra(key, value);
          boolean bool = MessageDao.updateContent(this.appKey, message.getId(), chatMessage.getContent());
          return bool;
        }
      }
      catch (SQLiteException e)
      {
        e.printStackTrace();
      }
    return false;
  }

  @Override
  public boolean updateMessageExtra(Message message, java.lang.String key, String value)
  {
    if(!CallbackHelper.checkPreconditions(strings[15], null))
      return false;
      try
      {
        if ((message == null) || (message.getContent() == null) || (key == null) || (value == null))
        {
          Logger2.error(strings[4], new StringBuilder().append(strings[16]).append(message).append(strings[18]).append(key).append(strings[17]).append(value).toString());
        }
        else
        {
          ChatMessage chatMessage = (ChatMessage)message;
          chatMessage.getContent().setStringExtra(key, value);
          boolean bool = MessageDao.updateContent(this.appKey, message.getId(), chatMessage.getContent());
          return bool;
        }
      }
      catch (SQLiteException e)
      {
        e.printStackTrace();
      }
    return false;
  }

  @Override
  public boolean updateMessageExtras(Message message, Map<String, String> extras)
  {
    if(!CallbackHelper.checkPreconditions(strings[8], null))
        return false;
      try
      {
        if ((message == null) || (message.getContent() == null) || (extras == null))
        {
          Logger2.error(strings[4], new StringBuilder().append(strings[6]).append(message).append(strings[7]).append(extras).toString());
        }
        else
        {
          ChatMessage chatMessage = (ChatMessage)message;
          chatMessage.getContent().setExtras(extras);
          boolean bool = MessageDao.updateContent(this.appKey, message.getId(), chatMessage.getContent());
          return bool;
        }
      }
      catch (SQLiteException e)
      {
        e.printStackTrace();
      }
    return false;
  }

  static
  {
    String[] decoded = new String[70];
    String encoded = "";
    int state = -1;
    int index = 0;
    outer:
    while (true)
    {
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int pos;
      int xorPending;
      if (length <= 1)
      {
        pos = 0;
        xorPending = 1;
      }
      else
      {
        pos = 0;
        xorPending = 0;
      }
      while (true)
      {
        if (xorPending != 0)
        {
          int keyPos = pos;
          while (true)
          {
            char ch = chars[pos];
            int key;
            switch (keyPos % 5)
            {
            case 0:
              key = 101;
              break;
            case 1:
              key = 88;
              break;
            case 2:
              key = 39;
              break;
            case 3:
              key = 35;
              break;
            default:
              key = 83;
              break;
            }
            chars[pos] = (char) (ch ^ key);
            keyPos++;
            if (length != 0)
              break;
            pos = length;
          }
          pos = keyPos;
          xorPending = 0;
          continue;
        }
        if (length <= pos)
        {
          String value = new String(chars).intern();
          switch (state)
          {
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
            strings = decoded;
            lock = new Object();
            break outer;
          default:
            decoded[index] = value;
            encoded = "";
            state = 0;
            index = 1;
            break;
          }
          break;
        }
        xorPending = 1;
      }
    }
  }
}
