/*
 * Holds a reply code and a category's advertising positions. Each DataBean gives one position's
 * title, weizhi, price and date range, stored as given with no checks.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * Advertising positions of a category.
 */
public class AdproductsModel {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One advertising position. */
    public static class DataBean {
        private String title;
        private int weizhi;
        /**
         * price is a double, so sums of prices can carry binary rounding error; for example, 0.1 +
         * 0.2 yields 0.30000000000000004.
         */
        private double price;
        /**
         * Dates stay raw strings, and the class neither parses them nor checks their order.
         */
        private String startdate;
        private String enddate;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getWeizhi() {
            return weizhi;
        }

        public void setWeizhi(int weizhi) {
            this.weizhi = weizhi;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getStartdate() {
            return startdate;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
        }

        public String getEnddate() {
            return enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }
    }
}
