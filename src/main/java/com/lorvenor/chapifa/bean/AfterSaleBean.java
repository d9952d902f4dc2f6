/*
 * Holds one page of the shop's after-sale requests. Each ListBean carries the buyer's name and
 * head image, the product's name, attributes, image, unit price and count, the request amount, two
 * int codes for type and status, and an end time. The class stores and returns these values
 * without computing or checking any of them; for example, amount is not derived from shop_price
 * and productCount.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * The shop's after-sale requests, one page.
 */
public class AfterSaleBean {
    /**
     * Null until setList runs, so callers must check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** One after-sale request with its buyer and product. */
    public static class ListBean {
        private String buy_head_img;
        private String buy_username;
        /**
         * amount is stored separately from shop_price and productCount and never recomputed, so a
         * request for 2 items at 9.9 carries whatever amount its sender set, not necessarily 19.8.
         */
        private double amount;
        private String productname;
        private double shop_price;
        private String product_attr;
        private int productCount;
        private String product_img;
        /**
         * afterSaleType and newstatus are bare ints that default to 0; their codes are neither
         * defined nor checked in this class.
         */
        private int afterSaleType;
        private int newstatus;
        /**
         * endtime is an unparsed string.
         */
        private String endtime;

        public String getBuy_head_img() {
            return buy_head_img;
        }

        public void setBuy_head_img(String buy_head_img) {
            this.buy_head_img = buy_head_img;
        }

        public String getBuy_username() {
            return buy_username;
        }

        public void setBuy_username(String buy_username) {
            this.buy_username = buy_username;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public double getShop_price() {
            return shop_price;
        }

        public void setShop_price(double shop_price) {
            this.shop_price = shop_price;
        }

        public String getProduct_attr() {
            return product_attr;
        }

        public void setProduct_attr(String product_attr) {
            this.product_attr = product_attr;
        }

        public int getProductCount() {
            return productCount;
        }

        public void setProductCount(int productCount) {
            this.productCount = productCount;
        }

        public String getProduct_img() {
            return product_img;
        }

        public void setProduct_img(String product_img) {
            this.product_img = product_img;
        }

        public int getAfterSaleType() {
            return afterSaleType;
        }

        public void setAfterSaleType(int afterSaleType) {
            this.afterSaleType = afterSaleType;
        }

        public int getNewstatus() {
            return newstatus;
        }

        public void setNewstatus(int newstatus) {
            this.newstatus = newstatus;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }
    }
}
