/*
 * Carries a status code and a list of filter groups, each group holding its attribute values. Both
 * groups and values carry a boolean type flag, and each group also carries an int img_type. These
 * are plain fields a screen can flip in place, since the getters hand back the stored objects
 * themselves.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * The filter groups of a category (attribute values the list can be filtered by).
 */
public class ClassLyListDataModel {
    /**
     * Defaults to 0 when never set; what each code value means is not decided here.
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

    /** One filter group; type marks it expanded, img_type the state of its arrow. */
    public static class DataBean {
        private String name;
        /**
         * Starts false for a group where it was never set, and img_type starts at 0, so the flags
         * change only when a caller sets them.
         */
        private boolean type;
        private int img_type;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isType() {
            return type;
        }

        public void setType(boolean type) {
            this.type = type;
        }

        public int getImg_type() {
            return img_type;
        }

        public void setImg_type(int img_type) {
            this.img_type = img_type;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /** One attribute value; type marks it chosen. */
        public static class ListBean {
            private String attr_value;
            /**
             * Starts false, so every value reads as not chosen until a caller sets it.
             */
            private boolean type;

            public String getAttr_value() {
                return attr_value;
            }

            public void setAttr_value(String attr_value) {
                this.attr_value = attr_value;
            }

            public boolean isType() {
                return type;
            }

            public void setType(boolean type) {
                this.type = type;
            }
        }
    }
}
