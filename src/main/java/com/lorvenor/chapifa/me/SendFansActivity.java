/*
 * Lets the seller tick products of the shop and send their links to the shop's fans. initData
 * posts storeProductsUrl for page "1" through SellerRequests.post. The answer fills
 * SendFansAdapter, or the empty view shows when the answer is null or has no rows. A tap on a
 * row's child view flips that bean's type flag, which marks it as chosen. send collects the ids of
 * the marked beans into a comma-separated string and posts them to sendProLinkUrl.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ShopManageDataModel;
import com.lorvenor.chapifa.common.adapter.SendFansAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;

/**
 * 群发粉丝: check products of the shop (SendFansAdapter) and send their links to the shop's fans.
 */
public class SendFansActivity extends BaseActivity {
    private SendFansAdapter adapter;
    private View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_fans;
    }

    @Override
    protected String getTitleText() {
        return "群发粉丝";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        emptyView = getLayoutInflater().inflate(R.layout.layout_shop_null_data, null);
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SendFansAdapter(R.layout.item_send_fans, this, 0);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // The choice is stored on the bean itself, in its type field, so it lives in
                // adapter.getData() and send reads it back from there.
                ShopManageDataModel.DataBean.ListBean bean = adapter.getData().get(position);
                bean.setType(!bean.isType());
                // Redraws only the tapped row so its checked state follows the flag.
                adapter.notifyItemChanged(position);
            }
        });
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        // ShopManageDataModel.class is passed directly as the Gson type because it is not generic;
        // only page "1" is requested.
        SellerRequests.post(ApiUrls.storeProductsUrl, ShopManageDataModel.class, new SellerRequests.Result<ShopManageDataModel>() {
            @Override
            public void onResult(ShopManageDataModel value) {
                // A null answer from a failed or unparsable request, a null data or list, and an
                // empty list all lead to the empty view.
                if (value != null && value.getData() != null && value.getData().getList() != null
                        && value.getData().getList().size() > 0) {
                    adapter.setNewData(value.getData().getList());
                } else {
                    adapter.setNewData(null);
                    adapter.setEmptyView(emptyView);
                }
            }
        }, "shopid", UserUtils.getShopId() + "", "userid", UserUtils.getUserId(), "page", "1");
    }

    private void send() {
        StringBuilder ids = new StringBuilder();
        for (ShopManageDataModel.DataBean.ListBean bean : adapter.getData()) {
            // Unmarked beans are skipped. Example: beans with ids 4, 7 and 9, where only 4 and 9
            // are marked, give "4,9", since a comma is added only before the second and later ids.
            if (!bean.isType()) continue;
            if (ids.length() > 0) ids.append(',');
            ids.append(bean.getId());
        }
        // With no product marked, a toast asks for a choice and no request is sent.
        if (ids.length() == 0) {
            ToastUtils.show("请选择宝贝");
            return;
        }
        loadingDialog.show();
        SellerRequests.post(ApiUrls.sendProLinkUrl, new TypeToken<BaseResponse<BaseBean>>() { }.getType(),
                new SellerRequests.Result<BaseResponse<BaseBean>>() {
                    @Override
                    public void onResult(BaseResponse<BaseBean> value) {
                        showLoadingComplete();
                        // A null answer only closes the loading dialog, with no message; otherwise
                        // the server's msg is shown whatever the code.
                        if (value != null) ToastUtils.show(value.getMsg());
                    }
                }, "shopid", UserUtils.getShopId() + "", "userid", UserUtils.getUserId(), "productids", ids.toString());
    }
}
