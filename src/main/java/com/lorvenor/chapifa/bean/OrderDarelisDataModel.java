/*
 * Holds the detail of one order as a tree: the wrapper's data, a list of ordered rows, and for
 * each row the product, the after-sale record and the review. Only OrderItemsBean and the three
 * types it holds implement Serializable, so a row can be written with Java serialization on its
 * own, while the wrapper and DataBean cannot. Every member is a plain getter or setter. No method
 * checks or derives a value, so nulls and zeros pass through as given.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Order details; OrderItemsBean rows travel in an Intent as a Serializable list.
 */
public class OrderDarelisDataModel {
    /**
     * Null until setData is called, so a read of getData().getOrder_items() must allow for a
     * missing data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The order with its items.
     */
    public static class DataBean {
        /**
         * The setter stores the given list by reference without copying it, so later changes to
         * that list show through getOrder_items.
         */
        private List<OrderItemsBean> order_items;

        public List<OrderItemsBean> getOrder_items() {
            return order_items;
        }

        public void setOrder_items(List<OrderItemsBean> order_items) {
            this.order_items = order_items;
        }

        /**
         * One ordered product with its after-sale state and its review.
         */
        public static class OrderItemsBean implements Serializable {
            /**
             * Any of these four references may be null. Writing a row walks into each one that is
             * set, which is why ItemBean, AfBean and CommentBean implement Serializable too: a
             * field of a non-serializable type would throw NotSerializableException when the row
             * is written. No serialVersionUID is declared, so the JVM derives one from the class
             * shape, and adding or removing a field makes rows written before the change
             * unreadable.
             */
            private ItemBean item;
            /**
             * af_status is text, while AfBean.order_Status is a number. The two are separate
             * fields, and nothing here keeps them in step.
             */
            private String af_status;
            private AfBean af;
            private CommentBean comment;

            public ItemBean getItem() {
                return item;
            }

            public void setItem(ItemBean item) {
                this.item = item;
            }

            public String getAf_status() {
                return af_status;
            }

            public void setAf_status(String af_status) {
                this.af_status = af_status;
            }

            public AfBean getAf() {
                return af;
            }

            public void setAf(AfBean af) {
                this.af = af;
            }

            public CommentBean getComment() {
                return comment;
            }

            public void setComment(CommentBean comment) {
                this.comment = comment;
            }

            /**
             * The ordered product.
             */
            public static class ItemBean implements Serializable {
                private String product_img;
                private String productname;
                private String product_attr;
                /**
                 * shop_price and ordernum are primitives, so a missing value reads as 0.0 or 0
                 * rather than null.
                 */
                private double shop_price;
                private int ordernum;

                public String getProduct_img() {
                    return product_img;
                }

                public void setProduct_img(String product_img) {
                    this.product_img = product_img;
                }

                public String getProductname() {
                    return productname;
                }

                public void setProductname(String productname) {
                    this.productname = productname;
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

                public int getOrdernum() {
                    return ordernum;
                }

                public void setOrdernum(int ordernum) {
                    this.ordernum = ordernum;
                }
            }

            /**
             * The after-sale request; ID is 0 when there is none.
             */
            public static class AfBean implements Serializable {
                /**
                 * 0 is also the default of an int, so an AfBean whose setID was never called looks
                 * the same as one with no request.
                 */
                private int ID;
                private int order_Status;

                public int getID() {
                    return ID;
                }

                public void setID(int ID) {
                    this.ID = ID;
                }

                public int getOrder_Status() {
                    return order_Status;
                }

                public void setOrder_Status(int order_Status) {
                    this.order_Status = order_Status;
                }
            }

            /**
             * The review; id is 0 when there is none, content_sec is the follow-up text.
             */
            public static class CommentBean implements Serializable {
                /**
                 * As with AfBean.ID, an unset id and an absent review both read as 0.
                 */
                private int id;
                private String content_sec;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getContent_sec() {
                    return content_sec;
                }

                public void setContent_sec(String content_sec) {
                    this.content_sec = content_sec;
                }
            }
        }
    }
}
