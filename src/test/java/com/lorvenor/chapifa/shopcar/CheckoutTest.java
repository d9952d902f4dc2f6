package com.lorvenor.chapifa.shopcar;

import static com.lorvenor.chapifa.shopcar.CartScreen.laidOut;
import static com.lorvenor.chapifa.shopcar.CartScreen.nth;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lorvenor.chapifa.AppRun;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.home.SubmitOrderActivity;
import com.lorvenor.chapifa.me.PayActivity;
import com.lorvenor.chapifa.me.PayResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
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
    public void checkoutClaimsTheShopCouponAndPreviewsTheCheckedLines() {
        CartScreen cart = new CartScreen();
        nth(cart.shop(0), R.id.mCheckBox, 0).performClick();
        cart.tap(R.id.tvAccount);

        assertEquals("7", run.server.lastForm("getcouponsfromshop").get("couponids"));
        SubmitOrderActivity preview = AppRun.follow(cart.main, SubmitOrderActivity.class);
        assertEquals("[\"11\",\"12\",\"13\"]", preview.getIntent().getStringExtra("data"));
        assertEquals("[\"11\",\"12\",\"13\"]", run.server.lastForm("ordersubmit-preview").get("recids"));
        String shown = AppRun.texts(laidOut(preview.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("满100.00减10.00 | 青山茶行 | 138.00 | 明前龙井 | 罐装 | 8.00 | 4"));
        assertTrue(shown, shown.endsWith("¥ 138.00 | 提交订单"));
    }

    @Test
    public void submittedOrderReachesPayAndPaymentStaysUnpaid() {
        CartScreen cart = new CartScreen();
        nth(cart.shop(1), R.id.mCheckBox, 0).performClick();
        cart.tap(R.id.tvAccount);
        assertEquals(0, run.server.count("getcouponsfromshop"));
        SubmitOrderActivity preview = AppRun.follow(cart.main, SubmitOrderActivity.class);
        assertEquals("[\"21\"]", preview.getIntent().getStringExtra("data"));

        preview.findViewById(R.id.tv_submit).performClick();
        AppRun.settle();
        assertEquals("[\"21\"]", run.server.lastForm("ordersubmit").get("recids"));
        PayActivity pay = AppRun.follow(preview, PayActivity.class);
        assertEquals("支付宝 | 微信支付 | 李四 | 13800000000 | 138.00 | 138.00 | 138.00 | 立即支付",
                AppRun.texts(laidOut(pay.getWindow().getDecorView())));

        pay.findViewById(R.id.rel_2).performClick();
        pay.findViewById(R.id.tvPay).performClick();
        AppRun.waitUntil(() -> org.robolectric.Shadows.shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals("SN3001", run.server.lastForm("getalipay").get("ordersn"));
        PayResultActivity result = AppRun.follow(pay, PayResultActivity.class);
        assertEquals("2", result.getIntent().getStringExtra("type"));
        View header = laidOut(result.getWindow().getDecorView());
        assertEquals(View.VISIBLE, header.findViewById(R.id.rel_shibai).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.rel_chenggong).getVisibility());
        String shown = AppRun.texts(header);
        assertTrue(shown, shown.startsWith("支付失败 | 138 | 去支付 | 返回首页 | 为你推荐"));
    }
}
