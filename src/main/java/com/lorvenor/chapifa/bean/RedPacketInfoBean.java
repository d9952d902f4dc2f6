/*
 * Holds two separate lists from one red packet details answer: the helpers' records in list and
 * the withdrawal records in hb. No field links an entry of one list to an entry of the other. Each
 * list stays null until its setter runs.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * Red packet details: the helpers' records and the withdrawal records.
 */
public class RedPacketInfoBean {
    private List<ListBean> list;
    /**
     * When unset, getHb returns null rather than an empty list, just as getList does.
     */
    private List<HbBean> hb;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<HbBean> getHb() {
        return hb;
    }

    public void setHb(List<HbBean> hb) {
        this.hb = hb;
    }

    /**
     * A helper and the amount they got for the user.
     */
    public static class ListBean {
        private String nickname;
        private String headurl;
        private String title;
        /**
         * The amount is a String here, while HbBean keeps its amount as a double, so code that
         * reads both must parse this one first.
         */
        private String amount;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadurl() {
            return headurl;
        }

        public void setHeadurl(String headurl) {
            this.headurl = headurl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }

    /**
     * A withdrawal record.
     */
    public static class HbBean {
        private String nickname;
        private String headurl;
        private String title;
        /**
         * The withdrawal time is kept as plain text; this class does not check or fix its format.
         */
        private String tixian_time;
        /**
         * A double amount carries binary rounding, for example 100 * 0.07 gives 7.000000000000001,
         * so format it before showing it.
         */
        private double amount;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadurl() {
            return headurl;
        }

        public void setHeadurl(String headurl) {
            this.headurl = headurl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTixian_time() {
            return tixian_time;
        }

        public void setTixian_time(String tixian_time) {
            this.tixian_time = tixian_time;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }
}
