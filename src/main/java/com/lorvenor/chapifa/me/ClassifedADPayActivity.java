/*
 * Pays an advert order. It reads ordersn, title and price from the intent and shows the title and
 * formatted price. The pay button sends requestPay with type "2" through PayTypePresenter. On a
 * usable reply, onPayWxResult hands the data to PayActivity.payWithWechat and at once queries the
 * order's payment status. onPayStringResult2 closes the screen only on code 0 with data "1".
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.PayTypeBean;
import com.lorvenor.chapifa.bean.WxPayBean;
import com.lorvenor.chapifa.common.callback.PayView;
import com.lorvenor.chapifa.common.presenter.PayTypePresenter;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;

import java.util.List;

/**
 * Pays an advert order ("ordersn", "title", "price"): 支付 asks the server for the payment, hands
 * it to WeChat, then reads the order's payment status; only a status of "1" counts as paid.
 */
public class ClassifedADPayActivity extends BaseActivity implements PayView {
    private PayTypePresenter presenter;
    /**
     * Kept from the intent so the pay request and the status query name the same order.
     */
    private String ordersn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classifed_ad_pay;
    }

    @Override
    protected String getTitleText() {
        return "支付";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new PayTypePresenter(this);
        ordersn = getIntent().getStringExtra("ordersn");
        ((TextView) findViewById(R.id.tv_name)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_price)).setText("¥ " + PriceFormatter2.format(getIntent().getDoubleExtra("price", 0)));
        findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.show();
                presenter.requestPay("2", ordersn, UserUtils.getToken());
            }
        });
    }

    @Override
    public void onPayWxResult(BaseResponse<WxPayBean> bean) {
        // A non-zero code or missing data stops before any WeChat call and shows the server's
        // message.
        if (bean.getCode() != 0 || bean.getData() == null) {
            ToastUtils.show(bean.getMsg());
            return;
        }
        PayActivity.payWithWechat(this, bean.getData());
        // The status query is sent in this same callback, right after the hand-off to WeChat.
        loadingDialog.show();
        presenter.loadPayStatus(ordersn, "", UserUtils.getToken());
    }

    @Override
    public void onPayStringResult2(BaseResponse<String> bean) {
        // Only an explicit "1" from the server counts as paid.
        if (bean.getCode() == 0 && "1".equals(bean.getData())) {
            ToastUtils.show("支付成功");
            // On any other answer the screen stays open, so the user can tap pay again.
            finish();
        } else {
            ToastUtils.show("未支付");
        }
    }

    @Override
    public void onPayTypesLoaded(BaseResponse<List<PayTypeBean>> bean) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.detachView();
    }
}
