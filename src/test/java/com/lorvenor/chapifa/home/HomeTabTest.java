/*
 * Exercises the home tab of MainActivity end to end against the stub server primed by
 * HomeRun.serve, with some tests overriding single answers before the app starts or before a
 * refresh. Each test starts the app, finds the fragment it needs with HomeRun.find, taps or
 * refreshes, then checks the form the server last received, the texts shown or the intent the
 * screen recorded, following it with AppRun.follow when the next screen itself matters. The @After
 * stop destroys the started screens and shuts the server down, so each test sets run first.
 */
package com.lorvenor.chapifa.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lorvenor.chapifa.AppRun;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HomeProductsModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.classify.MainClassifyActivity;
import com.lorvenor.chapifa.common.utils.BadgeManager;
import com.lorvenor.chapifa.home.live.fragment.LiveListFragment;
import com.lorvenor.chapifa.home.thematicActivities.ThematicActivitiesMainActivity;
import com.lorvenor.chapifa.home.thematicActivities.ThematicClassifyActivity;
import com.lorvenor.chapifa.home.thematicActivities.ThematicGoodsFragment;
import com.lorvenor.chapifa.home.webview.AboutUsWebViewActivity;
import com.lorvenor.chapifa.me.FindSimilarActivity;
import com.lorvenor.chapifa.me.LoginActivity;
import com.lorvenor.chapifa.shopcar.DetailShoppingCartActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home tab from the start: tab strip, feed, product pages and the platform activity list. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private AppRun run;

    @After
    public void stop() throws Exception {
        run.stop();
    }

    @Test
    public void categoryTabsUnreadCountAndTheHeaderButtons() throws Exception {
        run = HomeRun.serve();
        MainActivity main = AppRun.startMain();
        View home = HomeRun.find(main, HomeMainFragment.class).getView();
        // Tab texts are joined by " | ", so this checks that the home tab is followed by the one
        // category from getcategorylist.
        assertTrue(AppRun.texts(home).contains("首页 | 茶叶"));
        // The getmsgcount answer of 2 becomes the unread count held by BadgeManager.
        assertEquals(2, BadgeManager.getInstance().getUnreadCount());

        HomeRun.tap(home, "茶叶");
        assertEquals(1, ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
        assertNotNull(HomeRun.find(main, HomeClassifyFragment.class));
        // Selecting the category page makes the home feed load again with that category's colId 3
        // as colid; waitUntil is needed because the reply comes back off the main thread.
        AppRun.waitUntil(() -> "3".equals(run.server.lastForm("apphome").get("colid")));

        home.findViewById(R.id.iv_classify).performClick();
        assertEquals(MainClassifyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // With no user logged in, the cart and message buttons both lead to LoginActivity; after
        // logIn the cart opens as its own screen and the message button switches MainActivity's
        // pager to its third page instead of starting a screen.
        home.findViewById(R.id.iv_menu_order).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.iv_message).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        AppRun.logIn("7", "tok");
        home.findViewById(R.id.iv_menu_order).performClick();
        AppRun.follow(main, DetailShoppingCartActivity.class);
        home.findViewById(R.id.iv_message).performClick();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vp)).getCurrentItem());
    }

    @Test
    public void feedShowsTheSeckillBlockOpensItsProductAndRefreshes() throws Exception {
        run = HomeRun.serve();
        MainActivity main = AppRun.startMain();
        View feed = HomeRun.find(main, HomeFragment.class).getView();
        String shown = AppRun.texts(feed);
        // The expected run follows the seckill block's order: notice title, product name,
        // subtitle, sold count 3, price 9.5 and the buy button, then the texts after the block.
        assertTrue(shown, shown.contains("公告 | 秒杀红茶 | 限时 | 已售3件 | ¥9.5 | 马上抢 | 推荐 | 精选货源"));

        feed.findViewById(R.id.btn_buy).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductdetailsActivity.class.getName(), next.getComponent().getClassName());
        // The seckill item's id 7 from the apphome answer travels as the int extra id.
        assertEquals(7, next.getIntExtra("id", 0));
        feed.findViewById(R.id.ly_seckill).performClick();
        AppRun.follow(main, SeckillActivity.class);

        // The count before the pull-to-refresh lets the wait look for exactly one more home load.
        int loads = run.server.count("apphome");
        ((SmartRefreshLayout) feed.findViewById(R.id.refreshLayout)).autoRefresh();
        AppRun.waitUntil(() -> run.server.count("apphome") == loads + 1);
    }

    @Test
    public void bannerTapRecordsTheAdAndItsAuthorPageAsksForLogin() throws Exception {
        run = HomeRun.serve();
        MainActivity main = AppRun.startMain();
        ViewGroup banner = HomeRun.find(main, HomeFragment.class).getView().findViewById(R.id.top_banner);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        AppRun.waitUntil(() -> run.server.count("addpindaotj") == 1);
        assertEquals("4", run.server.lastForm("addpindaotj").get("adid"));
        // No user is logged in here, so userid goes out as 0.
        assertEquals("0", run.server.lastForm("addpindaotj").get("userid"));
        assertEquals("春茶", run.server.lastForm("addpindaotj").get("admemo"));

        AboutUsWebViewActivity web = AppRun.follow(main, AboutUsWebViewActivity.class);
        // Exactly one back arrow shows that the web screen does not draw both the title bar's
        // arrow and its layout's own.
        assertEquals(1, AppRun.backArrows(web.getWindow().getDecorView()));
        // The ad URL carries action=author, and with no user logged in the web screen goes on to
        // LoginActivity.
        AppRun.follow(web, LoginActivity.class);
    }

    @Test
    public void emptyPageThenRefreshedProductsWithTheLongPressMask() throws Exception {
        run = HomeRun.serve();
        // This override comes before startMain, so the first product page comes back empty.
        run.server.answer("getproductstype", HomeRun.OK + "{\"list\":[]}}");
        MainActivity main = AppRun.startMain();
        HomeProductsFragment page = HomeRun.find(main, HomeProductsFragment.class);
        // The first page request asks for type 1 and 20 products per page.
        assertEquals("1", run.server.lastForm("getproductstype").get("type"));
        assertEquals("20", run.server.lastForm("getproductstype").get("pagesize"));
        RecyclerView list = page.getView().findViewById(R.id.rv_list);
        // An empty list leaves a single child, the empty view with its placeholder text.
        assertEquals(1, list.getChildCount());
        assertEquals("暂无数据", AppRun.texts(list));

        run.server.answer("getproductstype", HomeRun.OK + "{\"list\":[{\"id\":11,\"productname\":\"西湖龙井\",\"memberprice\":12.5}]}}");
        ((SmartRefreshLayout) HomeRun.find(main, HomeFragment.class).getView().findViewById(R.id.refreshLayout)).autoRefresh();
        AppRun.waitUntil(() -> AppRun.texts(list).contains("西湖龙井"));

        // A long press opens the row's mask of actions, which are then found and tapped by their
        // texts.
        list.getChildAt(0).performLongClick();
        HomeRun.tap(list, "找相似");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FindSimilarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("11", next.getStringExtra("productId"));
        // Both extras are strings: the product id 11 and the page type 1.
        assertEquals("1", next.getStringExtra("type"));

        list.getChildAt(0).performLongClick();
        HomeRun.tap(list, "收藏");
        // Favouriting with no user goes to LoginActivity; after logIn the same tap posts
        // AddFavorite with the product id and token and shows a toast on success.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        AppRun.logIn("7", "tok");
        list.getChildAt(0).performLongClick();
        HomeRun.tap(list, "收藏");
        AppRun.waitUntil(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("11", run.server.lastForm("AddFavorite").get("id"));
        assertEquals("tok", run.server.lastForm("AddFavorite").get("token"));

    }

    @Test
    public void platformActivityTabsHeaderColumnsAndLiveRooms() throws Exception {
        run = HomeRun.serve();
        // The apphome answer adds a platform activity with id 9, two product ids and an open live
        // section, which the feed's tab strip shows as extra tabs.
        run.server.answer("apphome", HomeRun.OK + "{\"platactivity\":{\"id\":9,\"appbgcolor\":\"#ff0000\",\"appAcTitle\":\"春茶节\"},"
                + "\"platproducts\":[{\"productId\":21},{\"productId\":22}],\"live_isopen\":true}}")
                .answer("getlivelist", HomeRun.OK + "{\"list\":[{\"id\":3,\"title\":\"春茶直播\",\"nickname\":\"茶农\"}]}}");
        MainActivity main = AppRun.startMain();
        View feed = HomeRun.find(main, HomeFragment.class).getView();
        assertTrue(AppRun.texts(feed).contains("春茶节"));
        TabLayout tabs = feed.findViewById(R.id.snap_tab);
        tabs.getTabAt(1).select();
        AppRun.settle();
        // Selecting the activity tab loads its goods with activityid 9; the product name checked
        // comes from the sample data, not from this test's answers.
        assertEquals("9", run.server.lastForm("getactivitytproducts").get("activityid"));
        assertTrue(AppRun.texts(HomeRun.find(main, ThematicGoodsFragment.class).getView()).contains("Longjing 250g"));
        tabs.getTabAt(2).select();
        AppRun.settle();
        assertEquals("1", run.server.lastForm("getlivelist").get("page"));
        // The live page asks for page 1 and, with one room, ends with its no-more-data footer.
        assertEquals("春茶直播 | 茶农 | 没有更多数据", AppRun.texts(HomeRun.find(main, LiveListFragment.class).getView()));

        feed.findViewById(R.id.ly_activity).performClick();
        ThematicActivitiesMainActivity page = AppRun.follow(main, ThematicActivitiesMainActivity.class);
        // The product ids of platproducts are joined with commas into the productIds extra.
        assertEquals("21,22", page.getIntent().getStringExtra("productIds"));
        assertEquals("9", run.server.lastForm("getthematichome").get("activityid"));
        String shown = AppRun.texts(page.getWindow().getDecorView());
        // The price 18.8, the recommended heading and the column title come from the sample data's
        // getthematichome answer, which this test does not override.
        assertTrue(shown, shown.contains("18.8") && shown.contains("官方推荐") && shown.contains("绿茶专区"));

        page.findViewById(R.id.ly_top_1).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ProductdetailsActivity.class.getName(), next.getComponent().getClassName());
        // ly_top_1 opens the first featured product, id 21.
        assertEquals(21, next.getIntExtra("id", 0));

        HomeRun.tap(page.getWindow().getDecorView(), "绿茶专区");
        ThematicClassifyActivity column = AppRun.follow(page, ThematicClassifyActivity.class);
        // Tapping a column opens its own screen, which asks for that column's goods by cid 2.
        assertEquals("2", run.server.lastForm("getactivitytproducts").get("cid"));
        RecyclerView goods = column.findViewById(R.id.rv_list);
        AppRun.waitUntil(() -> AppRun.texts(goods).contains("Longjing 250g"));
        goods.getChildAt(0).performClick();
        // 41 is the id of the first goods row in the sample data.
        assertEquals(41, AppRun.follow(column, ProductdetailsActivity.class).getIntent().getIntExtra("id", 0));
    }

    @Test
    public void platformActivityPageWithoutItsActivityObjectStillShowsTheFeaturedListAndColumns() throws Exception {
        run = HomeRun.serve();
        // Here platactivity has no appbgcolor, and getthematichome returns one featured product
        // and one empty column; both headings are still expected on the page.
        run.server.answer("apphome", HomeRun.OK + "{\"platactivity\":{\"id\":9,\"appAcTitle\":\"春茶节\"}}}")
                .answer("getthematichome", HomeRun.OK + "{\"top_list\":[{\"product\":{\"id\":21,\"memberprice\":18.8}}],"
                        + "\"list\":[{\"columnid\":2,\"colTitle\":\"绿茶专区\",\"list\":[]}]}}");
        MainActivity main = AppRun.startMain();
        HomeRun.find(main, HomeFragment.class).getView().findViewById(R.id.ly_activity).performClick();
        ThematicActivitiesMainActivity page = AppRun.follow(main, ThematicActivitiesMainActivity.class);
        String shown = AppRun.texts(page.getWindow().getDecorView());
        assertTrue(shown, shown.contains("官方推荐") && shown.contains("绿茶专区"));
    }

    @Test
    public void refreshThatAddsThePlatformActivityShowsItsPageUnderTheNewTab() throws Exception {
        run = HomeRun.serve();
        MainActivity main = AppRun.startMain();
        View feed = HomeRun.find(main, HomeFragment.class).getView();
        TabLayout tabs = feed.findViewById(R.id.snap_tab);
        // Without a platform activity the strip has four tabs and no activity goods have been
        // requested.
        assertEquals(4, tabs.getTabCount());
        assertEquals(0, run.server.count("getactivitytproducts"));

        run.server.answer("apphome", HomeRun.OK + "{\"platactivity\":{\"id\":9,\"appAcTitle\":\"春茶节\"}}}");
        int loads = run.server.count("apphome");
        ((SmartRefreshLayout) feed.findViewById(R.id.refreshLayout)).autoRefresh();
        AppRun.waitUntil(() -> run.server.count("apphome") == loads + 1);
        // The extra settle lets the rebuilt tab strip and pager finish after the reply is counted.
        AppRun.settle();
        assertTrue(AppRun.texts(tabs).contains("春茶节"));

        tabs.getTabAt(1).select();
        AppRun.settle();
        // The activity goods are requested once, only when their tab is selected.
        assertEquals(1, run.server.count("getactivitytproducts"));
        assertEquals("9", run.server.lastForm("getactivitytproducts").get("activityid"));
        ViewPager pager = feed.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        ThematicGoodsFragment activity = HomeRun.find(main, ThematicGoodsFragment.class);
        assertTrue(AppRun.texts(activity.getView()).contains("Longjing 250g"));
        // Selecting the other tabs in a mixed order checks that each tab still moves the pager to
        // the same index after the rebuild.
        for (int i : new int[] {2, 3, 0}) {
            tabs.getTabAt(i).select();
            AppRun.settle();
            assertEquals(i, pager.getCurrentItem());
        }
    }

    @Test
    public void searchRefusesAnEmptyKeywordThenFindsProducts() throws Exception {
        run = HomeRun.serve();
        run.server.answer("GetProducts", HomeRun.OK + "{\"list\":[{\"id\":41,\"productname\":\"白毫银针\",\"shopno\":\"s3\"}]}}");
        MainActivity main = AppRun.startMain();
        HomeRun.find(main, HomeMainFragment.class).getView().findViewById(R.id.btn_search).performClick();
        SearchActivity search = AppRun.follow(main, SearchActivity.class);
        // Opening search fetches the hot keyword list once before any search is made.
        AppRun.waitUntil(() -> run.server.count("gethotlist") == 1);
        search.findViewById(R.id.tv_search).performClick();
        // An empty keyword shows a toast and sends no GetProducts request.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, run.server.count("GetProducts"));

        ((EditText) search.findViewById(R.id.et_search)).setText("银针");
        search.findViewById(R.id.tv_search).performClick();
        AppRun.waitUntil(() -> run.server.count("GetProducts") == 1);
        // The typed keyword is sent as the keyword field of GetProducts.
        assertEquals("银针", run.server.lastForm("GetProducts").get("keyword"));
        RecyclerView found = search.findViewById(R.id.rv_result);
        AppRun.waitUntil(() -> AppRun.texts(found).contains("白毫银针"));
        found.getChildAt(0).performClick();
        assertEquals(41, AppRun.follow(search, ProductdetailsActivity.class).getIntent().getIntExtra("id", 0));
    }

    /** A full page of 20 products, ids from the first one on. */
    private static String page(int first) {
        // Ids run from first to first + 19, so page(1) holds ids 1 to 20 and page(21) ids 21 to
        // 40, and each item's list position is its id minus 1.
        StringBuilder list = new StringBuilder();
        for (int id = first; id < first + 20; id++) {
            list.append(id == first ? "" : ",").append("{\"id\":").append(id).append(",\"productname\":\"茶").append(id).append("\"}");
        }
        return HomeRun.OK + "{\"list\":[" + list + "]}}";
    }

    @Test
    public void productPagesLoadMoreUntilAnEmptyPage() throws Exception {
        run = HomeRun.serve();
        run.server.answer("getproductstype", page(1));
        MainActivity main = AppRun.startMain();
        RecyclerView list = HomeRun.find(main, HomeProductsFragment.class).getView().findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> products = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first page fills the adapter with all 20 products from page(1).
        assertEquals(20, products.getData().size());

        run.server.answer("getproductstype", page(21));
        // Scrolling to the last row loads the next page, sent as page 2 and appended after the
        // first 20 items.
        list.scrollToPosition(20);
        AppRun.waitUntil(() -> products.getData().size() == 40);
        assertEquals("2", run.server.lastForm("getproductstype").get("page"));
        assertEquals(21, ((HomeProductsModel.ListBean) products.getData().get(20)).getId());

        // An empty third page adds nothing: the list keeps 40 items and shows the no-more-data
        // footer after the last row, whose unset price and sales render as ¥0 and 销<10件.
        run.server.answer("getproductstype", HomeRun.OK + "{\"list\":[]}}");
        list.scrollToPosition(40);
        AppRun.settle();
        assertEquals("3", run.server.lastForm("getproductstype").get("page"));
        assertEquals(40, products.getData().size());
        assertTrue(AppRun.texts(list).endsWith("茶40 | ¥0 | 销<10件 | 没有更多数据"));
    }

    @Test
    public void selectedStoresBlockOpensTheStoresGoodsAndAGoodsDetail() throws Exception {
        run = HomeRun.serve();
        // apphome offers only a selected-stores block with a picture, and getstores answers with
        // one goods item, id 31, sold 8 times.
        run.server.answer("apphome", HomeRun.OK + "{\"yx_recommend\":[{\"picurl\":\"yx.png\"}]}}")
                .answer("getstores", HomeRun.OK + "[{\"id\":31,\"memberprice\":66,\"buycount\":8,\"picurl\":\"g.png\"}]}");
        MainActivity main = AppRun.startMain();
        View block = HomeRun.find(main, HomeFragment.class).getView().findViewById(R.id.ly_home_yx);
        assertEquals(View.VISIBLE, block.getVisibility());
        block.performClick();
        StoresForActivity stores = AppRun.follow(main, StoresForActivity.class);
        // The stores screen opened from the home block sends an empty type.
        assertEquals("", run.server.lastForm("getstores").get("type"));
        RecyclerView goods = stores.findViewById(R.id.rv_list);
        // The wait is on the row count because the goods list fills only after the reply arrives.
        AppRun.waitUntil(() -> goods.getChildCount() == 1);
        assertTrue(AppRun.texts(stores.getWindow().getDecorView()).contains("爆卖8件"));
        goods.getChildAt(0).performClick();
        assertEquals(31, AppRun.follow(stores, ProductdetailsActivity.class).getIntent().getIntExtra("id", 0));
    }

    @Test
    public void menuAndModuleLinksOpenTheWebPageOrTheAppLink() throws Exception {
        run = HomeRun.serve();
        // A menu entry with an http link and a pifa module whose url uses the yg scheme cover the
        // two kinds of link.
        run.server.answer("apphome", HomeRun.OK + "{\"homemenu\":[{\"app_title\":\"每日上新\",\"app_linkurl\":\"http://shop.test/daily\"}],"
                + "\"pifa\":[{\"title\":\"批发专区\",\"url\":\"yg://open?url=http://shop.test/pifa\",\"list\":[]}]}}");
        MainActivity main = AppRun.startMain();
        View feed = HomeRun.find(main, HomeFragment.class).getView();
        HomeRun.tap(feed, "每日上新");
        // The http menu link opens the in-app web screen with the URL as its url extra.
        assertEquals("http://shop.test/daily", AppRun.follow(main, AboutUsWebViewActivity.class).getIntent().getStringExtra("url"));
        HomeRun.tap(feed, "批发专区");
        Intent link = shadowOf(main).getNextStartedActivity();
        // The yg link is not handled in the app: it is started as an ACTION_VIEW intent with the
        // link as its data.
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("yg://open?url=http://shop.test/pifa", link.getDataString());
    }
}
