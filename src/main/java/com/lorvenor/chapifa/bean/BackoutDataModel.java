/*
 * Holds a reply code and a list of express companies, each given only by its name. A pick is
 * therefore identified by that string alone, and two entries with the same name cannot be told
 * apart.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * The express companies a buyer can pick when sending goods back.
 */
public class BackoutDataModel {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One express company. */
    public static class DataBean {
        private String expressName;

        public String getExpressName() {
            return expressName;
        }

        public void setExpressName(String expressName) {
            this.expressName = expressName;
        }
    }
}
