/*
 * Drives the Me tab under Robolectric for a seller or a user without a shop: the dashboard, the
 * seller/buyer switch, grid layout, applying for a shop, the shop status gate, renewal and deposit
 * payments, and the certification papers. gate() sets the status for each case by serving a
 * userdefault answer with a code and tip text. Tapping the switch-to-seller button then shows
 * either a blocking dialog or a warning line. Payments are followed until a WeChat request is
 * logged or the pay call fails, and the screens stay open unpaid. Picture picks point a media
 * property at temp files and hand the picker's result back by hand.
 */
package com.lorvenor.chapifa.me.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvenor.chapifa.AppRun;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.me.ApplyShopActivity;
import com.lorvenor.chapifa.me.ShopUpgradeActivity;
import com.lorvenor.chapifa.me.ShopVIPActivity;
import com.lorvenor.chapifa.me.Store2UpgradeActivity;
import com.lorvenor.chapifa.me.StoreApproveActivity;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SellerShopTest {
    /**
     * Fake environment with its canned server, built fresh for each test.
     */
    private AppRun run;

    @Before
    public void start() throws Exception {
        run = AppRun.withSampleData();
    }

    @After
    public void stop() throws Exception {
        // Clears the media and storage-credential properties that some tests set, so later tests
        // start without them.
        run.stop();
        System.clearProperty("chapifa.media");
        System.clearProperty("chapifa.oss.accessKeyId");
        System.clearProperty("chapifa.oss.accessKeySecret");
    }

    @Test
    public void sellerDashboardShowsTheShopFromTheServer() {
        MainActivity main = Seller.start(run, 5);
        String screen = AppRun.texts(Seller.me(main).getView());
        // Loading the Me tab posts user id 7 to userdefault.
        assertEquals("7", run.server.lastForm("userdefault").get("userid"));
        // Shop name, VIP badge, amounts and labels, in screen order, in the joined form texts()
        // returns.
        assertTrue(screen, screen.contains("云岭茶铺 | VIP | 128.50 | 今日营业额 | ¥9860.00 | 累计营业额 | ¥520.00 | 可提现"));
        assertTrue(screen, screen.contains("发货4.9 | 服务5.0 | 物流4.8"));
        assertTrue(screen, screen.contains("春茶上新季"));
        // With shop 5 the app stays in seller mode.
        assertEquals("2", UserUtils.getRoleMode());
    }

    @Test
    public void theRoleSwitchShowsTheSellerOrTheBuyerPartOnTheScreen() {
        MainActivity main = Seller.start(run, 5);
        View me = Seller.me(main).getView();
        // On a laid-out screen the seller part shows, and the buyer favourites text is absent from
        // the whole view.
        assertTrue(shownTexts(main).contains("今日营业额"));
        assertFalse(AppRun.texts(me), AppRun.texts(me).contains("收藏店铺"));
        // Switches to the buyer part.
        me.findViewById(R.id.tv_to_user).performClick();
        AppRun.settle();
        assertTrue(shownTexts(main).contains("收藏店铺"));
        assertFalse(AppRun.texts(me), AppRun.texts(me).contains("今日营业额"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theMeTabGridsLayOutEveryEntryOnTheScreen() {
        // A full user record with an empty notice list, shown on the small 360dp screen the
        // qualifiers set.
        run.server.answer("userdefault", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"userid\":7,\"username\":\"Ana\",\"userpicurl\":\"\","
                + "\"islive\":true,\"zhekou\":7.5,\"today_orderamount\":10,\"total_orderamount\":20,\"tixianmoney\":30,"
                + "\"shop\":{\"shopNo\":\"S9\",\"shopName\":\"云岭茶铺\",\"picurl\":\"\",\"endDate\":\"2027-01-01\",\"money\":1000,"
                + "\"VIP\":1,\"mobile\":\"139\",\"tel\":\"\"},\"noticelist\":{\"more_url\":\"\",\"list\":[]}}}");
        MainActivity main = Seller.start(run, 5);
        View me = Seller.me(main).getView();
        // Called only for its measure and layout, so the grids create their children.
        shownTexts(main);
        RecyclerView marketing = me.findViewById(R.id.rv_tool_marketing);
        // Every marketing entry must be laid out as a child, with none left off screen.
        assertEquals(marketing.getAdapter().getItemCount(), marketing.getChildCount());
        me.findViewById(R.id.tv_to_user).performClick();
        AppRun.settle();
        shownTexts(main);
        RecyclerView buyer = me.findViewById(R.id.userRecyclerView);
        // The buyer grid lays out nine entries.
        assertEquals(9, buyer.getChildCount());
    }

    /** The texts on a 1080x1920 screen. */
    private static String shownTexts(MainActivity main) {
        View root = main.getWindow().getDecorView();
        // Exact 1080x1920 specs fix the size whatever the configured qualifiers are.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return AppRun.shownTexts(root);
    }

    @Test
    public void aUserWithoutAShopAppliesAndTheFeeStaysUnpaid() throws Exception {
        // Shop id 0 is a user without a shop.
        MainActivity main = Seller.start(run, 0);
        Seller.me(main).getView().findViewById(R.id.tv_to_seller).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The switch asks whether to open a shop now.
        assertEquals("您还未开店，是否现在开店？",
                ((TextView) dialog.findViewById(R.id.tv_confirm_message)).getText().toString());
        dialog.findViewById(R.id.tv_confirm_ok).performClick();
        ApplyShopActivity apply = AppRun.follow(main, ApplyShopActivity.class);
        // The role stays buyer while the user applies.
        assertEquals("1", UserUtils.getRoleMode());
        // The form ends with the four picture slots and the submit button.
        assertTrue(AppRun.texts(apply.getWindow().getDecorView()).endsWith("店铺logo | 营业执照 | 身份证正面照 | 身份证反面照 | 提交"));

        // Upload credentials; stop() clears them.
        System.setProperty("chapifa.oss.accessKeyId", "test-id");
        System.setProperty("chapifa.oss.accessKeySecret", "test-secret");
        File picture = File.createTempFile("licence", ".jpg");
        Files.write(picture.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 3});
        System.setProperty("chapifa.media", picture.getPath());
        // Each slot's pick result is handed back at once; the uploads are then waited for
        // together.
        for (int id : new int[] {R.id.iv_logo, R.id.iv_licence, R.id.iv_idcard_front, R.id.iv_idcard_back}) {
            apply.findViewById(id).performClick();
            Intent pick = shadowOf(apply).getNextStartedActivityForResult().intent;
            ShadowActivity picker = shadowOf(Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get());
            shadowOf(apply).receiveResult(pick, picker.getResultCode(), picker.getResultIntent());
        }
        // Four stored files, one for each slot.
        AppRun.waitUntil(() -> run.server.storedPaths().size() == 4);
        AppRun.settle();
        ((EditText) apply.findViewById(R.id.et_shop_name)).setText("云岭茶铺");
        ((EditText) apply.findViewById(R.id.et_address)).setText("昆明市");
        ((EditText) apply.findViewById(R.id.et_legal)).setText("王五");
        apply.findViewById(R.id.btn_submit).performClick();
        // The screen reports that the fee is unpaid and the shop is not yet opened.
        AppRun.waitUntil(() -> "未支付，开店未完成".equals(ShadowToast.getTextOfLatestToast()));
        String licence = run.server.lastForm("activestore").get("buslicence");
        // The licence sent to activestore is the tail of one stored upload path.
        assertTrue(licence, run.server.storedPaths().stream().anyMatch(path -> path.endsWith(licence)));
        // The order number of the shop payment is reused for the status query.
        assertEquals("SHOP2026001", run.server.lastForm("bzjpay").get("orderno"));
        assertEquals("SHOP2026001", run.server.lastForm("getapplypaystatus").get("orderno"));
        // A sendReq log from the WeChat SDK shows that a payment request was made.
        AppRun.waitUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(log -> log.msg.startsWith("sendReq")));
        // The screen stays open with the fee unpaid.
        assertFalse(apply.isFinishing());
    }

    @Test
    public void theShopStatusGateBlocksOrWarns() throws Exception {
        MainActivity main = Seller.start(run, 5);
        View me = Seller.me(main).getView();
        // These codes block: a dialog shows the tip, and the role stays buyer (1).
        int[] blocking = {1, 2, 3, 6, 7, 8, 9};
        for (int code : blocking) {
            gate(code, "店铺状态" + code);
            me.findViewById(R.id.tv_to_seller).performClick();
            // The dialog appears only after userdefault answers, so the test waits for it.
            AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("店铺状态" + code, ((TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().toString());
            // Only code 2 is confirmed, which opens certification; the other codes are cancelled.
            if (code == 2) {
                dialog.findViewById(R.id.btn_sure).performClick();
                AppRun.follow(main, StoreApproveActivity.class);
            } else {
                dialog.findViewById(R.id.btn_cancel).performClick();
            }
            assertFalse(dialog.isShowing());
            // The role is checked only for the cancelled codes.
            if (code != 2) assertEquals("code " + code, "1", UserUtils.getRoleMode());
        }
        // Codes 4 and 5 only warn: no dialog, the tip shows in the expiry line, and the role
        // becomes seller (2).
        for (int code : new int[] {4, 5}) {
            gate(code, "店铺将于7天后到期" + code);
            me.findViewById(R.id.tv_to_seller).performClick();
            AppRun.waitUntil(() -> AppRun.texts(me).contains("店铺将于7天后到期" + code));
            // The latest dialog, left over from the blocking codes, is closed.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(View.VISIBLE, me.findViewById(R.id.ly_expire_time).getVisibility());
            assertEquals("2", UserUtils.getRoleMode());
        }
        // Renewal from the expiry line opens the VIP screen, whose payment is then checked against
        // failing order replies.
        me.findViewById(R.id.btn_renew).performClick();
        ShopVIPActivity vip = AppRun.follow(main, ShopVIPActivity.class);
        payWithoutAnOrder(vip, "vippay");
    }

    /** Wechat pay whose order reply is no JSON, then fails: the loading dialog goes, the last time saying so. */
    private void payWithoutAnOrder(Activity screen, String action) throws Exception {
        // The order call gets a non-JSON answer.
        run.server.answer(action, "<html>502</html>");
        // Picks a pay method before paying.
        screen.findViewById(R.id.rel_1).performClick();
        screen.findViewById(R.id.tvPay).performClick();
        // After the bad reply only the dialog's closing is checked; no toast is expected.
        AppRun.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // With the server down, the second try fails at the network.
        run.server.shutdown();
        screen.findViewById(R.id.tvPay).performClick();
        AppRun.waitUntil(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void renewalAndDepositFromTheGateStayUnpaid() throws Exception {
        MainActivity main = Seller.start(run, 5);
        View me = Seller.me(main).getView();
        // Code 3 blocks; confirming opens renewal.
        gate(3, "店铺已到期");
        me.findViewById(R.id.tv_to_seller).performClick();
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        Store2UpgradeActivity renew = AppRun.follow(main, Store2UpgradeActivity.class);
        RecyclerView offers = renew.findViewById(R.id.recyclerView);
        // Waits for the two renewal offers to load.
        AppRun.waitUntil(() -> offers.getChildCount() == 2);
        assertTrue(AppRun.texts(renew.getWindow().getDecorView()).startsWith("好茶通 | "));
        // Each offer shows its name with its price and the end date it would give.
        assertEquals("年费（1980元/年） | 2027-04-01 | 两年（3600元/年） | 2028-04-01", AppRun.texts(offers));
        // Offers are fetched for shop 5.
        assertEquals("5", run.server.lastForm("getpaytypes").get("shopid"));
        // Picks the second offer, which is sent as paytype 两年.
        offers.getChildAt(1).performClick();
        renew.findViewById(R.id.btn_pay).performClick();
        // Pay ends with an unpaid toast after the status check on the order number.
        AppRun.waitUntil(() -> "未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("两年", run.server.lastForm("app_pay_data").get("paytype"));
        assertEquals("PAY2026001", run.server.lastForm("getpaystatus").get("orderno"));
        AppRun.waitUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(log -> log.msg.startsWith("sendReq")));
        assertFalse(renew.isFinishing());

        // Code 8 asks for the deposit; confirming opens the deposit screen.
        gate(8, "请缴纳保证金");
        me.findViewById(R.id.tv_to_seller).performClick();
        AppRun.waitUntil(() -> AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请缴纳保证金"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        ShopUpgradeActivity deposit = AppRun.follow(main, ShopUpgradeActivity.class);
        // Shows the money from the gate answer, 2000, as 2000.0.
        assertEquals("2000.0", ((TextView) deposit.findViewById(R.id.tvBaozhengjin)).getText().toString());
        EditText amount = deposit.findViewById(R.id.mEditText);
        // Amounts just outside 1000 to 10000 are refused: 999 and 10001 give the same toast.
        for (String bad : new String[] {"999", "10001"}) {
            amount.setText(bad);
            deposit.findViewById(R.id.tvPay).performClick();
            assertEquals("保证金不能低于1000，高于10000", ShadowToast.getTextOfLatestToast());
        }
        // 3000 passes; rel_1 picks the pay method sent as paytype 1.
        amount.setText("3000");
        deposit.findViewById(R.id.rel_1).performClick();
        deposit.findViewById(R.id.tvPay).performClick();
        AppRun.waitUntil(() -> run.server.count("bzjpay") == 1);
        Map<String, String> paid = run.server.lastForm("bzjpay");
        assertEquals("3000 | 1 | 7", paid.get("amount") + " | " + paid.get("paytype") + " | " + paid.get("userid"));
        AppRun.settle();
        // The screen stays open after the payment call.
        assertFalse(deposit.isFinishing());
        // The deposit screen is then checked against a bad order reply and a down server.
        payWithoutAnOrder(deposit, "bzjpay");
    }

    @Test
    public void aDeletedEnvironmentPhotoIsNotSentWithTheShopPapers() throws Exception {
        MainActivity main = Seller.start(run, 5);
        // Code 2 asks for certification.
        gate(2, "请完成店铺认证");
        Seller.me(main).getView().findViewById(R.id.tv_to_seller).performClick();
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        StoreApproveActivity approve = AppRun.follow(main, StoreApproveActivity.class);
        System.setProperty("chapifa.oss.accessKeyId", "test-id");
        System.setProperty("chapifa.oss.accessKeySecret", "test-secret");
        File first = File.createTempFile("shop", ".jpg");
        File second = File.createTempFile("shop", ".jpg");
        Files.write(first.toPath(), new byte[] {1, 2, 3});
        Files.write(second.toPath(), new byte[] {4, 5, 6});
        // The media property lists both temp files, separated by a comma.
        System.setProperty("chapifa.media", first.getPath() + "," + second.getPath());
        RecyclerView grid = approve.findViewById(R.id.rv_pic);
        // Three ID card slots plus the first cell of the environment photo grid.
        View[] taps = {approve.findViewById(R.id.ly_idcard_1), approve.findViewById(R.id.ly_idcard_2),
                approve.findViewById(R.id.ly_idcard_3), Seller.row(grid, 0).findViewById(R.id.iv_img)};
        for (View tap : taps) {
            tap.performClick();
            Intent pick = shadowOf(approve).getNextStartedActivityForResult().intent;
            ShadowActivity picker = shadowOf(Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get());
            shadowOf(approve).receiveResult(pick, picker.getResultCode(), picker.getResultIntent());
            // Each pick waits for its upload toast, then resets toasts so the next wait cannot
            // match the earlier toast.
            AppRun.waitUntil(() -> "图片上传成功".equals(ShadowToast.getTextOfLatestToast()));
            ShadowToast.reset();
        }
        // Deleting the second grid cell leaves two adapter items.
        Seller.row(grid, 1).findViewById(R.id.ly_del).performClick();
        AppRun.settle();
        assertEquals(2, grid.getAdapter().getItemCount());
        ((EditText) approve.findViewById(R.id.edit_person_name)).setText("王五");
        ((EditText) approve.findViewById(R.id.edit_person_num)).setText("330106199003071236");
        approve.findViewById(R.id.btn_upload).performClick();
        AppRun.waitUntil(() -> run.server.count("updateshopzihi") == 1);
        // zizhi2 must hold one comma-separated path, so the deleted photo is not sent.
        String sent = run.server.lastForm("updateshopzihi").get("zizhi2");
        assertEquals(sent, 1, sent.split(",").length);
    }

    /**
     * Serves userdefault with the given status code and tip, plus a shop name and the money 2000
     * that the deposit screen shows.
     */
    private void gate(int code, String tips) {
        run.server.answer("userdefault", "{\"code\":0,\"data\":{\"shop\":{\"shopName\":\"云岭茶铺\",\"money\":2000},"
                + "\"toptip\":{\"code\":" + code + ",\"tips\":\"" + tips + "\"}}}");
    }
}
