package com.lorvenor.chapifa.bean;

/**
 * The user's chat conversations, one page.
 */
public class ChatMsgListFModel {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** The page itself: the same conversation list as ChatMsgListBean (its ListBean is this one's). */
    public static class DataBean extends ChatMsgListBean {
    }
}
