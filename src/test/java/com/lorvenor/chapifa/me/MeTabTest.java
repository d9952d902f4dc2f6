/*
 * Checks the Me tab of logged-in user 7: the page filled from several server calls, the order
 * shortcuts and the logistics ticker. Each test has its own harness and opens the tab through
 * MeTab.open. The page is read as one " | "-joined string of texts in layout order, so each
 * assertion pins a run of adjacent texts. Counts of server calls taken before a pull-to-refresh
 * show that it sends each request again exactly once.
 */
package com.lorvenor.chapifa.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.lorvenor.chapifa.AppRun;
import com.lorvenor.chapifa.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The Me tab of a logged-in buyer: the page from the server, the order shortcuts, the logistics ticker. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    private AppRun run;

    @Before
    public void start() throws Exception {
        run = AppRun.withSampleData();
    }

    @After
    public void stop() throws Exception {
        run.stop();
    }

    @Test
    public void buyerSeesTheMeTabFilledFromTheServerAndPullRefreshesIt() {
        // Template with a placeholder for the topic items, so the answer before and the answer
        // after the refresh differ only in that list.
        String topic = "{\"code\":0,\"data\":{\"homezt\":[{\"title\":\"茶器专场\",\"title1\":\"好器配好茶\",\"list\":[%s]}]}}";
        run.server.answer("apphome", String.format(topic, "{\"subtitle\":\"盖碗\"},{\"subtitle\":\"紫砂壶\"},{\"subtitle\":\"茶盘\"}"));
        MeTab tab = MeTab.open();
        String texts = tab.texts();
        // A single contains check on a joined run also fixes the order: nickname, member name, the
        // edit link, then each count before its label.
        assertTrue(texts, texts.contains("爱喝茶的小李 | 茶友李明 | 编辑资料 | 12 | 收藏 | 3 | 收藏店铺 | 25 | 足迹 | 480 | 积分"));
        assertTrue(texts, texts.contains("待付款 | 2 | 待发货 | 1 | 待收货 | 3 | 待评价 | 4 | 退款/售后 | 1"));
        assertTrue(texts, texts.contains("顺丰速运 SF1234567890 | 杭州市西湖区龙井路1号"));
        assertTrue(texts, texts.contains("春茶上新 | 全场满100减20 | 春茶节 | 秒杀 | 茶器专场 | 好器配好茶"));
        assertTrue(texts, texts.contains("我的收藏 | 个人资料 | 收货地址 | 我的评价 | 我要开店 | 我的优惠 | 玩赚积分 | 账户安全 | 客服中心"));
        assertEquals(View.VISIBLE, tab.me.getView().findViewById(R.id.iv_coupon).getVisibility());
        // Mode 0 opens the private "user" preferences, where the tab stores the two flags and the
        // user id.
        SharedPreferences user = RuntimeEnvironment.getApplication().getSharedPreferences("user", 0);
        assertTrue(user.getBoolean("buySale", false) && user.getBoolean("showHits", false));
        assertEquals("7", user.getString("userId", ""));

        // Advancing the main looper by five seconds moves the ticker on to the next notice.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(tab.texts().contains("五一发货安排通知"));

        // Counts taken before the refresh, so the checks below can demand exactly one more request
        // of each kind.
        int before = run.server.count("getuserinfo");
        int homes = run.server.count("apphome");
        assertTrue(tab.texts().contains("盖碗 | 紫砂壶 | 茶盘"));
        // The second answer drops the third item, so its absence after refresh shows the topic
        // list was rebuilt rather than added to.
        run.server.answer("apphome", String.format(topic, "{\"subtitle\":\"盖碗\"},{\"subtitle\":\"紫砂壶\"}"));
        ((SmartRefreshLayout) tab.me.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        AppRun.settle();
        assertFalse(tab.texts(), tab.texts().contains("茶盘"));
        assertEquals(before + 1, run.server.count("getuserinfo"));
        // The refresh also asks for the ship notice for user 7.
        assertEquals("7", run.server.lastForm("getshipnotice").get("userid"));
        assertEquals(homes + 1, run.server.count("apphome"));
    }

    @Test
    public void orderShortcutsOpenTheirOrderTabsAndTheAfterSales() {
        run.server.answer("userorderlist", "{\"code\":0,\"data\":{\"list\":[{\"orderid\":501,\"ordersn\":\"D20260401\","
                + "\"order_amount\":168,\"addtime\":\"2026-04-01\"}]}}");
        MeTab tab = MeTab.open();
        String[] shortcuts = {"待付款", "待收货", "待评价"};
        // Expected position extra for each shortcut in the same order: 1 for the first, 4 for the
        // second, 5 for the third.
        int[] positions = {1, 4, 5};
        for (int i = 0; i < shortcuts.length; i++) {
            tab.tap(shortcuts[i]);
            // getNextStartedActivity consumes the intent, so the next round of the loop sees only
            // the intent started by its own tap.
            Intent next = shadowOf(tab.main).getNextStartedActivity();
            assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(positions[i], next.getIntExtra("position", 0));
        }
        tab.tap("待发货");
        OrderActivity orders = AppRun.follow(tab.main, OrderActivity.class);
        // The pending-shipment shortcut opens orders whose list request asks for status 2.
        assertEquals("2", run.server.lastForm("userorderlist").get("status"));
        assertTrue(AppRun.texts(orders.getWindow().getDecorView()).contains("订单编号: D20260401"));

        tab.tap("退款/售后");
        UserSaleActivity sales = AppRun.follow(tab.main, UserSaleActivity.class);
        String texts = AppRun.texts(sales.getWindow().getDecorView());
        assertTrue(texts, texts.contains("安溪铁观音  袋装") && texts.contains("退款中"));
        // The after-sales request carries tok7, the token that MeTab.open logged in with.
        assertEquals("tok7", run.server.lastForm("useraforders").get("token"));
    }

    @Test
    public void logisticsTickerOpensTheTrackingWithItsSixExtras() {
        MeTab tab = MeTab.open();
        tab.tap("顺丰速运 SF1234567890");
        Intent next = shadowOf(tab.main).peekNextStartedActivity();
        // Joins the six extras so one assertion covers them all: order 501, carrier code SF,
        // carrier name, tracking number, address and isShowRecomment true.
        assertEquals("501|SF|顺丰速运|SF1234567890|杭州市西湖区龙井路1号|true", next.getStringExtra("orderid") + "|"
                + next.getStringExtra("shipping") + "|" + next.getStringExtra("wuliu") + "|"
                + next.getStringExtra("tracknum") + "|" + next.getStringExtra("addres") + "|"
                + next.getBooleanExtra("isShowRecomment", false));
        LogisticsActivity logistics = AppRun.follow(tab.main, LogisticsActivity.class);
        assertTrue(AppRun.texts(logistics.getWindow().getDecorView()).contains("快件已从杭州发出"));
        // The tracking screen queries express_detail with the number from the ticker.
        assertEquals("SF1234567890", run.server.lastForm("express_detail").get("expressno"));
    }
}
