/*
 * Shows the buyer's delivery addresses in a list that the presenter refills. initData creates
 * AddressPresenter and the adapter. onResume asks for the current user's list, and the presenter
 * answers through onAddressList, which replaces the whole adapter data. initData has to run before
 * onResume, because onResume uses the presenter that initData creates.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.AddressListBean;
import com.lorvenor.chapifa.common.callback.AddressListView;
import com.lorvenor.chapifa.common.presenter.AddressPresenter;
import com.lorvenor.chapifa.common.utils.UserUtils;

import java.util.List;

/**
 * The buyer's delivery addresses (收货地址), loaded through AddressPresenter on every resume.
 */
public class AddressActivity extends BaseActivity implements AddressListView {
    private AddressPresenter presenter;
    private BaseQuickAdapter<AddressListBean, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected String getTitleText() {
        return "收货地址";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new AddressPresenter(this);
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<AddressListBean, BaseViewHolder>(R.layout.item_buyer_row) {
            @Override
            protected void convert(BaseViewHolder helper, AddressListBean item) {
                // The shared row layout has a picture, which address rows hide.
                helper.setGone(R.id.iv_row_pic, false);
                helper.setText(R.id.tv_row_title, item.getConsignee() + "  " + item.getMobile());
                // A missing area or address part becomes empty text instead of being printed, and
                // the two parts are joined without a separator.
                helper.setText(R.id.tv_row_content, (item.getAreaname() == null ? "" : item.getAreaname())
                        + (item.getAddress() == null ? "" : item.getAddress()));
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume shows changes made on other screens when the user comes back.
        presenter.loadAddressList(UserUtils.getUserId());
    }

    @Override
    public void onAddressList(List<AddressListBean> addressListBean) {
        adapter.setNewData(addressListBean);
    }

    @Override
    protected void onDestroy() {
        // Detached before the base teardown, so the presenter stops holding this screen.
        presenter.detachView();
        super.onDestroy();
    }
}
