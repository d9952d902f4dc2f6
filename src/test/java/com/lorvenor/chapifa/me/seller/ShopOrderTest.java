package com.lorvenor.chapifa.me.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.lorvenor.chapifa.AppRun;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.me.GetShopOrderDetailActivity;
import com.lorvenor.chapifa.me.ShopOrderActivity;
import com.lorvenor.chapifa.me.ShopSendProductActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ShopOrderTest {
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
    public void anOrderIsFoundOpenedAndShipped() {
        MainActivity main = Seller.start(run, 5);
        Seller.tapMenu(main, "订单管理");
        ShopOrderActivity orders = AppRun.follow(main, ShopOrderActivity.class);
        assertEquals("5", run.server.lastForm("storeorderlist").get("shopid"));
        AppRun.waitUntil(() -> AppRun.texts(orders.getWindow().getDecorView()).contains("古树普洱饼"));
        String shown = AppRun.texts(orders.getWindow().getDecorView());
        assertTrue(shown, shown.startsWith("交易列表 | 全部 | 待付款 | 拼团中 | 待发货 | 已发货 | 待评价 | 已成功 | 已关闭 | 明前龙井 250g | "
                + "订单编号: SO20260401001 | 下单时间: 2026-04-01 10:20 | 共1件商品,金额：¥  336.00 | 待发货 | 古树普洱饼"));
        EditText search = orders.findViewById(R.id.ed_sousuo);
        search.setText("SO20260401001");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        AppRun.settle();
        assertEquals("SO20260401001", run.server.lastForm("storeorderlist").get("keyword"));
        RecyclerView list = orders.findViewById(R.id.viewPager).findViewById(R.id.rv_list);
        list.getChildAt(0).findViewById(R.id.linearLayout).performClick();
        GetShopOrderDetailActivity detail = AppRun.follow(orders, GetShopOrderDetailActivity.class);
        assertEquals("9001", run.server.lastForm("getshoporderdetail").get("orderid"));
        AppRun.waitUntil(() -> AppRun.texts(detail.getWindow().getDecorView()).contains("收货人: 李雷 13900000000"));
        detail.findViewById(R.id.tv_send).performClick();
        ShopSendProductActivity send = AppRun.follow(detail, ShopSendProductActivity.class);
        send.findViewById(R.id.btn_send).performClick();
        assertEquals("请选择快递公司", ShadowToast.getTextOfLatestToast());
        send.findViewById(R.id.tv_logist).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle();
        send.onActivityResult(1012, Activity.RESULT_OK, new Intent().putExtra("codedContent", "https://m.example/q?no=SF1234567"));
        assertTrue(AppRun.texts(send.getWindow().getDecorView()).contains("顺丰速运 | SF1234567"));
        send.findViewById(R.id.btn_send).performClick();
        AppRun.waitUntil(() -> run.server.count("addbreakorder") == 1);
        Map<String, String> shipped = run.server.lastForm("addbreakorder");
        assertEquals("9001", shipped.get("orderid"));
        assertEquals("9001", run.server.lastForm("getbreakorders").get("orderid"));
        assertTrue(shipped.get("data"), shipped.get("data").contains("\"shipping_name\":\"顺丰速运\""));
        assertTrue(shipped.get("data"), shipped.get("data").contains("\"tracknum\":\"SF1234567\""));
        assertTrue(shipped.get("data"), shipped.get("data").contains("\"order_itemid\":77,\"productname\":\"明前龙井 250g\",\"product_attr\":\"250g\",\"productcount\":2"));
    }
}
