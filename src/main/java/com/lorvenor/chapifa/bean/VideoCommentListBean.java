/*
 * Holds one page of video comments as a total plus a list; each comment has an id, the like state,
 * the like count, a nickname and the text.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * A page of comments on a video; mylikes 1 means the user liked the comment.
 */
public class VideoCommentListBean {
    /**
     * total is set on its own and nothing ties it to list.size(), so the two may differ.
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

    public static class ListBean {
        private int id;
        /**
         * mylikes and likes are separate ints: one is the user's own state and the other the
         * count, and setting one leaves the other unchanged.
         */
        private int mylikes;
        private int likes;
        private String nickname;
        private String content;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMylikes() {
            return mylikes;
        }

        public void setMylikes(int mylikes) {
            this.mylikes = mylikes;
        }

        public int getLikes() {
            return likes;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }
    }
}
