/*
 * Holds a depth count and the list of top-level categories. Each category carries its id, title,
 * small picture and a list of BrandListBean entries, each with a brand name and a logo picture.
 * The types only store values, so the depth number and the actual nesting of the list are not
 * checked against each other here.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * The product categories; deep is how many levels the category tree has.
 */
public class ClassifyBean {
    /**
     * A primitive int that reads 0 if never set.
     */
    private int deep;
    private List<ListBeanXX> list;

    public int getDeep() {
        return deep;
    }

    public void setDeep(int deep) {
        this.deep = deep;
    }

    public List<ListBeanXX> getList() {
        return list;
    }

    public void setList(List<ListBeanXX> list) {
        this.list = list;
    }

    /** One top-level category with its hot brands. */
    public static class ListBeanXX {
        /**
         * An int id that defaults to 0 when absent; colTitle is its display text.
         */
        private int colId;
        private String colTitle;
        private String pictureSmall;
        /**
         * Null when the category was given no brands, so readers should check it before looping.
         */
        private List<BrandListBean> brandList;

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

        public String getPictureSmall() {
            return pictureSmall;
        }

        public void setPictureSmall(String pictureSmall) {
            this.pictureSmall = pictureSmall;
        }

        public List<BrandListBean> getBrandList() {
            return brandList;
        }

        public void setBrandList(List<BrandListBean> brandList) {
            this.brandList = brandList;
        }

        /** One hot brand. */
        public static class BrandListBean {
            private String brandName;
            private String logoPic;

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getLogoPic() {
                return logoPic;
            }

            public void setLogoPic(String logoPic) {
                this.logoPic = logoPic;
            }
        }
    }
}
