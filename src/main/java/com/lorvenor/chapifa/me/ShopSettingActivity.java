/*
 * initData wires the fields, the save button and four rows, then asks ShopHomePresenter for the
 * shop info, and onShopInfoLoaded fills the fields. Save fires two independent presenter calls,
 * one for the notice and one for the address, without waiting between them. The replies this
 * screen handles, onShopResult1 and onShopResult3, only show the server message. The other
 * callbacks are empty.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ShopHomeBean;
import com.lorvenor.chapifa.bean.ShopHomeProductBean;
import com.lorvenor.chapifa.bean.ShopInfoBean;
import com.lorvenor.chapifa.common.callback.ShopHomeView;
import com.lorvenor.chapifa.common.presenter.ShopHomePresenter;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;

/**
 * 店铺设置: shows the shop's name and lets the seller change its notice and address; rows open the
 * shop banners, the bank cards and, where the server's settings allow them, the blacklist and the
 * messages to fans.
 */
public class ShopSettingActivity extends BaseActivity implements ShopHomeView {
    private ShopHomePresenter presenter;
    private TextView nameView;
    private EditText noticeEdit;
    private EditText addressEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_setting;
    }

    @Override
    protected String getTitleText() {
        return "店铺设置";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new ShopHomePresenter(this);
        nameView = findViewById(R.id.tv_shop_name);
        noticeEdit = findViewById(R.id.et_notice);
        addressEdit = findViewById(R.id.et_address);
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One shop id string is used for both calls.
                String shopId = UserUtils.getShopId() + "";
                loadingDialog.show();
                // Trimmed text is sent as is, with no empty check, so a cleared field is sent as
                // an empty string.
                presenter.updateShopNotice(noticeEdit.getText().toString().trim(), shopId);
                presenter.updateShopAddress(addressEdit.getText().toString().trim(), shopId);
            }
        });
        // Banners and cards are always shown; the blacklist and fans rows follow the UserUtils
        // flags, and GONE also removes them from the layout.
        open(R.id.tv_banners, ShopHomeBannerListActivity.createIntent(this), true);
        open(R.id.tv_cards, new Intent(this, CardActivity.class), true);
        open(R.id.tv_blacklist, new Intent(this, BlackListActivity.class), UserUtils.isLahei());
        open(R.id.tv_fans, new Intent(this, SendFansActivity.class), UserUtils.isQunfa());
        // Loaded last, after every view is found, so onShopInfoLoaded can fill them.
        presenter.loadShopInfo(UserUtils.getShopId() + "", UserUtils.getToken());
    }

    /**
     * The intent is built once here and reused on every click; the listener is attached even to
     * hidden rows.
     */
    private void open(int row, final Intent intent, boolean shown) {
        findViewById(row).setVisibility(shown ? View.VISIBLE : View.GONE);
        findViewById(row).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(intent);
            }
        });
    }

    @Override
    public void onShopInfoLoaded(ShopInfoBean data) {
        // A null result leaves the fields as they were.
        if (data == null) return;
        nameView.setText(data.getShopName());
        // Loaded values overwrite whatever the seller typed before the reply arrived.
        noticeEdit.setText(data.getShopNotice());
        addressEdit.setText(data.getShopAddress());
    }

    @Override
    public void onShopResult1(BaseResponse<BaseBean> bean) {
        ToastUtils.show(bean.getMsg());
    }

    @Override
    public void onShopResult3(BaseResponse<BaseBean> bean) {
        ToastUtils.show(bean.getMsg());
    }

    @Override
    public void onShopResult2(BaseResponse<BaseBean> bean) {
    }

    @Override
    public void onShopHomeLoaded(ShopHomeBean data) {
    }

    @Override
    public void onShopHomeProductLoaded(ShopHomeProductBean data) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.detachView();
    }
}
