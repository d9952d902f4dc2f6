/*
 * Builds an inline adapter that shows each footprint as a title row with price and time. It then
 * posts the user id to a fixed handler action and passes a code 0 answer to onFootPrintList, which
 * replaces the rows. A non-zero code only shows the server message. The result and delete
 * callbacks of FootPrintView are empty here.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.FootPrintBean;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.callback.FootPrintView;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;

/**
 * The buyer's browsing footprints (足迹). ApiUrls names no footprint address, so the list comes
 * from the handler's "getfootprint" action.
 */
public class FootPrintActivity extends BaseActivity implements FootPrintView {
    /**
     * ApiUrls.sysParams is appended directly after the action parameter.
     */
    private static final String FOOTPRINT_URL =
            "https://api.shop.example/common/Handler.ashx?action=getfootprint" + ApiUrls.sysParams;
    private BaseQuickAdapter<FootPrintBean.ListBean, BaseViewHolder> adapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, FootPrintActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_foot_print;
    }

    @Override
    protected String getTitleText() {
        return "足迹";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row fills the title, content and picture views of item_buyer_row; the picture URL
        // goes through ImageUrlUtils first.
        adapter = new BaseQuickAdapter<FootPrintBean.ListBean, BaseViewHolder>(R.layout.item_buyer_row) {
            @Override
            protected void convert(BaseViewHolder helper, FootPrintBean.ListBean item) {
                helper.setText(R.id.tv_row_title, item.getProduct_name());
                helper.setText(R.id.tv_row_content, "¥" + PriceFormatter2.format(item.getShop_price())
                        + "  " + (item.getAddtime() == null ? "" : item.getAddtime()));
                ImageLoader.load(FootPrintActivity.this, ImageUrlUtils.getImageUrl(item.getPicurl()),
                        (ImageView) helper.getView(R.id.iv_row_pic));
            }
        };
        recyclerView.setAdapter(adapter);
        // The empty-braces TypeToken subclass keeps the full generic type
        // BaseResponse<FootPrintBean> for parsing.
        BuyerRequest.post(FOOTPRINT_URL, new TypeToken<BaseResponse<FootPrintBean>>() { }, this,
                new BuyerRequest.Result<FootPrintBean>() {
                    @Override
                    public void onResult(BaseResponse<FootPrintBean> response) {
                        // Any code other than 0 leaves the list as it was and shows the message.
                        if (response.getCode() == 0) {
                            onFootPrintList(response.getData());
                        } else {
                            ToastUtils.show(response.getMsg());
                        }
                    }
                }, "userid", UserUtils.getUserId());
    }

    @Override
    public void onFootPrintList(FootPrintBean bean) {
        // A null bean is ignored; a bean with a null list is passed to setNewData as is.
        if (bean != null) {
            adapter.setNewData(bean.getList());
        }
    }

    @Override
    public void onFootPrintResult(BaseResponse<BaseBean> bean) {
    }

    @Override
    public void onFootPrintDeleted(BaseResponse<BaseBean> bean) {
    }
}
