/*
 * Holds one page of products as a list of ListBean records, each a mutable set of product, price,
 * shop and counter fields with plain getters and setters. ListBean implements the adapter
 * library's MultiItemEntity, so a multi-type list adapter calls getItemType to choose a row
 * layout. That value is whatever setItemType last stored, so code that builds the list must set it
 * before handing items to such an adapter. No field is checked or derived here, and nulls and
 * zeros pass through unchanged.
 */
package com.lorvenor.chapifa.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * One page of home and search products.
 */
public class HomeProductsModel {
    /**
     * Null until setList is called; getList hands back this same list object, so a caller that
     * adds to or clears it changes this page.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One product; in search results the item type picks list (1) or grid (2).
     */
    public static class ListBean implements MultiItemEntity {
        /**
         * An int that reads 0 when it was never set, so 0 cannot tell a missing id from a real
         * one.
         */
        private int id;
        /**
         * May be null; a display that joins biaoqian and this name must guard both.
         */
        private String productname;
        private String biaoqian; // label shown before the name
        private int isvirtual; // 1 is strict selection
        /**
         * A double, so an amount such as 19.9 may not be stored exactly; format it to two places
         * before showing it rather than printing the raw value.
         */
        private double memberprice;
        /**
         * Defaults to 0 when never set.
         */
        private int buycount;
        private String picurl;
        private String coupon;
        private int coupons; // non-zero when the product has coupons
        private boolean isad;
        /**
         * Kept as text rather than a number, so any comparison or sorting must parse it first.
         */
        private String returnrate;
        private int shopyear;
        private int skucount;
        /**
         * A double like memberprice, with the same rounding caveat before display.
         */
        private double turnover;
        private String shopName;
        private String shopno;
        private String region;
        /**
         * Zero when never set, which reads the same as free shipping.
         */
        private double shippingfee;
        private int hits;
        /**
         * Defaults to 0 until setItemType runs, and 0 is neither of the two search layouts, so the
         * adapter would find no matching layout for it.
         */
        private int itemType;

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

        public String getBiaoqian() {
            return biaoqian;
        }

        public void setBiaoqian(String biaoqian) {
            this.biaoqian = biaoqian;
        }

        public int getIsvirtual() {
            return isvirtual;
        }

        public void setIsvirtual(int isvirtual) {
            this.isvirtual = isvirtual;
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

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public int getCoupons() {
            return coupons;
        }

        public void setCoupons(int coupons) {
            this.coupons = coupons;
        }

        /**
         * The boolean getter takes the is prefix, which gives the name isIsad; callers must use
         * that rather than getIsad.
         */
        public boolean isIsad() {
            return isad;
        }

        public void setIsad(boolean isad) {
            this.isad = isad;
        }

        public String getReturnrate() {
            return returnrate;
        }

        public void setReturnrate(String returnrate) {
            this.returnrate = returnrate;
        }

        public int getShopyear() {
            return shopyear;
        }

        public void setShopyear(int shopyear) {
            this.shopyear = shopyear;
        }

        public int getSkucount() {
            return skucount;
        }

        public void setSkucount(int skucount) {
            this.skucount = skucount;
        }

        public double getTurnover() {
            return turnover;
        }

        public void setTurnover(double turnover) {
            this.turnover = turnover;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopno() {
            return shopno;
        }

        public void setShopno(String shopno) {
            this.shopno = shopno;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public double getShippingfee() {
            return shippingfee;
        }

        public void setShippingfee(double shippingfee) {
            this.shippingfee = shippingfee;
        }

        public int getHits() {
            return hits;
        }

        public void setHits(int hits) {
            this.hits = hits;
        }

        /**
         * Satisfies MultiItemEntity; the multi-type adapter reads this value to pick the row
         * layout.
         */
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
