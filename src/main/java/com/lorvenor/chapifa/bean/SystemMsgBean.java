/*
 * Wraps one page of system messages as a list of entries, each with a title, content, url, a long
 * timestamp and an int read flag; the list is null until set, and the getter hands back the same
 * list object, so changes made through it are seen by every holder.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * A page of system messages; readstatus 1 means read.
 */
public class SystemMsgBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String title;
        private String content;
        private String url;
        /**
         * timestamp is a long, and this class does not fix its unit.
         */
        private long timestamp;
        /**
         * readstatus is an int rather than a boolean, so values other than the documented one pass
         * through unchanged.
         */
        private int readstatus;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public int getReadstatus() {
            return readstatus;
        }

        /**
         * Only assigns the field, so a screen can mark an entry locally without anything else
         * happening.
         */
        public void setReadstatus(int readstatus) {
            this.readstatus = readstatus;
        }
    }
}
