package com.selsazo.campuslist.ui.school2.bean;

/**
 * EventBus message between the campus circle screens. messageName says what happened ("更新动态列表",
 * "评论", "点赞", "关注", "群创建完成"), id is the post it concerns and messageType carries the new
 * value (a comment count, "点赞"/"关注" or "取消").
 */
public class EventMessageBean {
    private String id;
    private String messageName;
    private String messageType;

    public EventMessageBean() {
    }

    /**
     * Only messageName is set; id and messageType stay null for messages built this way.
     */
    public EventMessageBean(String messageName) {
        this.messageName = messageName;
    }

    /**
     * id and messageType can only be set here; only messageName has a setter.
     */
    public EventMessageBean(String id, String messageName, String messageType) {
        this.id = id;
        this.messageName = messageName;
        this.messageType = messageType;
    }

    public String getId() {
        return id;
    }

    public String getMessageName() {
        return messageName;
    }

    public void setMessageName(String messageName) {
        this.messageName = messageName;
    }

    public String getMessageType() {
        return messageType;
    }
}
