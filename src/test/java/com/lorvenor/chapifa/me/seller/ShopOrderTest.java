/*
 * Drives the seller's order screens end to end under Robolectric against the sample server that
 * AppRun.withSampleData starts. Each test logs in as shop 5, opens the order list from the main
 * screen's menu, reaches one order's detail screen and then its shipping screen, and checks both
 * the visible text and the form fields posted to the server. The first test ships an order as a
 * single parcel with a scanned tracking number. The second opens the to-ship tab and splits the
 * order into two parcels. The stop method clears the scan property that the second test sets.
 */
package com.lorvenor.chapifa.me.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.lorvenor.chapifa.AppRun;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.me.GetShopOrderDetailActivity;
import com.lorvenor.chapifa.me.ShopOrderActivity;
import com.lorvenor.chapifa.me.ShopSendProductActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ShopOrderTest {
    /**
     * A fresh sample run is built before each test and stopped after it, so no test sees another's
     * server requests.
     */
    private AppRun run;

    @Before
    public void start() throws Exception {
        run = AppRun.withSampleData();
    }

    @After
    public void stop() throws Exception {
        run.stop();
        // The second test passes the scanner's result through this property, so clearing it keeps
        // one test's scan result out of the next test.
        System.clearProperty("chapifa.scan");
    }

    @Test
    public void anOrderIsFoundOpenedAndShipped() {
        // Shop 5 is the one whose id the list request carries, as the next assertion checks.
        MainActivity main = Seller.start(run, 5);
        Seller.tapMenu(main, "订单管理");
        ShopOrderActivity orders = AppRun.follow(main, ShopOrderActivity.class);
        assertEquals("5", run.server.lastForm("storeorderlist").get("shopid"));
        // The second sample product's name appears only once the list request has been answered
        // and rendered, so this wait orders the assertions that follow.
        AppRun.waitUntil(() -> AppRun.texts(orders.getWindow().getDecorView()).contains("古树普洱饼"));
        String shown = AppRun.texts(orders.getWindow().getDecorView());
        // The prefix pins every tab title in order, then the first order row with its number,
        // time, item count, amount and status.
        assertTrue(shown, shown.startsWith("交易列表 | 全部 | 待付款 | 拼团中 | 待发货 | 已发货 | 待评价 | 已成功 | 已关闭 | 明前龙井 250g | "
                + "订单编号: SO20260401001 | 下单时间: 2026-04-01 10:20 | 共1件商品,金额：¥  336.00 | 待发货 | 古树普洱饼"));
        EditText search = orders.findViewById(R.id.ed_sousuo);
        search.setText("SO20260401001");
        // Fires the keyboard's search action directly; the next list request then carries the
        // typed order number as its keyword.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        AppRun.settle();
        assertEquals("SO20260401001", run.server.lastForm("storeorderlist").get("keyword"));
        // rv_list is found under the pager, which gives the list of the page currently on show.
        RecyclerView list = orders.findViewById(R.id.viewPager).findViewById(R.id.rv_list);
        // Clicking the first row opens its detail screen, which is requested for order 9001.
        list.getChildAt(0).findViewById(R.id.linearLayout).performClick();
        GetShopOrderDetailActivity detail = AppRun.follow(orders, GetShopOrderDetailActivity.class);
        assertEquals("9001", run.server.lastForm("getshoporderdetail").get("orderid"));
        AppRun.waitUntil(() -> AppRun.texts(detail.getWindow().getDecorView()).contains("收货人: 李雷 13900000000"));
        detail.findViewById(R.id.tv_send).performClick();
        ShopSendProductActivity send = AppRun.follow(detail, ShopSendProductActivity.class);
        send.findViewById(R.id.btn_send).performClick();
        // Sending before a courier is chosen is refused with a toast asking for one. The single
        // post counted later shows that this press posted nothing.
        assertEquals("请选择快递公司", ShadowToast.getTextOfLatestToast());
        send.findViewById(R.id.tv_logist).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle();
        // Delivers a scan result straight to the screen with request code 1012. The screen shows
        // only the value of the URL's no parameter, SF1234567, as the tracking number.
        send.onActivityResult(1012, Activity.RESULT_OK, new Intent().putExtra("codedContent", "https://m.example/q?no=SF1234567"));
        assertTrue(AppRun.texts(send.getWindow().getDecorView()).contains("顺丰速运 | SF1234567"));
        send.findViewById(R.id.btn_send).performClick();
        AppRun.waitUntil(() -> run.server.count("addbreakorder") == 1);
        Map<String, String> shipped = run.server.lastForm("addbreakorder");
        assertEquals("9001", shipped.get("orderid"));
        // The send screen also loaded the order's items through getbreakorders, using the same
        // order id.
        assertEquals("9001", run.server.lastForm("getbreakorders").get("orderid"));
        assertTrue(shipped.get("data"), shipped.get("data").contains("\"shipping_name\":\"顺丰速运\""));
        assertTrue(shipped.get("data"), shipped.get("data").contains("\"tracknum\":\"SF1234567\""));
        // The parcel data carries the order line's item id, name, attribute and its full count of
        // 2.
        assertTrue(shipped.get("data"), shipped.get("data").contains("\"order_itemid\":77,\"productname\":\"明前龙井 250g\",\"product_attr\":\"250g\",\"productcount\":2"));
    }

    @Test
    public void anOrderIsShippedInSplitParcels() {
        MainActivity main = Seller.start(run, 5);
        Seller.tapMenu(main, "订单管理");
        ShopOrderActivity orders = AppRun.follow(main, ShopOrderActivity.class);
        ViewPager pages = orders.findViewById(R.id.viewPager);
        // The TabLayout's first child is its tab strip, and child 3 is the fourth tab, the to-ship
        // list.
        ViewGroup tabStrip = (ViewGroup) ((ViewGroup) orders.findViewById(R.id.tabs)).getChildAt(0);
        tabStrip.getChildAt(3).performClick();
        assertEquals(3, pages.getCurrentItem());
        // The tag follows the pager adapter's android:switcher:<pager id>:<position> form, which
        // finds the fragment for page 3.
        View toShip = orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":3").getView();
        AppRun.waitUntil(() -> AppRun.texts(toShip).contains("SO20260401001"));
        // The to-ship tab asks the server only for orders with status 2.
        assertEquals("2", run.server.lastForm("storeorderlist").get("status"));
        ((RecyclerView) toShip.findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.linearLayout).performClick();
        GetShopOrderDetailActivity detail = AppRun.follow(orders, GetShopOrderDetailActivity.class);
        AppRun.waitUntil(() -> AppRun.texts(detail.getWindow().getDecorView()).contains("收货人"));
        detail.findViewById(R.id.tv_send).performClick();
        ShopSendProductActivity send = AppRun.follow(detail, ShopSendProductActivity.class);
        send.findViewById(R.id.btn_send).performClick();
        assertEquals("请选择快递公司", ShadowToast.getTextOfLatestToast());
        ViewGroup tabs = send.findViewById(R.id.tabs);
        // The send screen's second tab is split shipping. Sending from it before any split is
        // refused with a toast asking to split the order.
        tabs.getChildAt(1).performClick();
        send.findViewById(R.id.btn_send).performClick();
        assertEquals("请拆分订单", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.edit_num)).setText("2");
        send.findViewById(R.id.btn_break_up).performClick();
        AppRun.settle();
        RecyclerView parcels = send.findViewById(R.id.rv_order);
        assertEquals(2, parcels.getAdapter().getItemCount());
        send.findViewById(R.id.btn_send).performClick();
        // Once parcels exist, sending still needs a courier for each of them.
        assertEquals("请选择快递公司", ShadowToast.getTextOfLatestToast());
        // For parcel row 0 the picker is set to entry 0, and for row 1 to entry 1, so each parcel
        // gets a different courier.
        for (int row = 0; row < 2; row++) {
            Seller.row(parcels, row).findViewById(R.id.tv_logist).performClick();
            AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
            ((NumberPicker) shadowOf(picker).getView()).setValue(row);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppRun.settle();
            EditText count = ((RecyclerView) Seller.row(parcels, row).findViewById(R.id.rv_good)).getChildAt(0).findViewById(R.id.edit_count);
            assertEquals("a parcel starts empty after a refused normal send", "", count.getText().toString());
            count.setText("3");
            // The order line holds 2 items, so typing 3 into one parcel is refused with a toast; 1
            // is then entered for each parcel.
            assertEquals("当前数量不能超过2", ShadowToast.getTextOfLatestToast());
            count.setText("1");
        }
        ((EditText) Seller.row(parcels, 0).findViewById(R.id.edit_logist_num)).setText("SF1000001");
        send.findViewById(R.id.btn_send).performClick();
        assertEquals("请填写快递单号", ShadowToast.getTextOfLatestToast());
        assertEquals(0, run.server.count("addbreakorder"));
        // With both permissions granted, the scan button goes on to start the capture screen for a
        // result, which the next lines take up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        System.setProperty("chapifa.scan", "https://m.example/q?no=ZT2000002");
        Seller.row(parcels, 1).findViewById(R.id.iv_scan).performClick();
        Intent scan = shadowOf(send).getNextStartedActivityForResult().intent;
        // The capture activity is built from the intent the send screen started, and its result
        // code and intent are handed back as if it had returned.
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        shadowOf(send).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        AppRun.settle();
        // The second parcel now shows the scanned number, the courier picked at entry 1, and its
        // one item.
        assertEquals("运单2 | ZT2000002 | 快递公司： | 中通快递 | 明前龙井 250g | 250g | 1", AppRun.texts(Seller.row(parcels, 1)));
        send.findViewById(R.id.btn_send).performClick();
        AppRun.waitUntil(() -> run.server.count("addbreakorder") == 1);
        String sent = run.server.lastForm("addbreakorder").get("data");
        // The regex requires the two parcels in row order, each with its own courier, tracking
        // number and a count of 1.
        assertTrue(sent, sent.matches("\\[\\{.*\"shipping_name\":\"顺丰速运\".*\"tracknum\":\"SF1000001\".*\"productcount\":1.*\\},"
                + "\\{.*\"shipping_name\":\"中通快递\".*\"tracknum\":\"ZT2000002\".*\"productcount\":1.*\\}\\]"));
        // The success toast comes only after the server has answered the post.
        AppRun.waitUntil(() -> "发货成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
