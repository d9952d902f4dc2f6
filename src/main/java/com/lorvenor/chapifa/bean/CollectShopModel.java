/*
 * Pairs a shop's name and number with a list of ListBean entries, each holding only a picture
 * address; the getters return the stored values as they are.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * A shop the user collected, with some of its products.
 */
public class CollectShopModel {
    private String shopname;
    /**
     * Kept as a String rather than a number, so any leading zeros or non-digit characters stay as
     * given.
     */
    private String shopNo;

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getShopNo() {
        return shopNo;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }
    /**
     * Declared after the shop fields; it is null until setList is called.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** A product picture of the shop. */
    public static class ListBean {
        private String picurl;

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }
    }
}
