package com.lorvenor.chapifa.bean;

/**
 * Daily good shops list, as read by DailyGoodshopListAdapter.
 */
public class DailyGoodShopListModel {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }


    /** The page itself: the same list as DailyGoodShopListBean (its ListBean is this one's). */
    public static class DataBeanX extends DailyGoodShopListBean {
    }
}
