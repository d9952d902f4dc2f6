/*
 * Holds one page of products as a list of plain entries, each with an id, a name, a member price,
 * a buy count, a picture and a video link. Nothing is computed, and the strings and the list stay
 * null until set.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * A page of products on the shop home page.
 */
public class ShopHomeProductBean {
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        private String productname;
        /**
         * A double, unlike the string prices in ShopProductBean, so it can be summed without
         * parsing.
         */
        private double memberprice;
        private int buycount;
        private String picurl;
        /**
         * Null when no video link was set, so readers must check it before use.
         */
        private String video_url;

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public double getMemberprice() {
            return memberprice;
        }

        public void setMemberprice(double memberprice) {
            this.memberprice = memberprice;
        }

        public int getBuycount() {
            return buycount;
        }

        public void setBuycount(int buycount) {
            this.buycount = buycount;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }
    }
}
