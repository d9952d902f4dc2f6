/*
 * Gathers the sections of a thematic activity's home screen into one object: page colour, a header
 * activity record, top products, featured entries, columns, coupons and a shared list of product
 * or shop entries. Each section is a separate field that may be null on its own. The only shared
 * type is the one jingxuan reuses: the entry class nested in ListBeanXX, so featured entries and
 * column entries have one shape. Getters return the stored lists and objects themselves, not
 * copies, so edits made through them change this object.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * Home of a thematic activity: background colour, top products, featured list (jingxuan) and columns (list).
 */
public class ThematicHomeBean {
    /**
     * bgcolor is a colour kept as text. Parsing it, and handling a null or malformed value,
     * happens where it is used.
     */
    private String bgcolor;
    private ActivityBean activity;
    /**
     * top_list keeps its underscore, and its accessors, getTop_list and setTop_list, follow that
     * spelling.
     */
    private List<TopListBean> top_list;
    /**
     * jingxuan is typed as ListBeanXX.ListBeanX, the same class as the entries inside each column,
     * so one bind routine can serve both lists.
     */
    private List<ListBeanXX.ListBeanX> jingxuan;
    /**
     * list holds whole column modules, each with its own nested entry list, while jingxuan holds
     * bare entries.
     */
    private List<ListBeanXX> list;
    private List<ColumnBean> column;
    /**
     * coupons and data are lists that stay null when nothing sets them, so check them before
     * iterating.
     */
    private List<CouponsBean> coupons;
    private List<DataBean> data;

    public String getBgcolor() {
        return bgcolor;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    public List<TopListBean> getTop_list() {
        return top_list;
    }

    public void setTop_list(List<TopListBean> top_list) {
        this.top_list = top_list;
    }

    public List<ListBeanXX.ListBeanX> getJingxuan() {
        return jingxuan;
    }

    public void setJingxuan(List<ListBeanXX.ListBeanX> jingxuan) {
        this.jingxuan = jingxuan;
    }

    public List<ListBeanXX> getList() {
        return list;
    }

    public void setList(List<ListBeanXX> list) {
        this.list = list;
    }

    public List<ColumnBean> getColumn() {
        return column;
    }

    public void setColumn(List<ColumnBean> column) {
        this.column = column;
    }

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponsBean> coupons) {
        this.coupons = coupons;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * ActivityBean carries a single String, jingxuanBg. Check that activity is not null before
     * reading it.
     */
    public static class ActivityBean {
        private String jingxuanBg;

        public String getJingxuanBg() {
            return jingxuanBg;
        }

        public void setJingxuanBg(String jingxuanBg) {
            this.jingxuanBg = jingxuanBg;
        }
    }

    /**
     * ColumnBean holds only a heading. ListBeanXX carries the same colTitle plus tags, backgrounds
     * and entries, so the two are not interchangeable.
     */
    public static class ColumnBean {
        private String colTitle;

        public String getColTitle() {
            return colTitle;
        }

        public void setColTitle(String colTitle) {
            this.colTitle = colTitle;
        }
    }

    /**
     * price is a double while minusprice is a String, so the two cannot be compared or subtracted
     * until minusprice is parsed.
     */
    public static class CouponsBean {
        private double price;
        private String minusprice;
        private String shopname;
        private String shoplogo;
        /**
         * product is a nested object that may be null; of the product, only its picture address is
         * kept.
         */
        private ProductBeanX product;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getMinusprice() {
            return minusprice;
        }

        public void setMinusprice(String minusprice) {
            this.minusprice = minusprice;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getShoplogo() {
            return shoplogo;
        }

        public void setShoplogo(String shoplogo) {
            this.shoplogo = shoplogo;
        }

        /**
         * Returns the nested product as stored, or null when none was set.
         */
        public ProductBeanX getProduct() {
            return product;
        }

        public void setProduct(ProductBeanX product) {
            this.product = product;
        }

        /**
         * ProductBeanX has one field. It is a different class from the other product types here
         * even where they share picurl, so code written for one cannot take another.
         */
        public static class ProductBeanX {
            private String picurl;

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }
        }
    }

    /**
     * A product (rank lists) or a shop (video shops) entry.
     */
    public static class DataBean {
        /**
         * Product fields (productname, prices, buycount, biaoqian, coupon) and shop fields
         * (shopname, headurl) share this one class. Whichever set gets filled, the other keeps its
         * defaults of null or 0.
         */
        private String productname;
        private String picurl;
        /**
         * memberprice and activityprice are separate doubles; the caller chooses which one to
         * show.
         */
        private double memberprice;
        private double activityprice;
        /**
         * buycount reads 0 when unset, which cannot be told apart from a real count of zero.
         */
        private int buycount;
        private String biaoqian;
        private String coupon;
        private String shopname;
        private String headurl;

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

        public double getMemberprice() {
            return memberprice;
        }

        public void setMemberprice(double memberprice) {
            this.memberprice = memberprice;
        }

        public double getActivityprice() {
            return activityprice;
        }

        public void setActivityprice(double activityprice) {
            this.activityprice = activityprice;
        }

        public int getBuycount() {
            return buycount;
        }

        public void setBuycount(int buycount) {
            this.buycount = buycount;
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

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getHeadurl() {
            return headurl;
        }

        public void setHeadurl(String headurl) {
            this.headurl = headurl;
        }
    }

    /**
     * One column module; the featured entry is built locally.
     */
    public static class ListBeanXX {
        /**
         * columnid is the only numeric key of a column. Two modules with equal columnid are
         * neither merged nor checked here.
         */
        private int columnid;
        private String colTitle;
        private String mainTag;
        private String subtitle;
        private String bghome;
        /**
         * list holds this column's entries and is null until set. The setter stores the given list
         * itself, so later edits to that list show through.
         */
        private List<ListBeanX> list;

        public int getColumnid() {
            return columnid;
        }

        public void setColumnid(int columnid) {
            this.columnid = columnid;
        }

        public String getColTitle() {
            return colTitle;
        }

        public void setColTitle(String colTitle) {
            this.colTitle = colTitle;
        }

        public String getMainTag() {
            return mainTag;
        }

        public void setMainTag(String mainTag) {
            this.mainTag = mainTag;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getBghome() {
            return bghome;
        }

        public void setBghome(String bghome) {
            this.bghome = bghome;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        /**
         * ListBeanX is one entry of a column and also the element type of jingxuan. Its tag and
         * tagbgpic are plain Strings, and product may be null.
         */
        public static class ListBeanX {
            private String colTitle;
            private String tag;
            private String tagbgpic;
            private ProductBeanXXX product;

            public String getColTitle() {
                return colTitle;
            }

            public void setColTitle(String colTitle) {
                this.colTitle = colTitle;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getTagbgpic() {
                return tagbgpic;
            }

            public void setTagbgpic(String tagbgpic) {
                this.tagbgpic = tagbgpic;
            }

            public ProductBeanXXX getProduct() {
                return product;
            }

            public void setProduct(ProductBeanXXX product) {
                this.product = product;
            }

            /**
             * ProductBeanXXX keeps hits and buycount as separate int counters, both 0 when unset.
             */
            public static class ProductBeanXXX {
                private int id;
                private String productname;
                private String picurl;
                private int hits;
                private int buycount;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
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

                public int getHits() {
                    return hits;
                }

                public void setHits(int hits) {
                    this.hits = hits;
                }

                public int getBuycount() {
                    return buycount;
                }

                public void setBuycount(int buycount) {
                    this.buycount = buycount;
                }
            }
        }
    }

    /**
     * TopListBean pairs a title and its own bgcolor, independent of the page-level bgcolor, with
     * one product.
     */
    public static class TopListBean {
        private String colTitle;
        private String bgcolor;
        private ProductBeanXXXXXX product;

        public String getColTitle() {
            return colTitle;
        }

        public void setColTitle(String colTitle) {
            this.colTitle = colTitle;
        }

        public String getBgcolor() {
            return bgcolor;
        }

        public void setBgcolor(String bgcolor) {
            this.bgcolor = bgcolor;
        }

        public ProductBeanXXXXXX getProduct() {
            return product;
        }

        /**
         * Stores the product reference as given; passing null leaves the entry with no product.
         */
        public void setProduct(ProductBeanXXXXXX product) {
            this.product = product;
        }

        /**
         * ProductBeanXXXXXX carries both memberprice and activityprice plus coupon and biaoqian
         * text. It shares no type with the other product classes even where fields overlap.
         */
        public static class ProductBeanXXXXXX {
            private int id;
            private String productname;
            private String picurl;
            private String coupon;
            private String biaoqian;
            private double memberprice;
            private double activityprice;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getCoupon() {
                return coupon;
            }

            public void setCoupon(String coupon) {
                this.coupon = coupon;
            }

            public String getBiaoqian() {
                return biaoqian;
            }

            public void setBiaoqian(String biaoqian) {
                this.biaoqian = biaoqian;
            }

            public double getMemberprice() {
                return memberprice;
            }

            public void setMemberprice(double memberprice) {
                this.memberprice = memberprice;
            }

            public double getActivityprice() {
                return activityprice;
            }

            public void setActivityprice(double activityprice) {
                this.activityprice = activityprice;
            }
        }
    }
}
