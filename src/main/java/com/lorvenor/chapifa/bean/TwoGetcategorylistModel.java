/*
 * Holds a category reply as plain getters and setters: data.list gives the second-level entries,
 * and each entry carries its title, its third-level list and its brand list. The third-level type
 * is an empty subclass of the matching type in GetcategorylistModel, so both models share one set
 * of third-level fields.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Second-level categories (data.list), each with its third level (list) and brands (brandList).
 */
public class TwoGetcategorylistModel {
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

        /**
         * Serializable, unlike DataBean and the outer model, so one entry can be serialized on its
         * own; its list and brandList go with it, so their elements must serialize too.
         */
        public static class ListBeanX implements Serializable {
            private String colTitle;
            private List<ListBean> list;
            private List<BrandListBean> brandList;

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

            public List<BrandListBean> getBrandList() {
                return brandList;
            }

            public void setBrandList(List<BrandListBean> brandList) {
                this.brandList = brandList;
            }

            /**
             * Adds nothing of its own; every field comes from the third-level type of
             * GetcategorylistModel.
             */
            public static class ListBean extends GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean {
            }

            public static class BrandListBean implements Serializable {
                private String logoPic;

                public String getLogoPic() {
                    return logoPic;
                }

                public void setLogoPic(String logoPic) {
                    this.logoPic = logoPic;
                }
            }
        }
    }
}
