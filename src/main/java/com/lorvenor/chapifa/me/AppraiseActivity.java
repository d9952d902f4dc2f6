package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.OrderDarelisDataModel;
import com.lorvenor.chapifa.bean.ShopCommnetBean;
import com.lorvenor.chapifa.common.callback.ShopCommentView;
import com.lorvenor.chapifa.common.presenter.ShopCommentPresenter;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;

import java.util.List;

/**
 * Review of an order's goods: shows the order items ("item") and sends the review of the item
 * "itemid" of the order (the extra under the empty key) through ShopCommentPresenter.
 */
public class AppraiseActivity extends BaseActivity implements ShopCommentView {

    private ShopCommentPresenter presenter;
    private String itemId;
    private String orderIds;
    private boolean submitting;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appraise;
    }

    @Override
    protected String getTitleText() {
        return "发表评价";
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData(Bundle savedInstanceState) {
        itemId = getIntent().getStringExtra("itemid");
        orderIds = getIntent().getStringExtra("");
        List<OrderDarelisDataModel.DataBean.OrderItemsBean> items =
                (List<OrderDarelisDataModel.DataBean.OrderItemsBean>) getIntent().getSerializableExtra("item");
        StringBuilder names = new StringBuilder();
        if (items != null) {
            for (OrderDarelisDataModel.DataBean.OrderItemsBean item : items) {
                if (item.getItem() == null) continue;
                if (names.length() > 0) names.append('\n');
                names.append(item.getItem().getProductname());
            }
        }
        ((TextView) findViewById(R.id.tv_goods)).setText(names);
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        presenter = new ShopCommentPresenter(this);
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            if (submitting) return;
            if (TextUtils.isEmpty(itemId)) {
                ToastUtils.show("没有可评价的商品");
                return;
            }
            submitting = true;
            presenter.submitComment(UserUtils.getToken(), itemId, orderIds);
        });
    }

    @Override
    public void onShopCommentLoaded(ShopCommnetBean data) {
    }

    @Override
    public void onShopCommentMessage(String s) {
        submitting = false;
        ToastUtils.show(s);
        finish();
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        submitting = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
