package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ShopBannerListBean;
import com.lorvenor.chapifa.bean.ShopHomeBean;
import com.lorvenor.chapifa.bean.ShopHomeProductBean;
import com.lorvenor.chapifa.bean.ShopInfoBean;
import com.lorvenor.chapifa.common.callback.ShopHomeView;
import com.lorvenor.chapifa.common.presenter.ShopHomePresenter;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;

/**
 * Adds a shop banner or edits one ("isEdit", the banner under "data"): the picture address is
 * saved with the shop, and a success returns RESULT_OK to the banner list.
 */
public class ShopHomeBannerEditActivity extends BaseActivity implements ShopHomeView {
    private ShopHomePresenter presenter;
    private EditText pictureEdit;

    public static Intent createIntent(Context context, boolean isEdit) {
        return new Intent(context, ShopHomeBannerEditActivity.class).putExtra("isEdit", isEdit);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_home_banner_edit;
    }

    @Override
    protected String getTitleText() {
        return getIntent().getBooleanExtra("isEdit", false) ? "编辑轮播" : "添加轮播";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new ShopHomePresenter(this);
        pictureEdit = findViewById(R.id.et_picture);
        ShopBannerListBean banner = (ShopBannerListBean) getIntent().getSerializableExtra("data");
        if (banner != null) pictureEdit.setText(banner.getAPPpicurl());
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String picture = pictureEdit.getText().toString().trim();
                if (TextUtils.isEmpty(picture)) {
                    ToastUtils.show("请选择图片");
                    return;
                }
                loadingDialog.show();
                presenter.updateShopBanner(picture, UserUtils.getShopId() + "");
            }
        });
    }

    @Override
    public void onShopResult2(BaseResponse<BaseBean> bean) {
        ToastUtils.show(bean.getMsg());
        if (bean.getCode() == 0) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onShopInfoLoaded(ShopInfoBean data) {
    }

    @Override
    public void onShopResult1(BaseResponse<BaseBean> bean) {
    }

    @Override
    public void onShopResult3(BaseResponse<BaseBean> bean) {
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
