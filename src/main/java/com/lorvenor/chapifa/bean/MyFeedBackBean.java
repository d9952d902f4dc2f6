/*
 * Models the feedback reply as MyFeedBackBean to ListBean to a List of DsBean. The outer field
 * named list is a single ListBean, and the actual entries sit in its ds list. Accessors only read
 * and write fields, so absent values stay null or 0.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * The user's feedback list.
 */
public class MyFeedBackBean {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * A page of feedback.
     */
    public static class ListBean {
        private List<DsBean> ds;

        public List<DsBean> getDs() {
            return ds;
        }

        public void setDs(List<DsBean> ds) {
            this.ds = ds;
        }

        /**
         * One feedback with the platform's reply.
         */
        public static class DsBean {
            /**
             * An int, so an entry without an id reads as 0.
             */
            private int id;
            private String feedbackType;
            /**
             * Time kept as the received text, not parsed.
             */
            private String addtime;
            private String description;
            /**
             * The reply text sits beside the user's description in the same row; a null value
             * needs handling by the reader.
             */
            private String replyContent;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getFeedbackType() {
                return feedbackType;
            }

            public void setFeedbackType(String feedbackType) {
                this.feedbackType = feedbackType;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getReplyContent() {
                return replyContent;
            }

            public void setReplyContent(String replyContent) {
                this.replyContent = replyContent;
            }
        }
    }
}
