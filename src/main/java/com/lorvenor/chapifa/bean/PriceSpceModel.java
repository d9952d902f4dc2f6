/*
 * Describes one priced spec combination: sale and market price, stock, picture, and the spec
 * values and properties it covers, all held as strings. It implements Serializable with only
 * String fields, so it can be written as is. Any numeric check or sum needs parsing, and a null or
 * blank price makes Double.parseDouble throw.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

/**
 * A priced spec combination coming back from the spec editor; prices and storage as text.
 */
public class PriceSpceModel implements Serializable {
    private String price;
    private String marketprice;
    /**
     * spec_values and spec_props are opaque strings here. This class neither splits nor validates
     * them.
     */
    private String spec_values;
    private String spec_props;
    private String storage;
    private String pic_url;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMarketprice() {
        return marketprice;
    }

    public void setMarketprice(String marketprice) {
        this.marketprice = marketprice;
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

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }
}
