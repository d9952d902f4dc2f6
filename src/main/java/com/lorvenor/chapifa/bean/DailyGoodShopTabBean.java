/*
 * Holds the tab list of the daily good shops screen, each tab a numeric id and a title. The ds
 * list stays null until it is set.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * The tabs of the daily good shops screen.
 */
public class DailyGoodShopTabBean {
    private List<DsBean> ds;

    public List<DsBean> getDs() {
        return ds;
    }

    public void setDs(List<DsBean> ds) {
        this.ds = ds;
    }

    /**
     * One tab.
     */
    public static class DsBean {
        /**
         * A primitive int, so a tab whose id was never set reads as 0.
         */
        private int id;
        private String title;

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
    }
}
