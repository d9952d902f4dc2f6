/*
 * Holds six on/off switches for the Me screen, each a boolean with an is-getter and a setter.
 */
package com.lorvenor.chapifa.bean;

/**
 * Switches of the Me screen.
 */
public class SettingModel {
    /**
     * Every switch starts false until it is set, so an unset switch reads as off. The getters use
     * the is prefix, which JavaBeans tools map to properties named after the fields.
     */
    private boolean buysale;
    private boolean daohang;
    private boolean jianding;
    private boolean lahei;
    private boolean qunfa;
    private boolean showhits;

    public boolean isBuysale() {
        return buysale;
    }

    public void setBuysale(boolean buysale) {
        this.buysale = buysale;
    }

    public boolean isDaohang() {
        return daohang;
    }

    public void setDaohang(boolean daohang) {
        this.daohang = daohang;
    }

    public boolean isJianding() {
        return jianding;
    }

    public void setJianding(boolean jianding) {
        this.jianding = jianding;
    }

    public boolean isLahei() {
        return lahei;
    }

    public void setLahei(boolean lahei) {
        this.lahei = lahei;
    }

    public boolean isQunfa() {
        return qunfa;
    }

    public void setQunfa(boolean qunfa) {
        this.qunfa = qunfa;
    }

    public boolean isShowhits() {
        return showhits;
    }

    public void setShowhits(boolean showhits) {
        this.showhits = showhits;
    }
}
