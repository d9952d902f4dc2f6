/*
 * Stores one product line for shipping: the order item id, the ordered count and the product's
 * name and attribute text, with no link back to its order.
 */
package com.lorvenor.chapifa.bean;

/**
 * One product line of an order that is being shipped.
 */
public class BreakOrderBean {
    private int item_id;
    /**
     * ordernum defaults to 0 when unset and is not checked against anything here.
     */
    private int ordernum;
    private String productname;
    private String product_attr;

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public int getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(int ordernum) {
        this.ordernum = ordernum;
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
}
