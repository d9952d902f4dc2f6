package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The seller's products to choose from.
 */
public class ShopProductBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A chosen product, handed back in the "mList" extra.
     */
    public static class ListBean implements Serializable {
        private int id;
        private String productname;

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
    }
}
