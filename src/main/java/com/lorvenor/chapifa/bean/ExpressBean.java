/*
 * Holds one express company as a numeric ID, a display name and a code, with getters and setters
 * named after the capitalised fields.
 */
package com.lorvenor.chapifa.bean;

/**
 * One express company a seller can ship with.
 */
public class ExpressBean {
    /**
     * Reads as 0 when never set.
     */
    private int ID;
    private String ExpressName;
    private String ExpressCode;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getExpressName() {
        return ExpressName;
    }

    public void setExpressName(String ExpressName) {
        this.ExpressName = ExpressName;
    }

    public String getExpressCode() {
        return ExpressCode;
    }

    public void setExpressCode(String ExpressCode) {
        this.ExpressCode = ExpressCode;
    }
}
