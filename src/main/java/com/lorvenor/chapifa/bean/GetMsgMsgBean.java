/*
 * Holds a list of chat messages, each with a sender id, the text and the time it was added, all as
 * strings. The list stays null until it is set.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * Chat message data: the messages the chat screen shows.
 */
public class GetMsgMsgBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** One chat message. */
    public static class ListBean {
        /**
         * A String, so matching it against another user id must use equals rather than ==, which
         * compares references.
         */
        private String fromuserid;
        private String content;
        private String addtime;

        public String getFromuserid() {
            return fromuserid;
        }

        public void setFromuserid(String fromuserid) {
            this.fromuserid = fromuserid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }
}
