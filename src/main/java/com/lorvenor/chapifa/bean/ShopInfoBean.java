/*
 * Holds three strings for a shop, its name, notice and address, with plain getters and setters.
 */
package com.lorvenor.chapifa.bean;

/**
 * Shop information reply: name, notice and address (read by ShopSettingActivity).
 */
public class ShopInfoBean {
    /**
     * All three fields start null and stay null until their setters run.
     */
    private String shopName;
    private String shopNotice;
    private String shopAddress;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopNotice() {
        return shopNotice;
    }

    public void setShopNotice(String shopNotice) {
        this.shopNotice = shopNotice;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }
}
