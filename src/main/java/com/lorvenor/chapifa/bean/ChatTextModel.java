/*
 * Wraps a list of ChatNeedBean entries, each carrying one title string; the accessors pass the
 * list and the titles through unchanged.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * Quick phrases offered in the chat.
 */
public class ChatTextModel {
    /**
     * Null until setChatNeed is called, so readers should check it before iterating.
     */
    private List<ChatNeedBean> chatNeed;

    public List<ChatNeedBean> getChatNeed() {
        return chatNeed;
    }

    public void setChatNeed(List<ChatNeedBean> chatNeed) {
        this.chatNeed = chatNeed;
    }

    /** One quick phrase. */
    public static class ChatNeedBean {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
