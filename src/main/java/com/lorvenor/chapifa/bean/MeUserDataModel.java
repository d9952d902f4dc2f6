/*
 * Collects the buyer data the Me screen reads: order-stage counts, profile fields, link and
 * picture addresses, flags, and four nested holders for the shop, the activity menu, the current
 * activity and the notice list. Every accessor is a direct field read or write with no checks.
 * Counts start at 0, flags at false, and every String, List and nested object at null until set.
 * The notice entries reuse HomeModel.NoticelistBean.ListBean, so that class fixes the element type
 * here as well.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * Buyer data shown on the Me screen (fetchUserData).
 */
public class MeUserDataModel {
    private String about_url;
    /**
     * These are ints, so an absent value reads as 0, which cannot be told apart from a real zero.
     */
    private int fav_count;
    private int fav_shop_count;
    private int zuji;
    private int rank_points;
    /**
     * Each wait_ and aftersale count is one order stage; as ints they default to 0, so a badge
     * driven by them shows nothing until set.
     */
    private int wait_pay;
    private int wait_shipping;
    private int wait_recive;
    private int wait_comment;
    private int aftersale;
    private String username;
    /**
     * Held as a String although the shop id in ShopBean is an int, so comparing the two needs a
     * conversion.
     */
    private String userid;
    private String userpicurl;
    private String sharereg_url;
    /**
     * Same flag as in MainCouponModel, with the same isIsgetnewusercoupon accessor name.
     */
    private boolean isgetnewusercoupon;
    /**
     * Set independently of libaopic, so nothing here keeps the flag and the picture address
     * consistent.
     */
    private boolean showlibao;
    private String libaopic;
    private String activitybgpic;
    /**
     * Null when never set, which is a separate case from a ShopBean whose shopId is 0, so both
     * need a check.
     */
    private ShopBean shop;
    /**
     * A null menu and an empty one are different states here; callers iterating it must check for
     * null first.
     */
    private List<MenuBean> menu;
    private Act act;
    private NoticelistBean noticelist;

    public String getAbout_url() {
        return about_url;
    }

    public void setAbout_url(String about_url) {
        this.about_url = about_url;
    }

    public int getFav_count() {
        return fav_count;
    }

    public void setFav_count(int fav_count) {
        this.fav_count = fav_count;
    }

    public int getFav_shop_count() {
        return fav_shop_count;
    }

    public void setFav_shop_count(int fav_shop_count) {
        this.fav_shop_count = fav_shop_count;
    }

    public int getZuji() {
        return zuji;
    }

    public void setZuji(int zuji) {
        this.zuji = zuji;
    }

    public int getRank_points() {
        return rank_points;
    }

    public void setRank_points(int rank_points) {
        this.rank_points = rank_points;
    }

    public int getWait_pay() {
        return wait_pay;
    }

    public void setWait_pay(int wait_pay) {
        this.wait_pay = wait_pay;
    }

    public int getWait_shipping() {
        return wait_shipping;
    }

    public void setWait_shipping(int wait_shipping) {
        this.wait_shipping = wait_shipping;
    }

    public int getWait_recive() {
        return wait_recive;
    }

    public void setWait_recive(int wait_recive) {
        this.wait_recive = wait_recive;
    }

    public int getWait_comment() {
        return wait_comment;
    }

    public void setWait_comment(int wait_comment) {
        this.wait_comment = wait_comment;
    }

    public int getAftersale() {
        return aftersale;
    }

    public void setAftersale(int aftersale) {
        this.aftersale = aftersale;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserpicurl() {
        return userpicurl;
    }

    public void setUserpicurl(String userpicurl) {
        this.userpicurl = userpicurl;
    }

    public String getSharereg_url() {
        return sharereg_url;
    }

    public void setSharereg_url(String sharereg_url) {
        this.sharereg_url = sharereg_url;
    }

    public boolean isIsgetnewusercoupon() {
        return isgetnewusercoupon;
    }

    public void setIsgetnewusercoupon(boolean isgetnewusercoupon) {
        this.isgetnewusercoupon = isgetnewusercoupon;
    }

    public boolean isShowlibao() {
        return showlibao;
    }

    public void setShowlibao(boolean showlibao) {
        this.showlibao = showlibao;
    }

    public String getLibaopic() {
        return libaopic;
    }

    public void setLibaopic(String libaopic) {
        this.libaopic = libaopic;
    }

    public String getActivitybgpic() {
        return activitybgpic;
    }

    public void setActivitybgpic(String activitybgpic) {
        this.activitybgpic = activitybgpic;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public List<MenuBean> getMenu() {
        return menu;
    }

    public void setMenu(List<MenuBean> menu) {
        this.menu = menu;
    }

    public Act getAct() {
        return act;
    }

    public void setAct(Act act) {
        this.act = act;
    }

    public NoticelistBean getNoticelist() {
        return noticelist;
    }

    public void setNoticelist(NoticelistBean noticelist) {
        this.noticelist = noticelist;
    }

    /**
     * The user's shop; shopId is 0 when the user has none.
     */
    public static class ShopBean {
        private int shopId;

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }
    }

    /**
     * One activity menu entry.
     */
    public static class MenuBean {
        private String title;
        private String picurl;
        /**
         * An int id, so an entry without one reads as 0.
         */
        private int activityId;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }
    }

    /**
     * The current activity's titles.
     */
    public static class Act {
        private String activityname;
        /**
         * Both titles are independent Strings; either may be null while the other is set.
         */
        private String appAcTitle;

        public String getActivityname() {
            return activityname;
        }

        public void setActivityname(String activityname) {
            this.activityname = activityname;
        }

        public String getAppAcTitle() {
            return appAcTitle;
        }

        public void setAppAcTitle(String appAcTitle) {
            this.appAcTitle = appAcTitle;
        }
    }

    /**
     * The buyer notices and the link to all of them.
     */
    public static class NoticelistBean {
        /**
         * Address for the full notice list, kept apart from the entries held in list.
         */
        private String more_url;
        /**
         * Element type borrowed from HomeModel, so a change there changes what this list holds and
         * what getList returns.
         */
        private List<HomeModel.NoticelistBean.ListBean> list;

        public String getMore_url() {
            return more_url;
        }

        public void setMore_url(String more_url) {
            this.more_url = more_url;
        }

        public List<HomeModel.NoticelistBean.ListBean> getList() {
            return list;
        }

        public void setList(List<HomeModel.NoticelistBean.ListBean> list) {
            this.list = list;
        }
    }
}
