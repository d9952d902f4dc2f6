/*
 * Holds a reply code and a list of delivery addresses. Each DataBean pairs an address id with the
 * consignee, phone, area and street text, plus an is_cb flag. The class only stores values, so
 * choosing, ordering or filtering addresses happens in its callers.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * Delivery addresses shown in the chat address picker.
 */
public class AddRessListModel {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        // Returns null until setData is called, so callers need a null check as well as an empty
        // check.
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One address. */
    public static class DataBean {
        private int id;
        private String consignee;
        /**
         * mobile is a String, so leading zeros and a plus sign survive where an int would lose
         * them.
         */
        private String mobile;
        private String areaname;
        private String address;
        /**
         * is_cb defaults to false, and its getter is named isIs_cb after the field.
         */
        private boolean is_cb;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAreaname() {
            return areaname;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public boolean isIs_cb() {
            return is_cb;
        }

        public void setIs_cb(boolean is_cb) {
            this.is_cb = is_cb;
        }
    }
}
