/*
 * Holds a list of conversation rows, each a ListBean carrying the peer's display data, an unread
 * count, and the latest message with its type, sender id and time. Every accessor only reads or
 * writes its own field. A list or row handed out is the bean's own object, so edits made through
 * it show up in the bean.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * The user's chat conversations.
 */
public class ChatMsgListBean {
    /**
     * Stays null until setList is called, so callers iterating it must handle null as well as an
     * empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** One conversation with its last message. */
    public static class ListBean {
        private String head_url;
        private String nickname;
        private String shopName;
        /**
         * A primitive boolean, so a row that never had it set reports false from isIsTop.
         */
        private boolean isTop;
        /**
         * A primitive int that starts at 0 when never set; it is kept as given, with no clamping
         * and no check on negative values.
         */
        private int unreadcount;
        private int isservice;
        /**
         * Stored as a long exactly as given; nothing here converts it or checks its unit.
         */
        private long timestamp;
        private int messageType;
        private String msg;
        private int fromUserId;
        private String rid;

        public String getHead_url() {
            return head_url;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public boolean isIsTop() {
            return isTop;
        }

        public void setIsTop(boolean isTop) {
            this.isTop = isTop;
        }

        public int getUnreadcount() {
            return unreadcount;
        }

        public void setUnreadcount(int unreadcount) {
            this.unreadcount = unreadcount;
        }

        public int getIsservice() {
            return isservice;
        }

        public void setIsservice(int isservice) {
            this.isservice = isservice;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public int getMessageType() {
            return messageType;
        }

        public void setMessageType(int messageType) {
            this.messageType = messageType;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        /** The conversation's id, sent to mark it read or delete it. */
        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        /**
         * Kept as an int, unlike rid, which is a String, so the two ids cannot be compared without
         * a conversion.
         */
        public int getFromUserId() {
            return fromUserId;
        }

        public void setFromUserId(int fromUserId) {
            this.fromUserId = fromUserId;
        }
    }
}
