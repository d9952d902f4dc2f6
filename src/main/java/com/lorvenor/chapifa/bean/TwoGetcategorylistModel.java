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

            public static class ListBean implements Serializable {
                private String colId;
                private String colTitle;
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
