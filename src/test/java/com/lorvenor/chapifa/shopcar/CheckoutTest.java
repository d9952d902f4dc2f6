/*
 * Follows a cart choice through checkout: the SubmitOrderActivity preview, count changes and
 * remarks there, submission, PayActivity, PayResultActivity and the review page with a picture
 * upload. Each test gets a server with the sample data in serve and loses it in stop, and most
 * reach the preview by checking a shop in CartScreen, tapping settle and following the started
 * activity. Server answers are swapped per endpoint mid-test to drive reloads and refusals, and
 * waits on request counts or toasts cover work that finishes off the main thread.
 */
package com.lorvenor.chapifa.shopcar;

import static com.lorvenor.chapifa.shopcar.CartScreen.laidOut;
import static com.lorvenor.chapifa.shopcar.CartScreen.nth;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvenor.chapifa.AppRun;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.OrderDarelisDataModel.DataBean.OrderItemsBean;
import com.lorvenor.chapifa.home.SubmitOrderActivity;
import com.lorvenor.chapifa.me.AppraiseActivity;
import com.lorvenor.chapifa.me.PayActivity;
import com.lorvenor.chapifa.me.PayResultActivity;
import com.luck.picture.lib.PictureSelectorActivity;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    private AppRun run;

    @Before
    public void serve() throws Exception {
        run = AppRun.withSampleData();
    }

    @After
    public void stop() throws Exception {
        // System properties are JVM-wide, so the media path and storage keys the review test sets
        // are cleared here so they don't reach tests run after it.
        run.stop();
        System.clearProperty("chapifa.media");
        System.clearProperty("chapifa.oss.accessKeyId");
        System.clearProperty("chapifa.oss.accessKeySecret");
    }

    @Test
    public void checkoutClaimsTheShopCouponPreviewsTheCheckedLinesAndSubmitsTheChosenCoupons() {
        CartScreen cart = new CartScreen();
        nth(cart.shop(0), R.id.mCheckBox, 0).performClick();
        cart.tap(R.id.tvAccount);

        // Settling first claims the shop's coupon 7 through getcouponsfromshop.
        assertEquals("7", run.server.lastForm("getcouponsfromshop").get("couponids"));
        SubmitOrderActivity preview = AppRun.follow(cart.main, SubmitOrderActivity.class);
        // The chosen record ids reach the preview as a JSON array string and go to the server
        // unchanged as recids.
        assertEquals("[\"11\",\"12\",\"13\"]", preview.getIntent().getStringExtra("data"));
        assertEquals("[\"11\",\"12\",\"13\"]", run.server.lastForm("ordersubmit-preview").get("recids"));
        String shown = AppRun.texts(laidOut(preview.getWindow().getDecorView()));
        // The preview prices the first line at 8.00 for 4 units where the cart listed 10.00, and
        // shows the shop total after its coupon, 148 − 10 = 138.
        assertTrue(shown, shown.contains("满100.00减10.00 | 青山茶行 | 138.00 | 明前龙井 | 罐装 | 8.00 | 4"));
        assertTrue(shown, shown.endsWith("¥ 138.00 | 提交订单"));
        // Exactly one back arrow among the page's views.
        assertEquals(1, AppRun.backArrows(preview.getWindow().getDecorView()));

        // Picking the first platform coupon takes off another ¥5: 138 − 5 = 133.
        preview.findViewById(R.id.tv_plat_coupon).performClick();
        nth(preview.findViewById(R.id.rv_coupon), R.id.lin, 0).performClick();
        assertTrue(AppRun.texts(preview.getWindow().getDecorView()).endsWith("平台满减券 | ¥ 133.00 | 提交订单"));
        preview.findViewById(R.id.tv_submit).performClick();
        AppRun.settle();
        // Submit sends the platform coupon id and then the shop's, joined by a comma.
        assertEquals("9,7", run.server.lastForm("ordersubmit").get("couponids"));
    }

    @Test
    public void theOrderPageCountChangesTheCartRecordAndFollowsTheNextPreview() throws Exception {
        CartScreen cart = new CartScreen();
        nth(cart.shop(0), R.id.mCheckBox, 0).performClick();
        cart.tap(R.id.tvAccount);
        SubmitOrderActivity preview = AppRun.follow(cart.main, SubmitOrderActivity.class);
        View shop = laidOut(preview.getWindow().getDecorView());
        // The first line starts at 4 units.
        assertEquals("4", ((TextView) shop.findViewById(R.id.tvNum)).getText().toString());
        // The sample preview answer is read from disk and edited so the next preview reports 5
        // units and a total of 156; the page then shows 156 − 10 = 146.
        String answer = new String(Files.readAllBytes(new File("stubs/server/data/ordersubmit-preview.json").toPath()), "UTF-8");
        run.server.answer("ordersubmit-preview", answer.replace("\"product_count\":\"4\"", "\"product_count\":\"5\"")
                .replace("\"total_amount\":148", "\"total_amount\":156"));
        // Plus updates record 11 to 5 and the page asks for a new preview; the test waits for that
        // second preview call.
        shop.findViewById(R.id.img_jia).performClick();
        AppRun.waitUntil(() -> run.server.count("ordersubmit-preview") == 2);
        AppRun.settle();
        assertEquals("11 | 5", run.server.lastForm("update_cart").get("recid") + " | " + run.server.lastForm("update_cart").get("pcount"));
        // Views are found again from a fresh layout after each reload.
        shop = laidOut(preview.getWindow().getDecorView());
        assertEquals("5", ((TextView) shop.findViewById(R.id.tvNum)).getText().toString());
        assertTrue(AppRun.texts(shop).endsWith("¥ 146.00 | 提交订单"));

        // Restores the original answer, so minus brings back 4 units and 138.
        run.server.answer("ordersubmit-preview", answer);
        shop.findViewById(R.id.img_jian).performClick();
        AppRun.waitUntil(() -> run.server.count("ordersubmit-preview") == 3);
        AppRun.settle();
        assertEquals("11 | 4", run.server.lastForm("update_cart").get("recid") + " | " + run.server.lastForm("update_cart").get("pcount"));
        shop = laidOut(preview.getWindow().getDecorView());
        assertTrue(AppRun.texts(shop).endsWith("¥ 138.00 | 提交订单"));

        // A refused update shows the server's errmsg, fetches no new preview (still three) and
        // leaves the count at 4.
        run.server.answer("update_cart", "{\"code\":1,\"errmsg\":\"库存不足\"}");
        shop.findViewById(R.id.img_jia).performClick();
        AppRun.waitUntil(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, run.server.count("ordersubmit-preview"));
        assertEquals("4", ((TextView) laidOut(preview.getWindow().getDecorView()).findViewById(R.id.tvNum)).getText().toString());
    }

    @Test
    public void remarksStayInTheirShopsAcrossACountChangeAndAreSentWithTheOrder() throws Exception {
        // Two shops in the preview, so there are two remark boxes, found in shop order by nth.
        run.server.answer("ordersubmit-preview", "{\"code\":0,\"data\":{\"shops\":["
                + "{\"shopname\":\"青山茶行\",\"total_amount\":32,\"productList\":[{\"rec_id\":\"11\",\"product_name\":\"明前龙井\",\"shop_price\":\"8\",\"product_count\":\"4\"}]},"
                + "{\"shopname\":\"云岭茶庄\",\"total_amount\":138,\"productList\":[{\"rec_id\":\"21\",\"product_name\":\"大红袍\",\"shop_price\":\"138\",\"product_count\":\"1\"}]}]}}");
        CartScreen cart = new CartScreen();
        nth(cart.shop(0), R.id.mCheckBox, 0).performClick();
        cart.tap(R.id.tvAccount);
        SubmitOrderActivity preview = AppRun.follow(cart.main, SubmitOrderActivity.class);
        View page = preview.getWindow().getDecorView();
        ((EditText) nth(page, R.id.edit, 0)).setText("周五前发货");
        ((EditText) nth(page, R.id.edit, 1)).setText("要发票");
        AppRun.settle();
        // The plus reloads the preview; the remarks must come back in the same boxes.
        nth(page, R.id.img_jia, 0).performClick();
        AppRun.waitUntil(() -> run.server.count("ordersubmit-preview") == 2);
        AppRun.settle();
        assertEquals("周五前发货 | 要发票", ((EditText) nth(page, R.id.edit, 0)).getText() + " | " + ((EditText) nth(page, R.id.edit, 1)).getText());
        preview.findViewById(R.id.tv_submit).performClick();
        AppRun.settle();
        // Remarks are sent as one JSON array in shop order.
        assertEquals("[\"周五前发货\",\"要发票\"]", run.server.lastForm("ordersubmit").get("ctx"));
    }

    @Test
    public void submittedOrderReachesPayAndPaymentStaysUnpaid() {
        CartScreen cart = new CartScreen();
        // For the second shop alone no coupon claim is requested.
        nth(cart.shop(1), R.id.mCheckBox, 0).performClick();
        cart.tap(R.id.tvAccount);
        assertEquals(0, run.server.count("getcouponsfromshop"));
        SubmitOrderActivity preview = AppRun.follow(cart.main, SubmitOrderActivity.class);
        assertEquals("[\"21\"]", preview.getIntent().getStringExtra("data"));

        preview.findViewById(R.id.tv_submit).performClick();
        AppRun.settle();
        assertEquals("[\"21\"]", run.server.lastForm("ordersubmit").get("recids"));
        // Submitting opens PayActivity with the receiver's name and phone, the amounts and the two
        // pay choices.
        PayActivity pay = AppRun.follow(preview, PayActivity.class);
        assertEquals("李四 | 13800000000 | 商品金额 | 138.00 | 运费 | 订单总额 | 138.00 | 支付宝 | 微信支付 | 合计 | 138.00 | 立即支付",
                AppRun.texts(laidOut(pay.getWindow().getDecorView())));

        // A non-JSON reply to the first pay choice must leave the page open with no dialog left
        // showing.
        run.server.answer("app_pay_data", "<html>502</html>");
        pay.findViewById(R.id.rel_1).performClick();
        pay.findViewById(R.id.tvPay).performClick();
        AppRun.waitUntil(() -> run.server.count("app_pay_data") == 1);
        AppRun.settle();
        assertFalse(pay.isFinishing() || ShadowDialog.getLatestDialog().isShowing());
        // Lets one second of main-looper time pass before the next try.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The other choice asks getalipay for order SN3001 and ends on PayResultActivity with type
        // 2, whose failure header shows and success header is gone.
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

    @Test
    public void reviewSendsItsTextAndUploadedPictureAndStaysOpenOnARefusal() throws Exception {
        // Starts straight at the pay-result page with type 3 and one order line instead of going
        // through checkout.
        AppRun.logIn("7", "tok7");
        OrderItemsBean line = new OrderItemsBean();
        line.setItem(new OrderItemsBean.ItemBean());
        line.getItem().setProductname("明前龙井");
        ArrayList<OrderItemsBean> items = new ArrayList<>();
        items.add(line);
        // The item id and the other extra come back in the review form as goodsid and orderid.
        Intent reviewable = new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class).putExtra("type", "3")
                .putExtra("itemid", "5011").putExtra("", "3001").putExtra("item", items);
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, reviewable).setup().get();
        laidOut(result.getWindow().getDecorView()).findViewById(R.id.tv_comment).performClick();
        AppraiseActivity review = AppRun.follow(result, AppraiseActivity.class);
        assertTrue(AppRun.texts(review.getWindow().getDecorView()).contains("明前龙井"));

        // The storage keys and the picture file the picker is to return are set as system
        // properties before the picker runs.
        System.setProperty("chapifa.oss.accessKeyId", "test-id");
        System.setProperty("chapifa.oss.accessKeySecret", "test-secret");
        File picture = File.createTempFile("review", ".jpg");
        Files.write(picture.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        System.setProperty("chapifa.media", picture.getPath());
        review.findViewById(R.id.tv_add_pic).performClick();
        // The picker is run as its own activity from the intent the page started, and its result
        // is handed back to the page by hand.
        Intent pick = shadowOf(review).getNextStartedActivityForResult().intent;
        ShadowActivity picker = shadowOf(Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get());
        shadowOf(review).receiveResult(pick, picker.getResultCode(), picker.getResultIntent());
        RecyclerView pictures = review.findViewById(R.id.rv_pics);
        // The test waits until the page lists one picture.
        AppRun.waitUntil(() -> pictures.getAdapter().getItemCount() == 1);

        ((EditText) review.findViewById(R.id.et_content)).setText("香气清雅，回甘明显");
        // A refusal with code 1: its msg shows as a toast and the page stays open.
        run.server.answer("addcomments", "{\"code\":1,\"msg\":\"该订单已评价\"}");
        review.findViewById(R.id.tv_submit).performClick();
        AppRun.waitUntil(() -> "该订单已评价".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(review.isFinishing());
        Map<String, String> form = run.server.lastForm("addcomments");
        assertEquals("5011|3001|香气清雅，回甘明显", form.get("goodsid") + "|" + form.get("orderid") + "|" + form.get("content"));
        // Pictures are sent as a JSON array of storage keys; the first must look like upload/ plus
        // digits plus .jpg and end the first path the server stored.
        String key = new JSONArray(form.get("pics")).getString(0);
        assertTrue(key, key.matches("upload/\\d+\\.jpg") && run.server.storedPaths().get(0).endsWith(key));
    }
}
