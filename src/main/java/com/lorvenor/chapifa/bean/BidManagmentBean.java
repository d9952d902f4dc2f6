/*
 * Stores one price tier as two doubles, a minimum quantity and a description. It holds no
 * reference to other tiers, so ordering tiers and choosing one for a quantity happen elsewhere.
 */
package com.lorvenor.chapifa.bean;

/**
 * One price tier: the price (or activity price) from a minimum quantity on.
 */
public class BidManagmentBean {
    private double price;
    private double activityprice;
    /**
     * min_buycount defaults to 0 when unset, and no relation between price and activityprice is
     * enforced.
     */
    private int min_buycount;
    private String desc;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getActivityprice() {
        return activityprice;
    }

    public void setActivityprice(double activityprice) {
        this.activityprice = activityprice;
    }

    public int getMin_buycount() {
        return min_buycount;
    }

    public void setMin_buycount(int min_buycount) {
        this.min_buycount = min_buycount;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
