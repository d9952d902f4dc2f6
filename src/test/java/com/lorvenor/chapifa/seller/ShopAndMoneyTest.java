/*
 * Exercises the seller's shop settings, banners, money and customer tools. Each test enters from
 * the Me tab or from the settings screen that settings() opens, then checks the form fields run's
 * server received. The banner test is the most involved: it drags the first banner below the
 * second through the adapter's drag callbacks, then edits the banner that is now first with an
 * uploaded picture. It hands the editor's result back to the list, which reloads. Upload paths and
 * keys travel through system properties, which stop clears.
 */
package com.lorvenor.chapifa.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.lorvenor.chapifa.AppRun;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.me.BlackListActivity;
import com.lorvenor.chapifa.me.CardActivity;
import com.lorvenor.chapifa.me.CouponManageActivity;
import com.lorvenor.chapifa.me.FinanceActivity;
import com.lorvenor.chapifa.me.SaleActivity;
import com.lorvenor.chapifa.me.SendFansActivity;
import com.lorvenor.chapifa.me.ShopHomeBannerEditActivity;
import com.lorvenor.chapifa.me.ShopHomeBannerListActivity;
import com.lorvenor.chapifa.me.ShopSettingActivity;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/** The seller's shop settings and banners, money (finance, bank cards), after-sales, coupons, blacklist, fans. */
@RunWith(RobolectricTestRunner.class)
public class ShopAndMoneyTest {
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
        // Clears the upload properties set by the banner test so later tests start without them.
        System.clearProperty("chapifa.media");
        System.clearProperty("chapifa.oss.accessKeyId");
        System.clearProperty("chapifa.oss.accessKeySecret");
    }

    /**
     * Opens shop settings from the dot icon on the Me tab; every test that starts from settings
     * goes through this helper.
     */
    private ShopSettingActivity settings() {
        Seller.tapId(main, R.id.iv_dot_setting);
        return AppRun.follow(main, ShopSettingActivity.class);
    }

    /**
     * Replaces the text of a view directly; the id must name an EditText on the given activity.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void shopSettingsShowTheShopAndSaveNoticeAndAddress() {
        ShopSettingActivity settings = settings();
        // Shop info is loaded for shop 5, which was set at start.
        assertEquals("5", run.server.lastForm("getstoresinfo").get("shopid"));
        assertTrue(Seller.texts(settings).contains("Green Leaf Teas | Open 9 to 6 | 12 River Road"));
        type(settings, R.id.et_notice, "Closed on Sundays");
        Seller.tap(settings, "保存");
        assertEquals("Closed on Sundays", run.server.lastForm("updateshopnotice").get("shopnotice"));
        // Saving sends both the new notice and the unchanged address.
        assertEquals("12 River Road", run.server.lastForm("updateshopaddress").get("shopaddress"));
    }

    @Test
    public void shopBannersAreListedReorderedAndEdited() throws Exception {
        ShopSettingActivity settings = settings();
        Seller.tap(settings, "店铺轮播");
        ShopHomeBannerListActivity banners = AppRun.follow(settings, ShopHomeBannerListActivity.class);
        assertEquals("5", run.server.lastForm("getshopbanners").get("shopid"));
        RecyclerView list = (RecyclerView) Seller.layOut(banners.getWindow().getDecorView()).findViewById(R.id.rv_list);
        // The server returns two banners for shop 5.
        assertEquals(2, list.getAdapter().getItemCount());
        BaseItemDraggableAdapter adapter = (BaseItemDraggableAdapter) list.getAdapter();
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        // The drag runs through the adapter's start, moving and end callbacks, as a finger drag
        // would, and the order is read after the end and a settle.
        adapter.onItemDragStart(first);
        adapter.onItemDragMoving(first, second);
        adapter.onItemDragEnd(first);
        AppRun.settle();
        // Moving the first banner over the second swaps them, so the sort request lists ID 2
        // before ID 1.
        assertEquals("[{\"ID\":\"2\"},{\"ID\":\"1\"}]", run.server.lastForm("sortshopbanners").get("req"));

        // Position 0 now holds banner 2, so this click opens that banner's editor.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.settle();
        ShopHomeBannerEditActivity edit = AppRun.follow(banners, ShopHomeBannerEditActivity.class);
        System.setProperty("chapifa.oss.accessKeyId", "test-id");
        System.setProperty("chapifa.oss.accessKeySecret", "test-secret");
        File picture = File.createTempFile("banner", ".jpg");
        Files.write(picture.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 7, 8});
        System.setProperty("chapifa.media", picture.getPath());
        Seller.tap(edit, "选择图片");
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        ShadowActivity picker = shadowOf(Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get());
        shadowOf(edit).receiveResult(pick, picker.getResultCode(), picker.getResultIntent());
        // The upload runs off the main thread, so the test waits for one stored path before
        // saving.
        AppRun.waitUntil(() -> run.server.storedPaths().size() == 1);
        AppRun.settle();
        Seller.tapId(edit, R.id.btn_save);
        Map<String, String> sent = run.server.lastForm("updateshopbanner");
        assertEquals("2", sent.get("id"));
        // The saved bannerpic is the upload/<digits>.jpg tail of the stored path.
        assertTrue(run.server.storedPaths().get(0), run.server.storedPaths().get(0).endsWith(sent.get("bannerpic")));
        assertTrue(sent.get("bannerpic"), sent.get("bannerpic").matches("upload/\\d+\\.jpg"));
        assertTrue(edit.isFinishing());
        // The editor finishes after saving. Its result is passed to the list without data, and the
        // list loads its banners a second time.
        shadowOf(banners).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), null);
        AppRun.settle();
        assertEquals(2, run.server.count("getshopbanners"));
    }

    @Test
    public void financeWithdrawsToTheChosenCardOnly() {
        Seller.tap(main, "财务管理");
        FinanceActivity finance = AppRun.follow(main, FinanceActivity.class);
        assertTrue(Seller.texts(finance).contains("可提现 ¥ 120.50"));
        type(finance, R.id.et_amount, "100");
        Seller.tapId(finance, R.id.btn_withdraw);
        // A withdrawal before a card is picked is refused with a toast.
        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());
        Seller.tap(finance, "River Bank(2233)");
        Seller.tapId(finance, R.id.btn_withdraw);
        // After the card row is tapped, the withdrawal names that card's id 201 and the amount
        // typed.
        assertEquals("201", run.server.lastForm("userwithdraw1").get("bankid"));
        assertEquals("100", run.server.lastForm("userwithdraw1").get("money"));
        assertEquals("Withdrawal requested", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bankCardsAreListedAddedWithTheSmsCodeAndRemoved() {
        ShopSettingActivity settings = settings();
        Seller.tap(settings, "银行卡管理");
        CardActivity cards = AppRun.follow(settings, CardActivity.class);
        assertTrue(Seller.texts(cards).contains("Mira Chen | River Bank"));
        type(cards, R.id.et_bank_name, "Hill Bank");
        type(cards, R.id.et_account_name, "Mira Chen");
        type(cards, R.id.et_account_number, "6222000011112222");
        Seller.tapId(cards, R.id.btn_add);
        // Adding a card without an SMS code is refused.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        Seller.tapId(cards, R.id.btn_sms);
        // The code button sends exactly one bank_sms request.
        assertEquals(1, run.server.count("bank_sms"));
        type(cards, R.id.et_code, "1234");
        Seller.tapId(cards, R.id.btn_add);
        assertEquals("Hill Bank", run.server.lastForm("adduserbank").get("bankname"));
        assertEquals("1234", run.server.lastForm("adduserbank").get("code"));
        Seller.tapId(cards, R.id.img_bg);
        // img_bg in the first card row removes card 201.
        assertEquals("201", run.server.lastForm("deluserbank").get("id"));
    }

    @Test
    public void afterSalesListTheShopsRequests() {
        // The text search is limited to the shop grid, so a view with the same label earlier in
        // the Me tab's tree is not the one tapped.
        Seller.tap(main.findViewById(R.id.shopRecyclerView), "退款/售后");
        SaleActivity sales = AppRun.follow(main, SaleActivity.class);
        String shown = Seller.texts(sales);
        assertTrue(shown, shown.contains("Leo") && shown.contains("Longjing 250g"));
        // After-sales requests are loaded for shop 5.
        assertEquals("5", run.server.lastForm("storeaforders").get("shopid"));
    }

    @Test
    public void couponsAreToppedUpAndDeleted() {
        Seller.tap(main, "优惠券");
        CouponManageActivity coupons = AppRun.follow(main, CouponManageActivity.class);
        assertTrue(Seller.texts(coupons).contains("Spring coupon"));
        Seller.tapId(coupons, R.id.relZhuiJia);
        // A top-up sends addnum 10 without any amount being typed.
        assertEquals("10", run.server.lastForm("updateshopcoupon").get("addnum"));
        Seller.tapId(coupons, R.id.relDelete);
        assertEquals("301", run.server.lastForm("deletecoupon").get("id"));
        // The delete button in the first row deletes coupon 301.
        assertEquals("Coupon deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blacklistedBuyerIsTakenOff() {
        ShopSettingActivity settings = settings();
        Seller.tap(settings, "黑名单列表");
        BlackListActivity blacklist = AppRun.follow(settings, BlackListActivity.class);
        assertTrue(Seller.texts(blacklist).contains("Rude Buyer"));
        Seller.tapId(blacklist, R.id.rel_remove);
        // Removing the first blacklisted buyer sends that buyer's id, 88.
        assertEquals("88", run.server.lastForm("removeblacklist").get("blackuserid"));
    }

    @Test
    public void fansAreSentTheChosenProducts() {
        ShopSettingActivity settings = settings();
        Seller.tap(settings, "群发粉丝");
        SendFansActivity fans = AppRun.follow(settings, SendFansActivity.class);
        Seller.tapId(fans, R.id.btn_send);
        // Sending before any product is chosen is refused.
        assertEquals("请选择宝贝", ShadowToast.getTextOfLatestToast());
        // lin_view in the first product row selects that product, 41, for sending.
        Seller.tapId(fans, R.id.lin_view);
        Seller.tapId(fans, R.id.btn_send);
        assertEquals("41", run.server.lastForm("sendprolink").get("productids"));
        assertEquals("Sent to fans", ShadowToast.getTextOfLatestToast());
    }
}
