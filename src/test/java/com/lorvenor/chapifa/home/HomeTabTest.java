package com.lorvenor.chapifa.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lorvenor.chapifa.AppRun;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.classify.MainClassifyActivity;
import com.lorvenor.chapifa.common.utils.BadgeManager;
import com.lorvenor.chapifa.home.thematicActivities.ThematicActivitiesMainActivity;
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
        assertTrue(AppRun.texts(home).contains("首页 | 茶叶"));
        assertEquals(2, BadgeManager.getInstance().getUnreadCount());

        HomeRun.tap(home, "茶叶");
        assertEquals(1, ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
        assertNotNull(HomeRun.find(main, HomeClassifyFragment.class));
        AppRun.waitUntil(() -> "3".equals(run.server.lastForm("apphome").get("colid")));

        home.findViewById(R.id.iv_classify).performClick();
        assertEquals(MainClassifyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.iv_menu_order).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        AppRun.logIn("7", "tok");
        home.findViewById(R.id.iv_menu_order).performClick();
        AppRun.follow(main, DetailShoppingCartActivity.class);
    }

    @Test
    public void feedShowsTheSeckillBlockOpensItsProductAndRefreshes() throws Exception {
        run = HomeRun.serve();
        MainActivity main = AppRun.startMain();
        View feed = HomeRun.find(main, HomeFragment.class).getView();
        String shown = AppRun.texts(feed);
        assertTrue(shown, shown.contains("公告 | 秒杀红茶 | 限时 | 已售3件 | ¥9.5 | 推荐 | 精选货源"));

        feed.findViewById(R.id.btn_buy).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductdetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("id", 0));
        feed.findViewById(R.id.ly_seckill).performClick();
        AppRun.follow(main, SeckillActivity.class);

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
        assertEquals("0", run.server.lastForm("addpindaotj").get("userid"));
        assertEquals("春茶", run.server.lastForm("addpindaotj").get("admemo"));

        AboutUsWebViewActivity web = AppRun.follow(main, AboutUsWebViewActivity.class);
        AppRun.follow(web, LoginActivity.class);
    }

    @Test
    public void emptyPageThenRefreshedProductsWithTheLongPressMask() throws Exception {
        run = HomeRun.serve();
        run.server.answer("getproductstype", HomeRun.OK + "{\"list\":[]}}");
        MainActivity main = AppRun.startMain();
        HomeProductsFragment page = HomeRun.find(main, HomeProductsFragment.class);
        assertEquals("1", run.server.lastForm("getproductstype").get("type"));
        assertEquals("20", run.server.lastForm("getproductstype").get("pagesize"));
        RecyclerView list = page.getView().findViewById(R.id.rv_list);
        assertEquals(1, list.getChildCount());
        assertEquals(R.id.linView, list.getChildAt(0).findViewById(R.id.linView).getId());

        run.server.answer("getproductstype", HomeRun.OK + "{\"list\":[{\"id\":11,\"productname\":\"西湖龙井\",\"memberprice\":12.5}]}}");
        ((SmartRefreshLayout) HomeRun.find(main, HomeFragment.class).getView().findViewById(R.id.refreshLayout)).autoRefresh();
        AppRun.waitUntil(() -> AppRun.texts(list).contains("西湖龙井"));

        list.getChildAt(0).performLongClick();
        HomeRun.tap(list, "找相似");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FindSimilarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("11", next.getStringExtra("productId"));
        assertEquals("1", next.getStringExtra("type"));

        list.getChildAt(0).performLongClick();
        HomeRun.tap(list, "收藏");
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        AppRun.logIn("7", "tok");
        list.getChildAt(0).performLongClick();
        HomeRun.tap(list, "收藏");
        AppRun.waitUntil(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("11", run.server.lastForm("AddFavorite").get("id"));
        assertEquals("tok", run.server.lastForm("AddFavorite").get("token"));

    }

    @Test
    public void platformActivityHeaderOpensTheActivityListAndItsTopProduct() throws Exception {
        run = HomeRun.serve();
        run.server.answer("apphome", HomeRun.OK + "{\"platactivity\":{\"id\":9,\"appbgcolor\":\"#ff0000\",\"appAcTitle\":\"春茶节\"},"
                + "\"platproducts\":[{\"productId\":21},{\"productId\":22}]}}");
        MainActivity main = AppRun.startMain();
        View feed = HomeRun.find(main, HomeFragment.class).getView();
        assertTrue(AppRun.texts(feed).contains("春茶节"));

        feed.findViewById(R.id.ly_activity).performClick();
        ThematicActivitiesMainActivity page = AppRun.follow(main, ThematicActivitiesMainActivity.class);
        assertEquals("21,22", page.getIntent().getStringExtra("productIds"));
        assertEquals("9", run.server.lastForm("getthematichome").get("activityid"));
        String shown = AppRun.texts(page.getWindow().getDecorView());
        assertTrue(shown, shown.contains("18.8") && shown.contains("官方推荐") && shown.contains("绿茶专区"));

        page.findViewById(R.id.ly_top_1).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ProductdetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(21, next.getIntExtra("id", 0));
    }
}
