package com.lorvenor.chapifa.bean;

/**
 * The new-user coupon state: whether one is available and its amount.
 */
public class MainCouponModel {
    private boolean isgetnewusercoupon;
    private double amount;

    public boolean isIsgetnewusercoupon() {
        return isgetnewusercoupon;
    }

    public void setIsgetnewusercoupon(boolean isgetnewusercoupon) {
        this.isgetnewusercoupon = isgetnewusercoupon;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
