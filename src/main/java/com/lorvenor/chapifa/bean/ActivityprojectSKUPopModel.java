/*
 * Plain request body for one product's sign-up: ids, the shop, the price type, tier prices and sku
 * rows, with no checks on any value.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * The sign-up request sent for one product (serialized with Gson).
 */
public class ActivityprojectSKUPopModel {
    /**
     * Gson takes JSON keys from field names when no annotation renames them, so renaming a field
     * here changes the key sent.
     */
    private int activityId;
    private int activityProductsId;
    private int productid;
    /**
     * shopId is a String, while the other ids are int.
     */
    private String shopId;
    private int price_type;
    /**
     * Gson leaves null fields out by default, so an unset list is omitted, while int fields are
     * always written, as 0 when unset.
     */
    private List<BidManagmentBean> pricelist;
    private List<SkuBean> sku;

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getActivityProductsId() {
        return activityProductsId;
    }

    public void setActivityProductsId(int activityProductsId) {
        this.activityProductsId = activityProductsId;
    }

    public int getProductid() {
        return productid;
    }

    public void setProductid(int productid) {
        this.productid = productid;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getPrice_type() {
        return price_type;
    }

    public void setPrice_type(int price_type) {
        this.price_type = price_type;
    }

    public List<BidManagmentBean> getPricelist() {
        return pricelist;
    }

    public void setPricelist(List<BidManagmentBean> pricelist) {
        this.pricelist = pricelist;
    }

    public List<SkuBean> getSku() {
        return sku;
    }

    public void setSku(List<SkuBean> sku) {
        this.sku = sku;
    }

    /** One sku row of the sign-up popup. */
    public static class SkuBean {
        /**
         * Combines the two sku shapes of ActivityprojectAllowModel: spec_values and price as in
         * its SkuBean, and goods_Id, activityPrice and activityStorage as in its ActivitySkuBean.
         */
        private int id;
        /**
         * goods_Id keeps the spelling of ActivitySkuBean, not the good_id of SkuBean.
         */
        private int goods_Id;
        private String spec_values;
        private double price;
        private double activityPrice;
        /**
         * Stock for the activity; no bound is checked, so 0 or a negative count is sent as set.
         */
        private int activityStorage;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGoods_Id() {
            return goods_Id;
        }

        public void setGoods_Id(int goods_Id) {
            this.goods_Id = goods_Id;
        }

        public String getSpec_values() {
            return spec_values;
        }

        public void setSpec_values(String spec_values) {
            this.spec_values = spec_values;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(double activityPrice) {
            this.activityPrice = activityPrice;
        }

        public int getActivityStorage() {
            return activityStorage;
        }

        public void setActivityStorage(int activityStorage) {
            this.activityStorage = activityStorage;
        }
    }
}
