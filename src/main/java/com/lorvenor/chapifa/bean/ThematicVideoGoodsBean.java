/*
 * Holds one page of thematic video goods as a list of entries with a name, a picture address,
 * biaoqian text, an int hits counter and a double memberprice; the list is null until set, and the
 * getter returns it as stored.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * A page of thematic video goods.
 */
public class ThematicVideoGoodsBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String productname;
        private String picurl;
        private String biaoqian;
        /**
         * hits reads 0 both when unset and when the real count is zero.
         */
        private int hits;
        /**
         * memberprice is the only price on these entries, unlike ThematicGoodsBean entries, which
         * carry activityprice and marketprice instead.
         */
        private double memberprice;

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getBiaoqian() {
            return biaoqian;
        }

        public void setBiaoqian(String biaoqian) {
            this.biaoqian = biaoqian;
        }

        public int getHits() {
            return hits;
        }

        public void setHits(int hits) {
            this.hits = hits;
        }

        public double getMemberprice() {
            return memberprice;
        }

        public void setMemberprice(double memberprice) {
            this.memberprice = memberprice;
        }
    }
}
