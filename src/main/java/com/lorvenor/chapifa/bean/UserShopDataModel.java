/*
 * Holds the seller-centre reply as flat fields plus three nested beans: ShopBean for the shop,
 * NoticelistBean with a more_url and a list of notice titles, and ToptipBean with a code and a tip
 * text. Every accessor only reads or assigns its field, so nothing is checked, derived or copied.
 * Counts are ints, amounts and star scores are doubles, and the remaining flat values are Strings
 * except islive. Unset fields keep Java defaults: 0, 0.0, false or null.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * Seller centre data: shop, order counts and amounts, feature switches, notices, top tip and star scores.
 */
public class UserShopDataModel {
    /**
     * Field names keep their underscores and spellings such as yestoday and recive; a mapper that
     * matches keys by field name would leave a renamed field at its default without any error.
     */
    private int userid;
    private String username;
    private String userpicurl;
    /**
     * Null until set; callers reading shop, noticelist or toptip need a null check before reaching
     * into them.
     */
    private ShopBean shop;
    /**
     * The only boolean at the top level; its getter is isIslive because the bean rule puts is in
     * front of the property name islive.
     */
    private boolean islive;
    private String tj_url;
    /**
     * zhekou and the order amounts are doubles; nothing here rounds them, so display code formats
     * them itself.
     */
    private double zhekou;
    private double today_orderamount;
    private double total_orderamount;
    private double yestoday_orderamount;
    private double tixianmoney;
    /**
     * Counters by order state; each is an int that defaults to 0, so an absent count reads as zero
     * rather than as missing.
     */
    private int wait_pay;
    private int wait_shipping;
    private int wait_recive;
    private int aftersale;
    private int wait_comment;
    private int done_order;
    /**
     * Today and yesterday come as separate fields for both the count (ordernum) and the amount
     * (orderamount); no field here holds the difference between them.
     */
    private int today_ordernum;
    private int yestoday_ordernum;
    private int sale_count;
    /**
     * pintuan is an int, while pintuantips is a separate String; the tips are not built from the
     * count here.
     */
    private int pintuan;
    private int all_product_count;
    /**
     * These are Strings, so a reader compares their text rather than a boolean; null means the
     * value was never set.
     */
    private String kebaoming;
    private String acitvitytips;
    private String yanxuan;
    /**
     * yanxuan, baokuan and jifen each have a matching _alert String beside them; the pairs are
     * independent fields and nothing here keeps them in step.
     */
    private String yanxuan_alert;
    private String baokuan;
    private String baokuan_alert;
    private String jifen;
    private String jifen_alert;
    private String haocha;
    private String pintuantips;
    /**
     * noticelist and toptip are nested beans rather than flat fields, so each can be absent as a
     * whole.
     */
    private NoticelistBean noticelist;
    private ToptipBean toptip;
    /**
     * Three current star scores, then three _old scores with the same suffixes; the pairs line up
     * by suffix (logic, buyer, intro), and nothing here compares them.
     */
    private double star_logic;
    private double star_buyer;
    private double star_intro;
    private double star_logic_old;
    private double star_buyer_old;
    private double star_intro_old;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserpicurl() {
        return userpicurl;
    }

    public void setUserpicurl(String userpicurl) {
        this.userpicurl = userpicurl;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public boolean isIslive() {
        return islive;
    }

    public void setIslive(boolean islive) {
        this.islive = islive;
    }

    public String getTj_url() {
        return tj_url;
    }

    public void setTj_url(String tj_url) {
        this.tj_url = tj_url;
    }

    public double getZhekou() {
        return zhekou;
    }

    public void setZhekou(double zhekou) {
        this.zhekou = zhekou;
    }

    public double getToday_orderamount() {
        return today_orderamount;
    }

    public void setToday_orderamount(double today_orderamount) {
        this.today_orderamount = today_orderamount;
    }

    /**
     * total_orderamount is stored as given, not summed from the today and yesterday amounts.
     */
    public double getTotal_orderamount() {
        return total_orderamount;
    }

    public void setTotal_orderamount(double total_orderamount) {
        this.total_orderamount = total_orderamount;
    }

    public double getYestoday_orderamount() {
        return yestoday_orderamount;
    }

    public void setYestoday_orderamount(double yestoday_orderamount) {
        this.yestoday_orderamount = yestoday_orderamount;
    }

    public double getTixianmoney() {
        return tixianmoney;
    }

    public void setTixianmoney(double tixianmoney) {
        this.tixianmoney = tixianmoney;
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

    public int getAftersale() {
        return aftersale;
    }

    public void setAftersale(int aftersale) {
        this.aftersale = aftersale;
    }

    public int getWait_comment() {
        return wait_comment;
    }

    public void setWait_comment(int wait_comment) {
        this.wait_comment = wait_comment;
    }

    public int getDone_order() {
        return done_order;
    }

    public void setDone_order(int done_order) {
        this.done_order = done_order;
    }

    public int getToday_ordernum() {
        return today_ordernum;
    }

    public void setToday_ordernum(int today_ordernum) {
        this.today_ordernum = today_ordernum;
    }

    public int getYestoday_ordernum() {
        return yestoday_ordernum;
    }

    public void setYestoday_ordernum(int yestoday_ordernum) {
        this.yestoday_ordernum = yestoday_ordernum;
    }

    public int getSale_count() {
        return sale_count;
    }

    public void setSale_count(int sale_count) {
        this.sale_count = sale_count;
    }

    public int getPintuan() {
        return pintuan;
    }

    public void setPintuan(int pintuan) {
        this.pintuan = pintuan;
    }

    public int getAll_product_count() {
        return all_product_count;
    }

    public void setAll_product_count(int all_product_count) {
        this.all_product_count = all_product_count;
    }

    public String getKebaoming() {
        return kebaoming;
    }

    public void setKebaoming(String kebaoming) {
        this.kebaoming = kebaoming;
    }

    public String getAcitvitytips() {
        return acitvitytips;
    }

    public void setAcitvitytips(String acitvitytips) {
        this.acitvitytips = acitvitytips;
    }

    public String getYanxuan() {
        return yanxuan;
    }

    public void setYanxuan(String yanxuan) {
        this.yanxuan = yanxuan;
    }

    public String getYanxuan_alert() {
        return yanxuan_alert;
    }

    public void setYanxuan_alert(String yanxuan_alert) {
        this.yanxuan_alert = yanxuan_alert;
    }

    public String getBaokuan() {
        return baokuan;
    }

    public void setBaokuan(String baokuan) {
        this.baokuan = baokuan;
    }

    public String getBaokuan_alert() {
        return baokuan_alert;
    }

    public void setBaokuan_alert(String baokuan_alert) {
        this.baokuan_alert = baokuan_alert;
    }

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }

    public String getJifen_alert() {
        return jifen_alert;
    }

    public void setJifen_alert(String jifen_alert) {
        this.jifen_alert = jifen_alert;
    }

    public String getHaocha() {
        return haocha;
    }

    public void setHaocha(String haocha) {
        this.haocha = haocha;
    }

    public String getPintuantips() {
        return pintuantips;
    }

    public void setPintuantips(String pintuantips) {
        this.pintuantips = pintuantips;
    }

    /**
     * Returns the nested bean itself, so changes made through it show up in this model.
     */
    public NoticelistBean getNoticelist() {
        return noticelist;
    }

    public void setNoticelist(NoticelistBean noticelist) {
        this.noticelist = noticelist;
    }

    public ToptipBean getToptip() {
        return toptip;
    }

    public void setToptip(ToptipBean toptip) {
        this.toptip = toptip;
    }

    public double getStar_logic() {
        return star_logic;
    }

    public void setStar_logic(double star_logic) {
        this.star_logic = star_logic;
    }

    public double getStar_buyer() {
        return star_buyer;
    }

    public void setStar_buyer(double star_buyer) {
        this.star_buyer = star_buyer;
    }

    public double getStar_intro() {
        return star_intro;
    }

    public void setStar_intro(double star_intro) {
        this.star_intro = star_intro;
    }

    public double getStar_logic_old() {
        return star_logic_old;
    }

    public void setStar_logic_old(double star_logic_old) {
        this.star_logic_old = star_logic_old;
    }

    public double getStar_buyer_old() {
        return star_buyer_old;
    }

    public void setStar_buyer_old(double star_buyer_old) {
        this.star_buyer_old = star_buyer_old;
    }

    public double getStar_intro_old() {
        return star_intro_old;
    }

    public void setStar_intro_old(double star_intro_old) {
        this.star_intro_old = star_intro_old;
    }

    /**
     * The seller's shop record: identifiers, name, picture, end date, money, the VIP value and two
     * phone fields.
     */
    public static class ShopBean {
        private String shopNo;
        private String shopName;
        private String picurl;
        /**
         * endDate is a plain String and is not parsed into a date here.
         */
        private String endDate;
        private double money;
        /**
         * VIP is an int written in capitals; its accessors are getVIP and setVIP, matching the
         * field name exactly.
         */
        private int VIP;
        /**
         * mobile and tel are separate Strings, and either one may be null on its own.
         */
        private String mobile;
        private String tel;

        public String getShopNo() {
            return shopNo;
        }

        public void setShopNo(String shopNo) {
            this.shopNo = shopNo;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public int getVIP() {
            return VIP;
        }

        public void setVIP(int VIP) {
            this.VIP = VIP;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }

    /**
     * more_url is one String for the whole notice list, beside the list rather than one per
     * notice.
     */
    public static class NoticelistBean {
        private String more_url;
        private List<ListBean> list;

        public String getMore_url() {
            return more_url;
        }

        public void setMore_url(String more_url) {
            this.more_url = more_url;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the given list itself, not a copy, so later changes to that list show through
         * here.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One shop notice; the notice scroller shows its title.
         */
        public static class ListBean {
            /**
             * title is the only field a notice carries.
             */
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /**
     * A code paired with a tip text; code defaults to 0 when unset, so here a code of 0 cannot be
     * told apart from a missing one.
     */
    public static class ToptipBean {
        private int code;
        private String tips;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}
