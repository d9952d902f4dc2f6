/*
 * Reads the order id from the intent, posts it with the shop id to the shop order detail endpoint,
 * and writes the returned fields as one multi-line text. The ship button opens
 * ShopSendProductActivity for the same order id, and its visibility is set from the answer. A
 * request error replaces the text with a failure message and hides the button.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONObject;

import okhttp3.Call;

/**
 * A shop order's detail (opened by MyShopOrderAdapter with "orderid"): order number, time,
 * amount, consignee and state, and the 发货 button to ShopSendProductActivity.
 */
public class GetShopOrderDetailActivity extends BaseActivity {

    /**
     * Defaults to 0 when the intent has no "orderid"; the same value goes to the request and to
     * the ship screen.
     */
    private int orderId;
    private TextView detailText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_shop_order_detail;
    }

    @Override
    protected String getTitleText() {
        return "订单详情";
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        orderId = getIntent().getIntExtra("orderid", 0);
        detailText = findViewById(R.id.tv_detail);
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ShopSendProductActivity.newIntent(GetShopOrderDetailActivity.this, orderId, 0));
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        OkHttpUtils.post().url(ApiUrls.shopOrderDetailUrl)
                .addParams("shopid", UserUtils.getShopId() + "")
                .addParams("orderid", orderId + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                detailText.setText("订单详情加载失败，请稍后重试");
                // Hiding the button means a failed load never offers shipping.
                findViewById(R.id.tv_send).setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // optJSONObject yields null for a missing or non-object "data", which leaves
                    // the text and button as they were.
                    JSONObject data = new JSONObject(response).optJSONObject("data");
                    if (data == null) {
                        return;
                    }
                    // optString gives an empty string for a missing field, so absent values print
                    // as blank.
                    detailText.setText("订单编号: " + data.optString("ordersn")
                            + "\n下单时间: " + data.optString("addtime")
                            + "\n金额: ¥" + data.optString("order_amount")
                            + "\n收货人: " + data.optString("consignee") + " " + data.optString("mobile")
                            + "\n地址: " + data.optString("address"));
                    // Only a paid (2), not yet shipped (0) order can be shipped.
                    boolean canSend = "2".equals(data.optString("pay_status")) && "0".equals(data.optString("shipping_status"));
                    findViewById(R.id.tv_send).setVisibility(canSend ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
