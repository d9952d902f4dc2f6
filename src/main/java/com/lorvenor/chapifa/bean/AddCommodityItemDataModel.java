/*
 * Carries a reply code and the list of a category's attributes. Each DataBean mixes the server's
 * description of an attribute (id, name, type, input type, values) with fields the form fills in
 * as the user edits. Because the user's entries live on these same objects, the list from getData
 * is the form's working state, and every holder of that list sees the edits.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The attributes of a product category, edited on the product form.
 */
public class AddCommodityItemDataModel {
    /**
     * code is 0 until set, and an int field cannot tell a missing value from a real 0.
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

    /** One attribute; myName, mTime1/mTime2 and type1/type2 hold what the user entered. */
    public static class DataBean implements Serializable {
        /**
         * DataBean implements Serializable and has only String, int and boolean fields, so a
         * single item can be serialized on its own; the outer model does not implement
         * Serializable.
         */
        private int attr_id;
        private String attr_name;
        private String attr_type;
        private String attr_input_type;
        /**
         * attr_values is kept as a single string, with no splitting or parsing here.
         */
        private String attr_values;
        private String myName;
        /**
         * Both times are plain strings; no format is checked, and mTime1 need not precede mTime2.
         */
        private String mTime1;
        private String mTime2;
        /**
         * type1 and type2 default to false and are independent, so nothing here stops both from
         * being true at once.
         */
        private boolean type1;
        private boolean type2;

        public int getAttr_id() {
            return attr_id;
        }

        public void setAttr_id(int attr_id) {
            this.attr_id = attr_id;
        }

        public String getAttr_name() {
            return attr_name;
        }

        public void setAttr_name(String attr_name) {
            this.attr_name = attr_name;
        }

        public String getAttr_type() {
            return attr_type;
        }

        public void setAttr_type(String attr_type) {
            this.attr_type = attr_type;
        }

        public String getAttr_input_type() {
            return attr_input_type;
        }

        public void setAttr_input_type(String attr_input_type) {
            this.attr_input_type = attr_input_type;
        }

        public String getAttr_values() {
            return attr_values;
        }

        public void setAttr_values(String attr_values) {
            this.attr_values = attr_values;
        }

        public String getMyName() {
            return myName;
        }

        public void setMyName(String myName) {
            this.myName = myName;
        }

        /**
         * The getter keeps the field's lower-case m, as in getmTime1, so the bean property name
         * stays mTime1.
         */
        public String getmTime1() {
            return mTime1;
        }

        public void setmTime1(String mTime1) {
            this.mTime1 = mTime1;
        }

        public String getmTime2() {
            return mTime2;
        }

        public void setmTime2(String mTime2) {
            this.mTime2 = mTime2;
        }

        public boolean isType1() {
            return type1;
        }

        public void setType1(boolean type1) {
            this.type1 = type1;
        }

        public boolean isType2() {
            return type2;
        }

        public void setType2(boolean type2) {
            this.type2 = type2;
        }
    }
}
