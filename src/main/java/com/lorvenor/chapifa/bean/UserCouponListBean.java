/*
 * A coupon's name, amount and end date, held as plain fields.
 */
package com.lorvenor.chapifa.bean;

/**
 * A coupon of the user (the coupon screens list it).
 */
public class UserCouponListBean {
    private String name;
    private double amount;
    /**
     * The end date stays a String; nothing here parses or checks it.
     */
    private String enddate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }
}
