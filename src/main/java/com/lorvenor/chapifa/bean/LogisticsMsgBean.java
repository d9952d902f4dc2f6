/*
 * Wraps the tracking steps of one shipment by reusing LogisticsModel.DataBean.ExpressBean, so the
 * same Traces list type serves both this message and the tracking reply. ListBean describes one
 * message row on its own; the outer class holds no list of it. Accessors only read and write
 * fields, so unset values stay null or 0.
 */
package com.lorvenor.chapifa.bean;

/**
 * Logistics messages of the user.
 */
public class LogisticsMsgBean {
    /** The tracking steps of one shipment (express_detail). */
    private LogisticsModel.DataBean.ExpressBean express;

    public LogisticsModel.DataBean.ExpressBean getExpress() {
        return express;
    }

    public void setExpress(LogisticsModel.DataBean.ExpressBean express) {
        this.express = express;
    }

    /**
     * One message.
     */
    public static class ListBean {
        /**
         * A long holds both second and millisecond values; a reader comparing it with
         * System.currentTimeMillis must know which one was stored.
         */
        private long timestamp; // seconds or milliseconds
        private String title;
        private String productname;
        private String picurl;
        private int readstatus; // 0 is unread
        /**
         * Stored as a String, so leading zeros or letters in a shipment number survive unchanged.
         */
        private String shipno;

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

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

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public int getReadstatus() {
            return readstatus;
        }

        public void setReadstatus(int readstatus) {
            this.readstatus = readstatus;
        }

        public String getShipno() {
            return shipno;
        }

        public void setShipno(String shipno) {
            this.shipno = shipno;
        }
    }
}
