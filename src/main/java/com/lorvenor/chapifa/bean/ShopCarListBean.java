/*
 * Holds a cart reply as plain data: the root keeps a list of shops, each shop keeps its coupons
 * and its product lines, and each line may keep a list of price tiers. Apart from getOrder_price,
 * every method only reads or writes its own field. No list gets a default, so any list stays null
 * until its setter runs. The per-shop checkbox, checked count and checked price are only stored
 * here, so code that changes a line's checkbox has to update its shop's totals itself, because
 * nothing here recomputes them.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * Cart contents grouped by shop, with each shop's coupons and the product tier prices.
 */
public class ShopCarListBean {
    /**
     * No default list is created, so this is null until setShops runs, and loops over getShops
     * need a null check.
     */
    private List<ShopsBean> shops;

    /**
     * Returns the stored list itself, so adding to it or removing from it changes this bean.
     */
    public List<ShopsBean> getShops() {
        return shops;
    }

    public void setShops(List<ShopsBean> shops) {
        this.shops = shops;
    }

    /**
     * One tier of a tier-priced product: from min_buycount pieces on, price applies.
     */
    public static class PricelistBean {
        /**
         * Defaults to 0 when never set; tiers keep the order of the list they came in, because
         * nothing here sorts or checks them.
         */
        private int min_buycount;
        /**
         * Kept as a double, unlike the string prices of a cart line, so it can be used in sums
         * without parsing.
         */
        private double price;

        public int getMin_buycount() {
            return min_buycount;
        }

        public void setMin_buycount(int min_buycount) {
            this.min_buycount = min_buycount;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }

    /**
     * One shop in the cart. checkbox, itemCheckCount and itemCheckPrice are local state.
     */
    public static class ShopsBean {
        private String shopno;
        private String shopname;
        /**
         * Starts false and is not derived from the lines' own checkbox flags.
         */
        private boolean checkbox;
        /**
         * Held as text, so a count must be turned into a string when it is stored and parsed
         * before any arithmetic; it is null until set.
         */
        private String itemCheckCount;
        /**
         * Boxed and preset to 0.0, so a shop that was never touched reads 0.0 rather than null;
         * passing null to setItemCheckPrice stores null, and unboxing that throws
         * NullPointerException.
         */
        private Double itemCheckPrice = 0.0;
        /**
         * Null until setCoupons runs, the same as productList below.
         */
        private List<Coupons> coupons;
        private List<ProductListBean> productList;

        public String getShopno() {
            return shopno;
        }

        public void setShopno(String shopno) {
            this.shopno = shopno;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public boolean isCheckbox() {
            return checkbox;
        }

        public void setCheckbox(boolean checkbox) {
            this.checkbox = checkbox;
        }

        public String getItemCheckCount() {
            return itemCheckCount;
        }

        public void setItemCheckCount(String itemCheckCount) {
            this.itemCheckCount = itemCheckCount;
        }

        public Double getItemCheckPrice() {
            return itemCheckPrice;
        }

        public void setItemCheckPrice(Double itemCheckPrice) {
            this.itemCheckPrice = itemCheckPrice;
        }

        public List<Coupons> getCoupons() {
            return coupons;
        }

        public void setCoupons(List<Coupons> coupons) {
            this.coupons = coupons;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        /**
         * A shop coupon: price off when the subtotal reaches minusprice; count > 0 once received.
         */
        public static class Coupons {
            /**
             * A numeric id, while the ids on a product line are strings.
             */
            private int couponId;
            private double price;
            /**
             * Stored as given; nothing here compares it with a subtotal, so that check is left to
             * the callers.
             */
            private double minusprice;
            /**
             * Both times stay unparsed strings, so any validity check must parse them in the
             * caller's own format.
             */
            private String begintime;
            private String endtime;
            /**
             * Defaults to 0 when absent from the data.
             */
            private int count;
            /**
             * limitnum and use_count also default to 0, and nothing here relates them to count.
             */
            private int limitnum;
            private int use_count;

            public int getCouponId() {
                return couponId;
            }

            public void setCouponId(int couponId) {
                this.couponId = couponId;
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

            public int getLimitnum() {
                return limitnum;
            }

            public void setLimitnum(int limitnum) {
                this.limitnum = limitnum;
            }

            public int getUse_count() {
                return use_count;
            }

            public void setUse_count(int use_count) {
                this.use_count = use_count;
            }
        }

        /**
         * One cart line. order_price is the unit price after tier pricing, set locally; until then
         * it reads as shop_price.
         */
        public static class ProductListBean {
            /**
             * Every id on a line is a string, so comparing lines needs equals rather than ==.
             */
            private String rec_id;
            private String product_id;
            private String good_id;
            private String product_name;
            private String product_img;
            private String product_attr;
            /**
             * The count is text, so parse it before comparing it with a tier's int min_buycount.
             */
            private String product_count;
            /**
             * A price as text, while price below is a double; the two are set separately and
             * nothing keeps them equal.
             */
            private String shop_price;
            /**
             * Null until setOrder_price runs, and that null is what makes getOrder_price fall
             * back.
             */
            private String order_price;
            private double price;
            private int price_type;
            /**
             * Null until set, so a line without tiers gives null rather than an empty list.
             */
            private List<PricelistBean> pricelist;
            private int sale_type;
            private int sale_num;
            /**
             * Defaults to 0 when absent.
             */
            private int storage;
            private String adordersn;
            /**
             * Starts false and is separate from the shop's own checkbox.
             */
            private boolean checkbox;

            public String getRec_id() {
                return rec_id;
            }

            public void setRec_id(String rec_id) {
                this.rec_id = rec_id;
            }

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public String getGood_id() {
                return good_id;
            }

            public void setGood_id(String good_id) {
                this.good_id = good_id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public String getProduct_img() {
                return product_img;
            }

            public void setProduct_img(String product_img) {
                this.product_img = product_img;
            }

            public String getProduct_attr() {
                return product_attr;
            }

            public void setProduct_attr(String product_attr) {
                this.product_attr = product_attr;
            }

            public String getProduct_count() {
                return product_count;
            }

            public void setProduct_count(String product_count) {
                this.product_count = product_count;
            }

            public String getShop_price() {
                return shop_price;
            }

            public void setShop_price(String shop_price) {
                this.shop_price = shop_price;
            }

            /**
             * Example: with shop_price "12.00" and order_price never set, this returns "12.00";
             * after setOrder_price("10.50") it returns "10.50"; setOrder_price(null) makes it
             * return "12.00" again; if both are null it returns null.
             */
            public String getOrder_price() {
                return order_price != null ? order_price : shop_price;
            }

            public void setOrder_price(String order_price) {
                this.order_price = order_price;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getPrice_type() {
                return price_type;
            }

            public void setPrice_type(int price_type) {
                this.price_type = price_type;
            }

            public List<PricelistBean> getPricelist() {
                return pricelist;
            }

            public void setPricelist(List<PricelistBean> pricelist) {
                this.pricelist = pricelist;
            }

            public int getSale_type() {
                return sale_type;
            }

            public void setSale_type(int sale_type) {
                this.sale_type = sale_type;
            }

            public int getSale_num() {
                return sale_num;
            }

            public void setSale_num(int sale_num) {
                this.sale_num = sale_num;
            }

            public int getStorage() {
                return storage;
            }

            public void setStorage(int storage) {
                this.storage = storage;
            }

            public String getAdordersn() {
                return adordersn;
            }

            public void setAdordersn(String adordersn) {
                this.adordersn = adordersn;
            }

            public boolean isCheckbox() {
                return checkbox;
            }

            public void setCheckbox(boolean checkbox) {
                this.checkbox = checkbox;
            }
        }
    }
}
