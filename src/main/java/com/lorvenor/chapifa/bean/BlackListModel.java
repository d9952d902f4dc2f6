/*
 * Holds a reply code and a data object that wraps the page's list of blocked users. Reaching a
 * user takes getData().getList(), and either step may return null. Each ListBean keeps a user's
 * id, head image and nickname as strings.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * The user's black list, one page.
 */
public class BlackListModel {
    private int code;
    /**
     * Unlike the list-typed data of the other models here, data is a single object.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /** One blocked user. */
        public static class ListBean {
            /**
             * userid is a String here, unlike the int ids in most beans of this package, so
             * compare it with equals rather than ==.
             */
            private String userid;
            private String head_url;
            private String nickname;

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getHead_url() {
                return head_url;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }
}
