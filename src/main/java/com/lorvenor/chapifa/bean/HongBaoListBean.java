package com.lorvenor.chapifa.bean;

/**
 * The user's red packet records.
 */
public class HongBaoListBean {

    /**
     * One record.
     */
    public static class ListBean {
        private String addtime;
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
