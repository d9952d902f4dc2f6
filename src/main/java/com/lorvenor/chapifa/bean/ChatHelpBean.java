/*
 * Holds one help column's title and small picture, together with the list of its questions, each
 * kept as a title only.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * A column of the chat help centre with its questions.
 */
public class ChatHelpBean {
    private String colTitle;
    private String pictureSmall;
    /**
     * Null until setList is called, so a column may have no question list at all.
     */
    private List<ListBean> list;

    public String getColTitle() {
        return colTitle;
    }

    public void setColTitle(String colTitle) {
        this.colTitle = colTitle;
    }

    public String getPictureSmall() {
        return pictureSmall;
    }

    public void setPictureSmall(String pictureSmall) {
        this.pictureSmall = pictureSmall;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** One help question. */
    public static class ListBean {
        /**
         * Only the title is kept, so a question carries no id or answer in this bean.
         */
        private String infoTitle;

        public String getInfoTitle() {
            return infoTitle;
        }

        public void setInfoTitle(String infoTitle) {
            this.infoTitle = infoTitle;
        }
    }
}
