/*
 * Holds one payment option row for a list: its title, price text and end date as strings, plus a
 * check flag. check starts false, so a new list has no option chosen until setCheck(true) is
 * called. Keeping exactly one row checked is left to whoever sets the flags.
 */
package com.lorvenor.chapifa.bean;

/**
 * A payment option (yearly fee) of the pay screen; check marks the chosen one.
 */
public class PayTypeBean {
    private String title;
    private String price;
    private String enddate;
    private boolean check;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
