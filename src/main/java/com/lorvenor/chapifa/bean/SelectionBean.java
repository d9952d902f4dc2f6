/*
 * Groups two product lists of the selection page, one shown vertically and one horizontally, both
 * using HomeActivitisListBean.ListBean as their element type.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * A block of the selection page: a vertical and a horizontal product list.
 */
public class SelectionBean {
    /**
     * Each list is stored as given and stays null until set. Changing that shared element class
     * changes both lists at once.
     */
    private List<HomeActivitisListBean.ListBean> verticalList;
    private List<HomeActivitisListBean.ListBean> horizontalList;

    public List<HomeActivitisListBean.ListBean> getVerticalList() {
        return verticalList;
    }

    public void setVerticalList(List<HomeActivitisListBean.ListBean> verticalList) {
        this.verticalList = verticalList;
    }

    public List<HomeActivitisListBean.ListBean> getHorizontalList() {
        return horizontalList;
    }

    public void setHorizontalList(List<HomeActivitisListBean.ListBean> horizontalList) {
        this.horizontalList = horizontalList;
    }
}
