/*
 * One product of the "guess you like" list, with a name, an activity price, a picture and the type
 * value that MultiItemEntity exposes to the adapter.
 */
package com.lorvenor.chapifa.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One "guess you like" product; the item type picks the row layout (1 top, 2 normal).
 */
public class GuessLikeListBean implements MultiItemEntity {
    private String productname;
    private double activityprice;
    private String picurl;
    /**
     * Defaults to 0, which matches neither row type. The type has to be set to 1 or 2 explicitly
     * before either layout can apply.
     */
    private int itemType;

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

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
