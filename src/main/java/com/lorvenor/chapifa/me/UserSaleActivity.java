/*
 * Lists the buyer's after-sale orders with one request made while the screen is set up.
 * BuyerRequest posts the user id, token and a fixed first page of 20 to the after-sale URL, and
 * the TypeToken gives the expected response type. The callback passes a zero-code reply to
 * onAfterSaleDataLoaded and shows any other code's message as a toast. The adapter draws each
 * order as one text row.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.UserAfterSaleDataBean;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.callback.AfterSaleView;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;

/**
 * The buyer's refunds and after-sales (退款/售后), read from the user after-sale order list into
 * AfterSaleView.onAfterSaleDataLoaded.
 */
public class UserSaleActivity extends BaseActivity implements AfterSaleView {
    private BaseQuickAdapter<UserAfterSaleDataBean.ListBean, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_sale;
    }

    @Override
    protected String getTitleText() {
        return "退款/售后";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<UserAfterSaleDataBean.ListBean, BaseViewHolder>(R.layout.item_buyer_row) {
            @Override
            protected void convert(BaseViewHolder helper, UserAfterSaleDataBean.ListBean item) {
                // The shared row layout has a picture slot that after-sale rows do not use, so it
                // is hidden.
                helper.setGone(R.id.iv_row_pic, false);
                // A null product attribute is shown as empty text after the product name.
                helper.setText(R.id.tv_row_title, item.getProductname() + "  " + (item.getProduct_attr() == null ? "" : item.getProduct_attr()));
                // The amount goes through PriceFormatter2 with a yuan sign in front. A null status
                // is shown as empty.
                helper.setText(R.id.tv_row_content, "¥" + PriceFormatter2.format(item.getAmount()) + "  "
                        + (item.getStatus() == null ? "" : item.getStatus()));
            }
        };
        recyclerView.setAdapter(adapter);
        // Only the first page of 20 orders is asked for, and nothing on this screen requests
        // another page.
        BuyerRequest.post(ApiUrls.userAfOrdersUrl, new TypeToken<BaseResponse<UserAfterSaleDataBean>>() { }, this,
                new BuyerRequest.Result<UserAfterSaleDataBean>() {
                    @Override
                    public void onResult(BaseResponse<UserAfterSaleDataBean> response) {
                        if (response.getCode() == 0) {
                            onAfterSaleDataLoaded(response.getData());
                        } else {
                            ToastUtils.show(response.getMsg());
                        }
                    }
                }, "userid", UserUtils.getUserId(), "token", UserUtils.getToken(), "page", "1", "pagesize", "20");
    }

    @Override
    public void onAfterSaleDataLoaded(UserAfterSaleDataBean data) {
        // A null payload leaves the list as it was, which on this single load means empty.
        if (data != null) {
            adapter.setNewData(data.getList());
        }
    }

    @Override
    public void onAfterSaleResult(BaseResponse<BaseBean> bean) {
    }
}
