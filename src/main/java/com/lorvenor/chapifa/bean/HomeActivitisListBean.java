/*
 * The outer class holds no fields. It only groups ListBean, the product record that the activity
 * lists use, with a name, a label, two prices, a sales count, a picture and coupon text.
 */
package com.lorvenor.chapifa.bean;

/**
 * A list of activity products (on sale, strict selection, discover, gift zone).
 */
public class HomeActivitisListBean {

    /**
     * One product.
     */
    public static class ListBean {
        private int id;
        private String productname;
        private String biaoqian; // label shown before the name
        /**
         * Member price and market price are kept as two separate doubles. Any saving, such as 99.0
         * minus 59.0 giving 40.0, is left to the reader to compute.
         */
        private double memberprice;
        private double marketprice;
        private int buycount;
        private String picurl;
        /**
         * Kept as text, and null when never set.
         */
        private String coupon;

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

        public String getBiaoqian() {
            return biaoqian;
        }

        public void setBiaoqian(String biaoqian) {
            this.biaoqian = biaoqian;
        }

        public double getMemberprice() {
            return memberprice;
        }

        public void setMemberprice(double memberprice) {
            this.memberprice = memberprice;
        }

        public double getMarketprice() {
            return marketprice;
        }

        public void setMarketprice(double marketprice) {
            this.marketprice = marketprice;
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

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }
    }
}
