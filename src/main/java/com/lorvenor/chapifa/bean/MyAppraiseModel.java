package com.lorvenor.chapifa.bean;

/**
 * Review data; AllVideoBean is the video JSON kept in a review's content_serv (first review and
 * follow-up).
 */
public class MyAppraiseModel {

    /**
     * Videos and cover pictures of a review: videourl/picurl for the first one,
     * zj_videourl/zj_picurl for the follow-up.
     */
    public static class AllVideoBean {
        private String videourl;
        private String picurl;
        private String zj_videourl;
        private String zj_picurl;

        public String getVideourl() {
            return videourl;
        }

        public void setVideourl(String videourl) {
            this.videourl = videourl;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getZj_videourl() {
            return zj_videourl;
        }

        public void setZj_videourl(String zj_videourl) {
            this.zj_videourl = zj_videourl;
        }

        public String getZj_picurl() {
            return zj_picurl;
        }

        public void setZj_picurl(String zj_picurl) {
            this.zj_picurl = zj_picurl;
        }
    }
}
