/*
 * Lists the shop's refund and after-sale requests. initData builds the list and asks
 * AfterSalePresenter for page "1" of size "20", passing the shop id and the token. The presenter
 * answers through onAfterSale, which fills SaleAdapter or shows the empty view. No later page is
 * requested here, and onDestroy detaches the presenter.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.AfterSaleBean;
import com.lorvenor.chapifa.common.adapter.SaleAdapter;
import com.lorvenor.chapifa.common.callback.AfterSaleView2;
import com.lorvenor.chapifa.common.presenter.AfterSalePresenter;
import com.lorvenor.chapifa.common.utils.UserUtils;

/**
 * 退款/售后: the shop's refund and after-sale requests (SaleAdapter).
 */
public class SaleActivity extends BaseActivity implements AfterSaleView2 {
    private AfterSalePresenter presenter;
    private SaleAdapter adapter;
    private View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale;
    }

    @Override
    protected String getTitleText() {
        return "退款/售后";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new AfterSalePresenter(this);
        // Inflated once with no parent, so the same view can be handed to the adapter each time a
        // load comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.layout_shop_null_data, null);
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SaleAdapter(R.layout.item_sale, this);
        recyclerView.setAdapter(adapter);
        // The shop id becomes a string by concatenation with "", and the page and size are passed
        // as the strings "1" and "20".
        presenter.loadAfterSaleList(UserUtils.getShopId() + "", UserUtils.getToken(), "1", "20");
    }

    @Override
    public void onAfterSale(AfterSaleBean bean) {
        // A null bean, a null list and an empty list all lead to the empty view.
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            adapter.setNewData(bean.getList());
        } else {
            // Setting the data to null first means a load that returns nothing removes earlier
            // rows instead of leaving them under the empty view.
            adapter.setNewData(null);
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is null until initData has run, so the check covers an activity destroyed
        // before that.
        if (presenter != null) presenter.detachView();
    }
}
