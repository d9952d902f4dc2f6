/*
 * Holds two home page product groups, hot products and strict-selection products. The
 * strict-selection type adds nothing to the hot-product type, so rows from both groups carry the
 * same fields and can share one binding path.
 */
package com.lorvenor.chapifa.bean;

/**
 * Home page product groups (hot products and strict selection).
 */
public class HomeClassifyBean {
    /**
     * Both lists are exposed only through getters, and they are null until something fills them.
     */
    private java.util.List<BaokuanBean> baokuan;
    private java.util.List<YanxuanBean> yanxuan;

    public java.util.List<BaokuanBean> getBaokuan() {
        return baokuan;
    }

    public java.util.List<YanxuanBean> getYanxuan() {
        return yanxuan;
    }

    /**
     * One hot product.
     */
    public static class BaokuanBean {
        /**
         * id has a getter but no setter, unlike the other fields of this class.
         */
        private int id;
        private String productname;

        public int getId() {
            return id;
        }
        private double memberprice;
        /**
         * The number of purchases, 0 when unset.
         */
        private int buycount;
        private String coupon;
        private String picurl;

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

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }
    }

    /**
     * One strict-selection product.
     */
    public static class YanxuanBean extends BaokuanBean {
    }
}
