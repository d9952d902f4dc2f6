/*
 * Holds the title, picture link, page link and description of a WeChat share as four strings.
 */
package com.lorvenor.chapifa.bean;

/**
 * WeChat share content given as JSON.
 */
public class ShareInfoBean {
    /**
     * The field names contain underscores, so any tool that binds keys by field name needs keys
     * with the same spelling. Each value stays null until it is set.
     */
    private String wx_title;
    private String wx_pic;
    private String wx_url;
    private String wx_desc;

    public String getWx_title() {
        return wx_title;
    }

    public void setWx_title(String wx_title) {
        this.wx_title = wx_title;
    }

    public String getWx_pic() {
        return wx_pic;
    }

    public void setWx_pic(String wx_pic) {
        this.wx_pic = wx_pic;
    }

    public String getWx_url() {
        return wx_url;
    }

    public void setWx_url(String wx_url) {
        this.wx_url = wx_url;
    }

    public String getWx_desc() {
        return wx_desc;
    }

    public void setWx_desc(String wx_desc) {
        this.wx_desc = wx_desc;
    }
}
