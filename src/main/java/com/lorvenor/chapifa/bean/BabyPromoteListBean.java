/*
 * Holds one page of the shop's product promotions. Each ListBean describes a promotion by id,
 * title, product name, search keyword, picture, payment state, hit count and date range. The outer
 * class only wraps the list, and no value is checked or derived.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * The shop's product promotions, one page.
 */
public class BabyPromoteListBean {
    /**
     * Null until setList is called; setList keeps the given list itself, not a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** One promotion. */
    public static class ListBean {
        private int id;
        /**
         * hits is a String while id and pay_status are ints, so any numeric use of hits needs
         * parsing.
         */
        private String hits;
        /**
         * pay_status defaults to 0 when never set, and its codes are not defined in this class.
         */
        private int pay_status;
        private String productname;
        private String keyword;
        private String title;
        private String picurl;
        /**
         * startdate and enddate are unparsed strings, and their order is not checked.
         */
        private String startdate;
        private String enddate;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getStartdate() {
            return startdate;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
        }

        public String getEnddate() {
            return enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }
    }
}
