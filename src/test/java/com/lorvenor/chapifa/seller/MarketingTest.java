/*
 * Drives the seller's marketing screens end to end under Robolectric. Each test starts on the Me
 * tab in seller mode, taps labels the way a person would, takes the activity each tap starts, and
 * checks both the screen text and the form fields the app sent to the server held by run. The
 * AppRun built in start and stopped in stop is the only shared state. Tests that need other server
 * data register replies on run.server before the tap that triggers the request. Picture uploads
 * are steered through system properties, which stop clears afterwards.
 */
package com.lorvenor.chapifa.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvenor.chapifa.AppRun;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.home.live.LiveCoverActivity;
import com.lorvenor.chapifa.me.ActivityHotActivity;
import com.lorvenor.chapifa.me.ActivityPointsRegistrationActivity;
import com.lorvenor.chapifa.me.ActivityProjectActivity;
import com.lorvenor.chapifa.me.ActivityProjectListActivity;
import com.lorvenor.chapifa.me.ActivityProjectListIngActivity;
import com.lorvenor.chapifa.me.ActivityStrictActivity;
import com.lorvenor.chapifa.me.CommonRegistrationActivity;
import com.lorvenor.chapifa.me.HeadLineListActivity;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The seller's marketing grid and tool pop-up, the flash sales, hot items and points sign-ups. */
@RunWith(RobolectricTestRunner.class)
public class MarketingTest {
    /**
     * Sample data together with the server that answers the app's requests; a new one is built for
     * each test and stopped in stop.
     */
    private AppRun run;
    /**
     * The main activity, already on the Me tab in seller mode; every flow begins with a tap on it.
     */
    private MainActivity main;

    @Before
    public void start() throws Exception {
        run = AppRun.withSampleData();
        // These replies are registered before the app starts, so the Me tab's first loads already
        // see shop 5 and its single product 41, not the sample data's user, who has no shop.
        run.server.answer("storeproducts", Seller.PRODUCTS).answer("getuserinfo", Seller.USER);
        main = Seller.startOnMeTab();
    }

    @After
    public void stop() throws Exception {
        // Stops the run, then drops the three properties the live-cover test sets; otherwise the
        // media path and both upload keys would reach later tests in the same JVM.
        run.stop();
        System.clearProperty("chapifa.media");
        System.clearProperty("chapifa.oss.accessKeyId");
        System.clearProperty("chapifa.oss.accessKeySecret");
    }

    @Test
    public void gridAndToolPopupOpenToolsByName() {
        // Each grid label opens its own activity; follow hands back the activity of the given
        // class that the tap started.
        Seller.tap(main, "门店专供");
        AppRun.follow(main, ActivityStrictActivity.class);
        Seller.tap(main, "伙拼爆款");
        // The group-buy entry reuses the common registration screen and picks its kind through the
        // int extra type, 4 here.
        assertEquals(4, AppRun.follow(main, CommonRegistrationActivity.class).getIntent().getIntExtra("type", 0));
        Seller.tap(main, "手机直播");
        AppRun.follow(main, LiveCoverActivity.class);
        Seller.tap(main, "限时特卖");
        ActivityProjectActivity sales = AppRun.follow(main, ActivityProjectActivity.class);
        // The flash-sale screen receives the shop discount as the double extra zhekou; the sign-up
        // test turns this 8 into a price cap of 80%.
        assertEquals(8, sales.getIntent().getDoubleExtra("zhekou", 0), 0.001);

        // This label opens a pop-up of further tools rather than an activity, so the test reads it
        // as the application's latest popup window.
        Seller.tap(main, "营销");
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.application).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        Seller.tap(popup.getContentView(), "头条推广");
        AppRun.follow(main, HeadLineListActivity.class);
        // Picking a tool from the pop-up must also dismiss the pop-up.
        assertFalse(popup.isShowing());
    }

    @Test
    public void flashSaleSignUpRefusesAPriceAboveTheShopDiscount() {
        Seller.tap(main, "限时特卖");
        ActivityProjectActivity sales = AppRun.follow(main, ActivityProjectActivity.class);
        String shown = Seller.texts(sales);
        // The rules text and the date come from the sample activity list.
        assertTrue(shown, shown.contains("Flash sale rules: at most 80% of the price") && shown.contains("2030-04-01"));
        Seller.tap(sales, "Spring tea sale");
        ActivityProjectListActivity signUp = AppRun.follow(sales, ActivityProjectListActivity.class);
        // The chosen activity's id 31 arrives as the int extra id and is sent back as activityid
        // when its products load.
        assertEquals(31, signUp.getIntent().getIntExtra("id", 0));
        assertTrue(Seller.texts(signUp).contains("Longjing 250g | ¥ 90.00 | ¥ 100.00"));
        assertEquals("31", run.server.lastForm("getactivitytproducts").get("activityid"));
        // The row's "报名" opens a pop-up, and that pop-up has its own "报名" button that submits.
        Seller.tap(signUp, "报名");
        View popup = Shadows.shadowOf(RuntimeEnvironment.application).getLatestPopupWindow().getContentView();
        Seller.tap(popup, "报名");
        // With no price entered the sign-up is refused. The cap is derived from the store price
        // and the discount: 100.00 × 8 / 10 = 80.00, and the toast shows it next to the discount,
        // 8.00.
        assertEquals("活动价不得高于80.00元（店铺价的8.00折）", ShadowToast.getTextOfLatestToast());
        // A refused sign-up sends no enrolment request.
        assertEquals(0, run.server.count("enrolmentproduct"));

        // rel_1 opens an input dialog for the activity price; the pop-up is laid out first so the
        // view exists and can be clicked.
        Seller.layOut(popup).findViewById(R.id.rel_1).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).setText("75");
        // After confirming 75, which is not above 80.00, the same submit goes through.
        Seller.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Seller.tap(popup, "报名");
        String req = run.server.lastForm("enrolmentproduct").get("req");
        // The request body is a JSON string in the form field req; it must carry product 41 and
        // the price that was entered.
        assertTrue(req, req.contains("\"productid\":41") && req.contains("75"));
        assertEquals("Signed up", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tieredFlashSaleKeepsEachTiersActivityPriceInItsDescription() {
        // This reply gives product 41 price_type 1 and a two-tier price list, so the sign-up
        // pop-up shows one editable row per tier.
        run.server.answer("getactivitytproducts", "{\"code\":0,\"data\":{\"list\":[{\"id\":41,\"productname\":\"Longjing 250g\","
                + "\"marketprice\":100,\"memberprice\":90,\"price_type\":1,\"sku\":[{\"good_id\":51,\"price\":100,\"storage\":20}],"
                + "\"pricelist\":[{\"price\":100,\"min_buycount\":1},{\"price\":90,\"min_buycount\":10}]}]}}");
        Seller.tap(main, "限时特卖");
        ActivityProjectActivity sales = AppRun.follow(main, ActivityProjectActivity.class);
        Seller.tap(sales, "Spring tea sale");
        ActivityProjectListActivity signUp = AppRun.follow(sales, ActivityProjectListActivity.class);
        Seller.tap(signUp, "报名");
        View popup = Shadows.shadowOf(RuntimeEnvironment.application).getLatestPopupWindow().getContentView();
        // layOut measures the pop-up on a 1080 by 6000 area so the RecyclerView binds both tier
        // rows before they are read.
        RecyclerView tiers = Seller.layOut(popup).findViewById(R.id.mRecyclerView);
        ((EditText) tiers.getChildAt(0).findViewById(R.id.edit_price)).setText("80");
        ((EditText) tiers.getChildAt(1).findViewById(R.id.edit_price)).setText("70");
        // Each tier's description is rebuilt as its price is typed. The first tier runs from its
        // min_buycount 1 up to one below the next tier's 10, which gives "1-9".
        assertEquals("1-9单价：80.0元", ((TextView) tiers.getChildAt(0).findViewById(R.id.tv_pre)).getText().toString());
        ((EditText) tiers.getChildAt(0).findViewById(R.id.edit_price)).setText("abc");
        // Typing "abc" into the first tier afterwards leaves its description at 80.0, so the last
        // valid prices are the ones submitted. The last tier has no tier after it and is written
        // "≥10".
        Seller.tap(popup, "报名");
        String req = run.server.lastForm("enrolmentproduct").get("req");
        assertTrue(req, req.contains("\"desc\":\"1-9单价：80.0元\"") && req.contains("\"desc\":\"≥10单价：70.0元\""));
    }

    @Test
    public void hotItemsShowTheStoredNoticeSearchAndSignUp() {
        // The hot-item screen opens by showing a stored notice dialog.
        Seller.tap(main, "设置爆款");
        ActivityHotActivity hot = AppRun.follow(main, ActivityHotActivity.class);
        assertEquals("Hot item notice | 知道了", Seller.dialogTexts());
        // The notice hides btn_cancel, which leaves "知道了" as the only way to close it.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).getVisibility());
        Seller.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "知道了");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        String shown = Seller.texts(hot);
        assertTrue(shown, shown.contains("Hot items close each Friday") && shown.contains("Longjing 250g"));
        EditText search = hot.findViewById(R.id.ed_sousuo);
        search.setText("Long");
        // The search starts on the keyboard's search action, not on typing; settle lets the
        // request go out before it is read.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.settle();
        assertEquals("Long", run.server.lastForm("getactivitytproducts").get("keyword"));
        // Hot-item loads and sign-ups both carry type hot; store supply uses the same endpoints
        // with type strict.
        assertEquals("hot", run.server.lastForm("getactivitytproducts").get("type"));
        Seller.tap(hot, "立即报名");
        assertEquals("41", run.server.lastForm("enrolmentproduct").get("productid"));
        assertEquals("hot", run.server.lastForm("enrolmentproduct").get("type"));
        assertEquals("Signed up", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void flashSaleProductIsQuitFromTheSignedUpTab() {
        // The signed-up list holds one entry whose row id 42 differs from its activityProductsId
        // 88.
        run.server.answer("getenrolmentproducts", "{\"code\":0,\"data\":{\"list\":[{\"id\":42,\"activityProductsId\":88,\"productname\":\"Tieguanyin 500g\",\"memberprice\":150,\"activityPrice\":120,\"activityStorage\":8}]}}");
        Seller.tap(main, "限时特卖");
        ActivityProjectActivity sales = AppRun.follow(main, ActivityProjectActivity.class);
        Seller.tap(sales, "Spring tea sale");
        ActivityProjectListActivity signUp = AppRun.follow(sales, ActivityProjectListActivity.class);
        Seller.tap(signUp, "已报名");
        assertTrue(Seller.texts(signUp).contains("Tieguanyin 500g"));
        assertEquals("31", run.server.lastForm("getenrolmentproducts").get("activityid"));
        // The product-load count is taken before quitting so the reload that follows can be
        // measured.
        int allowLoads = run.server.count("getactivitytproducts");
        Seller.tap(signUp, "退出活动");
        // Quitting sends activityProductsId 88, not the row id 42.
        assertEquals("88", run.server.lastForm("delenrolmentproduct").get("id"));
        assertEquals("Quit", ShadowToast.getTextOfLatestToast());
        // Exactly one more product load follows the quit, and it refreshes the sign-up list.
        assertEquals(allowLoads + 1, run.server.count("getactivitytproducts"));
    }

    @Test
    public void startedSaleOpensItsRunningListAndAComingOneItsSignUp() {
        // Two activities of the same kind: one whose begin time has already passed and one still
        // in the future.
        run.server.answer("getactivitylist", "{\"code\":0,\"data\":{\"ds\":["
                + "{\"ID\":32,\"activityId\":1,\"activityName\":\"Tea week\",\"beginTime\":\"2020-05-01 10:00:00\"},"
                + "{\"ID\":33,\"activityId\":1,\"activityName\":\"Autumn sale\",\"beginTime\":\"2030-09-01 10:00:00\"}]}}");
        Seller.tap(main, "限时特卖");
        ActivityProjectActivity sales = AppRun.follow(main, ActivityProjectActivity.class);
        Seller.tap(sales, "Tea week");
        // An activity that has already begun opens the running list instead of the sign-up screen.
        ActivityProjectListIngActivity running = AppRun.follow(sales, ActivityProjectListIngActivity.class);
        String shown = Seller.texts(running);
        // The running list shows signed-up products but offers no "退出活动" button.
        assertTrue(shown, shown.contains("Tieguanyin 500g") && !shown.contains("退出活动"));
        assertEquals("32", run.server.lastForm("getenrolmentproducts").get("activityid"));
        // The sales screen stays usable after the first follow, so its second row is tapped
        // directly.
        Seller.tap(sales, "Autumn sale");
        // An activity that has not begun opens the sign-up screen with its own id, 33.
        assertEquals(33, AppRun.follow(sales, ActivityProjectListActivity.class).getIntent().getIntExtra("id", 0));
    }

    @Test
    public void storeSupplyListsProductsOfItsTypeAndSignsOneUp() {
        Seller.tap(main, "门店专供");
        ActivityStrictActivity strict = AppRun.follow(main, ActivityStrictActivity.class);
        // Here a row shows the price before the member price, the reverse of the flash-sale
        // sign-up row.
        assertTrue(Seller.texts(strict).contains("Longjing 250g | ¥ 100.00 | ¥ 90.00 | 立即报名"));
        assertEquals("strict", run.server.lastForm("getactivitytproducts").get("type"));
        Seller.tap(strict, "立即报名");
        assertEquals("41", run.server.lastForm("enrolmentproduct").get("productid"));
        assertEquals("strict", run.server.lastForm("enrolmentproduct").get("type"));
        assertEquals("Signed up", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void liveRoomShowsItsCoverChangesItAndIsCreated() throws Exception {
        Seller.tap(main, "手机直播");
        LiveCoverActivity live = AppRun.follow(main, LiveCoverActivity.class);
        String shown = Seller.texts(live);
        assertTrue(shown, shown.contains("Spring tea tasting | Green tea  Oolong"));
        // The live screen loads its start info for the logged-in user 7.
        assertEquals("7", run.server.lastForm("getlivestartinfo").get("userid"));

        // The upload reads its keys from these properties, and stop clears them.
        System.setProperty("chapifa.oss.accessKeyId", "test-id");
        System.setProperty("chapifa.oss.accessKeySecret", "test-secret");
        // The picker returns the small temporary .jpg named by chapifa.media.
        File picture = File.createTempFile("cover", ".jpg");
        Files.write(picture.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 9});
        System.setProperty("chapifa.media", picture.getPath());
        Seller.tap(live, "更换封面");
        // The cover button starts the picker for a result. The test builds that picker from the
        // same intent, runs it, and passes its result code and intent back to the live screen.
        Intent pick = shadowOf(live).getNextStartedActivityForResult().intent;
        ShadowActivity picker = shadowOf(Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get());
        shadowOf(live).receiveResult(pick, picker.getResultCode(), picker.getResultIntent());
        // The upload and the update finish off the main thread, so the test polls for the update
        // before settling the main looper.
        AppRun.waitUntil(() -> run.server.count("updatelivecover") == 1);
        AppRun.settle();
        String cover = run.server.lastForm("updatelivecover").get("bg");
        // The uploaded name has the form upload/<digits>.jpg and must be the tail of the path the
        // server stored.
        assertTrue(cover, cover.matches("upload/\\d+\\.jpg") && run.server.storedPaths().get(0).endsWith(cover));
        assertEquals("Cover changed", ShadowToast.getTextOfLatestToast());
        // A successful change reloads the start info, which makes two loads in all.
        assertEquals(2, run.server.count("getlivestartinfo"));
        Seller.tap(live, "开始直播");
        assertEquals("7", run.server.lastForm("createliveroom").get("userid"));
        // Creating the room reports the room id from the reply in a toast.
        assertEquals("直播间已创建：R100", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pointsRegistrationShowsTheStoredNoticeAndQuitsASignUp() {
        Seller.tap(main, "商品报名");
        ActivityPointsRegistrationActivity points = AppRun.follow(main, ActivityPointsRegistrationActivity.class);
        // The points screen also opens by showing its stored notice.
        assertTrue(Seller.dialogTexts().contains("Points notice"));
        String shown = Seller.texts(points);
        assertTrue(shown, shown.contains("Points items need 4 stars"));
        Seller.tap(points, "已报名");
        assertTrue(Seller.texts(points).contains("Tieguanyin 500g"));
        Seller.tap(points, "退出报名");
        // Quitting a points sign-up sends the product id 42 with the type points.
        assertEquals("42", run.server.lastForm("delenrolmentproduct").get("productid"));
        assertEquals("points", run.server.lastForm("delenrolmentproduct").get("type"));
    }
}
