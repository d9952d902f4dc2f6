package com.lorvenor.chapifa.bean;

/**
 * WeChat pay order reply: the fields of a WeChat PayReq and the number of the order it pays.
 */
public class WxPayBean extends PayWxModel.DataBean {
    private String orderno;

    public String getOrderno() {
        return orderno;
    }
}
