package com.selsazo.campuslist.chat.entity;

/**
 * Kinds of chat events posted on EventBus.
 */
public enum EventType {
    /**
     * A conversation was started; the conversation list shows it.
     */
    createConversation
}
