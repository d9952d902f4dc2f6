/*
 * Carries a status code and a DataBean that gathers one product: its single values in InfoBean,
 * its attribute values, its specs and their values, one SpecValuesBean per sku, two picture lists
 * and the price tiers. The nested types only store what they are given. Links between them are not
 * enforced here, such as a SpecDescBean's spec_id naming a SpecBean's spec_id. Every getter
 * returns the stored object itself, so a list changed through a getter changes this model.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * One of the shop's products as loaded into the product form, with its specs, skus, pictures and
 * price tiers.
 */
public class ComBabyModel {
    /**
     * A primitive int that reads 0 when never set.
     */
    private int code;
    /**
     * Null until setData is called, and every list inside DataBean is likewise null when never
     * set, so readers check each one before use.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the product's pieces: info holds the single values, while each list holds repeated
     * ones. For example, a product with six skus has six SpecValuesBean entries in spec_values.
     */
    public static class DataBean {
        private InfoBean info;
        /**
         * Only the template's name is held here; its numeric templateid sits in InfoBean.
         */
        private String tempname;
        /**
         * Only a display name is kept for the shop address, with no id beside it.
         */
        private String shopaddressname;
        private List<AttrValuesBean> attr_values;
        /**
         * Each entry pairs an int spec_id with its name; SpecDescBean entries refer back to these
         * by the same spec_id.
         */
        private List<SpecBean> spec;
        /**
         * Holds the values of all specs in one flat list, so grouping them by spec means filtering
         * on spec_id.
         */
        private List<SpecDescBean> spec_desc;
        /**
         * One entry per sku, each with its own prices, stock and picture.
         */
        private List<SpecValuesBean> spec_values;
        private List<MGalleryBean> m_gallery;
        private List<PiclistBean> gallery;
        /**
         * Price tiers distinguished by min_buycount; this bean keeps them in the order given and
         * does no sorting.
         */
        private List<PricelistBean> pricelist;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public String getTempname() {
            return tempname;
        }

        public void setTempname(String tempname) {
            this.tempname = tempname;
        }

        public String getShopaddressname() {
            return shopaddressname;
        }

        public void setShopaddressname(String shopaddressname) {
            this.shopaddressname = shopaddressname;
        }

        public List<AttrValuesBean> getAttr_values() {
            return attr_values;
        }

        public void setAttr_values(List<AttrValuesBean> attr_values) {
            this.attr_values = attr_values;
        }

        public List<SpecBean> getSpec() {
            return spec;
        }

        public void setSpec(List<SpecBean> spec) {
            this.spec = spec;
        }

        public List<SpecDescBean> getSpec_desc() {
            return spec_desc;
        }

        public void setSpec_desc(List<SpecDescBean> spec_desc) {
            this.spec_desc = spec_desc;
        }

        public List<SpecValuesBean> getSpec_values() {
            return spec_values;
        }

        public void setSpec_values(List<SpecValuesBean> spec_values) {
            this.spec_values = spec_values;
        }

        public List<MGalleryBean> getM_gallery() {
            return m_gallery;
        }

        public void setM_gallery(List<MGalleryBean> m_gallery) {
            this.m_gallery = m_gallery;
        }

        public List<PiclistBean> getGallery() {
            return gallery;
        }

        public void setGallery(List<PiclistBean> gallery) {
            this.gallery = gallery;
        }

        public List<PricelistBean> getPricelist() {
            return pricelist;
        }

        public void setPricelist(List<PricelistBean> pricelist) {
            this.pricelist = pricelist;
        }

        /** The product's base data. */
        public static class InfoBean {
            /**
             * Text fields here are stored as given; the numeric fields are primitives that read 0
             * or 0.0 when never set.
             */
            private String productname;
            private String coltitle;
            /**
             * The category id as an int, paired with coltitle as its display text.
             */
            private int columnid;
            private String video_pic;
            private String video_url;
            /**
             * The int id of the template whose name is DataBean's tempname.
             */
            private int templateid;
            /**
             * Three prices are held side by side as doubles; this class does not pick which one
             * applies.
             */
            private double memberprice;
            private double marketprice;
            private double activityprice;
            private String productnumber;
            /**
             * Stock of the whole product, separate from the storage held on each sku.
             */
            private int storage;
            /**
             * Held as a String, with its unit text in w_unit, so any arithmetic on it needs
             * parsing first.
             */
            private String unitweight;
            private String w_unit;
            private String unit;
            /**
             * Held as a String even though it reads as a count, so callers must parse it and
             * handle text that is not a number.
             */
            private String minbuynum;
            /**
             * Int codes whose values are not interpreted here; both price_type and sale_type read
             * 0 when never set.
             */
            private int price_type;
            private int sale_type;
            /**
             * A String count paired with sale_unit as its unit text.
             */
            private String sale_num;
            private String sale_unit;
            /**
             * Stored as a raw String, with no length or format check.
             */
            private String pdt_desc;

            public String getProductname() {
                return productname;
            }

            public void setProductname(String productname) {
                this.productname = productname;
            }

            public String getColtitle() {
                return coltitle;
            }

            public void setColtitle(String coltitle) {
                this.coltitle = coltitle;
            }

            public int getColumnid() {
                return columnid;
            }

            public void setColumnid(int columnid) {
                this.columnid = columnid;
            }

            public String getVideo_pic() {
                return video_pic;
            }

            public void setVideo_pic(String video_pic) {
                this.video_pic = video_pic;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public int getTemplateid() {
                return templateid;
            }

            public void setTemplateid(int templateid) {
                this.templateid = templateid;
            }

            public double getMemberprice() {
                return memberprice;
            }

            public void setMemberprice(double memberprice) {
                this.memberprice = memberprice;
            }

            public double getMarketprice() {
                return marketprice;
            }

            public void setMarketprice(double marketprice) {
                this.marketprice = marketprice;
            }

            public double getActivityprice() {
                return activityprice;
            }

            public void setActivityprice(double activityprice) {
                this.activityprice = activityprice;
            }

            public String getProductnumber() {
                return productnumber;
            }

            public void setProductnumber(String productnumber) {
                this.productnumber = productnumber;
            }

            public int getStorage() {
                return storage;
            }

            public void setStorage(int storage) {
                this.storage = storage;
            }

            public String getUnitweight() {
                return unitweight;
            }

            public void setUnitweight(String unitweight) {
                this.unitweight = unitweight;
            }

            public String getW_unit() {
                return w_unit;
            }

            public void setW_unit(String w_unit) {
                this.w_unit = w_unit;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getMinbuynum() {
                return minbuynum;
            }

            public void setMinbuynum(String minbuynum) {
                this.minbuynum = minbuynum;
            }

            public int getPrice_type() {
                return price_type;
            }

            public void setPrice_type(int price_type) {
                this.price_type = price_type;
            }

            public int getSale_type() {
                return sale_type;
            }

            public void setSale_type(int sale_type) {
                this.sale_type = sale_type;
            }

            public String getSale_num() {
                return sale_num;
            }

            public void setSale_num(String sale_num) {
                this.sale_num = sale_num;
            }

            public String getSale_unit() {
                return sale_unit;
            }

            public void setSale_unit(String sale_unit) {
                this.sale_unit = sale_unit;
            }

            public String getPdt_desc() {
                return pdt_desc;
            }

            public void setPdt_desc(String pdt_desc) {
                this.pdt_desc = pdt_desc;
            }
        }

        /** A category attribute value set on the product. */
        public static class AttrValuesBean implements java.io.Serializable {
            /**
             * Only this nested type implements Serializable. Its two fields, an int and a String,
             * are both serializable, so instances can go through Java serialization whole.
             */
            private int attr_id;
            /**
             * The value text for the attribute named by attr_id.
             */
            private String attr_value;

            public int getAttr_id() {
                return attr_id;
            }

            public void setAttr_id(int attr_id) {
                this.attr_id = attr_id;
            }

            public String getAttr_value() {
                return attr_value;
            }

            public void setAttr_value(String attr_value) {
                this.attr_value = attr_value;
            }
        }

        /** A spec (such as colour) used by the product. */
        public static class SpecBean {
            private int spec_id;
            private String spec_name;

            public int getSpec_id() {
                return spec_id;
            }

            public void setSpec_id(int spec_id) {
                this.spec_id = spec_id;
            }

            public String getSpec_name() {
                return spec_name;
            }

            public void setSpec_name(String spec_name) {
                this.spec_name = spec_name;
            }
        }

        /** A value of a spec. */
        public static class SpecDescBean {
            private int spec_id;
            /**
             * Held as a String while spec_id is an int, so matching a value id against a number
             * needs a conversion.
             */
            private String spec_value_id;
            private String spec_value;
            /**
             * The picture address for this value; it is null when never set.
             */
            private String spec_image;
            /**
             * A second id kept as an int, separate from the String spec_value_id; both are stored
             * as given.
             */
            private int spec_private_value_id;

            public int getSpec_id() {
                return spec_id;
            }

            public void setSpec_id(int spec_id) {
                this.spec_id = spec_id;
            }

            public String getSpec_value_id() {
                return spec_value_id;
            }

            public void setSpec_value_id(String spec_value_id) {
                this.spec_value_id = spec_value_id;
            }

            public String getSpec_value() {
                return spec_value;
            }

            public void setSpec_value(String spec_value) {
                this.spec_value = spec_value;
            }

            public String getSpec_image() {
                return spec_image;
            }

            public void setSpec_image(String spec_image) {
                this.spec_image = spec_image;
            }

            public int getSpec_private_value_id() {
                return spec_private_value_id;
            }

            public void setSpec_private_value_id(int spec_private_value_id) {
                this.spec_private_value_id = spec_private_value_id;
            }
        }

        /** One sku. */
        public static class SpecValuesBean {
            /**
             * The sku's own id as an int; it reads 0 when never set.
             */
            private int good_id;
            private double price;
            private double activityprice;
            /**
             * Held as a String, while price and activityprice here and marketprice in InfoBean are
             * doubles, so comparing them needs a parse.
             */
            private String marketprice;
            /**
             * Both are Strings stored as given; this bean does not split or decode them into
             * SpecDescBean entries.
             */
            private String spec_values;
            private String spec_props;
            /**
             * This sku's own stock, apart from the storage in InfoBean for the whole product.
             */
            private int storage;
            private String pic_url;

            public int getGood_id() {
                return good_id;
            }

            public void setGood_id(int good_id) {
                this.good_id = good_id;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getActivityprice() {
                return activityprice;
            }

            public void setActivityprice(double activityprice) {
                this.activityprice = activityprice;
            }

            public String getMarketprice() {
                return marketprice;
            }

            public void setMarketprice(String marketprice) {
                this.marketprice = marketprice;
            }

            public String getSpec_values() {
                return spec_values;
            }

            public void setSpec_values(String spec_values) {
                this.spec_values = spec_values;
            }

            public String getSpec_props() {
                return spec_props;
            }

            public void setSpec_props(String spec_props) {
                this.spec_props = spec_props;
            }

            public int getStorage() {
                return storage;
            }

            public void setStorage(int storage) {
                this.storage = storage;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }
        }

        /** A detail picture. */
        public static class MGalleryBean {
            /**
             * Only the big picture address is kept for each entry.
             */
            private String picBig;

            public String getPicBig() {
                return picBig;
            }

            public void setPicBig(String picBig) {
                this.picBig = picBig;
            }
        }

        /** A price tier; the list is kept as JSON and sent back as the "pricelist" parameter. */
        public static class PricelistBean {
            /**
             * A tier carries its own price and activityprice as doubles, independent of the prices
             * in InfoBean.
             */
            private double price;
            private double activityprice;
            /**
             * The int threshold of the tier; a tier where it was never set reports 0.
             */
            private int min_buycount;

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getActivityprice() {
                return activityprice;
            }

            public void setActivityprice(double activityprice) {
                this.activityprice = activityprice;
            }

            public int getMin_buycount() {
                return min_buycount;
            }

            public void setMin_buycount(int min_buycount) {
                this.min_buycount = min_buycount;
            }
        }
    }
}
