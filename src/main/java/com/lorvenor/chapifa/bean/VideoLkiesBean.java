package com.lorvenor.chapifa.bean;

/**
 * Like count after a like or unlike.
 */
public class VideoLkiesBean {
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
