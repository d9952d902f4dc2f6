/*
 * Holds a list of products for a points activity, each with id, name, picture and two prices. The
 * list sits directly on the top-level class, without the data wrapper most other beans here use.
 * Members are plain getters and setters.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * Products open for (or registered in) a points activity.
 */
public class PointRegistBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One product.
     */
    public static class ListBean {
        private int id;
        private String productname;
        private String picurl;
        /**
         * marketprice and memberprice are both doubles that default to 0.0. Nothing here compares
         * them or requires one to be below the other.
         */
        private double marketprice;
        private double memberprice;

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

        public double getMarketprice() {
            return marketprice;
        }

        public void setMarketprice(double marketprice) {
            this.marketprice = marketprice;
        }

        public double getMemberprice() {
            return memberprice;
        }

        public void setMemberprice(double memberprice) {
            this.memberprice = memberprice;
        }
    }
}
