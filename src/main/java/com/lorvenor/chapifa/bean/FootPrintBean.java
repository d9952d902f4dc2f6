/*
 * Holds the user's footprint list as flat records of viewed products: each has an id, a name, a
 * price, a picture and the time it was added. Nothing is derived or checked here, and the list
 * stays null until it is set.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * The user's browsing footprints (the footprint screen lists them).
 */
public class FootPrintBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** One viewed product. */
    public static class ListBean {
        private int id;
        private String product_name;
        /**
         * A double that reads 0.0 when never set, so this field alone cannot tell a missing price
         * from a price of zero.
         */
        private double shop_price;
        private String picurl;
        /**
         * Kept as the text it was set with; no date parsing happens here.
         */
        private String addtime;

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

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }
}
