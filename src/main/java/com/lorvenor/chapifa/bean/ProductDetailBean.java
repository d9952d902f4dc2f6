/*
 * Holds a product's full detail: core data, tier prices, attribute pairs and shop recommendations.
 * Within the core data, spec groups list the selectable values, and each SKU ties a spec-value
 * combination to its own price, stock, picture and picked count. The spec and SKU types implement
 * Parcelable, each through a Creator, a protected Parcel constructor and writeToParcel, which must
 * keep the same field order because a Parcel carries no field names. The remaining types are plain
 * holders with getters and setters.
 */
package com.lorvenor.chapifa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Product detail (fetchProductDetail): the product data with its specs and SKUs, the tier prices,
 * the attributes and the shop's recommendations. ProductSpecListBean and PRODUCTHASHBean go into
 * the SKU dialog's Bundle, so they are Parcelable.
 */
public class ProductDetailBean {
    /**
     * These four lists sit side by side at top level, so tier prices, attributes and
     * recommendations are not reached through getData().
     */
    private DataBean data;
    private List<PricelistBean> pricelist;
    private List<Attr> attr;
    private List<ShopRecommendListBean> shopRecommendList;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<PricelistBean> getPricelist() {
        return pricelist;
    }

    public void setPricelist(List<PricelistBean> pricelist) {
        this.pricelist = pricelist;
    }

    public List<Attr> getAttr() {
        return attr;
    }

    public void setAttr(List<Attr> attr) {
        this.attr = attr;
    }

    public List<ShopRecommendListBean> getShopRecommendList() {
        return shopRecommendList;
    }

    public void setShopRecommendList(List<ShopRecommendListBean> shopRecommendList) {
        this.shopRecommendList = shopRecommendList;
    }

    /**
     * The product data: its spec groups and its SKUs.
     */
    public static class DataBean {
        /**
         * Both SpecValueListBean and GoodsinfoBean carry spec_value and spec_private_value_id, the
         * shared fields by which a chosen value can be matched to a SKU. No method here does that
         * matching or checks that every combination has a SKU.
         */
        private List<ProductSpecListBean> product_spec_list;
        private List<PRODUCTHASHBean> PRODUCT_HASH;
        private String productname;
        private String picurl;
        /**
         * price is text, while storage, minbuynum and the type flags are ints, and those read as 0
         * when missing.
         */
        private String price;
        private int storage;
        private String shopid;
        /**
         * minbuynum is not checked against storage here. For example, minbuynum 10 with storage 3
         * is held as is.
         */
        private int minbuynum;
        private int price_type;
        private int sale_type;
        private String unit;
        /**
         * isspecialoffer is an int here but a String in ShopRecommendListBean, so the same flag is
         * tested with == in one place and with equals in the other.
         */
        private int isspecialoffer;

        public String getProductname() {
            return productname;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getPrice() {
            return price;
        }

        public int getStorage() {
            return storage;
        }

        public String getShopid() {
            return shopid;
        }

        public int getMinbuynum() {
            return minbuynum;
        }

        public int getPrice_type() {
            return price_type;
        }

        public int getSale_type() {
            return sale_type;
        }

        public String getUnit() {
            return unit;
        }

        public int getIsspecialoffer() {
            return isspecialoffer;
        }

        public List<ProductSpecListBean> getProduct_spec_list() {
            return product_spec_list;
        }

        public void setProduct_spec_list(List<ProductSpecListBean> product_spec_list) {
            this.product_spec_list = product_spec_list;
        }

        public List<PRODUCTHASHBean> getPRODUCT_HASH() {
            return PRODUCT_HASH;
        }

        public void setPRODUCT_HASH(List<PRODUCTHASHBean> PRODUCT_HASH) {
            this.PRODUCT_HASH = PRODUCT_HASH;
        }

        /**
         * A spec group (e.g. colour) and its values.
         */
        public static class ProductSpecListBean implements Parcelable {
            private String spec_name;
            /**
             * The values are a typed list of a Parcelable type, so the whole group is written with
             * a single writeTypedList call.
             */
            private List<SpecValueListBean> spec_value_list;

            public ProductSpecListBean() {
            }

            /**
             * Reads the fields in the order writeToParcel writes them.
             */
            protected ProductSpecListBean(Parcel in) {
                spec_name = in.readString();
                // createTypedArrayList pairs with writeTypedList and rebuilds each element through
                // SpecValueListBean.CREATOR. A list written as null comes back as null rather than
                // as an empty list.
                spec_value_list = in.createTypedArrayList(SpecValueListBean.CREATOR);
            }

            /**
             * The field must be public, static, final and named CREATOR, because Parcel looks it
             * up by that name when reading this type through readParcelable. Without it, reading
             * throws BadParcelableException.
             */
            public static final Creator<ProductSpecListBean> CREATOR = new Creator<ProductSpecListBean>() {
                @Override
                public ProductSpecListBean createFromParcel(Parcel in) {
                    return new ProductSpecListBean(in);
                }

                @Override
                public ProductSpecListBean[] newArray(int size) {
                    // newArray only allocates the array; its slots stay null until filled.
                    return new ProductSpecListBean[size];
                }
            };

            @Override
            public int describeContents() {
                // 0 means the parcel holds no file descriptors, which fits here because only a
                // string and a list of strings-based objects are written.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order must match the Parcel constructor: spec_name first, then the
                // value list. Swapping one side would make the name be read from the list's bytes.
                dest.writeString(spec_name);
                // writeTypedList writes the size and then each element through its own
                // writeToParcel, which is why SpecValueListBean must be Parcelable too.
                dest.writeTypedList(spec_value_list);
            }

            public String getSpec_name() {
                return spec_name;
            }

            public void setSpec_name(String spec_name) {
                this.spec_name = spec_name;
            }

            public List<SpecValueListBean> getSpec_value_list() {
                return spec_value_list;
            }

            public void setSpec_value_list(List<SpecValueListBean> spec_value_list) {
                this.spec_value_list = spec_value_list;
            }

            /**
             * A value of a spec group.
             */
            public static class SpecValueListBean implements Parcelable {
                private String spec_value;
                private String spec_private_value_id;

                public SpecValueListBean() {
                }

                /**
                 * Reads the fields in the order writeToParcel writes them.
                 */
                protected SpecValueListBean(Parcel in) {
                    spec_value = in.readString();
                    spec_private_value_id = in.readString();
                }

                public static final Creator<SpecValueListBean> CREATOR = new Creator<SpecValueListBean>() {
                    @Override
                    public SpecValueListBean createFromParcel(Parcel in) {
                        return new SpecValueListBean(in);
                    }

                    @Override
                    public SpecValueListBean[] newArray(int size) {
                        return new SpecValueListBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // These are the same two strings in the same order the constructor reads them,
                    // and a null string round-trips as null.
                    dest.writeString(spec_value);
                    dest.writeString(spec_private_value_id);
                }

                public String getSpec_value() {
                    return spec_value;
                }

                public void setSpec_value(String spec_value) {
                    this.spec_value = spec_value;
                }

                public String getSpec_private_value_id() {
                    return spec_private_value_id;
                }

                public void setSpec_private_value_id(String spec_private_value_id) {
                    this.spec_private_value_id = spec_private_value_id;
                }
            }
        }

        /**
         * A SKU: its id and its goods info.
         */
        public static class PRODUCTHASHBean implements Parcelable {
            private String good_id;
            /**
             * goodsinfo is written as a nested Parcelable, so it travels with its SKU in one
             * piece.
             */
            private GoodsinfoBean goodsinfo;

            public PRODUCTHASHBean() {
            }

            /**
             * Reads the fields in the order writeToParcel writes them.
             */
            protected PRODUCTHASHBean(Parcel in) {
                good_id = in.readString();
                // readParcelable needs a class loader that can see GoodsinfoBean. The class's own
                // loader is passed because the framework default does not load app classes, which
                // would fail with BadParcelableException.
                goodsinfo = in.readParcelable(GoodsinfoBean.class.getClassLoader());
            }

            /**
             * Rebuilds a SKU, including its nested goodsinfo, from a parcel.
             */
            public static final Creator<PRODUCTHASHBean> CREATOR = new Creator<PRODUCTHASHBean>() {
                @Override
                public PRODUCTHASHBean createFromParcel(Parcel in) {
                    return new PRODUCTHASHBean(in);
                }

                @Override
                public PRODUCTHASHBean[] newArray(int size) {
                    return new PRODUCTHASHBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // good_id is written first and goodsinfo second, in the same order the Parcel
                // constructor reads them.
                dest.writeString(good_id);
                // writeParcelable writes the class name before the fields, and readParcelable uses
                // that name to find the Creator. A null goodsinfo is written as a null marker and
                // read back as null.
                dest.writeParcelable(goodsinfo, flags);
            }

            public String getGood_id() {
                return good_id;
            }

            public void setGood_id(String good_id) {
                this.good_id = good_id;
            }

            public GoodsinfoBean getGoodsinfo() {
                return goodsinfo;
            }

            public void setGoodsinfo(GoodsinfoBean goodsinfo) {
                this.goodsinfo = goodsinfo;
            }

            /**
             * Price, stock and picture of a SKU (as text); buyCount is the count the buyer picked.
             */
            public static class GoodsinfoBean implements Parcelable {
                private String spec_value;
                private String spec_private_value_id;
                /**
                 * price, activityprice and storage are text, so stock checks need parsing. For
                 * example, comparing buyCount 3 with storage "5" needs Integer.parseInt("5")
                 * first, and a null or empty storage makes that parse throw.
                 */
                private String price;
                private String activityprice;
                private String storage;
                private String pic_url;
                /**
                 * buyCount is parceled along with the spec data, so a count set before the bundle
                 * is written survives the trip.
                 */
                private int buyCount;

                public GoodsinfoBean() {
                }

                /**
                 * Reads the fields in the order writeToParcel writes them.
                 */
                protected GoodsinfoBean(Parcel in) {
                    spec_value = in.readString();
                    spec_private_value_id = in.readString();
                    price = in.readString();
                    activityprice = in.readString();
                    storage = in.readString();
                    pic_url = in.readString();
                    // readInt must stay last because writeInt is the last write. Seven fields are
                    // written, and the same seven are read back.
                    buyCount = in.readInt();
                }

                /**
                 * Used by readParcelable in the PRODUCTHASHBean constructor to rebuild goodsinfo.
                 */
                public static final Creator<GoodsinfoBean> CREATOR = new Creator<GoodsinfoBean>() {
                    @Override
                    public GoodsinfoBean createFromParcel(Parcel in) {
                        return new GoodsinfoBean(in);
                    }

                    @Override
                    public GoodsinfoBean[] newArray(int size) {
                        return new GoodsinfoBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // These are the same seven fields in the same order as the Parcel constructor:
                    // six strings, then buyCount. A new field must be added at the same place on
                    // both sides, or every later field shifts.
                    dest.writeString(spec_value);
                    dest.writeString(spec_private_value_id);
                    dest.writeString(price);
                    dest.writeString(activityprice);
                    dest.writeString(storage);
                    dest.writeString(pic_url);
                    dest.writeInt(buyCount);
                }

                public String getSpec_value() {
                    return spec_value;
                }

                public void setSpec_value(String spec_value) {
                    this.spec_value = spec_value;
                }

                public String getSpec_private_value_id() {
                    return spec_private_value_id;
                }

                public void setSpec_private_value_id(String spec_private_value_id) {
                    this.spec_private_value_id = spec_private_value_id;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getActivityprice() {
                    return activityprice;
                }

                public void setActivityprice(String activityprice) {
                    this.activityprice = activityprice;
                }

                public String getStorage() {
                    return storage;
                }

                public void setStorage(String storage) {
                    this.storage = storage;
                }

                public String getPic_url() {
                    return pic_url;
                }

                public void setPic_url(String pic_url) {
                    this.pic_url = pic_url;
                }

                public int getbuyCount() {
                    return buyCount;
                }

                public void setbuyCount(int buyCount) {
                    this.buyCount = buyCount;
                }
            }
        }
    }

    /**
     * A tier price: from min_buycount pieces on; desc is the label the adapter fills in.
     */
    public static class PricelistBean {
        /**
         * A tier starts at min_buycount. With tiers at 1, 10 and 50, a count of 12 falls in the 10
         * tier. This class holds one tier only and does no search among tiers.
         */
        private int min_buycount;
        /**
         * price and activityprice are doubles here, while the SKU prices in GoodsinfoBean are
         * strings, so mixing the two needs a parse on the SKU side.
         */
        private double price;
        private double activityprice;
        /**
         * desc is null until something calls setDesc.
         */
        private String desc;

        public int getMin_buycount() {
            return min_buycount;
        }

        public void setMin_buycount(int min_buycount) {
            this.min_buycount = min_buycount;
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

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * A product attribute: name and value.
     */
    public static class Attr {
        /**
         * Attributes are name and value pairs kept in list order. Nothing checks for repeated
         * names.
         */
        private String attr_name;
        private String attr_value;

        public String getAttr_name() {
            return attr_name;
        }

        public void setAttr_name(String attr_name) {
            this.attr_name = attr_name;
        }

        public String getAttr_value() {
            return attr_value;
        }

        public void setAttr_value(String attr_value) {
            this.attr_value = attr_value;
        }
    }

    /**
     * A product the shop recommends; isspecialoffer "1" means the activity price applies.
     */
    public static class ShopRecommendListBean {
        private int id;
        private String picurl;

        public int getId() {
            return id;
        }
        private String productname;
        /**
         * isspecialoffer is a String here, so test it with "1".equals(isspecialoffer), which is
         * false for null. Using == against "1" compares references, not text.
         */
        private String isspecialoffer;
        /**
         * For example, with isspecialoffer "1", activityprice 9.9 applies instead of memberprice
         * 12.0. The class stores both prices and picks neither.
         */
        private double activityprice;
        private double memberprice;

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public String getIsspecialoffer() {
            return isspecialoffer;
        }

        public void setIsspecialoffer(String isspecialoffer) {
            this.isspecialoffer = isspecialoffer;
        }

        public double getActivityprice() {
            return activityprice;
        }

        public void setActivityprice(double activityprice) {
            this.activityprice = activityprice;
        }

        public double getMemberprice() {
            return memberprice;
        }

        public void setMemberprice(double memberprice) {
            this.memberprice = memberprice;
        }
    }
}
