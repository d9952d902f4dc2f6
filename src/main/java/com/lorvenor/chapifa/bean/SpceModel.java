/*
 * Models a spec list reply: a code and a list of specs, each spec holding an id, a name and its
 * values, plus show and type flags. DataBean and SpecValuesBean implement Serializable, so a spec
 * can be serialized whole with its values, while the outer SpceModel cannot. Apart from one full
 * constructor on SpecValuesBean, every member is a plain getter or setter. Both flags on each spec
 * and the flag on each value start false.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Spec list reply: each spec (data) with its values; show and type are local selection state.
 */
public class SpceModel {
    /**
     * An int that defaults to 0 when absent; nothing here interprets it.
     */
    private int code;
    /**
     * Null until setData runs.
     */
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

    public static class DataBean implements Serializable {
        /**
         * An int id, while spec_value_id on each value is a string. The spec_id on a value is an
         * int again, so matching a value to its spec compares ints.
         */
        private int spec_id;
        private String spec_name;
        private List<SpecValuesBean> spec_values;
        /**
         * show and type are independent flags; setting one never changes the other.
         */
        private boolean show;
        private boolean type;

        public int getSpec_id() {
            return spec_id;
        }

        public void setSpec_id(int spec_id) {
            this.spec_id = spec_id;
        }

        public String getSpec_name() {
            return spec_name;
        }

        public void setSpec_name(String spec_name) {
            this.spec_name = spec_name;
        }

        public List<SpecValuesBean> getSpec_values() {
            return spec_values;
        }

        public void setSpec_values(List<SpecValuesBean> spec_values) {
            this.spec_values = spec_values;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public boolean isType() {
            return type;
        }

        public void setType(boolean type) {
            this.type = type;
        }

        /**
         * One spec value; spec_private_value_id is a local id given when it is chosen, type marks it chosen.
         */
        public static class SpecValuesBean implements Serializable {
            /**
             * A string id, unlike the int spec_id beside it.
             */
            private String spec_value_id;
            private int spec_id;
            private String spec_value;
            private String spec_alias;
            private String spec_image;
            /**
             * Stored as given; nothing here sorts values by it.
             */
            private int sort;
            private boolean type;
            /**
             * The full constructor does not set this, so it stays null until
             * setSpec_private_value_id runs.
             */
            private String spec_private_value_id;

            /**
             * Leaves every field at its default: strings null, ints 0 and type false.
             */
            public SpecValuesBean() {
            }

            /**
             * Sets every field except spec_private_value_id. For example, new SpecValuesBean("7",
             * 3, "Red", null, null, 1, true) gives a value already marked chosen, with alias,
             * image and private id all null.
             */
            public SpecValuesBean(String spec_value_id, int spec_id, String spec_value, String spec_alias, String spec_image, int sort, boolean type) {
                this.spec_value_id = spec_value_id;
                this.spec_id = spec_id;
                this.spec_value = spec_value;
                this.spec_alias = spec_alias;
                this.spec_image = spec_image;
                this.sort = sort;
                this.type = type;
            }

            public String getSpec_value_id() {
                return spec_value_id;
            }

            public void setSpec_value_id(String spec_value_id) {
                this.spec_value_id = spec_value_id;
            }

            public int getSpec_id() {
                return spec_id;
            }

            public void setSpec_id(int spec_id) {
                this.spec_id = spec_id;
            }

            public String getSpec_value() {
                return spec_value;
            }

            public void setSpec_value(String spec_value) {
                this.spec_value = spec_value;
            }

            public String getSpec_alias() {
                return spec_alias;
            }

            public void setSpec_alias(String spec_alias) {
                this.spec_alias = spec_alias;
            }

            public String getSpec_image() {
                return spec_image;
            }

            public void setSpec_image(String spec_image) {
                this.spec_image = spec_image;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public boolean isType() {
                return type;
            }

            public void setType(boolean type) {
                this.type = type;
            }

            public String getSpec_private_value_id() {
                return spec_private_value_id;
            }

            public void setSpec_private_value_id(String spec_private_value_id) {
                this.spec_private_value_id = spec_private_value_id;
            }
        }
    }
}
