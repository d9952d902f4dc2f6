/*
 * A VIP offer's title, price and description, held as plain fields.
 */
package com.lorvenor.chapifa.bean;

/**
 * The VIP offer shown on the VIP page.
 */
public class VipShowBean {
    private String title;
    /**
     * money is a double and is not formatted or rounded here.
     */
    private double money;
    private String desc;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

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
