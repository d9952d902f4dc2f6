/*
 * Describes one shipment: the carrier by shipping_id and shipping_name, an express code, a
 * tracking number and the product lines packed in it. When an order is split, each part is its own
 * instance with per-line counts, and the class does not check that the parts add up to the ordered
 * amounts.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * One shipment of an order (the whole order, or one part of a split), sent as JSON.
 */
public class BreakOrderSendBean {
    /**
     * shipping_id defaults to 0 when unset and is not checked against shipping_name.
     */
    private int shipping_id;
    private String shipping_name;
    private String expresscode;
    private String tracknum;
    /**
     * Null until setList is called, so a shipment whose lines were never set has a null list, not
     * an empty one.
     */
    private List<ListBean> list;

    public int getShipping_id() {
        return shipping_id;
    }

    public void setShipping_id(int shipping_id) {
        this.shipping_id = shipping_id;
    }

    public String getShipping_name() {
        return shipping_name;
    }

    public void setShipping_name(String shipping_name) {
        this.shipping_name = shipping_name;
    }

    public String getExpresscode() {
        return expresscode;
    }

    public void setExpresscode(String expresscode) {
        this.expresscode = expresscode;
    }

    public String getTracknum() {
        return tracknum;
    }

    public void setTracknum(String tracknum) {
        this.tracknum = tracknum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One product line of a shipment; productcount is how many go in it, orderNum how many were
     * ordered.
     */
    public static class ListBean {
        private int order_itemid;
        private String productname;
        private String product_attr;
        /**
         * Nothing here enforces productcount <= orderNum; for example, an order of 5 split into
         * shipments of 3 and 2 relies on the caller keeping 3 + 2 = 5.
         */
        private int productcount;
        /**
         * orderNum is camel case while productcount and order_itemid are not, and each getter
         * follows its field's name.
         */
        private int orderNum;

        public int getOrder_itemid() {
            return order_itemid;
        }

        public void setOrder_itemid(int order_itemid) {
            this.order_itemid = order_itemid;
        }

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

        public int getProductcount() {
            return productcount;
        }

        public void setProductcount(int productcount) {
            this.productcount = productcount;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }
    }
}
