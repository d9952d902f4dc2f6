package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * A shipping template as loaded for editing: the entry with parentID 0 is the template itself, the
 * others are its region rows.
 */
public class MyNewTPAModel {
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

    /**
     * One template entry: the same fields as an edited row (NewTemplateModel).
     */
    public static class DataBean extends NewTemplateModel {
    }
}
