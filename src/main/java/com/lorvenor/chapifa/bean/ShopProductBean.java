/*
 * Holds a list of the seller's products; each entry carries an id, a name, a picture, member and
 * activity prices as text, and a buy count. Only the entry class implements Serializable, so a
 * single entry can be sent on its own, while the outer list holder cannot.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The seller's products to choose from.
 */
public class ShopProductBean {
    /**
     * Null until setList runs, and getList returns this same list, not a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A chosen product, handed back in the "mList" extra.
     */
    public static class ListBean implements Serializable {
        private int id;
        private String productname;
        private String picurl;
        /**
         * Prices are strings, so parse them before comparing or adding.
         */
        private String memberprice;
        private String activityprice;
        /**
         * Defaults to 0 when absent.
         */
        private int buycount;

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getMemberprice() {
            return memberprice;
        }

        public void setMemberprice(String memberprice) {
            this.memberprice = memberprice;
        }

        public String getActivityprice() {
            return activityprice;
        }

        public void setActivityprice(String activityprice) {
            this.activityprice = activityprice;
        }

        public int getBuycount() {
            return buycount;
        }

        public void setBuycount(int buycount) {
            this.buycount = buycount;
        }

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
    }
}
