package com.lorvenor.chapifa.me;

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
 * 店铺设置: shows the shop's name and lets the seller change its notice and address.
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
                String shopId = UserUtils.getShopId() + "";
                loadingDialog.show();
                presenter.updateShopNotice(noticeEdit.getText().toString().trim(), shopId);
                presenter.updateShopAddress(addressEdit.getText().toString().trim(), shopId);
            }
        });
        presenter.loadShopInfo(UserUtils.getUserId(), UserUtils.getToken());
    }

    @Override
    public void onShopInfoLoaded(ShopInfoBean data) {
        if (data == null) return;
        nameView.setText(data.getShopName());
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
