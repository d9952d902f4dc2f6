/*
 * initViews builds the offer list, the tap-to-check behaviour and the pay button, and it creates
 * the presenter that initData then uses to load the offers for the shop. onPayTypesLoaded
 * pre-checks the first offer. Pay sends the checked offer's title and the type to requestPay.
 * onPayWxResult hands the order to WeChat and at once asks for its status, and onPayStringResult2
 * closes the screen only on a paid answer.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.PayTypeBean;
import com.lorvenor.chapifa.bean.WxPayBean;
import com.lorvenor.chapifa.common.adapter.PayTypeAdapter;
import com.lorvenor.chapifa.common.callback.PayView;
import com.lorvenor.chapifa.common.presenter.PayTypePresenter;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;

import java.util.List;

/**
 * Renewing the yearly shop service (name "好茶通", type 1) or the VIP (type 2): the offers from
 * PayTypePresenter through PayTypeAdapter (one checked), 立即支付 asks for the WeChat order, hands
 * it to WeChat and asks the server's pay state of the order it names; anything but paid leaves the
 * service as it was.
 */
public class Store2UpgradeActivity extends BaseActivity implements PayView {

    private PayTypePresenter presenter;
    private PayTypeAdapter adapter;
    /**
     * 1 or 2 from the intent, default 1; it is sent as a string with the pay request.
     */
    private int type;

    /**
     * name becomes the screen title through getTitleText.
     */
    public static Intent newIntent(Context context, String name, int type) {
        Intent intent = new Intent(context, Store2UpgradeActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store2_upgrade;
    }

    @Override
    protected String getTitleText() {
        return getIntent().getStringExtra("name");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 1);
        presenter = new PayTypePresenter(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PayTypeAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // Works like radio buttons: every other offer is unchecked, so after a tap exactly
                // the tapped one is checked.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).setCheck(i == position);
                }
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayTypeBean selected = null;
                // If several offers were checked, the loop keeps the last one.
                for (PayTypeBean bean : adapter.getData()) {
                    if (bean.isCheck()) {
                        selected = bean;
                    }
                }
                if (selected == null) {
                    ToastUtils.show("请选择支付方式");
                    return;
                }
                // The offer's title is what identifies it in the request.
                presenter.requestPay(selected.getTitle(), type + "", UserUtils.getToken());
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter.loadPayTypes(UserUtils.getShopId() + "");
    }

    @Override
    public void onPayTypesLoaded(BaseResponse<List<PayTypeBean>> bean) {
        // On failure or null data the old list stays and only the message is shown.
        if (bean.getCode() == 0 && bean.getData() != null) {
            if (!bean.getData().isEmpty()) {
                // Pre-checking the first offer lets Pay work without a tap; an empty list leaves
                // nothing checked, and Pay then asks for a choice.
                bean.getData().get(0).setCheck(true);
            }
            adapter.setNewData(bean.getData());
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void onPayWxResult(BaseResponse<WxPayBean> bean) {
        if (bean.getCode() != 0 || bean.getData() == null) {
            ToastUtils.show(bean.getMsg());
            return;
        }
        // The WeChat payment runs outside the app; the server tells whether it was paid.
        PayActivity.payWithWechat(this, bean.getData());
        // The status is requested straight after the handoff rather than when WeChat returns.
        presenter.loadPayStatus(bean.getData().getOrderno(), "", UserUtils.getToken());
    }

    @Override
    public void onPayStringResult2(BaseResponse<String> bean) {
        // Only code 0 with data "1" counts as paid. Anything else, e.g. "0", keeps the screen open
        // with 未支付.
        if (bean.getCode() == 0 && "1".equals(bean.getData())) {
            ToastUtils.show("支付成功");
            finish();
        } else {
            ToastUtils.show("未支付");
        }
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy.
        presenter.detachView();
        super.onDestroy();
    }
}
