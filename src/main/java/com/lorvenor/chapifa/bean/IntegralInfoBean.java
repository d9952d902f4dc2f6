/*
 * Groups the points data into two lists, renwu entries of the nested RenwuBean type and model
 * entries of the top-level IntegralModelBean type. Both are plain mutable fields with no checks.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * The user's points information.
 */
public class IntegralInfoBean {
    /**
     * Starts null when never set, like model below, so a reader must check before iterating either
     * list.
     */
    private List<RenwuBean> renwu;
    /**
     * The element type is the separate IntegralModelBean class, not a nested class of this one.
     */
    private List<IntegralModelBean> model;

    public List<RenwuBean> getRenwu() {
        return renwu;
    }

    public void setRenwu(List<RenwuBean> renwu) {
        this.renwu = renwu;
    }

    public List<IntegralModelBean> getModel() {
        return model;
    }

    public void setModel(List<IntegralModelBean> model) {
        this.model = model;
    }

    /**
     * One points task.
     */
    public static class RenwuBean {
        private String title;
        private String desc;
        /**
         * Stored as text with no format check.
         */
        private String picurl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }
    }
}
