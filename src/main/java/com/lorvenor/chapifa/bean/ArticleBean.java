/*
 * Models one block of an article editor. getItemType fulfils MultiItemEntity, which the
 * BaseRecyclerViewAdapterHelper multi-type adapter reads to pick a layout for each block. The
 * remaining fields hold the block's text, picture path and optional product.
 */
package com.lorvenor.chapifa.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One block of an article being edited; itemType is 1 text, 2 picture, 3 product, 4 video or 5
 * line.
 */
public class ArticleBean implements MultiItemEntity {
    /**
     * itemType defaults to 0, which is none of the listed block types, so a block created without
     * setItemType matches no type.
     */
    private int itemType;
    private String content;
    private String picurl;
    /**
     * product stays null unless set, so any code reading it must check for null.
     */
    private ProductBean product;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    /** The product a product block shows. */
    public static class ProductBean {
        private String name;
        /**
         * The product price is a double and is stored exactly as given.
         */
        private double price;
        private String picurl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }
    }
}
