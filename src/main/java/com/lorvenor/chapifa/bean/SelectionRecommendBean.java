/*
 * Holds the selection page's recommended products, each with a tag, picture link and member price,
 * and its preferred products, each of which carries only an id.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * Selection page recommendations: recommended products and preferred (youxuan) products.
 */
public class SelectionRecommendBean {
    /**
     * This RecommendBean is the nested class declared below, not the top-level RecommendBean of
     * the same package. Inside this file the simple name resolves to the nested one.
     */
    private List<RecommendBean> recommend;
    private List<YouxuanBean> youxuan;

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<RecommendBean> recommend) {
        this.recommend = recommend;
    }

    public List<YouxuanBean> getYouxuan() {
        return youxuan;
    }

    public void setYouxuan(List<YouxuanBean> youxuan) {
        this.youxuan = youxuan;
    }

    /**
     * A recommended product with its tag.
     */
    public static class RecommendBean {
        private String biaoqian;
        private String picurl;
        /**
         * A double price, so sums can drift, for example 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double memberprice;

        public String getBiaoqian() {
            return biaoqian;
        }

        public void setBiaoqian(String biaoqian) {
            this.biaoqian = biaoqian;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public double getMemberprice() {
            return memberprice;
        }

        public void setMemberprice(double memberprice) {
            this.memberprice = memberprice;
        }
    }

    /**
     * A preferred product.
     */
    public static class YouxuanBean {
        /**
         * Only the id is kept for a preferred product; its int default of 0 is what an unset id
         * reads as.
         */
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
