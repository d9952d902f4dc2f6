/*
 * Wraps a list of collected products, each with an int id, a name, a double price and a picture
 * address, all stored and returned unchanged.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * The products the user collected.
 */
public class CollectionModel {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** One collected product. */
    public static class ListBean {
        /**
         * A primitive int, so a product whose id was never set reads 0.
         */
        private int id;
        private String product_name;
        /**
         * A double that starts at 0.0 when never set, so a zero here cannot be told apart from a
         * price that was never given.
         */
        private double shop_price;
        private String picurl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public double getShop_price() {
            return shop_price;
        }

        public void setShop_price(double shop_price) {
            this.shop_price = shop_price;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }
    }
}
