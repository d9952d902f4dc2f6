package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * A product draft saved on the device (read back from its JSON).
 */
public class CommodityDataModel {
    private String productname;
    private String marketprice;
    private List<BaseListBean> baseList;

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getMarketprice() {
        return marketprice;
    }

    public void setMarketprice(String marketprice) {
        this.marketprice = marketprice;
    }

    public List<BaseListBean> getBaseList() {
        return baseList;
    }

    public void setBaseList(List<BaseListBean> baseList) {
        this.baseList = baseList;
    }

    /** A picture of the draft; base64 holds its uploaded path. */
    public static class BaseListBean {
        private String base64;

        public String getBase64() {
            return base64;
        }

        public void setBase64(String base64) {
            this.base64 = base64;
        }
    }
}
