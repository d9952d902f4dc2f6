package com.lorvenor.chapifa.bean;

/**
 * Plain server answer: a code (0 is success) and a message.
 */
public class MyDataModel {
    private int code;
    private String errmsg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
