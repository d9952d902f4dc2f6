// Small stand-in for the BaseRecyclerViewAdapterHelper 2.x library (com.chad.library), written from this app's callers.
package com.chad.library.adapter.base.entity;

import java.util.List;

/** An item whose sub-items BaseQuickAdapter.expand / collapse insert below it or remove. */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}
