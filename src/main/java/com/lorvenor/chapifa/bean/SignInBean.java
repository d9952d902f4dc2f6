/*
 * Holds a list of points records, each with a description, a time string, a kind number and a
 * rank_points amount, all plain fields.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * Points records: kind 1 is a gain.
 */
public class SignInBean {
    /**
     * Null until setList runs.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String change_desc;
        /**
         * Kept as an unparsed string.
         */
        private String change_time;
        private int kind;
        /**
         * An int that defaults to 0; nothing here ties its sign to kind.
         */
        private int rank_points;

        public String getChange_desc() {
            return change_desc;
        }

        public void setChange_desc(String change_desc) {
            this.change_desc = change_desc;
        }

        public String getChange_time() {
            return change_time;
        }

        public void setChange_time(String change_time) {
            this.change_time = change_time;
        }

        public int getKind() {
            return kind;
        }

        public void setKind(int kind) {
            this.kind = kind;
        }

        public int getRank_points() {
            return rank_points;
        }

        public void setRank_points(int rank_points) {
            this.rank_points = rank_points;
        }
    }
}
