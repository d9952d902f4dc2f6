/*
 * Holds the platform category tree in three levels. DataBean wraps a list of first-level entries;
 * each has second-level entries, and each of those has third-level leaves that add a small
 * picture. Every level from the first one down is Serializable, so a first-level list can go into
 * an Intent whole. The outer wrapper and DataBean are not Serializable and stay out of that path.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Platform categories in three levels, parsed when the platform has three levels.
 */
public class GetcategorylistModel {
    /**
     * Null until set. Readers reach the first level through getData().getList().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A null or empty list means there are no first-level categories to show or to pass on.
         */
        private List<ListBeanXX> list;

        public List<ListBeanXX> getList() {
            return list;
        }

        public void setList(List<ListBeanXX> list) {
            this.list = list;
        }

        /**
         * A first-level category; the list goes to ThreeAActivity in an Intent.
         */
        public static class ListBeanXX implements Serializable {
            private String colId; // for the pick ThreeAActivity reports
            private String colTitle;
            /**
             * Written out with its owner when the entry goes into an Intent, so the List object
             * itself must be serializable, as ArrayList is. A non-serializable list makes the
             * write fail with NotSerializableException.
             */
            private List<ListBeanX> list; // second-level categories

            public String getColId() {
                return colId;
            }

            public void setColId(String colId) {
                this.colId = colId;
            }

            public String getColTitle() {
                return colTitle;
            }

            public void setColTitle(String colTitle) {
                this.colTitle = colTitle;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            public void setList(List<ListBeanX> list) {
                this.list = list;
            }

            /**
             * A second-level category.
             */
            public static class ListBeanX implements Serializable {
                /**
                 * A String, like the first level's id. The home page's CategoryBean keeps colId as
                 * an int, so moving an id between the two needs a conversion.
                 */
                private String colId;
                private String colTitle;
                private List<ListBean> list; // third-level categories

                public String getColId() {
                    return colId;
                }

                public void setColId(String colId) {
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

                /**
                 * A third-level category.
                 */
                public static class ListBean implements Serializable {
                    /**
                     * A leaf: this level holds no list, so the tree stops at depth three. No class
                     * in the tree declares serialVersionUID, so Java derives one from each class's
                     * shape.
                     */
                    private String colId;
                    private String colTitle;
                    /**
                     * Null when not set. Only the third level carries a picture in this tree.
                     */
                    private String pictureSmall;

                    public String getColId() {
                        return colId;
                    }

                    public void setColId(String colId) {
                        this.colId = colId;
                    }

                    public String getColTitle() {
                        return colTitle;
                    }

                    public void setColTitle(String colTitle) {
                        this.colTitle = colTitle;
                    }

                    public String getPictureSmall() {
                        return pictureSmall;
                    }

                    public void setPictureSmall(String pictureSmall) {
                        this.pictureSmall = pictureSmall;
                    }
                }
            }
        }
    }
}
