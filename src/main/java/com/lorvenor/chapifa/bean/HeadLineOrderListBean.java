/*
 * Holds one page of a shop's headline orders, each with an order number, title, picture, status,
 * publish date and link. Values are stored as given: status is an int code, and the publish date
 * stays text until a reader parses it.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * One page of the shop's headline orders.
 */
public class HeadLineOrderListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order.
     */
    public static class ListBean {
        private int id;
        private String ordersn;
        private String news_title;
        private String news_picurl;
        /**
         * Any value other than 2, including the 0 of an unset field, is not the published state.
         */
        private int status; // 2 is published
        /**
         * Text, so it has to be parsed with that pattern before any date arithmetic. A null or
         * differently shaped value makes such a parse fail.
         */
        private String pub_date; // yyyy-MM-dd HH:mm:ss
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrdersn() {
            return ordersn;
        }

        public void setOrdersn(String ordersn) {
            this.ordersn = ordersn;
        }

        public String getNews_title() {
            return news_title;
        }

        public void setNews_title(String news_title) {
            this.news_title = news_title;
        }

        public String getNews_picurl() {
            return news_picurl;
        }

        public void setNews_picurl(String news_picurl) {
            this.news_picurl = news_picurl;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPub_date() {
            return pub_date;
        }

        public void setPub_date(String pub_date) {
            this.pub_date = pub_date;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
