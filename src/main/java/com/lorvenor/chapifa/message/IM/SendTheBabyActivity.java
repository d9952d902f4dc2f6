/*
 * Lets the user tick products of their own shop and returns the ticked ones to the caller. The
 * adapter works on ShopManageDataModel rows, so onShopProductLoaded keeps the loaded products in a
 * parallel list and builds one row per product in the same order. A row's type flag is its check
 * mark. On confirm, the index of each checked row picks the matching product, so both lists must
 * stay in step. With single selection, a tap clears every other mark first.
 */
package com.lorvenor.chapifa.message.IM;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.ShopManageDataModel;
import com.lorvenor.chapifa.bean.ShopProductBean;
import com.lorvenor.chapifa.common.adapter.SendTheBabydapter;
import com.lorvenor.chapifa.common.callback.ShopProductView;
import com.lorvenor.chapifa.common.presenter.ShopProductPresenter;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks products of the shop ("title"; "isSingleSelect" keeps one checked) and returns them as
 * "mList" (ShopProductBean.ListBean).
 */
public class SendTheBabyActivity extends BaseActivity implements ShopProductView {
    private ShopProductPresenter presenter;
    private SendTheBabydapter adapter;
    private boolean singleSelect;
    private View emptyView;
    /** The loaded products, in the adapter's order. */
    private List<ShopProductBean.ListBean> products = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_the_baby;
    }

    @Override
    protected String getTitleText() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        singleSelect = getIntent().getBooleanExtra("isSingleSelect", false);
        presenter = new ShopProductPresenter(this);
        emptyView = getLayoutInflater().inflate(R.layout.layout_shop_null_data, null);
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The instance initializer makes the adapter draw this picker's row layout.
        adapter = new SendTheBabydapter() {
            {
                mLayoutResId = R.layout.item_send_the_baby;
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                List<ShopManageDataModel.DataBean.ListBean> data = adapter.getData();
                // The new state is read before any clearing. In single mode, tapping the checked
                // row gives false, so every row ends unchecked. Tapping another row moves the mark
                // to it.
                boolean checked = !data.get(position).isType();
                if (singleSelect) {
                    for (ShopManageDataModel.DataBean.ListBean bean : data) bean.setType(false);
                }
                data.get(position).setType(checked);
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<ShopProductBean.ListBean> chosen = new ArrayList<>();
                List<ShopManageDataModel.DataBean.ListBean> rows = adapter.getData();
                for (int i = 0; i < rows.size(); i++) {
                    // Row i was built from products.get(i), so the index maps a checked row back
                    // to its full product.
                    if (rows.get(i).isType()) chosen.add(products.get(i));
                }
                // Confirming with nothing ticked shows a toast and keeps the picker open.
                if (chosen.isEmpty()) {
                    ToastUtils.show("请选择宝贝");
                    return;
                }
                // The chosen products go back under "mList" with RESULT_OK, and the picker closes.
                setResult(RESULT_OK, new Intent().putExtra("mList", chosen));
                finish();
            }
        });
        // Appending an empty string turns the shop id into the string the presenter takes,
        // whatever its stored type.
        presenter.loadShopProduct(UserUtils.getShopId() + "", UserUtils.getUserId(), "", "", "1");
    }

    @Override
    public void onShopProductLoaded(ShopProductBean data) {
        // Cleared first so the parallel list never keeps products from an earlier load.
        products.clear();
        if (data != null && data.getList() != null) products.addAll(data.getList());
        if (products.isEmpty()) {
            // With no products the row list is emptied and the shared no-data view is shown.
            adapter.setNewData(null);
            adapter.setEmptyView(emptyView);
            return;
        }
        // The picker's rows are the adapter's own item type, filled from each product.
        List<ShopManageDataModel.DataBean.ListBean> rows = new ArrayList<>();
        for (ShopProductBean.ListBean product : products) {
            ShopManageDataModel.DataBean.ListBean row = new ShopManageDataModel.DataBean.ListBean();
            row.setId(product.getId());
            row.setProductname(product.getProductname());
            row.setPicurl(product.getPicurl());
            row.setMemberprice(product.getMemberprice());
            row.setActivityprice(product.getActivityprice());
            row.setBuycount(product.getBuycount());
            rows.add(row);
        }
        adapter.setNewData(rows);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.detachView();
    }
}
