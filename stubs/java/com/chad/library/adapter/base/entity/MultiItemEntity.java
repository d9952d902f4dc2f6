// Small stand-in for the BaseRecyclerViewAdapterHelper 2.x library (com.chad.library), written from this app's callers.
package com.chad.library.adapter.base.entity;

/** An item of a BaseMultiItemQuickAdapter; its type picks the layout given to addItemType. */
public interface MultiItemEntity {
    int getItemType();
}
