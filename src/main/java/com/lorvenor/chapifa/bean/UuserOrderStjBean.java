package com.lorvenor.chapifa.bean;

/**
 * Order statistics of the shop: the number of orders and their amount.
 */
public class UuserOrderStjBean {
    private int count;
    private double amount;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
