/*
 * Drives the cart tab of a logged-in user against a per-test server holding the sample data,
 * through CartScreen, and checks what the tab shows and which requests reach the server. The cart
 * list is fetched while a CartScreen is built, so any run.server.answer override must come before
 * it. Assertions read the server's request count and last form per endpoint, the shown texts
 * joined by " | ", the latest toast and the intents the activity started.
 */
package com.lorvenor.chapifa.shopcar;

import static com.lorvenor.chapifa.shopcar.CartScreen.nth;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvenor.chapifa.AppRun;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.lorvenor.chapifa.me.ShopHomeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CartTest {
    /**
     * A new one for each test, which is why a test can wait for an absolute count such as two
     * getcartlist calls.
     */
    private AppRun run;

    @Before
    public void serve() throws Exception {
        run = AppRun.withSampleData();
    }

    @After
    public void stop() throws Exception {
        run.stop();
    }

    @Test
    public void cartTabShowsTheShopsAndLinesOfTheServer() {
        CartScreen cart = new CartScreen();

        // CartScreen logs in as user 7, so the cart request carries that id.
        assertEquals("7", run.server.lastForm("getcartlist").get("userid"));
        // The badge follows the item counts: the plus and minus test below moves it from 14 to 15
        // and back.
        assertEquals("(14)", cart.text(R.id.tv_commodity));
        String shown = cart.texts();
        assertTrue(shown, shown.contains("青山茶行 | 进店 | 单笔订单满100.00减10.00 | 领券 | 明前龙井 | 罐装 | ¥10.00"));
        assertTrue(shown, shown.contains("袋装 | ¥10.00 | 7 | 白毫银针 | ¥30.00 | 原价:¥35.00 | 2 | 共0种0件"));
        assertTrue(shown, shown.contains("云岭茶庄 | 进店 | 普洱饼 | ¥50.00"));
        // Nothing is chosen on load, so the settle button counts zero and is disabled.
        assertEquals("结算（0）", cart.text(R.id.tvAccount));
        assertFalse(nth(cart.root, R.id.tvAccount, 0).isEnabled());

        // Lays out at a phone-sized height instead of CartScreen's 6000 px so the list can really
        // scroll; 14 steps of 50 px move it 700 px, and the header must still show the count and
        // the manage action after that.
        cart.root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        cart.root.layout(0, 0, 1080, 1920);
        for (int i = 0; i < 14; i++) ((RecyclerView) cart.root.findViewById(R.id.rv_list)).scrollBy(0, 50);
        assertEquals("进货单(14) | 管理", AppRun.texts(cart.root.findViewById(R.id.lin_zhanghuanquan)));
    }

    @Test
    public void cartReloadsOnPullToRefreshAndOnResume() {
        CartScreen cart = new CartScreen();
        // Baseline taken after the first load, so the asserts below count only the extra reloads.
        int loads = run.server.count("getcartlist");

        ((SmartRefreshLayout) nth(cart.root, R.id.refreshLayout, 0)).autoRefresh();
        AppRun.settle();
        assertEquals(loads + 1, run.server.count("getcartlist"));

        // Coming back to the tab reloads too, one more request.
        AppRun.pauseAndResume();
        assertEquals(loads + 2, run.server.count("getcartlist"));
    }

    @Test
    public void recommendedProductsUnderTheCartOpenTheProduct() {
        CartScreen cart = new CartScreen();

        // The recommendations are fetched once by the time the tab is shown.
        assertEquals(1, run.server.count("getrecommend"));
        assertTrue(cart.texts(), cart.texts().contains("祁门红茶 | ¥ 45.00 | 12 人付款"));
        // The first recommended card opens product details with that product's id, 801 in the
        // sample data.
        nth(cart.root, R.id.ll, 0).performClick();
        Intent product = shadowOf(cart.main).getNextStartedActivity();
        assertEquals(ProductdetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(801, product.getIntExtra("id", 0));
    }

    @Test
    public void anEmptyCartOffersTheWayHome() {
        // Set before the screen is built, since the list is fetched then.
        run.server.answer("getcartlist", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"shops\":[]}}");
        CartScreen cart = new CartScreen();

        // With no shops the settle bar is hidden and the empty view offers a way back.
        assertEquals(View.GONE, cart.root.findViewById(R.id.rel_jiesuan).getVisibility());
        assertTrue(cart.texts(), cart.texts().contains("进货单是空的 | 立即逛逛"));
        // Tapping that label starts MainActivity.
        cart.tap("立即逛逛");
        assertEquals(MainActivity.class.getName(),
                shadowOf(cart.main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shopAndLineChoicesGiveTierPricesCountsAndTheShopCoupon() {
        CartScreen cart = new CartScreen();
        // Row of the first shop; its own checkbox chooses all of its lines.
        View shop = cart.shop(0);

        // Choosing the whole first shop gives three lines and 13 items for ¥148; that meets the
        // shop coupon's ¥100 threshold, so ¥10 comes off: 148 − 10 = 138.
        nth(shop, R.id.mCheckBox, 0).performClick();
        assertEquals("共3种13件", cart.text(R.id.tv_count));
        assertEquals("¥148.00", cart.text(R.id.tv_item_total_money));
        assertEquals("¥ 138.00", cart.text(R.id.totalPrice));
        assertEquals("共减：¥10.0", cart.text(R.id.tv_discount));
        assertEquals("结算（3）", cart.text(R.id.tvAccount));

        // Dropping the third line leaves 6 items and ¥100, which still meets the threshold: 100 −
        // 10 = 90.
        nth(cart.shop(0), R.id.itemCheckBox, 2).performClick();
        assertEquals("共2种6件", cart.text(R.id.tv_count));
        assertEquals("¥100.00", cart.text(R.id.tv_item_total_money));
        assertEquals("¥ 90.00", cart.text(R.id.totalPrice));

        // Choosing it again brings back the first totals.
        nth(cart.shop(0), R.id.itemCheckBox, 2).performClick();
        assertEquals("共3种13件", cart.text(R.id.tv_count));
        assertEquals("¥148.00", cart.text(R.id.tv_item_total_money));
        assertEquals("¥ 138.00", cart.text(R.id.totalPrice));

        // Adding the second shop's ¥50 line: 138 + 50 = 188, four lines in all.
        nth(cart.shop(1), R.id.mCheckBox, 0).performClick();
        assertEquals("¥ 188.00", cart.text(R.id.totalPrice));
        assertEquals("结算（4）", cart.text(R.id.tvAccount));
    }

    @Test
    public void plusAndMinusChangeTheLineTappedWithinItsStock() {
        CartScreen cart = new CartScreen();

        // Plus on the third line sends its new count from a request the test must wait for before
        // settling; record 13 goes from 2 to 3 and the badge from 14 to 15.
        nth(cart.shop(0), R.id.img_jia, 2).performClick();
        AppRun.waitUntil(() -> run.server.count("update_cart") == 1);
        AppRun.settle();
        assertEquals("13", run.server.lastForm("update_cart").get("recid"));
        assertEquals("3", run.server.lastForm("update_cart").get("pcount"));
        assertEquals("(15)", cart.text(R.id.tv_commodity));

        // A second plus would pass the line's stock, so only a toast shows and nothing is sent:
        // the minus below is only the second update_cart.
        nth(cart.shop(0), R.id.img_jia, 2).performClick();
        assertEquals("所选数量超过库存", ShadowToast.getTextOfLatestToast());

        // Minus on the second line: record 12 goes from 7 to 6 and the badge back to 14.
        nth(cart.shop(0), R.id.img_jian, 1).performClick();
        AppRun.waitUntil(() -> run.server.count("update_cart") == 2);
        AppRun.settle();
        assertEquals("12", run.server.lastForm("update_cart").get("recid"));
        assertEquals("6", run.server.lastForm("update_cart").get("pcount"));
        assertEquals("(14)", cart.text(R.id.tv_commodity));
    }

    @Test
    public void minusAtTheFloorSaysSoAndManageSurvivesAnEmptiedReload() {
        CartScreen cart = new CartScreen();

        // The second shop's first line is already at its lowest count, so minus shows a toast,
        // sends no request and leaves the badge.
        nth(cart.shop(1), R.id.img_jian, 0).performClick();
        AppRun.settle();
        assertEquals("不能在减了", ShadowToast.getTextOfLatestToast());
        assertEquals(0, run.server.count("update_cart"));
        assertEquals("(14)", cart.text(R.id.tv_commodity));

        // Empties the cart for the next load only; the resume below fetches it.
        run.server.answer("getcartlist", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"shops\":[]}}");
        int loads = run.server.count("getcartlist");
        AppRun.pauseAndResume();
        assertEquals(loads + 1, run.server.count("getcartlist"));
        assertTrue(cart.texts(), cart.texts().contains("进货单是空的"));
        // Manage must still toggle to the done label when there are no shops to manage.
        cart.tap("管理");
        assertTrue(cart.texts(), cart.texts().contains("完成"));
    }

    @Test
    public void aShopCouponIsClaimedFromTheCouponPopup() {
        // The claim reply's errmsg is what the toast shows.
        run.server.answer("getshopcoupon", "{\"code\":0,\"errmsg\":\"领取成功\"}");
        CartScreen cart = new CartScreen();

        // The first shop's coupon link opens a popup window, reached through the shadow
        // application; its first text counts the coupons.
        nth(cart.shop(0), R.id.tvLingQuan, 0).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(AppRun.texts(CartScreen.laidOut(popup)), AppRun.texts(popup).startsWith("共1张优惠券 | 10.00 | 满100.00减10.00"));
        // Claiming sends coupon 7 with the logged-in user id 7.
        nth(popup, R.id.lin_linqu, 0).performClick();
        AppRun.waitUntil(() -> run.server.count("getshopcoupon") == 1);
        AppRun.settle();
        assertEquals("7", run.server.lastForm("getshopcoupon").get("CouponId"));
        assertEquals("7", run.server.lastForm("getshopcoupon").get("userid"));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteInManageModeAsksFirstAndNeedsAChoice() {
        CartScreen cart = new CartScreen();
        // Manage mode shows the delete action, which nth finds only when visible, and relabels the
        // toggle.
        cart.tap("管理");
        assertTrue(cart.texts().contains("完成"));

        // Delete asks first even with nothing chosen; the refusal toast comes only after
        // confirming, and no request goes out.
        cart.tap(R.id.tvDelete);
        confirm();
        assertEquals("未选择商品", ShadowToast.getTextOfLatestToast());
        assertEquals(0, run.server.count("cartdelete"));

        // Chooses record 21 on its own.
        nth(cart.shop(1), R.id.itemCheckBox, 0).performClick();
        cart.tap(R.id.tvDelete);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定删除所选商品吗？", shadowOf(dialog).getMessage().toString());
        confirm();
        // Two cart loads: one when the screen was built, one after the delete.
        AppRun.waitUntil(() -> run.server.count("getcartlist") == 2);
        assertEquals("21", run.server.lastForm("cartdelete").get("recid"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLineOpensItsProductAndTheShopOpensItsHome() {
        // The shop home fetches its header, whose name comes from this answer.
        run.server.answer("storedefault", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"shopname\":\"云岭茶庄\"}}");
        CartScreen cart = new CartScreen();

        // Tapping a line's title opens that product, 601.
        nth(cart.shop(1), R.id.tvTitle, 0).performClick();
        Intent product = shadowOf(cart.main).getNextStartedActivity();
        assertEquals(ProductdetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(601, product.getIntExtra("id", 0));

        // The shop link opens ShopHomeActivity with the shop number, which that page sends to the
        // server as shopid.
        nth(cart.shop(1), R.id.tv_in_shop, 0).performClick();
        ShopHomeActivity shop = AppRun.follow(cart.main, ShopHomeActivity.class);
        assertEquals("S200", shop.getIntent().getStringExtra("shopNo"));
        assertEquals("S200", run.server.lastForm("storedefault").get("shopid"));
        assertTrue(AppRun.texts(shop.getWindow().getDecorView()).contains("云岭茶庄"));
    }

    /**
     * Presses the positive button of the latest alert dialog and lets the work it starts run.
     */
    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.settle();
    }
}
