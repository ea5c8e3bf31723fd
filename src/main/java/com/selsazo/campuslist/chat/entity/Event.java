/*
 * Carries an event type and an optional conversation from poster to EventBus subscribers. The
 * private constructor means instances come only from Builder, whose setters return the builder so
 * calls can be chained before build.
 */
package com.selsazo.campuslist.chat.entity;

import cn.jpush.im.android.api.model.Conversation;

/**
 * A chat event posted on EventBus: its type and the conversation it concerns.
 */
public class Event {
    private final EventType type;
    private final Conversation conversation;

    private Event(EventType type, Conversation conversation) {
        this.type = type;
        this.conversation = conversation;
    }

    public EventType getType() {
        return type;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public static class Builder {
        private EventType type;
        private Conversation conversation;

        public Builder setType(EventType type) {
            this.type = type;
            return this;
        }

        public Builder setConversation(Conversation conversation) {
            this.conversation = conversation;
            return this;
        }

        /**
         * Unset fields stay null; nothing is checked, so a subscriber comparing the type just
         * finds no match.
         */
        public Event build() {
            return new Event(type, conversation);
        }
    }
}
