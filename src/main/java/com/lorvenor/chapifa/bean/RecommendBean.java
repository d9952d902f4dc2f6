/*
 * Holds a list of recommended products, each a ListBean with id, name, picture link, member price,
 * buy count and shop type. The outer class only wraps the list. The getter and setter pass the
 * same list reference through, so changing a list obtained from getList also changes what the bean
 * holds.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * Recommended products (order / cart pages).
 */
public class RecommendBean {
    /**
     * Stays null until setList is called; there is no empty default.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A recommended product; shoptype 3 marks a brand shop.
     */
    public static class ListBean {
        private int id;
        private String productname;
        private String picurl;
        /**
         * The price is a double, so sums can drift, for example 0.1 + 0.2 gives
         * 0.30000000000000004; round before display.
         */
        private double memberprice;
        private int buycount;
        private int shoptype;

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

        public int getBuycount() {
            return buycount;
        }

        public void setBuycount(int buycount) {
            this.buycount = buycount;
        }

        public int getShoptype() {
            return shoptype;
        }

        public void setShoptype(int shoptype) {
            this.shoptype = shoptype;
        }
    }
}
