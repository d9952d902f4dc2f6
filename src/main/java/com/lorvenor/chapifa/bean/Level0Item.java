/*
 * A first-level category row holding id and title strings, with getItemType fixed so the adapter
 * always picks the same layout for it.
 */
package com.lorvenor.chapifa.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A first-level category row of ExpandableItemAdapter (item type 0).
 */
public class Level0Item implements MultiItemEntity {
    private String colId;
    private String colTitle;

    /**
     * Returns the constant 0 whatever the fields hold; there is no setter, so every instance keeps
     * this type.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public String getColId() {
        return colId;
    }

    public void setColId(String colId) {
        this.colId = colId;
    }

    public String getColTitle() {
        return colTitle;
    }

    public void setColTitle(String colTitle) {
        this.colTitle = colTitle;
    }
}
