/*
 * Holds one page of thematic goods whose entries implement MultiItemEntity, so a multi-item
 * adapter from the imported adapter library can ask each entry for its type and pick a layout.
 * Each entry also carries display text, two picture addresses and two prices. The list is null
 * until set, and the getter returns it as stored.
 */
package com.lorvenor.chapifa.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * A page of thematic activity goods.
 */
public class ThematicGoodsBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * itemType picks the layout: 1 list row, 2 grid cell.
     */
    public static class ListBean implements MultiItemEntity {
        /**
         * itemType starts at 0, which is neither documented value. setItemType must run before the
         * entry is shown if one of those layouts is wanted.
         */
        private int itemType;
        private int id;

        public int getId() {
            return id;
        }
        private String productname;
        private String picurl;
        /**
         * verticalPicurl is a second picture address next to picurl; which one a layout uses is
         * decided outside this class.
         */
        private String verticalPicurl;
        private String biaoqian;
        private String coupon;
        private String tag;
        /**
         * activityprice and marketprice are separate doubles, and any discount shown from them is
         * computed by the caller.
         */
        private double activityprice;
        private double marketprice;

        /**
         * Overrides the MultiItemEntity method the adapter reads to choose a layout. It returns
         * whatever setItemType last stored.
         */
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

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

        public String getVerticalPicurl() {
            return verticalPicurl;
        }

        public void setVerticalPicurl(String verticalPicurl) {
            this.verticalPicurl = verticalPicurl;
        }

        public String getBiaoqian() {
            return biaoqian;
        }

        public void setBiaoqian(String biaoqian) {
            this.biaoqian = biaoqian;
        }

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public double getActivityprice() {
            return activityprice;
        }

        public void setActivityprice(double activityprice) {
            this.activityprice = activityprice;
        }

        public double getMarketprice() {
            return marketprice;
        }

        public void setMarketprice(double marketprice) {
            this.marketprice = marketprice;
        }
    }
}
