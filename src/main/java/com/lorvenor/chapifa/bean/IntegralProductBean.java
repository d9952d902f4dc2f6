/*
 * Scopes the ListBean record of a points product, holding name, points cost and picture address,
 * all as strings.
 */
package com.lorvenor.chapifa.bean;

/**
 * Products that can be bought with points.
 */
public class IntegralProductBean {

    /**
     * One product.
     */
    public static class ListBean {
        private String productname;
        /**
         * The points cost is a String; parse it before doing arithmetic or comparing amounts.
         */
        private String points;
        private String picurl;

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }
    }
}
