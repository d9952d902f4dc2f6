/*
 * Holds a status code and a list of DataBean entries, each pairing an InfoBean that describes the
 * coupon with four figures about its use. The figures are separate fields, so nothing here keeps
 * them consistent with each other or with the coupon's own limitnum. Every getter returns the
 * stored object, so edits made through it reach this model.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * The shop's coupons.
 */
public class CouponModel {
    private int code;
    /**
     * Null until setData is called.
     */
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

    /**
     * One coupon with its counts: shengyu left, lingqu taken, usecount used, orderamount the order
     * sum it brought.
     */
    public static class DataBean {
        /**
         * Null when never set, so reading a coupon's name or amounts needs a null check on info
         * first.
         */
        private InfoBean info;
        private int shengyu;
        private int lingqu;
        private int usecount;
        /**
         * A double sum, while the three counts beside it are ints.
         */
        private double orderamount;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public int getShengyu() {
            return shengyu;
        }

        public void setShengyu(int shengyu) {
            this.shengyu = shengyu;
        }

        public int getLingqu() {
            return lingqu;
        }

        public void setLingqu(int lingqu) {
            this.lingqu = lingqu;
        }

        public int getUsecount() {
            return usecount;
        }

        public void setUsecount(int usecount) {
            this.usecount = usecount;
        }

        public double getOrderamount() {
            return orderamount;
        }

        public void setOrderamount(double orderamount) {
            this.orderamount = orderamount;
        }

        /** The coupon itself. */
        public static class InfoBean {
            /**
             * An int id that reads 0 when never set.
             */
            private int id;
            private String name;
            private double price;
            private double minusprice;
            /**
             * An int limit stored as given; it reads 0 when never set.
             */
            private int limitnum;
            /**
             * Both times are Strings kept as given; this class neither parses nor compares them.
             */
            private String begintime;
            private String endtime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            public int getLimitnum() {
                return limitnum;
            }

            public void setLimitnum(int limitnum) {
                this.limitnum = limitnum;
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
