package com.lorvenor.chapifa.bean;

/**
 * One report reason of a live room, with its checked flag.
 */
public class LiveReportTypeBean {
    private String reason;
    private boolean check;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
