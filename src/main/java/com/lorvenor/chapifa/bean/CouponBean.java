/*
 * Stores one coupon's two amounts, its validity times as text and a count; nothing here checks the
 * dates or the amounts against each other.
 */
package com.lorvenor.chapifa.bean;

/**
 * A coupon of a product: take price off from minusprice on, valid from begintime to endtime.
 */
public class CouponBean {
    private double price;
    /**
     * Both amounts are doubles that read 0.0 when never set.
     */
    private double minusprice;
    /**
     * Both times are Strings kept as given; this class neither parses them nor compares them with
     * the current time.
     */
    private String begintime;
    private String endtime;
    /**
     * An int count that reads 0 when never set.
     */
    private int count;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getMinusprice() {
        return minusprice;
    }

    public void setMinusprice(double minusprice) {
        this.minusprice = minusprice;
    }

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
