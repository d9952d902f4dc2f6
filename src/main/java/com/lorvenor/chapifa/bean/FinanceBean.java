package com.lorvenor.chapifa.bean;

/**
 * The shop's finance data: the balance that can be withdrawn.
 */
public class FinanceBean {
    private double money;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
