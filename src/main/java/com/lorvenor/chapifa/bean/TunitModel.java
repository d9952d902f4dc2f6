/*
 * Holds a reply code and a list of unit entries, each only a name; the list is null until set, and
 * the code is stored without any check.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * Product units.
 */
public class TunitModel {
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
        /**
         * name is the entry's whole content; duplicates are neither removed nor detected.
         */
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
