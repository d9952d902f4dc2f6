/*
 * Holds the coupons offered for a product or shop as a flat list directly under data, each with
 * name, discount, threshold, validity times and a count. Members are plain getters and setters
 * with no derived state.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * Coupons of a product or shop.
 */
public class ProductCoponModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One coupon: price off when minusprice is reached; count > 0 marks it (taken / expiring).
     */
    public static class DataBean {
        private String name;
        /**
         * For example, price 5.0 with minusprice 50.0 means an amount of 60.0 pays 55.0, while
         * 49.0 gets no discount. The class stores both values and does not apply that rule.
         */
        private double price;
        private double minusprice;
        private String begintime;
        private String endtime;
        /**
         * count defaults to 0, which leaves the coupon unmarked. Any value above 0, whether 1 or
         * 3, marks it the same way, so only whether it exceeds 0 matters to that rule.
         */
        private int count;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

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
}
