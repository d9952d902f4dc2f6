package com.lorvenor.chapifa.bean;

/**
 * A price bar of the demo chart: a price and its time label.
 */
public class NewDemoModel {
    private double price;
    private String time;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
