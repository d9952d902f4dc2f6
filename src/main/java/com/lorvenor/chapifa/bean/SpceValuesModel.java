/*
 * Holds the sale data of one spec combination as strings: disabled state, price, activity and
 * market prices, spec value ids, spec property text, storage and picture address, plus an int
 * goods id. Numeric values such as price and storage are kept as text, so callers must parse them
 * before doing arithmetic. The class implements Serializable so instances can go through Java
 * serialization.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class SpceValuesModel implements Serializable {

    /**
     * "disabled": "disabled",
     *                 "disabled": "normal",
     *                 "price": "1.5",
     *                 "marketprice": "0.00",
     *                 "activityprice": "0.00",
     *                 "spec_values": "1937",
     *                 "spec_props": "[7:29-SPEC个:20基础类目:117产地]",
     *                 "storage": "0",
     *                 "good_id": "7",
     *                 "pic_url": 图片地址
     */

    private String disabled;
    private String price;
    private String activityprice;
    private String spec_values;
    private String spec_props;
    private String storage;
    private String pic_url;
    /**
     * Starts as an empty string so getMarketprice returns non-null when nothing is set. The
     * constructor still overwrites it with whatever is passed, including null.
     */
    private String marketprice= "";
    /**
     * The constructor does not set this, so it stays 0 until setGood_id is called.
     */
    private int good_id;


    public int getGood_id() {
        return good_id;
    }

    public void setGood_id(int good_id) {
        this.good_id = good_id;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getMarketprice() {
        return marketprice;
    }

    public void setMarketprice(String marketprice) {
        this.marketprice = marketprice;
    }

    /**
     * Arguments map in order to disabled, price, activityprice, spec_values, spec_props, storage,
     * pic_url and marketprice. Swapping two adjacent strings compiles without error but stores
     * them in the wrong fields. There is no other constructor, so every instance is built here.
     */
    public SpceValuesModel(String disable, String pirce, String activityprice, String spcevalues, String specprops, String storage ,String pic_url ,String marketprices) {
        this.disabled = disable;
        this.price = pirce;
        this.activityprice = activityprice;
        this.spec_values = spcevalues;
        this.spec_props = specprops;
        this.storage = storage;
        this.pic_url = pic_url;
        this.marketprice =marketprices;
    }

    public String getDisabled() {
        return disabled;
    }

    public void setDisabled(String disabled) {
        this.disabled = disabled;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getActivityprice() {
        return activityprice;
    }

    public void setActivityprice(String activityprice) {
        this.activityprice = activityprice;
    }

    public String getSpec_values() {
        return spec_values;
    }

    public void setSpec_values(String spec_values) {
        this.spec_values = spec_values;
    }

    public String getSpec_props() {
        return spec_props;
    }

    public void setSpec_props(String spec_props) {
        this.spec_props = spec_props;
    }

    public String getStorage() {
        return storage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

}
