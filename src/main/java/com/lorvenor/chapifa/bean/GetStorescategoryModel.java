package com.lorvenor.chapifa.bean;

/**
 * The shop's categories, shown in the category popup.
 */
public class GetStorescategoryModel {

    /**
     * One category.
     */
    public static class DataBean {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
