/*
 * Wraps the seller's products as data, then list. Each entry holds an id, a name, a picture, two
 * prices as text, a buy count, an isonsale int and a type flag. There are only getters and
 * setters, so the flag kept in type starts false on each new entry and lasts only as long as that
 * entry object does.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * Seller's products (data.list) to pick from; type is the local selection state.
 */
public class ShopManageDataModel {
    /**
     * Null until setData runs.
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

        public static class ListBean {
            private int id;
            private String productname;
            private String picurl;
            /**
             * Prices are strings here, so they must be parsed before any arithmetic; for example,
             * Double.parseDouble("9.90") gives 9.9. A null price would make that parse throw.
             */
            private String memberprice;
            private String activityprice;
            private int buycount;
            /**
             * An int flag stored as given; nothing here checks its values.
             */
            private int isonsale;
            private boolean type;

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

            public int getIsonsale() {
                return isonsale;
            }

            public void setIsonsale(int isonsale) {
                this.isonsale = isonsale;
            }

            public boolean isType() {
                return type;
            }

            public void setType(boolean type) {
                this.type = type;
            }
        }
    }
}
