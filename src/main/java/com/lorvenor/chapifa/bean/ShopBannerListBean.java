package com.lorvenor.chapifa.bean;

import java.io.Serializable;

/**
 * One banner of the seller's shop home page; passed whole as the "data" extra.
 */
public class ShopBannerListBean implements Serializable {
    private int ID;
    private String APPpicurl;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getAPPpicurl() {
        return APPpicurl;
    }

    public void setAPPpicurl(String APPpicurl) {
        this.APPpicurl = APPpicurl;
    }
}
