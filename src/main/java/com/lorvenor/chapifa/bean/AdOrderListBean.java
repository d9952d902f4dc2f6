/*
 * Holds one page of advertising orders as plain data: the outer object only wraps the list, and
 * each ListBean describes one order with its slot, product, payment state and date range. Nothing
 * here validates, sorts or computes anything, and each getter returns whatever its setter last
 * stored.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * The shop's advertising orders, one page.
 */
public class AdOrderListBean {
    /**
     * Stays null until setList is called, so a page whose list was never set must be null-checked
     * before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        // Stores the caller's list itself rather than a copy, so later changes to that list show
        // through getList.
        this.list = list;
    }

    /** One advertising order. */
    public static class ListBean {
        private int id;
        private String title;
        private String categoryname;
        /**
         * weizhi is an int that defaults to 0 when never set, and its values are not checked here.
         */
        private int weizhi;
        /**
         * hits is held as text while id and productId are ints, so counting or sorting by hits
         * needs parsing first.
         */
        private String hits;
        private int pay_status;
        private String picurl;
        private int productId;
        private String productname;
        /**
         * Both dates are kept as raw strings; nothing checks their format or that startdate comes
         * before enddate.
         */
        private String startdate;
        private String enddate;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCategoryname() {
            return categoryname;
        }

        public void setCategoryname(String categoryname) {
            this.categoryname = categoryname;
        }

        public int getWeizhi() {
            return weizhi;
        }

        public void setWeizhi(int weizhi) {
            this.weizhi = weizhi;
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

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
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
