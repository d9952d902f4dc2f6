/*
 * Lists seckill time slots; each DataBean holds the current time and the slot's begin and end
 * times, all as text.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * Seckill time slots.
 */
public class SeckillDataModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A time slot; the times are epoch numbers as text.
     */
    public static class DataBean {
        /**
         * As text these values do not compare numerically: as strings, "999" sorts after "1000".
         * Parse them to long before comparing datenow with begintime or endtime.
         */
        private String datenow;
        private String begintime;
        private String endtime;

        public String getDatenow() {
            return datenow;
        }

        public void setDatenow(String datenow) {
            this.datenow = datenow;
        }

        public String getBegintime() {
            return begintime;
        }

        public void setBegintime(String begintime) {
            this.begintime = begintime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }
    }
}
