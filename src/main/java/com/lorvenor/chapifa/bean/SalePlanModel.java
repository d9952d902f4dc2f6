/*
 * Holds the progress steps of an after-sale request as a list of DataBean. Each step pairs a
 * LogBean, holding creator, time, contents and a title, with a list of pictures that have small
 * and big links. The steps keep the order in which the list was given; this class does no sorting.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * Progress log of an after-sale request.
 */
public class SalePlanModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One log step with its pictures.
     */
    public static class DataBean {
        private LogBean log;
        /**
         * Set separately from log and null until setPic_list runs, so a step can have a log with
         * no picture list.
         */
        private List<PicListBean> pic_list;

        public LogBean getLog() {
            return log;
        }

        public void setLog(LogBean log) {
            this.log = log;
        }

        public List<PicListBean> getPic_list() {
            return pic_list;
        }

        public void setPic_list(List<PicListBean> pic_list) {
            this.pic_list = pic_list;
        }

        /**
         * Who did what and when (createTime as "yyyy-MM-dd HH:mm...").
         */
        public static class LogBean {
            /**
             * Because the date and time fields are zero-padded, comparing two values as text gives
             * their time order, but only when both values follow the same pattern.
             */
            private String createTime;
            private String creater;
            private String contents;
            private String afterSaleTitle;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCreater() {
                return creater;
            }

            public void setCreater(String creater) {
                this.creater = creater;
            }

            public String getContents() {
                return contents;
            }

            public void setContents(String contents) {
                this.contents = contents;
            }

            public String getAfterSaleTitle() {
                return afterSaleTitle;
            }

            public void setAfterSaleTitle(String afterSaleTitle) {
                this.afterSaleTitle = afterSaleTitle;
            }
        }

        /**
         * A picture, small and big.
         */
        public static class PicListBean {
            private String picSmall;
            /**
             * The small and big links are set on their own, so one may be null while the other is
             * set.
             */
            private String picBig;

            public String getPicSmall() {
                return picSmall;
            }

            public void setPicSmall(String picSmall) {
                this.picSmall = picSmall;
            }

            public String getPicBig() {
                return picBig;
            }

            public void setPicBig(String picBig) {
                this.picBig = picBig;
            }
        }
    }
}
