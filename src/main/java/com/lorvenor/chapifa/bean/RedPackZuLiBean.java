/*
 * Carries a list of helpers for a red packet, each with nickname, avatar link, short time text and
 * amount, and can be written with Java serialization.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Red packet help result, handed to the share screen as an Intent extra.
 */
public class RedPackZuLiBean implements Serializable {
    /**
     * For the whole bean to serialize, the list object and each of its elements must be
     * serializable; an element of any other type makes writing fail with NotSerializableException.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A helper: name, avatar, time and amount as received.
     */
    public static class ListBean implements Serializable {
        private String nickname;
        private String headurl;
        private String shorttime;
        /**
         * The amount is kept as text, as received, so it must be parsed before any arithmetic.
         */
        private String cur_amount;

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

        public String getShorttime() {
            return shorttime;
        }

        public void setShorttime(String shorttime) {
            this.shorttime = shorttime;
        }

        public String getCur_amount() {
            return cur_amount;
        }

        public void setCur_amount(String cur_amount) {
            this.cur_amount = cur_amount;
        }
    }
}
