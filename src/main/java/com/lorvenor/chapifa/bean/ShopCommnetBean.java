/*
 * Carries one page of comments as a list of entries. Each entry holds the writer's nickname and
 * head_url, the product's name, price and picture, the comment text with its star_intro and
 * pictures, a reply, and a content_sec text with its own pictures. All fields are plain storage
 * with no defaults, so strings and lists read null until set.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * A page of product comments of a shop.
 */
public class ShopCommnetBean {
    /**
     * Null until setList runs, so an empty page and a page that was never set differ only in this
     * being null.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String nickname;
        private String head_url;
        /**
         * Kept as an unparsed string, so any date handling is up to the reader.
         */
        private String addtime;
        private String product_name;
        /**
         * The price is text, not a number, so format or parse it where it is used.
         */
        private String shop_price;
        private String picurl;
        private String content_goods;
        /**
         * An int that defaults to 0 when absent; nothing here bounds its range.
         */
        private int star_intro;
        /**
         * Each picture is a string; the list is null until set, like content_sec_pic below.
         */
        private List<String> pic_list;
        private String reply;
        private String content_sec;
        private List<String> content_sec_pic;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHead_url() {
            return head_url;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getContent_goods() {
            return content_goods;
        }

        public void setContent_goods(String content_goods) {
            this.content_goods = content_goods;
        }

        public int getStar_intro() {
            return star_intro;
        }

        public void setStar_intro(int star_intro) {
            this.star_intro = star_intro;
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
