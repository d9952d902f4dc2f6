package com.lorvenor.chapifa.bean;

/**
 * One page of the live room list (LiveListFragment shows its rooms).
 */
public class LiveListBean {
    private java.util.List<RoomBean> list;

    public java.util.List<RoomBean> getList() {
        return list;
    }

    /**
     * One live room: its id, title, cover picture and host name.
     */
    public static class RoomBean {
        private int id;
        private String title;
        private String cover;
        private String nickname;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
