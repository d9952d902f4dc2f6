package com.lorvenor.chapifa.me.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SellerShopTest {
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
    public void sellerDashboardShowsTheShopFromTheServer() {
        MainActivity main = Seller.start(run, 5);
        String screen = AppRun.texts(Seller.me(main).getView());
        assertEquals("7", run.server.lastForm("userdefault").get("userid"));
        assertTrue(screen, screen.contains("云岭茶铺 | VIP | 128.50 | 今日营业额 | ¥9860.00 | 累计营业额 | ¥520.00 | 可提现"));
        assertTrue(screen, screen.contains("发货4.9 | 服务5.0 | 物流4.8"));
        assertTrue(screen, screen.contains("春茶上新季"));
        assertEquals("2", UserUtils.getRoleMode());
    }

    @Test
    public void theRoleSwitchShowsTheSellerOrTheBuyerPartOnTheScreen() {
        MainActivity main = Seller.start(run, 5);
        View me = Seller.me(main).getView();
        assertTrue(shownTexts(main).contains("今日营业额"));
        assertFalse(AppRun.texts(me), AppRun.texts(me).contains("收藏店铺"));
        me.findViewById(R.id.tv_to_user).performClick();
        AppRun.settle();
        assertTrue(shownTexts(main).contains("收藏店铺"));
        assertFalse(AppRun.texts(me), AppRun.texts(me).contains("今日营业额"));
    }

    /** The texts on a 1080x1920 screen. */
    private static String shownTexts(MainActivity main) {
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return AppRun.shownTexts(root);
    }

    @Test
    public void aUserWithoutAShopIsOfferedToOpenOne() {
        MainActivity main = Seller.start(run, 0);
        Seller.me(main).getView().findViewById(R.id.tv_to_seller).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您还未开店，是否现在开店？",
                ((TextView) dialog.findViewById(R.id.tv_confirm_message)).getText().toString());
        dialog.findViewById(R.id.tv_confirm_ok).performClick();
        AppRun.follow(main, ApplyShopActivity.class);
        assertEquals("1", UserUtils.getRoleMode());
    }

    @Test
    public void theShopStatusGateBlocksOrWarns() {
        MainActivity main = Seller.start(run, 5);
        View me = Seller.me(main).getView();
        int[] blocking = {1, 2, 3, 6, 7, 8, 9};
        for (int code : blocking) {
            gate(code, "店铺状态" + code);
            me.findViewById(R.id.tv_to_seller).performClick();
            AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("店铺状态" + code, ((TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().toString());
            if (code == 2) {
                dialog.findViewById(R.id.btn_sure).performClick();
                AppRun.follow(main, StoreApproveActivity.class);
            } else {
                dialog.findViewById(R.id.btn_cancel).performClick();
            }
            assertFalse(dialog.isShowing());
            if (code != 2) assertEquals("code " + code, "1", UserUtils.getRoleMode());
        }
        for (int code : new int[] {4, 5}) {
            gate(code, "店铺将于7天后到期" + code);
            me.findViewById(R.id.tv_to_seller).performClick();
            AppRun.waitUntil(() -> AppRun.texts(me).contains("店铺将于7天后到期" + code));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(View.VISIBLE, me.findViewById(R.id.ly_expire_time).getVisibility());
            assertEquals("2", UserUtils.getRoleMode());
        }
        me.findViewById(R.id.btn_renew).performClick();
        AppRun.follow(main, ShopVIPActivity.class);
    }

    @Test
    public void renewalAndDepositFromTheGateStayUnpaid() {
        MainActivity main = Seller.start(run, 5);
        View me = Seller.me(main).getView();
        run.server.answer("getpaytypes", "{\"code\":0,\"data\":[{\"title\":\"年费\",\"price\":\"1980\",\"enddate\":\"2027-04-01\"},"
                + "{\"title\":\"两年\",\"price\":\"3600\",\"enddate\":\"2028-04-01\"}]}");
        run.server.answer("getpaystatus", "{\"code\":0,\"data\":\"0\"}");
        gate(3, "店铺已到期");
        me.findViewById(R.id.tv_to_seller).performClick();
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        Store2UpgradeActivity renew = AppRun.follow(main, Store2UpgradeActivity.class);
        RecyclerView offers = renew.findViewById(R.id.recyclerView);
        AppRun.waitUntil(() -> offers.getChildCount() == 2);
        assertTrue(AppRun.texts(renew.getWindow().getDecorView()).startsWith("好茶通 | "));
        assertEquals("年费（1980元/年） | 2027-04-01 | 两年（3600元/年） | 2028-04-01", AppRun.texts(offers));
        assertEquals("5", run.server.lastForm("getpaytypes").get("shopid"));
        offers.getChildAt(1).performClick();
        renew.findViewById(R.id.btn_pay).performClick();
        AppRun.waitUntil(() -> "未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("两年", run.server.lastForm("app_pay_data").get("paytype"));
        assertEquals("1", run.server.lastForm("getpaystatus").get("orderid"));
        assertFalse(renew.isFinishing());

        gate(8, "请缴纳保证金");
        me.findViewById(R.id.tv_to_seller).performClick();
        AppRun.waitUntil(() -> AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请缴纳保证金"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        ShopUpgradeActivity deposit = AppRun.follow(main, ShopUpgradeActivity.class);
        assertEquals("2000.0", ((TextView) deposit.findViewById(R.id.tvBaozhengjin)).getText().toString());
        EditText amount = deposit.findViewById(R.id.mEditText);
        for (String bad : new String[] {"999", "10001"}) {
            amount.setText(bad);
            deposit.findViewById(R.id.tvPay).performClick();
            assertEquals("保证金不能低于1000，高于10000", ShadowToast.getTextOfLatestToast());
        }
        amount.setText("3000");
        deposit.findViewById(R.id.rel_1).performClick();
        run.server.answer("bzjpay", "{\"code\":0,\"data\":{\"partnerid\":\"0\",\"prepayid\":\"wx0\",\"noncestr\":\"n0\",\"timestamp\":\"0\",\"sign\":\"0\"}}");
        deposit.findViewById(R.id.tvPay).performClick();
        AppRun.waitUntil(() -> run.server.count("bzjpay") == 1);
        Map<String, String> paid = run.server.lastForm("bzjpay");
        assertEquals("3000 | 1 | 7", paid.get("amount") + " | " + paid.get("paytype") + " | " + paid.get("userid"));
        AppRun.settle();
        assertFalse(deposit.isFinishing());
    }

    private void gate(int code, String tips) {
        run.server.answer("userdefault", "{\"code\":0,\"data\":{\"shop\":{\"shopName\":\"云岭茶铺\",\"money\":2000},"
                + "\"toptip\":{\"code\":" + code + ",\"tips\":\"" + tips + "\"}}}");
    }
}
