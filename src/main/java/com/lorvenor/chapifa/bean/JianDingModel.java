/*
 * Nests the option record two levels deep, so callers must name it as
 * JianDingModel.DataBean.DsBean; only DsBean holds data.
 */
package com.lorvenor.chapifa.bean;

/**
 * Appraisal options, shown by JianDingAdapter.
 */
public class JianDingModel {

    /**
     * Has no fields of its own and only scopes DsBean.
     */
    public static class DataBean {

        /**
         * One option.
         */
        public static class DsBean {
            private String title;
            private String short_title;
            /**
             * A double, so format it before display to avoid binary rounding digits.
             */
            private double price;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getShort_title() {
                return short_title;
            }

            public void setShort_title(String short_title) {
                this.short_title = short_title;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }
        }
    }
}
