/*
 * Holds one seckill product: an id, picture link, name, activity, member and market prices, a
 * coupon text and the activity's begin and end times.
 */
package com.lorvenor.chapifa.bean;

/**
 * A seckill product; beginTime/endTime as "yyyy-MM-dd HH:mm:ss".
 */
public class SeckillProductListBean {
    /**
     * There is a getter but no setter, so the id changes only when the field is written directly;
     * otherwise it reads 0.
     */
    private int id;

    public int getId() {
        return id;
    }

    private String picurl;
    private String productname;
    /**
     * The three prices are separate doubles, and no check here orders them against each other or
     * against zero.
     */
    private double activityprice;
    private double memberprice;
    private double marketprice;
    private String coupon;
    /**
     * To compare these times or count down from them, parse them with SimpleDateFormat("yyyy-MM-dd
     * HH:mm:ss"); text that does not match the pattern makes parse throw ParseException.
     */
    private String beginTime;
    private String endTime;

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public double getActivityprice() {
        return activityprice;
    }

    public void setActivityprice(double activityprice) {
        this.activityprice = activityprice;
    }

    public double getMemberprice() {
        return memberprice;
    }

    public void setMemberprice(double memberprice) {
        this.memberprice = memberprice;
    }

    public double getMarketprice() {
        return marketprice;
    }

    public void setMarketprice(double marketprice) {
        this.marketprice = marketprice;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
