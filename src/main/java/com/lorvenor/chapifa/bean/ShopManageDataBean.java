/*
 * Holds one page of products as a list of entries, each with an id, a name, a picture, member and
 * activity prices, a buy count and a comments count. Every member is a plain getter or setter, so
 * any totals or sorting happen in the caller.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * A page of the seller's products for the shop manage list.
 */
public class ShopManageDataBean {
    /**
     * Null until setList runs.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int id;
        private String productname;
        private String picurl;
        /**
         * Both prices are doubles here, while ShopManageDataModel keeps the same two names as
         * strings, so values moved between the two need converting.
         */
        private double memberprice;
        private double activityprice;
        /**
         * Both counts default to 0 when absent.
         */
        private int buycount;
        private int commentscount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public double getMemberprice() {
            return memberprice;
        }

        public void setMemberprice(double memberprice) {
            this.memberprice = memberprice;
        }

        public double getActivityprice() {
            return activityprice;
        }

        public void setActivityprice(double activityprice) {
            this.activityprice = activityprice;
        }

        public int getBuycount() {
            return buycount;
        }

        public void setBuycount(int buycount) {
            this.buycount = buycount;
        }

        public int getCommentscount() {
            return commentscount;
        }

        public void setCommentscount(int commentscount) {
            this.commentscount = commentscount;
        }
    }
}
