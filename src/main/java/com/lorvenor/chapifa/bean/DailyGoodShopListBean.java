/*
 * Holds one page of the daily good shops list as plain data: a list of shops, each pairing a list
 * of header records with a list of product thumbnails. The classes do no work of their own.
 * Whatever fills them sets the fields, and readers walk from the page to a shop and then to its
 * shopinfo and prolist entries. Unset lists and text stay null, and unset numbers read as zero.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * One page of the daily good shops list.
 */
public class DailyGoodShopListBean {
    /**
     * Only a getter is offered, so this class gives no way to replace the list. It is null until
     * whatever builds the page sets it.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }


    /**
     * One shop: its info and its products.
     */
    public static class ListBean {
        /**
         * A list even though it holds one shop's header data. A reader takes an element from it,
         * so an empty or null list leaves the shop with no header.
         */
        private List<ShopinfoBean> shopinfo;
        private List<ProlistBean> prolist;

        public List<ShopinfoBean> getShopinfo() {
            return shopinfo;
        }

        public void setShopinfo(List<ShopinfoBean> shopinfo) {
            this.shopinfo = shopinfo;
        }

        public List<ProlistBean> getProlist() {
            return prolist;
        }

        public void setProlist(List<ProlistBean> prolist) {
            this.prolist = prolist;
        }

        /**
         * The shop's header data.
         */
        public static class ShopinfoBean {
            /**
             * Kept as text and offered only through a getter, so it cannot be changed through this
             * class.
             */
            private String shopno;

            public String getShopno() {
                return shopno;
            }

            private String picurl;
            private String shopName;
            private String shopDescript;
            private int shopType; // 3 is a brand shop
            /**
             * Compared as text, unlike shopType. The certified check must match the string "2",
             * while the brand check compares the int 3.
             */
            private String state; // "2" is certified
            /**
             * An int that reads 0 when never set.
             */
            private int VIP;
            private double money; // deposit

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopDescript() {
                return shopDescript;
            }

            public void setShopDescript(String shopDescript) {
                this.shopDescript = shopDescript;
            }

            public int getShopType() {
                return shopType;
            }

            public void setShopType(int shopType) {
                this.shopType = shopType;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public int getVIP() {
                return VIP;
            }

            public void setVIP(int VIP) {
                this.VIP = VIP;
            }

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }
        }

        /**
         * One product of the shop.
         */
        public static class ProlistBean {
            /**
             * Only a getter is offered, and an id that was never set reads as 0.
             */
            private int id;

            public int getId() {
                return id;
            }

            private String picurl;

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }
        }
    }
}
