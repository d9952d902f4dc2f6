/*
 * Carries one recommended product's price, purchase count and picture address as plain fields that
 * start at 0 or null until the setters replace them.
 */
package com.lorvenor.chapifa.bean;

/**
 * A recommended product of the strict-selection list.
 */
public class StrictRecommendBean {
    private int id;

    public int getId() {
        return id;
    }

    private double memberprice;
    /**
     * buycount reads 0 both when unset and when the real count is zero.
     */
    private int buycount;
    private String picurl;

    public double getMemberprice() {
        return memberprice;
    }

    public void setMemberprice(double memberprice) {
        this.memberprice = memberprice;
    }

    public int getBuycount() {
        return buycount;
    }

    public void setBuycount(int buycount) {
        this.buycount = buycount;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }
}
