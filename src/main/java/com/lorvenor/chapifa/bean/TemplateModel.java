/*
 * Holds a reply with an int code and a list of freight template entries, each a numeric key and a
 * name; the list is null until set, and the getter returns that same list.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * Freight templates of the shop.
 */
public class TemplateModel {
    /**
     * code is kept as received; this class compares it against no success value.
     */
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

    public static class DataBean {
        private int ID;
        private String templateName;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getTemplateName() {
            return templateName;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }
    }
}
