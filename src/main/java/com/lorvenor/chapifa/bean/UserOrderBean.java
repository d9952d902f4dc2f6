/*
 * A list of orders, each with a numeric id, an order number string, an amount and an add time,
 * behind plain getters and setters.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * A page of the user's orders (userorderlist): each order's number, amount and time.
 */
public class UserOrderBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order of the list.
     */
    public static class ListBean {
        /**
         * orderid is an int and ordersn a String; they are separate fields of different types, and
         * neither is derived from the other here.
         */
        private int orderid;
        private String ordersn;
        private double order_amount;
        /**
         * addtime is kept as the raw String; no parsing or time zone is applied here.
         */
        private String addtime;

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

        public double getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(double order_amount) {
            this.order_amount = order_amount;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }
}
