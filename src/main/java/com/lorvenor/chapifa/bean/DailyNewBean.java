/*
 * Holds one page of daily new products as a list of flat product records, each with its price, its
 * shop and its media links. No logic sits here, and values read back exactly as they were set.
 * Unset text and the list are null, and unset numbers are 0.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * One page of the daily new products.
 */
public class DailyNewBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One new product.
     */
    public static class ListBean {
        private int id;
        private String productname;
        /**
         * A double, so a price such as 19.9 is not exact in binary. Format it for display rather
         * than printing the raw value.
         */
        private double memberprice;
        private String shopname;
        private String shopno;
        private String picurl;
        /**
         * Null when not set. The name keeps its underscore, and so do its getter and setter.
         */
        private String video_url;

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

        public double getMemberprice() {
            return memberprice;
        }

        public void setMemberprice(double memberprice) {
            this.memberprice = memberprice;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getShopno() {
            return shopno;
        }

        public void setShopno(String shopno) {
            this.shopno = shopno;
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
