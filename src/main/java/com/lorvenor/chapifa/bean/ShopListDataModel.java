/*
 * Wraps a page of products as data, then list. Each entry holds an id, a name, a member price, a
 * buy count and a picture, with the same types as ShopHomeProductBean's entries but without a
 * video link. Nothing is derived; there are only getters and setters.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * A page of shop products (data.list).
 */
public class ShopListDataModel {
    /**
     * Null until setData runs, so reading the list goes through two null checks.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Fields default to 0 or null when absent.
         */
        public static class ListBean {
            private int id;
            private String productname;
            /**
             * A double, so rounding applies when it is formatted for display.
             */
            private double memberprice;
            private int buycount;
            private String picurl;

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
        }
    }
}
