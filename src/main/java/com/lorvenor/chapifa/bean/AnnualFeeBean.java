package com.lorvenor.chapifa.bean;

/**
 * The shop annual fee offer shown when applying for a shop.
 */
public class AnnualFeeBean {
    private double money;
    private String desc;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
