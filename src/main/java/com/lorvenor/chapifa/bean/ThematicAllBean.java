/*
 * Models a two-level column tree. Each top entry pairs a heading (col) with the sub-columns under
 * it (list), plus a select flag. The outer list and each inner list are null until set, and
 * getters return the lists themselves, so a screen can toggle select on entries in place.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * All columns of a thematic activity: left column titles (col) with their sub-columns (list).
 */
public class ThematicAllBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * select is the local state of the left list.
     */
    public static class DataBean {
        private ColBean col;
        /**
         * select defaults to false for every entry, so no row starts selected. Keeping at most one
         * entry true is up to the caller, because the setter does not clear the others.
         */
        private boolean select;
        private List<ListBean> list;

        public ColBean getCol() {
            return col;
        }

        public void setCol(ColBean col) {
            this.col = col;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * ColBean holds only the heading text. When col is null, reading its title through
         * getCol() throws, so check col first.
         */
        public static class ColBean {
            private String colTitle;

            public String getColTitle() {
                return colTitle;
            }

            public void setColTitle(String colTitle) {
                this.colTitle = colTitle;
            }
        }

        /**
         * ListBean keeps its own colTitle, separate from the parent's ColBean, and adds a subtitle
         * and a small picture address.
         */
        public static class ListBean {
            private String colTitle;
            private String subtitle;
            private String pictureSmall;

            public String getColTitle() {
                return colTitle;
            }

            public void setColTitle(String colTitle) {
                this.colTitle = colTitle;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public String getPictureSmall() {
                return pictureSmall;
            }

            public void setPictureSmall(String pictureSmall) {
                this.pictureSmall = pictureSmall;
            }
        }
    }
}
