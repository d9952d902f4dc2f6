/*
 * Holds the reply for the new-product trial screen as two independent lists: headproductlist for
 * the recommendations and productlist for the main list. The two element types overlap only in
 * picurl and the two prices. HeadproductlistBean has buycount but no name, while ProductlistBean
 * has productname and storage but no buy count. All accessors are plain field reads and writes, so
 * either list is null when absent.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * New products on trial: the head recommendations and the product list.
 */
public class NewProductTryBean {
    private List<HeadproductlistBean> headproductlist;
    private List<ProductlistBean> productlist;

    public List<HeadproductlistBean> getHeadproductlist() {
        return headproductlist;
    }

    public void setHeadproductlist(List<HeadproductlistBean> headproductlist) {
        this.headproductlist = headproductlist;
    }

    public List<ProductlistBean> getProductlist() {
        return productlist;
    }

    public void setProductlist(List<ProductlistBean> productlist) {
        this.productlist = productlist;
    }

    /**
     * A recommended new product.
     */
    public static class HeadproductlistBean {
        private String picurl;
        /**
         * Both prices are doubles with no ordering check; nothing here ensures memberprice is
         * below marketprice.
         */
        private double memberprice;
        private double marketprice;
        /**
         * Defaults to 0 when absent, which cannot be told apart from a product nobody bought.
         */
        private int buycount;

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public double getMemberprice() {
            return memberprice;
        }

        public void setMemberprice(double memberprice) {
            this.memberprice = memberprice;
        }

        public double getMarketprice() {
            return marketprice;
        }

        public void setMarketprice(double marketprice) {
            this.marketprice = marketprice;
        }

        public int getBuycount() {
            return buycount;
        }

        public void setBuycount(int buycount) {
            this.buycount = buycount;
        }
    }

    /**
     * A new product of the list.
     */
    public static class ProductlistBean {
        private String picurl;
        private String productname;
        /**
         * Same double price pair as in the head entries; display code formats them itself.
         */
        private double memberprice;
        private double marketprice;
        /**
         * An int with no lower bound here; an absent value reads as 0.
         */
        private int storage;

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

        public double getMemberprice() {
            return memberprice;
        }

        public void setMemberprice(double memberprice) {
            this.memberprice = memberprice;
        }

        public double getMarketprice() {
            return marketprice;
        }

        public void setMarketprice(double marketprice) {
            this.marketprice = marketprice;
        }

        public int getStorage() {
            return storage;
        }

        public void setStorage(int storage) {
            this.storage = storage;
        }
    }
}
