/*
 * Models categories nested as data, then top-level entries, then each entry's sub-entries, with
 * both levels holding a colId and a colTitle. Unlike ShopDataModel, none of its classes implements
 * Serializable, so these entries cannot go through Java serialization.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * Shop categories in two levels (data.list, each with its own list), each with a colId.
 */
public class SorShopFLListModel {
    /**
     * Null until setData runs.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        public static class ListBeanX {
            /**
             * Defaults to 0 when absent, so 0 cannot be told apart from a missing id.
             */
            private int colId;
            private String colTitle;
            /**
             * Null until set, so a top-level entry without sub-entries reads null rather than an
             * empty list.
             */
            private List<ListBean> list;

            public int getColId() {
                return colId;
            }

            public void setColId(int colId) {
                this.colId = colId;
            }

            public String getColTitle() {
                return colTitle;
            }

            public void setColTitle(String colTitle) {
                this.colTitle = colTitle;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {
                private int colId;
                private String colTitle;

                public int getColId() {
                    return colId;
                }

                public void setColId(int colId) {
                    this.colId = colId;
                }

                public String getColTitle() {
                    return colTitle;
                }

                public void setColTitle(String colTitle) {
                    this.colTitle = colTitle;
                }
            }
        }
    }
}
