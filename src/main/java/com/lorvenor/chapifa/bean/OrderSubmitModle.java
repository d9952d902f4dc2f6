/*
 * Carries the order preview the buyer confirms before submitting: a list of shops, each with its
 * products and its shop coupons, plus platform coupons that span all shops. Next to the received
 * values, ShopsBean keeps position and ctx for the buyer's coupon choice and note, so the same
 * objects hold both until submit. Coupon amounts are doubles, while product prices and counts are
 * text, so any sum on the product side needs parsing. Every method is a plain getter or setter.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * Order preview before submitting: the shops with their products and coupons, and the platform
 * coupons.
 */
public class OrderSubmitModle {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The shops and the platform coupons.
     */
    public static class DataBean {
        /**
         * shops and platCoupons are separate lists. A platform coupon has no minusprice field,
         * unlike a shop coupon, so no spending threshold can be read from it here.
         */
        private List<ShopsBean> shops;
        private List<PlatCoupons> platCoupons;

        public List<ShopsBean> getShops() {
            return shops;
        }

        public void setShops(List<ShopsBean> shops) {
            this.shops = shops;
        }

        public List<PlatCoupons> getPlatCoupons() {
            return platCoupons;
        }

        public void setPlatCoupons(List<PlatCoupons> platCoupons) {
            this.platCoupons = platCoupons;
        }

        /**
         * One shop of the order; position is the index of the applied coupon, ctx the buyer's note.
         */
        public static class ShopsBean {
            private String shopname;
            /**
             * total_amount and shippingfee are kept apart, and nothing in this class adds them or
             * subtracts a coupon. A payable sum must be derived from these fields elsewhere: for
             * example, total 100.0 plus shippingfee 8.0, less a coupon price of 10.0, gives 98.0.
             */
            private double total_amount;
            private double shippingfee;
            /**
             * position is an int index into coupons, and its default of 0 points at the first
             * coupon. If coupons is empty, coupons.get(position) throws IndexOutOfBoundsException,
             * so a shop without coupons must be checked before reading its chosen one.
             */
            private int position;
            private String ctx;
            private List<Coupons> coupons;
            private List<ProductListBean> productList;

            public String getShopname() {
                return shopname;
            }

            public void setShopname(String shopname) {
                this.shopname = shopname;
            }

            public double getTotal_amount() {
                return total_amount;
            }

            public void setTotal_amount(double total_amount) {
                this.total_amount = total_amount;
            }

            public double getShippingfee() {
                return shippingfee;
            }

            public void setShippingfee(double shippingfee) {
                this.shippingfee = shippingfee;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public String getCtx() {
                return ctx;
            }

            public void setCtx(String ctx) {
                this.ctx = ctx;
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
             * A shop coupon: price off when minusprice is reached.
             */
            public static class Coupons {
                /**
                 * couponId identifies the coupon among the shop's list; the index in position is
                 * what selects it there.
                 */
                private int couponId;
                private double price;
                /**
                 * The coupon's threshold. With price 10.0 and minusprice 99.0, an amount of 120.0
                 * qualifies and drops to 110.0, while 98.0 does not. This class holds the numbers
                 * only and makes no such check.
                 */
                private double minusprice;
                /**
                 * begintime and endtime are kept as raw strings. Nothing here parses them or
                 * checks them against the current time.
                 */
                private String begintime;
                private String endtime;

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
            }

            /**
             * A product of the shop.
             */
            public static class ProductListBean {
                /**
                 * All six fields are Strings, including shop_price and product_count, so a line
                 * total needs parsing. For example, Double.parseDouble("12.5") *
                 * Integer.parseInt("3") = 37.5, and a null or non-numeric value makes those calls
                 * throw.
                 */
                private String rec_id;
                private String product_name;
                private String product_attr;
                private String shop_price;
                private String product_count;
                private String product_img;

                public String getProduct_name() {
                    return product_name;
                }

                public void setProduct_name(String product_name) {
                    this.product_name = product_name;
                }

                public String getProduct_attr() {
                    return product_attr;
                }

                public void setProduct_attr(String product_attr) {
                    this.product_attr = product_attr;
                }

                public String getShop_price() {
                    return shop_price;
                }

                public void setShop_price(String shop_price) {
                    this.shop_price = shop_price;
                }

                public String getProduct_count() {
                    return product_count;
                }

                public void setProduct_count(String product_count) {
                    this.product_count = product_count;
                }

                public String getProduct_img() {
                    return product_img;
                }

                public void setProduct_img(String product_img) {
                    this.product_img = product_img;
                }

                public String getRec_id() {
                    return rec_id;
                }

                public void setRec_id(String rec_id) {
                    this.rec_id = rec_id;
                }
            }
        }

        /**
         * A platform coupon.
         */
        public static class PlatCoupons {
            /**
             * A platform coupon carries a price and a name but no threshold, so nothing here
             * limits which order total it may be applied to.
             */
            private int couponId;
            private double price;
            private String name;
            private String begintime;
            private String endtime;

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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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
        }
    }
}
