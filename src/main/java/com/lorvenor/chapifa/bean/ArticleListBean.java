/*
 * Holds one page of the shop's articles. Each ListBean carries an article's title, date-time, link
 * and cover picture, plus three counters for hits, comments and likes. Values are kept as
 * received, with no formatting or counting done here.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * The shop's articles, one page.
 */
public class ArticleListBean {
    /**
     * Null until setList is called, so callers must check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** One article. */
    public static class ListBean {
        /**
         * infoDateTime is a raw string, so showing or sorting by date needs parsing outside this
         * class.
         */
        private String infoDateTime;
        private String url;
        private String infoTitle;
        /**
         * All three counters are ints that default to 0, unlike hits in the advertising beans of
         * this package, which is a String.
         */
        private int infoHits;
        private int infoCommentCount;
        private int infoLikeCount;
        /**
         * picUrl is camel case while other beans here spell it picurl, and the getter getPicUrl
         * follows this field.
         */
        private String picUrl;

        public String getInfoDateTime() {
            return infoDateTime;
        }

        public void setInfoDateTime(String infoDateTime) {
            this.infoDateTime = infoDateTime;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getInfoTitle() {
            return infoTitle;
        }

        public void setInfoTitle(String infoTitle) {
            this.infoTitle = infoTitle;
        }

        public int getInfoHits() {
            return infoHits;
        }

        public void setInfoHits(int infoHits) {
            this.infoHits = infoHits;
        }

        public int getInfoCommentCount() {
            return infoCommentCount;
        }

        public void setInfoCommentCount(int infoCommentCount) {
            this.infoCommentCount = infoCommentCount;
        }

        public int getInfoLikeCount() {
            return infoLikeCount;
        }

        public void setInfoLikeCount(int infoLikeCount) {
            this.infoLikeCount = infoLikeCount;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }
}
