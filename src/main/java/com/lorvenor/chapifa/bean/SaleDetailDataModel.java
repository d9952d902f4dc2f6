/*
 * Wraps one after-sale request in data, whose pic_list holds the request's pictures as small
 * picture links.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * After-sale details.
 */
public class SaleDetailDataModel {
    /**
     * Null until set, so reaching the pictures takes two null checks: first data, then its
     * pic_list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The after-sale request with its pictures.
     */
    public static class DataBean {
        private List<PicListBean> pic_list;

        public List<PicListBean> getPic_list() {
            return pic_list;
        }

        public void setPic_list(List<PicListBean> pic_list) {
            this.pic_list = pic_list;
        }

        /**
         * A picture of the request.
         */
        public static class PicListBean {
            private String picSmall;

            public String getPicSmall() {
                return picSmall;
            }

            public void setPicSmall(String picSmall) {
                this.picSmall = picSmall;
            }
        }
    }
}
