/*
 * Models one page of the user's product reviews as MyCommodotyModel to DataBean to a list of
 * ListBean. Each ListBean holds the reviewed product, the buyer's text and pictures, the shop
 * reply and the follow-up review. Accessors are plain field reads and writes, so an absent number
 * reads as 0 and an absent String or list as null.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * The user's own product reviews.
 */
public class MyCommodotyModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One page of reviews.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One review with its product, pictures, shop reply and follow-up.
         */
        public static class ListBean {
            /**
             * Picture addresses are kept as plain Strings; nothing here checks that they are set
             * or well formed.
             */
            private String head_url;
            private String picurl;
            private String product_name;
            private String product_attr;
            /**
             * A double, so a price shown to the user needs formatting, since for example 0.1 + 0.2
             * prints as 0.30000000000000004.
             */
            private double shop_price;
            /**
             * An int with no range check here; an unset rating reads as 0.
             */
            private int star_intro;
            /**
             * Kept as the text received, not as a date, so sorting by it follows string order.
             */
            private String addtime;
            private String content_goods;
            /**
             * Holds its content as a raw String; a reader must parse it and handle a null or empty
             * value itself.
             */
            private String content_serv;
            /**
             * Pictures of the first review; null and empty are different, so iterate only after a
             * null check.
             */
            private List<String> pic_list;
            private String reply;
            /**
             * Text and pictures of the follow-up are separate fields, so one may be set while the
             * other is null.
             */
            private String content_sec;
            private List<String> content_sec_pic;

            public String getHead_url() {
                return head_url;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public String getProduct_attr() {
                return product_attr;
            }

            public void setProduct_attr(String product_attr) {
                this.product_attr = product_attr;
            }

            public double getShop_price() {
                return shop_price;
            }

            public void setShop_price(double shop_price) {
                this.shop_price = shop_price;
            }

            public int getStar_intro() {
                return star_intro;
            }

            public void setStar_intro(int star_intro) {
                this.star_intro = star_intro;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getContent_goods() {
                return content_goods;
            }

            public void setContent_goods(String content_goods) {
                this.content_goods = content_goods;
            }

            public String getContent_serv() {
                return content_serv;
            }

            public void setContent_serv(String content_serv) {
                this.content_serv = content_serv;
            }

            public List<String> getPic_list() {
                return pic_list;
            }

            public void setPic_list(List<String> pic_list) {
                this.pic_list = pic_list;
            }

            public String getReply() {
                return reply;
            }

            public void setReply(String reply) {
                this.reply = reply;
            }

            public String getContent_sec() {
                return content_sec;
            }

            public void setContent_sec(String content_sec) {
                this.content_sec = content_sec;
            }

            public List<String> getContent_sec_pic() {
                return content_sec_pic;
            }

            public void setContent_sec_pic(List<String> content_sec_pic) {
                this.content_sec_pic = content_sec_pic;
            }
        }
    }
}
