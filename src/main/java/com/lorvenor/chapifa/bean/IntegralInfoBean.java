package com.lorvenor.chapifa.bean;

/**
 * The user's points information.
 */
public class IntegralInfoBean {

    /**
     * One points task.
     */
    public static class RenwuBean {
        private String title;
        private String desc;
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
