/*
 * Holds a shop home reply: the shop name, a list of coupons and a list of products, each item a
 * plain bean whose fields default to 0 or null. The coupon has the same amount, time and count
 * fields as the cart's coupon, but without limitnum or use_count.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * Shop home page: its coupons and recommended products.
 */
public class ShopHomeBean {
    /**
     * Null until setCoupon runs, and products is the same.
     */
    private List<CouponBean> coupon;
    private List<ProductsBean> products;
    private String shopname;

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public List<CouponBean> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<CouponBean> coupon) {
        this.coupon = coupon;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public static class CouponBean {
        /**
         * Declared apart from the other fields, but field order has no effect on how the bean is
         * filled or read.
         */
        private int couponId;

        public int getCouponId() {
            return couponId;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        /**
         * Both amounts are doubles, so values like 0.1 carry binary rounding when they are summed
         * or compared.
         */
        private double price;
        private double minusprice;
        /**
         * The begin and end times stay unparsed strings.
         */
        private String begintime;
        private String endtime;
        /**
         * Defaults to 0 when absent; nothing here changes it.
         */
        private int count;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getMinusprice() {
            return minusprice;
        }

        public void setMinusprice(double minusprice) {
            this.minusprice = minusprice;
        }

        public String getBegintime() {
            return begintime;
        }

        public void setBegintime(String begintime) {
            this.begintime = begintime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * Carries only id, productname and picurl, so no price comes with these products.
     */
    public static class ProductsBean {
        /**
         * Defaults to 0 when absent, so 0 cannot be told apart from a missing id.
         */
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        private String productname;
        private String picurl;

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
    }
}
