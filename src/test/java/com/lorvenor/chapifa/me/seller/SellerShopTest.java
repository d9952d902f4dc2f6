package com.lorvenor.chapifa.me.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.lorvenor.chapifa.AppRun;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.me.ApplyShopActivity;
import com.lorvenor.chapifa.me.ShopVIPActivity;
import com.lorvenor.chapifa.me.StoreApproveActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
        assertTrue(screen, screen.contains("云岭茶铺 | 128.50 | ¥9860.00 | ¥520.00"));
        assertTrue(screen, screen.contains("发货4.9 | 服务5.0 | 物流4.8"));
        assertTrue(screen, screen.contains("春茶上新季"));
        assertEquals("2", UserUtils.getRoleMode());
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

    private void gate(int code, String tips) {
        run.server.answer("userdefault", "{\"code\":0,\"data\":{\"shop\":{\"shopName\":\"云岭茶铺\"},"
                + "\"toptip\":{\"code\":" + code + ",\"tips\":\"" + tips + "\"}}}");
    }
}
