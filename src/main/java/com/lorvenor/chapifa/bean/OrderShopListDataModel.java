/*
 * Holds one page of a shop's orders as nested lists: the wrapper's data holds the page, and each
 * ListBean holds one order with its product rows and its info records. Nothing here is
 * Serializable or Parcelable, and every member is a plain getter or setter, so the tree is only
 * built and read in place. Status values stay in the mixed types they arrive in: pay and shipping
 * status as text, trade status as an int.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * The shop's orders.
 */
public class OrderShopListDataModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One page of orders.
     */
    public static class DataBean {
        /**
         * Stored by reference. An unset page leaves getList returning null, not an empty list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One order: its items and its order info.
         */
        public static class ListBean {
            /**
             * An order keeps its items and its info as two independent lists. Nothing here ties an
             * info entry to an item by index.
             */
            private List<OrderItemsBean> order_items;
            /**
             * info is a list even though one InfoBean already holds a whole order's number, time
             * and amount, so code that picks an entry must first check that the list is non-null
             * and not empty.
             */
            private List<InfoBean> info;

            public List<OrderItemsBean> getOrder_items() {
                return order_items;
            }

            public void setOrder_items(List<OrderItemsBean> order_items) {
                this.order_items = order_items;
            }

            public List<InfoBean> getInfo() {
                return info;
            }

            public void setInfo(List<InfoBean> info) {
                this.info = info;
            }

            /**
             * One ordered product.
             */
            public static class OrderItemsBean {
                /**
                 * Each row keeps only the picture and the name, unlike the order detail model,
                 * which also carries attribute, price and count per product.
                 */
                private ItemBean item;

                public ItemBean getItem() {
                    return item;
                }

                public void setItem(ItemBean item) {
                    this.item = item;
                }

                /**
                 * The ordered product.
                 */
                public static class ItemBean {
                    private String product_img;
                    private String productname;

                    public String getProduct_img() {
                        return product_img;
                    }

                    public void setProduct_img(String product_img) {
                        this.product_img = product_img;
                    }

                    public String getProductname() {
                        return productname;
                    }

                    public void setProductname(String productname) {
                        this.productname = productname;
                    }
                }
            }

            /**
             * Order number, time, amount and states (pay_status "0"/"2", shipping_status "0"/"1",
             * trade_status 1 running, 2 done, 3 closed).
             */
            public static class InfoBean {
                /**
                 * orderid is an int and defaults to 0 when unset, while ordersn holds the order
                 * number as text.
                 */
                private int orderid;
                private String ordersn;
                private String addtime;
                /**
                 * order_amount is a double, and a missing amount reads as 0.0.
                 */
                private double order_amount;
                /**
                 * pay_status and shipping_status are Strings, so a test against the documented
                 * values needs equals, and "2".equals(pay_status) also stays false for null.
                 * trade_status is an int and is tested with ==.
                 */
                private String pay_status;
                private String shipping_status;
                private int trade_status;

                public int getOrderid() {
                    return orderid;
                }

                public void setOrderid(int orderid) {
                    this.orderid = orderid;
                }

                public String getOrdersn() {
                    return ordersn;
                }

                public void setOrdersn(String ordersn) {
                    this.ordersn = ordersn;
                }

                public String getAddtime() {
                    return addtime;
                }

                public void setAddtime(String addtime) {
                    this.addtime = addtime;
                }

                public double getOrder_amount() {
                    return order_amount;
                }

                public void setOrder_amount(double order_amount) {
                    this.order_amount = order_amount;
                }

                public String getPay_status() {
                    return pay_status;
                }

                public void setPay_status(String pay_status) {
                    this.pay_status = pay_status;
                }

                public String getShipping_status() {
                    return shipping_status;
                }

                public void setShipping_status(String shipping_status) {
                    this.shipping_status = shipping_status;
                }

                public int getTrade_status() {
                    return trade_status;
                }

                public void setTrade_status(int trade_status) {
                    this.trade_status = trade_status;
                }
            }
        }
    }
}
