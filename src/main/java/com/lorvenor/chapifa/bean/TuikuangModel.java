/*
 * Nests a page of refund messages one level down: the object holds data, and data holds list. A
 * reader must therefore check both for null before iterating. Each entry pairs message text with
 * the order number, product name and picture of its order, plus a long timestamp and an int read
 * flag.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * A page of refund messages (data.list); readstatus 1 means read.
 */
public class TuikuangModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String title;
            private String productname;
            /**
             * ordersn is kept as a String, so order numbers with leading zeros or letters survive
             * unchanged.
             */
            private String ordersn;
            private String picurl;
            /**
             * timestamp is a long, so values beyond the int range fit; this class does not fix its
             * unit.
             */
            private long timestamp;
            /**
             * readstatus is a plain int. setReadstatus lets a screen mark an entry locally by
             * storing a new value.
             */
            private int readstatus;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getProductname() {
                return productname;
            }

            public void setProductname(String productname) {
                this.productname = productname;
            }

            public String getOrdersn() {
                return ordersn;
            }

            public void setOrdersn(String ordersn) {
                this.ordersn = ordersn;
            }

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(long timestamp) {
                this.timestamp = timestamp;
            }

            public int getReadstatus() {
                return readstatus;
            }

            public void setReadstatus(int readstatus) {
                this.readstatus = readstatus;
            }
        }
    }
}
