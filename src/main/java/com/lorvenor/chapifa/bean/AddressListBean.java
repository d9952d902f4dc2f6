/*
 * Stores one delivery address as four strings (consignee, phone, area and street) with no id, so
 * two entries with the same text cannot be told apart through this object.
 */
package com.lorvenor.chapifa.bean;

/**
 * A delivery address of the user (list of the address screen).
 */
public class AddressListBean {
    private String consignee;
    /**
     * mobile stays a string, which keeps any leading zeros.
     */
    private String mobile;
    private String areaname;
    private String address;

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
}
