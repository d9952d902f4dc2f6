/*
 * Holds the reply's int code, an error message text and a DataBean carrying one int id.
 */
package com.lorvenor.chapifa.bean;

/**
 * The reply to saving an edited product: data.id is the product's id.
 */
public class CompileBabyModel {
    private int code;
    private String errmsg;
    /**
     * Null when never set, so reading data.id needs a null check first.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A primitive int that reads 0 when never set.
         */
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
