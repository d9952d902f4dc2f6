/*
 * Holds a shop's certification record as plain mutable fields, each with a getter and a setter
 * that nothing checks or derives. shopType and status are ints that start at 0. Every String field
 * starts as null until a setter assigns it, so any reader must treat each text or picture field as
 * possibly absent.
 */
package com.lorvenor.chapifa.bean;

/**
 * The shop's stored certification data. zizhi2 is a JSON array of picture keys.
 */
public class StoreApproveModel {
    /**
     * shopType and status are bare int codes. The class defines no constants for them, so their
     * meanings are fixed only by the code that sets and reads them, and an unset record reads 0
     * for both.
     */
    private int shopType;
    private int status;
    /**
     * remark sits beside status as free text and stays null when nothing was assigned.
     */
    private String remark;
    private String realName;
    private String idCard;
    private String idCardPic1;
    private String idCardPic2;
    private String shouchiIdCard;
    private String companyName;
    private String yingyezhizhao;
    private String zizhi1;
    /**
     * zizhi2 stays one raw String here. Splitting it into separate entries happens outside this
     * class, so null or empty text reaches that code unchanged.
     */
    private String zizhi2;
    private String daimazheng;
    private String address;

    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdCardPic1() {
        return idCardPic1;
    }

    public void setIdCardPic1(String idCardPic1) {
        this.idCardPic1 = idCardPic1;
    }

    public String getIdCardPic2() {
        return idCardPic2;
    }

    public void setIdCardPic2(String idCardPic2) {
        this.idCardPic2 = idCardPic2;
    }

    public String getShouchiIdCard() {
        return shouchiIdCard;
    }

    public void setShouchiIdCard(String shouchiIdCard) {
        this.shouchiIdCard = shouchiIdCard;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getYingyezhizhao() {
        return yingyezhizhao;
    }

    public void setYingyezhizhao(String yingyezhizhao) {
        this.yingyezhizhao = yingyezhizhao;
    }

    public String getZizhi1() {
        return zizhi1;
    }

    public void setZizhi1(String zizhi1) {
        this.zizhi1 = zizhi1;
    }

    public String getZizhi2() {
        return zizhi2;
    }

    /**
     * Stores the text exactly as given, with no check that it parses.
     */
    public void setZizhi2(String zizhi2) {
        this.zizhi2 = zizhi2;
    }

    public String getDaimazheng() {
        return daimazheng;
    }

    public void setDaimazheng(String daimazheng) {
        this.daimazheng = daimazheng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
