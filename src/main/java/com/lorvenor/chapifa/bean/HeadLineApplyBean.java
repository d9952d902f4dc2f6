/*
 * Holds a headline offer: its title, an ad id and the list of slots, each with a position and a
 * price. Slot entries implement MultiItemEntity, so a multi-layout list adapter can draw them
 * using the item type the screen assigns.
 */
package com.lorvenor.chapifa.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * The headline slots a shop can buy.
 */
public class HeadLineApplyBean {
    private String title;
    /**
     * An int id that reads 0 when never set.
     */
    private int newsadid;
    private List<ListBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNewsadid() {
        return newsadid;
    }

    public void setNewsadid(int newsadid) {
        this.newsadid = newsadid;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One slot; the screen sets type 1 for the first and 2 for the rest.
     */
    public static class ListBean implements MultiItemEntity {
        private int weizhi; // slot position
        private double price;
        /**
         * Starts at 0 until the screen assigns 1 or 2. For a list of three slots, the types become
         * 1, 2, 2.
         */
        private int itemType;

        public int getWeizhi() {
            return weizhi;
        }

        public void setWeizhi(int weizhi) {
            this.weizhi = weizhi;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
