/*
 * Covers the seller's paid promotions. Each test enters from the Me tab, takes the screens that
 * its taps open, and checks the requests run's server received. The headline flow is the longest:
 * it previews and deletes an order, buys a slot, and refuses to order until a product is picked in
 * a second activity, whose result the test hands back itself. It ends on a payment screen that
 * stays open because the status comes back unpaid. The banner flow picks a sample picture in a
 * similar way before the advert is submitted.
 */
package com.lorvenor.chapifa.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.lorvenor.chapifa.home.webview.AboutUsWebViewActivity;
import com.lorvenor.chapifa.AppRun;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.me.BabyPromoteListActivity;
import com.lorvenor.chapifa.me.ClassifedADPayActivity;
import com.lorvenor.chapifa.me.ClassificationOfSetTopActivity;
import com.lorvenor.chapifa.me.HeadLineApplyActivity;
import com.lorvenor.chapifa.me.HeadLineListActivity;
import com.lorvenor.chapifa.me.HeadLinePayActivity;
import com.lorvenor.chapifa.me.HomeAdPromoteActivity;
import com.lorvenor.chapifa.me.SamplePictureActivity;
import com.lorvenor.chapifa.me.editnews.ArticleListActivity;
import com.lorvenor.chapifa.message.IM.SendTheBabyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The seller's promotions: headline orders, category tops, search and home banner adverts, articles. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
    private AppRun run;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        run = AppRun.withSampleData();
        run.server.answer("storeproducts", Seller.PRODUCTS).answer("getuserinfo", Seller.USER);
        main = Seller.startOnMeTab();
    }

    @After
    public void stop() throws Exception {
        run.stop();
    }

    @Test
    public void headlineOrderIsBoughtForAPickedProductAndLeftUnpaid() {
        Seller.tap(main, "头条推广");
        HeadLineListActivity orders = AppRun.follow(main, HeadLineListActivity.class);
        assertTrue(Seller.texts(orders).contains("订单编号:HL2026001 | New spring teas are in"));
        Seller.tap(orders, "预览");
        // The preview opens a web view with the order's url.
        assertEquals("https://shop.example/news/71",
                AppRun.follow(orders, AboutUsWebViewActivity.class).getIntent().getStringExtra("url"));
        // tapId hits the delete button in the first row, so the first order, id 71, is the one
        // deleted.
        Seller.tapId(orders, R.id.tv_delete);
        assertEquals("71", run.server.lastForm("delheadlineorder").get("id"));

        Seller.tapId(orders, R.id.btn_tobuy);
        HeadLineApplyActivity slots = AppRun.follow(orders, HeadLineApplyActivity.class);
        assertTrue(Seller.texts(slots).contains("置顶 位置：1 | ¥ 50.00"));
        Seller.tap(slots, "购买");
        HeadLinePayActivity pay = AppRun.follow(slots, HeadLinePayActivity.class);
        Seller.tapId(pay, R.id.btn_tobuy);
        // Buying before a product is chosen sends no order.
        assertEquals(0, run.server.count("addheadlineorder"));

        Seller.tapId(pay, R.id.ly_baby);
        SendTheBabyActivity pick = AppRun.follow(pay, SendTheBabyActivity.class);
        Seller.tap(pick, "选择");
        Seller.tapId(pick, R.id.btn_sure);
        // The shadow activity does not deliver the picker's result by itself, so the test passes
        // the result code and intent to the pay screen.
        shadowOf(pay).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        Seller.tapId(pay, R.id.btn_tobuy);
        assertEquals("41", run.server.lastForm("addheadlineorder").get("productid"));
        // The order carries the chosen product 41 and the headline's news id 81.
        assertEquals("81", run.server.lastForm("addheadlineorder").get("newsid"));
        ClassifedADPayActivity payment = AppRun.follow(pay, ClassifedADPayActivity.class);
        assertEquals("HL2026002", payment.getIntent().getStringExtra("ordersn"));
        assertTrue(Seller.texts(payment).contains("头条推广:New spring teas are in | ¥ 50.00"));
        Seller.tapId(payment, R.id.btn_pay);
        // Paying requests app_pay_data for the order and checks getpaystatus. These answers arrive
        // off the main thread, so the test waits for the "未支付" toast.
        AppRun.waitUntil(() -> "未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("HL2026002", run.server.lastForm("app_pay_data").get("orderids"));
        assertEquals("HL2026002", run.server.lastForm("getpaystatus").get("orderno"));
        // The test also waits until the payment SDK logs a sendReq under its tag, which shows the
        // payment request was issued.
        AppRun.waitUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(log -> log.msg.startsWith("sendReq")));
        // An unpaid order leaves the payment screen open.
        assertFalse(payment.isFinishing());
    }

    @Test
    public void categoryTopOrdersAreListedAndOneIsTakenDown() {
        Seller.tap(main, "分类置顶");
        ClassificationOfSetTopActivity tops = AppRun.follow(main, ClassificationOfSetTopActivity.class);
        assertTrue(Seller.texts(tops).contains("Category top:Green tea-1 | 广告浏览量：230 | Longjing 250g | 有效期 2026-03-01 至 2026-03-31"));
        Seller.tapId(tops, R.id.tv_delete);
        // Taking a top down sends its product with status 0 instead of deleting an order.
        assertEquals("41", run.server.lastForm("setadorderproduct").get("productid"));
        assertEquals("0", run.server.lastForm("setadorderproduct").get("status"));
    }

    @Test
    public void searchPromotionsAreListedAndOneIsDeleted() {
        Seller.tap(main, "搜索推广");
        BabyPromoteListActivity promotes = AppRun.follow(main, BabyPromoteListActivity.class);
        assertTrue(Seller.texts(promotes).contains("关键词：green tea-Search top"));
        Seller.tapId(promotes, R.id.tv_delete);
        // A search promotion is deleted by its adid, 95.
        assertEquals("95", run.server.lastForm("deladorder").get("adid"));
    }

    @Test
    public void homeBannerAdvertTakesAPictureAndOpensItsUnpaidOrder() {
        // The only category in this reply has colId 3.
        run.server.answer("getcategorylist", "{\"code\":0,\"data\":{\"list\":[{\"colId\":3,\"colTitle\":\"Tea\"}]}}");
        Seller.tap(main, "轮播推广");
        HomeAdPromoteActivity ad = AppRun.follow(main, HomeAdPromoteActivity.class);
        Seller.tap(ad, "Home banner 1  ¥200.00");
        Seller.tapId(ad, R.id.btn_picture);
        SamplePictureActivity pictures = AppRun.follow(ad, SamplePictureActivity.class);
        // The sample pictures are requested with the category id 3 in the productid field.
        assertEquals("3", run.server.lastForm("getsamplepictures").get("productid"));
        // The picker's list is laid out first so its first row exists; clicking that row finishes
        // the picker with that picture.
        RecyclerView list = (RecyclerView) Seller.layOut(pictures.getWindow().getDecorView()).findViewById(R.id.rv_list);
        list.getChildAt(0).performClick();
        AppRun.settle();
        assertTrue(pictures.isFinishing());
        Seller.tapId(ad, R.id.btn_submit);
        // Submitting first sends the picked picture's url, then orders the advert with adid 101.
        assertEquals("ad/sample1.jpg", run.server.lastForm("addpromote").get("url"));
        assertEquals("101", run.server.lastForm("addadorder").get("adid"));
        ClassifedADPayActivity payment = AppRun.follow(ad, ClassifedADPayActivity.class);
        assertEquals("AD2026003", payment.getIntent().getStringExtra("ordersn"));
    }

    @Test
    public void articlesOfTheShopAreListed() {
        Seller.tap(main, "店铺头条");
        ArticleListActivity articles = AppRun.follow(main, ArticleListActivity.class);
        assertTrue(Seller.texts(articles).contains("How to brew Longjing"));
        // Articles are loaded for the logged-in user 7.
        assertEquals("7", run.server.lastForm("getarticles").get("userid"));
    }
}
