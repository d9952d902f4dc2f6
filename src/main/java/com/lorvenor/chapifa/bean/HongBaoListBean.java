/*
 * Wraps the red packet records as a list of ListBean entries, each holding time, amount and change
 * description as strings with plain accessors.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * The user's red packet records.
 */
public class HongBaoListBean {
    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One record.
     */
    public static class ListBean {
        private String addtime;
        /**
         * Kept as a String, so sums or comparisons need parsing first; no conversion happens here.
         */
        private String amount;
        private String change_desc;

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getChange_desc() {
            return change_desc;
        }

        public void setChange_desc(String change_desc) {
            this.change_desc = change_desc;
        }
    }
}
