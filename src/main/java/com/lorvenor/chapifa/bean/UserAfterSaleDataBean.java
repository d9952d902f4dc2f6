/*
 * Carries a list of after-sale requests, each with product name, product_attr, amount and status,
 * all read and written through plain getters and setters.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * After-sale data of the user (the after-sale screen lists it).
 */
public class UserAfterSaleDataBean {
    /**
     * Null until set; setList stores the caller's list itself, not a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** One after-sale request of the user. */
    public static class ListBean {
        private String productname;
        private String product_attr;
        /**
         * Amount is a double and status a String, so any status check compares text, not a number
         * code.
         */
        private double amount;
        private String status;

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public String getProduct_attr() {
            return product_attr;
        }

        public void setProduct_attr(String product_attr) {
            this.product_attr = product_attr;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
