/*
 * Holds one page of the video feed as a total and a list of videos; each video keeps plain fields
 * only, with no checks or derived values.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * A page of videos for the video tab: each with its id, title, cover, play address, author and
 * like and comment counts.
 */
public class VideoListBean {
    /**
     * total defaults to 0 and is set apart from list, which is null until set; the two are not
     * kept in step here.
     */
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** One video of the feed. */
    public static class ListBean {
        /**
         * id is the int key of a video; title, picurl, videourl and nickname are Strings passed
         * through unchanged.
         */
        private int id;
        private String title;
        private String picurl;
        private String videourl;
        private String nickname;
        /**
         * likes and comments are plain int counts that default to 0; no setter bounds them, so any
         * value given is kept as it is.
         */
        private int likes;
        private int comments;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getVideourl() {
            return videourl;
        }

        public void setVideourl(String videourl) {
            this.videourl = videourl;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getLikes() {
            return likes;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        public int getComments() {
            return comments;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }
    }
}
