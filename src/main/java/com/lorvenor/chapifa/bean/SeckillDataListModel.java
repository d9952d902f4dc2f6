/*
 * Holds the products of one seckill time slot as a list of DataBean. Each product has a picture
 * link, a name, an activity price, a market price, an activity stock count and a bought count.
 * Nothing in this class ties a product to its slot's times.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * Seckill products of a time slot.
 */
public class SeckillDataListModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A seckill product.
     */
    public static class DataBean {
        private String picurl;
        private String productname;
        /**
         * Both prices are doubles, so arithmetic on them carries binary rounding, for example 0.1
         * + 0.2 gives 0.30000000000000004.
         */
        private double activityprice;
        private double marketprice;
        /**
         * The stock and bought counts are plain ints that default to 0. No check here keeps
         * activityBuyCount at or below activityStorage, so code using both must handle any order.
         */
        private int activityStorage;
        private int activityBuyCount;

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public double getActivityprice() {
            return activityprice;
        }

        public void setActivityprice(double activityprice) {
            this.activityprice = activityprice;
        }

        public double getMarketprice() {
            return marketprice;
        }

        public void setMarketprice(double marketprice) {
            this.marketprice = marketprice;
        }

        public int getActivityStorage() {
            return activityStorage;
        }

        public void setActivityStorage(int activityStorage) {
            this.activityStorage = activityStorage;
        }

        public int getActivityBuyCount() {
            return activityBuyCount;
        }

        public void setActivityBuyCount(int activityBuyCount) {
            this.activityBuyCount = activityBuyCount;
        }
    }
}
