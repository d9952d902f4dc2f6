/*
 * Pairs a sku id with a count, plus a picture and a price that are set afterwards through setters.
 * The only constructor takes the id and the count, so no instance can be made without passing
 * both.
 */
package com.lorvenor.chapifa.bean;

/**
 * One chosen sku and its count; the list of them goes to the server as JSON.
 */
public class GoodBean {
    private String good_id;
    private int goods_num;
    private String pic_url;
    private double price;

    /**
     * For example, new GoodBean("12", 3) gives good_id "12" and goods_num 3. pic_url stays null
     * and price stays 0.0 until their setters run.
     */
    public GoodBean(String good_id, int goods_num) {
        this.good_id = good_id;
        this.goods_num = goods_num;
    }

    public String getGood_id() {
        return good_id;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
