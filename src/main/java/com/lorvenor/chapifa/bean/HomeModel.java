/*
 * Holds the whole home page payload in one object: top-level flags and texts, then a list or block
 * for each section. The sections run from banners and menus through categories, topics, wholesale
 * and discovery blocks, to the flash sale and notices. Nested types are plain records, and
 * PifaBean.ListBeanX implements MultiItemEntity so the home lists can pick a row layout per item.
 * Timing data sits in two places, datenow here and endTime in MsBean, and topic blocks carry their
 * own copies of both. Unset lists and objects read as null, numbers as 0 and flags as false.
 */
package com.lorvenor.chapifa.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * The home page data: banners, menus, categories, topics, flash sale and notices.
 */
public class HomeModel {
    private String wapurl;
    /**
     * Any value other than 2, including 0 when unset, leaves the top banner out of the inset
     * style.
     */
    private int ban_type; // 2 shows the top banner inset with rounded corners
    /**
     * False when unset, so a payload without this flag reads as live being closed.
     */
    private boolean live_isopen;
    /**
     * A long kept apart from the device clock. The countdown length is the gap between this value
     * and the parsed MsBean end time, once both are in the same unit.
     */
    private long datenow; // server time, for the flash-sale countdown
    /**
     * A plain string apart from the noticelist object; either may be set without the other.
     */
    private String noticetitle;
    /**
     * Each entry holds only an id and a picture, with no link field.
     */
    private List<YxRecommendBean> yx_recommend;
    /**
     * A single object, not a list; it is null when no activity was sent.
     */
    private PlatactivityBean platactivity;
    /**
     * Products of that activity, each a product id and a picture.
     */
    private List<PlatproductsBean> platproducts;
    /**
     * Top banners, in the order the list holds them.
     */
    private List<BanListBean> ban_list;
    private List<HfListBean> hf_list;
    /**
     * The flash-sale products. The sale's own ids and end time sit apart in ms.
     */
    private List<MsProListBean> ms_pro_list;
    private MsBean ms;
    /**
     * Bottom topic banners, each a picture and a link.
     */
    private List<BotZtListBean> bot_zt_list;
    /**
     * Menu entries; each exposes its title and image only through getters.
     */
    private List<HomemenuBean> homemenu;
    /**
     * Categories with int ids, a title and a small picture.
     */
    private List<CategoryBean> category;
    /**
     * Ads shown under the categories, each a picture and a link.
     */
    private List<CategoryBotBean> category_bot;
    /**
     * Topic blocks, each with its own pictures and its own copies of the timing fields.
     */
    private List<HomeztBean> homezt;
    /**
     * pifa and discovery share the PifaBean type, so one binding path serves both blocks. Only the
     * list they come from tells them apart.
     */
    private List<PifaBean> pifa;
    private List<PifaBean> discovery;
    /**
     * An object holding both the notices and a "more" link, unlike noticetitle, which is a
     * separate plain string.
     */
    private NoticelistBean noticelist;
    /**
     * Flash-sale products in their own shape, with a single price field. They are separate from
     * ms_pro_list, which carries both market and activity prices.
     */
    private List<XianshiBean> xianshi;

    public String getWapurl() {
        return wapurl;
    }

    public void setWapurl(String wapurl) {
        this.wapurl = wapurl;
    }

    public int getBan_type() {
        return ban_type;
    }

    public void setBan_type(int ban_type) {
        this.ban_type = ban_type;
    }

    /**
     * The boolean getter uses the is- prefix, so it reads isLive_isopen rather than
     * getLive_isopen.
     */
    public boolean isLive_isopen() {
        return live_isopen;
    }

    public void setLive_isopen(boolean live_isopen) {
        this.live_isopen = live_isopen;
    }

    public long getDatenow() {
        return datenow;
    }

    public void setDatenow(long datenow) {
        this.datenow = datenow;
    }

    public String getNoticetitle() {
        return noticetitle;
    }

    public void setNoticetitle(String noticetitle) {
        this.noticetitle = noticetitle;
    }

    public List<YxRecommendBean> getYx_recommend() {
        return yx_recommend;
    }

    public void setYx_recommend(List<YxRecommendBean> yx_recommend) {
        this.yx_recommend = yx_recommend;
    }

    public PlatactivityBean getPlatactivity() {
        return platactivity;
    }

    public void setPlatactivity(PlatactivityBean platactivity) {
        this.platactivity = platactivity;
    }

    public List<PlatproductsBean> getPlatproducts() {
        return platproducts;
    }

    public void setPlatproducts(List<PlatproductsBean> platproducts) {
        this.platproducts = platproducts;
    }

    public List<BanListBean> getBan_list() {
        return ban_list;
    }

    public void setBan_list(List<BanListBean> ban_list) {
        this.ban_list = ban_list;
    }

    public List<HfListBean> getHf_list() {
        return hf_list;
    }

    public void setHf_list(List<HfListBean> hf_list) {
        this.hf_list = hf_list;
    }

    public List<MsProListBean> getMs_pro_list() {
        return ms_pro_list;
    }

    public void setMs_pro_list(List<MsProListBean> ms_pro_list) {
        this.ms_pro_list = ms_pro_list;
    }

    public MsBean getMs() {
        return ms;
    }

    public void setMs(MsBean ms) {
        this.ms = ms;
    }

    public List<BotZtListBean> getBot_zt_list() {
        return bot_zt_list;
    }

    public void setBot_zt_list(List<BotZtListBean> bot_zt_list) {
        this.bot_zt_list = bot_zt_list;
    }

    public List<HomemenuBean> getHomemenu() {
        return homemenu;
    }

    public void setHomemenu(List<HomemenuBean> homemenu) {
        this.homemenu = homemenu;
    }

    public List<CategoryBean> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryBean> category) {
        this.category = category;
    }

    public List<CategoryBotBean> getCategory_bot() {
        return category_bot;
    }

    public void setCategory_bot(List<CategoryBotBean> category_bot) {
        this.category_bot = category_bot;
    }

    public List<HomeztBean> getHomezt() {
        return homezt;
    }

    public void setHomezt(List<HomeztBean> homezt) {
        this.homezt = homezt;
    }

    public List<PifaBean> getPifa() {
        return pifa;
    }

    public void setPifa(List<PifaBean> pifa) {
        this.pifa = pifa;
    }

    public List<PifaBean> getDiscovery() {
        return discovery;
    }

    public void setDiscovery(List<PifaBean> discovery) {
        this.discovery = discovery;
    }

    public NoticelistBean getNoticelist() {
        return noticelist;
    }

    public void setNoticelist(NoticelistBean noticelist) {
        this.noticelist = noticelist;
    }

    public List<XianshiBean> getXianshi() {
        return xianshi;
    }

    public void setXianshi(List<XianshiBean> xianshi) {
        this.xianshi = xianshi;
    }

    /**
     * One strict-selection banner product.
     */
    public static class YxRecommendBean {
        private int id;
        private String picurl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }
    }

    /**
     * The platform activity that restyles the home page while it runs.
     */
    public static class PlatactivityBean {
        private int id;
        /**
         * Each picture field is a separate image link, and any of them may be null on its own.
         */
        private String homeTitle_pic;
        private String homeadmission_pic;
        /**
         * A colour held as text; turning it into a colour value is left to the reader. If it is
         * parsed with Color.parseColor, a malformed string throws IllegalArgumentException.
         */
        private String appbgcolor;
        private String appbgpic;
        private String appAclogo;
        private String appAcTitle;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getHomeTitle_pic() {
            return homeTitle_pic;
        }

        public void setHomeTitle_pic(String homeTitle_pic) {
            this.homeTitle_pic = homeTitle_pic;
        }

        public String getHomeadmission_pic() {
            return homeadmission_pic;
        }

        public void setHomeadmission_pic(String homeadmission_pic) {
            this.homeadmission_pic = homeadmission_pic;
        }

        public String getAppbgcolor() {
            return appbgcolor;
        }

        public void setAppbgcolor(String appbgcolor) {
            this.appbgcolor = appbgcolor;
        }

        public String getAppbgpic() {
            return appbgpic;
        }

        public void setAppbgpic(String appbgpic) {
            this.appbgpic = appbgpic;
        }

        public String getAppAclogo() {
            return appAclogo;
        }

        public void setAppAclogo(String appAclogo) {
            this.appAclogo = appAclogo;
        }

        public String getAppAcTitle() {
            return appAcTitle;
        }

        public void setAppAcTitle(String appAcTitle) {
            this.appAcTitle = appAcTitle;
        }
    }

    /**
     * One product of the platform activity.
     */
    public static class PlatproductsBean {
        /**
         * Named productId here, while most other records in this file use id.
         */
        private int productId;
        private String picurl;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }
    }

    /**
     * One top banner.
     */
    public static class BanListBean {
        private int adid;
        /**
         * adurl is the link and admemo a text note.
         */
        private String adurl;
        private String admemo;
        private String adimg; // the picture BannerHolderView shows

        public int getAdid() {
            return adid;
        }

        public void setAdid(int adid) {
            this.adid = adid;
        }

        public String getAdurl() {
            return adurl;
        }

        public void setAdurl(String adurl) {
            this.adurl = adurl;
        }

        public String getAdmemo() {
            return admemo;
        }

        public void setAdmemo(String admemo) {
            this.admemo = admemo;
        }

        public String getAdimg() {
            return adimg;
        }

        public void setAdimg(String adimg) {
            this.adimg = adimg;
        }
    }

    /**
     * One horizontal ad.
     */
    public static class HfListBean {
        /**
         * Holds only a picture, with no link field, unlike BotZtListBean and CategoryBotBean.
         */
        private String adimg;

        public String getAdimg() {
            return adimg;
        }

        public void setAdimg(String adimg) {
            this.adimg = adimg;
        }
    }

    /**
     * One flash-sale product.
     */
    public static class MsProListBean {
        private String picurl;
        /**
         * Two prices per product. For instance, marketprice 99.0 with activityprice 49.0 means the
         * sale price is 50.0 lower, a difference left to the reader.
         */
        private double marketprice;
        private double activityprice;

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public double getMarketprice() {
            return marketprice;
        }

        public void setMarketprice(double marketprice) {
            this.marketprice = marketprice;
        }

        public double getActivityprice() {
            return activityprice;
        }

        public void setActivityprice(double activityprice) {
            this.activityprice = activityprice;
        }
    }

    /**
     * One member product, shown by HomeMSZWAdapTer.
     */
    public static class Vipproducts extends MsProListBean {
    }

    /**
     * The running flash sale.
     */
    public static class MsBean {
        /**
         * ID and activityId are separate ints. ID is capitalised, so its accessors are getID and
         * setID.
         */
        private int ID;
        private int activityId;
        /**
         * Text until parsed. Together with datenow it sets how long the countdown runs: an end
         * time two hours after the server time gives a two-hour countdown.
         */
        private String endTime; // yyyy-MM-dd HH:mm:ss

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }

    /**
     * One bottom topic banner.
     */
    public static class BotZtListBean {
        /**
         * Each banner pairs a picture with a link, and either may be null when unset.
         */
        private String adimg;
        private String adurl;

        public String getAdimg() {
            return adimg;
        }

        public void setAdimg(String adimg) {
            this.adimg = adimg;
        }

        public String getAdurl() {
            return adurl;
        }

        public void setAdurl(String adurl) {
            this.adurl = adurl;
        }
    }

    /**
     * One home menu entry.
     */
    public static class HomemenuBean {
        /**
         * app_linkurl is the only field here with a setter; the title and the image link can only
         * be read.
         */
        private String app_linkurl;
        private String app_title;
        private String app_imgurl;

        public String getApp_title() {
            return app_title;
        }

        public String getApp_imgurl() {
            return app_imgurl;
        }

        public String getApp_linkurl() {
            return app_linkurl;
        }

        public void setApp_linkurl(String app_linkurl) {
            this.app_linkurl = app_linkurl;
        }
    }

    /**
     * One home category.
     */
    public static class CategoryBean {
        /**
         * An int id here, unlike the String colId of the three-level category tree.
         */
        private int colId;
        private String colTitle;
        private String pictureSmall;

        public int getColId() {
            return colId;
        }

        public void setColId(int colId) {
            this.colId = colId;
        }

        public String getColTitle() {
            return colTitle;
        }

        public void setColTitle(String colTitle) {
            this.colTitle = colTitle;
        }

        public String getPictureSmall() {
            return pictureSmall;
        }

        public void setPictureSmall(String pictureSmall) {
            this.pictureSmall = pictureSmall;
        }
    }

    /**
     * One ad under the categories.
     */
    public static class CategoryBotBean {
        /**
         * The same two fields as BotZtListBean, picture and link, kept as a separate type.
         */
        private String adimg;
        private String adurl;

        public String getAdimg() {
            return adimg;
        }

        public void setAdimg(String adimg) {
            this.adimg = adimg;
        }

        public String getAdurl() {
            return adurl;
        }

        public void setAdurl(String adurl) {
            this.adurl = adurl;
        }
    }

    /**
     * One topic block; the screens copy the server time and flash-sale end into it.
     */
    public static class HomeztBean {
        private String title;
        private String title1;
        /**
         * The label text and its colour are kept as a pair. The colour is a string, so parsing it
         * and handling a bad value lie with the reader.
         */
        private String biaoqian;
        private String biaoqian_color;
        /**
         * False when unset, so a block without the flag shows no countdown.
         */
        private boolean isxianshi; // shows the countdown
        private String picurl;
        private String url;
        /**
         * These copies of the sale's end time and the server time start empty, as null and 0. They
         * only mean something after the screen copies the values in, so a block read before that
         * has no countdown data.
         */
        private String endTime;
        private long datenow;
        /**
         * The topic's pictures, each with its own title, subtitle, colour, picture and link.
         */
        private List<ListBeanX> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle1() {
            return title1;
        }

        public void setTitle1(String title1) {
            this.title1 = title1;
        }

        public String getBiaoqian() {
            return biaoqian;
        }

        public void setBiaoqian(String biaoqian) {
            this.biaoqian = biaoqian;
        }

        public String getBiaoqian_color() {
            return biaoqian_color;
        }

        public void setBiaoqian_color(String biaoqian_color) {
            this.biaoqian_color = biaoqian_color;
        }

        public boolean isIsxianshi() {
            return isxianshi;
        }

        public void setIsxianshi(boolean isxianshi) {
            this.isxianshi = isxianshi;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public long getDatenow() {
            return datenow;
        }

        public void setDatenow(long datenow) {
            this.datenow = datenow;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        /**
         * One picture of the topic.
         */
        public static class ListBeanX {
            private String title;
            private String subtitle;
            /**
             * A colour held as text, parsed elsewhere.
             */
            private String color;
            private String picurl;
            private String url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /**
     * One wholesale or discovery block.
     */
    public static class PifaBean {
        /**
         * A block with a title, a label, a link and products. Both the pifa and discovery lists
         * hold this type.
         */
        private String title;
        private String biaoqian;
        private String url;
        private List<ListBeanX> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBiaoqian() {
            return biaoqian;
        }

        public void setBiaoqian(String biaoqian) {
            this.biaoqian = biaoqian;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        /**
         * One product of the block; the home page sets the item type (1 or 2).
         */
        public static class ListBeanX implements MultiItemEntity {
            private String title;
            private String subtitle;
            private String biaoqian;
            /**
             * A label can come as text, as a picture link, or both, and each is null when not set.
             */
            private String biaoqianpic;
            /**
             * The text colour and the background colour, both strings.
             */
            private String color;
            private String bgcolor;
            private String picurl;
            private String url;
            private int buycount;
            /**
             * Member price and market price as doubles, for example 39.0 and 59.0; any saving is
             * computed by the reader.
             */
            private double memberprice;
            private double marketprice;
            /**
             * Starts at 0 until the home page assigns 1 or 2, so an unassigned product reports
             * neither type.
             */
            private int itemType;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public String getBiaoqian() {
                return biaoqian;
            }

            public void setBiaoqian(String biaoqian) {
                this.biaoqian = biaoqian;
            }

            public String getBiaoqianpic() {
                return biaoqianpic;
            }

            public void setBiaoqianpic(String biaoqianpic) {
                this.biaoqianpic = biaoqianpic;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getBgcolor() {
                return bgcolor;
            }

            public void setBgcolor(String bgcolor) {
                this.bgcolor = bgcolor;
            }

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getBuycount() {
                return buycount;
            }

            public void setBuycount(int buycount) {
                this.buycount = buycount;
            }

            public double getMemberprice() {
                return memberprice;
            }

            public void setMemberprice(double memberprice) {
                this.memberprice = memberprice;
            }

            public double getMarketprice() {
                return marketprice;
            }

            public void setMarketprice(double marketprice) {
                this.marketprice = marketprice;
            }

            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }
        }
    }

    /**
     * The notices and their "more" link.
     */
    public static class NoticelistBean {
        /**
         * A link kept apart from the notices themselves; null when unset.
         */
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

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One notice.
         */
        public static class ListBean {
            /**
             * Each notice carries only a title; there is no link per notice.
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
     * One flash-sale product of the home page.
     */
    public static class XianshiBean {
        /**
         * An id that reads 0 when unset.
         */
        private int id;
        private String productname;
        private String subtitle;
        /**
         * A single price, unlike the member and market pair of the other product records.
         */
        private double price;
        /**
         * The purchase count, 0 when unset.
         */
        private int buycount;
        private String picurl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getBuycount() {
            return buycount;
        }

        public void setBuycount(int buycount) {
            this.buycount = buycount;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }
    }
}
