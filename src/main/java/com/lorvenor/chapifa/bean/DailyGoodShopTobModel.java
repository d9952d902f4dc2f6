package com.lorvenor.chapifa.bean;

/**
 * The top tabs of the daily good shops screen.
 */
public class DailyGoodShopTobModel {

    public static class DataBean {

        /**
         * One tab.
         */
        public static class DsBean {
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
