/*
 * Describes one purchasable spec combination: its id, spec value id, price, stock, picture URL,
 * spec name and group label. It can be created empty and filled through setters, as SkuUtils does
 * when it builds a picture-only model, or built from a product-detail hash entry.
 */
package com.lorvenor.chapifa.common.Sku;

import com.lorvenor.chapifa.bean.ProductDetailBean;

public class SkuModel {
    private int goodId;//规格组合id
    private String specPrivateValueId;//规格属性组合id
    private String price;  //组合后价格
    /**
     * A long, set from a parsed string in the hash-entry constructor or copied from the default
     * SKU.
     */
    private long storage;// 组合后规格库存
    private String picUrl;//规格图片url
    private String specValue; //规格名词
    private String label;//规格分组名称


    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public SkuModel() {

    }

    public SkuModel(ProductDetailBean.DataBean.PRODUCTHASHBean productHashBean) {
        // Integer.valueOf and Long.valueOf below throw NumberFormatException when the id or
        // storage text is not a plain number; label is not set here.
        goodId = Integer.valueOf(productHashBean.getGood_id());
        specPrivateValueId = productHashBean.getGoodsinfo().getSpec_private_value_id();
        price = productHashBean.getGoodsinfo().getPrice();
        storage = Long.valueOf(productHashBean.getGoodsinfo().getStorage());
        picUrl = productHashBean.getGoodsinfo().getPic_url();
        specValue = productHashBean.getGoodsinfo().getSpec_value();
    }


    /**
     * SkuUtils copies this price and getStorage2's stock from the default SKU into its
     * picture-only model.
     */
    public String getPrice2() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public long getStorage2() {
        return storage;
    }

    public void setStorage(long storage) {
        this.storage = storage;
    }

    @Override
    public String toString() {
        return "BaseSkuModel{" +
                "id=" + goodId +
                ", attr_value='" + specPrivateValueId + '\'' +
                ", attr_Name='" + specValue + '\'' +
                ", price='" + price + '\'' +
                ", stock=" + storage +
                ", picture='" + picUrl + '\'' +
                '}';
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
