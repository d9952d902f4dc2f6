/*
 * Holds the product list a sign-up screen reads: a code and a data object with one list of product
 * rows. Each row carries its prices, a price_type, tier prices as BidManagmentBean entries, its
 * skus and, once entered, its activity skus. All of these are plain fields with no logic. Matching
 * a sku to its activity sku, or choosing between the row-level and sku-level activity values, is
 * left to callers.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * Products that can join (or have joined) a shop activity, as listed by the sign-up screens.
 */
public class ActivityprojectAllowModel {
    private int code;
    /**
     * Null until set; there is no msg field, so a reply's message is dropped.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an outer instance.
     */
    public static class DataBean {
        /**
         * Null until set, not an empty list, so a caller iterating it checks for null first.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /** One product row with its skus, tier prices and, once signed up, its activity skus. */
        public static class ListBean {
            private int id;
            private String productname;
            private String picurl;
            /**
             * Prices are double, so sums and differences carry binary rounding: 0.1 + 0.2 gives
             * 0.30000000000000004 until formatted to two places.
             */
            private double marketprice;
            private double memberprice;
            /**
             * The row-level activity price and stock sit beside the per-sku ones in sku and
             * activity_sku; nothing here keeps them in step.
             */
            private double activityprice;
            private int activityStorage;
            /**
             * Same name and int type as the price_type of ActivityprojectSKUPopModel, and 0 when
             * the reply omits it.
             */
            private int price_type;
            /**
             * 0 when unset; ActivityprojectSKUPopModel has a field of the same name and type.
             */
            private int activityProductsId;
            /**
             * Same element type as the sign-up request's pricelist, so the list can be handed over
             * without conversion.
             */
            private List<BidManagmentBean> pricelist;
            private List<SkuBean> sku;
            private List<ActivitySkuBean> activity_sku;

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

            public double getMarketprice() {
                return marketprice;
            }

            public void setMarketprice(double marketprice) {
                this.marketprice = marketprice;
            }

            public double getMemberprice() {
                return memberprice;
            }

            public void setMemberprice(double memberprice) {
                this.memberprice = memberprice;
            }

            public double getActivityprice() {
                return activityprice;
            }

            public void setActivityprice(double activityprice) {
                this.activityprice = activityprice;
            }

            public int getActivityStorage() {
                return activityStorage;
            }

            public void setActivityStorage(int activityStorage) {
                this.activityStorage = activityStorage;
            }

            public int getPrice_type() {
                return price_type;
            }

            public void setPrice_type(int price_type) {
                this.price_type = price_type;
            }

            public int getActivityProductsId() {
                return activityProductsId;
            }

            public void setActivityProductsId(int activityProductsId) {
                this.activityProductsId = activityProductsId;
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

            public List<ActivitySkuBean> getActivity_sku() {
                return activity_sku;
            }

            public void setActivity_sku(List<ActivitySkuBean> activity_sku) {
                this.activity_sku = activity_sku;
            }

            /** A product sku. */
            public static class SkuBean {
                /**
                 * Spelled good_id here but goods_Id in ActivitySkuBean; any pairing of the two is
                 * done outside these types.
                 */
                private int good_id;
                private String spec_values;
                private double price;
                /**
                 * Spelled activityprice here but activityPrice in ActivitySkuBean; each getter
                 * follows its own field's spelling.
                 */
                private double activityprice;
                /**
                 * Stock count, 0 when unset; no range is enforced, so a negative value passes
                 * through.
                 */
                private int storage;

                public int getGood_id() {
                    return good_id;
                }

                public void setGood_id(int good_id) {
                    this.good_id = good_id;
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

                public double getActivityprice() {
                    return activityprice;
                }

                public void setActivityprice(double activityprice) {
                    this.activityprice = activityprice;
                }

                public int getStorage() {
                    return storage;
                }

                public void setStorage(int storage) {
                    this.storage = storage;
                }
            }

            /** A sku already entered in the activity. */
            public static class ActivitySkuBean {
                /**
                 * ID and goods_Id are separate ints, and both are 0 when unset.
                 */
                private int ID;
                private int goods_Id;
                /**
                 * Holds the same kind of values as the sku's activityprice and the row's
                 * activityStorage, under camel-case names.
                 */
                private double activityPrice;
                private int activityStorage;

                public int getID() {
                    return ID;
                }

                public void setID(int ID) {
                    this.ID = ID;
                }

                public int getGoods_Id() {
                    return goods_Id;
                }

                public void setGoods_Id(int goods_Id) {
                    this.goods_Id = goods_Id;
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
    }
}
