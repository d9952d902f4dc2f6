/*
 * Describes one shipment: order id, delivery address, and two nested parts, InfoBean for the
 * express company code and name and ExpressBean for the tracking number. All fields are plain
 * mutable values with no checks. Info and express can therefore be null, and readers must guard
 * before reaching into them.
 */
package com.lorvenor.chapifa.bean;

/**
 * One recent shipment shown in the Me page's scrolling logistics row.
 */
public class LastLogistBean {
    /**
     * Defaults to 0 when never set.
     */
    private int orderid;
    private InfoBean info;
    private ExpressBean express;
    /**
     * May be null; a display should not assume it is filled in.
     */
    private String address;

    public int getOrderid() {
        return orderid;
    }

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }

    /**
     * Returns the nested object itself, which is null unless setInfo ran.
     */
    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public ExpressBean getExpress() {
        return express;
    }

    public void setExpress(ExpressBean express) {
        this.express = express;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The express company of the shipment.
     */
    public static class InfoBean {
        /**
         * The capitalised field names are kept as they stand, and the accessors add get or set to
         * them, giving getExpressCode and getExpressName.
         */
        private String ExpressCode;
        private String ExpressName;

        public String getExpressCode() {
            return ExpressCode;
        }

        public void setExpressCode(String ExpressCode) {
            this.ExpressCode = ExpressCode;
        }

        public String getExpressName() {
            return ExpressName;
        }

        public void setExpressName(String ExpressName) {
            this.ExpressName = ExpressName;
        }
    }

    /**
     * The tracking data of the shipment.
     */
    public static class ExpressBean {
        private String LogisticCode; // tracking number

        /**
         * Null unless setLogisticCode ran.
         */
        public String getLogisticCode() {
            return LogisticCode;
        }

        public void setLogisticCode(String LogisticCode) {
            this.LogisticCode = LogisticCode;
        }
    }
}
