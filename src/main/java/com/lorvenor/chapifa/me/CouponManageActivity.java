/*
 * Loads the shop's coupons by shop id into CouponAdapter, and shows an empty view when the answer
 * is missing, failed or has no rows. Each row action goes through post(), which shows the loading
 * dialog and reports the server message. post() reloads the list only on code 0, so after a
 * successful change the screen matches the server.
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
import com.lorvenor.chapifa.bean.CouponModel;
import com.lorvenor.chapifa.common.adapter.CouponAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;

/**
 * 优惠券: the shop's coupons (CouponAdapter); 删除 deletes an expired one, 追加 adds 10 more to a
 * running one.
 */
public class CouponManageActivity extends BaseActivity {
    private CouponAdapter adapter;
    private View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_manage;
    }

    @Override
    protected String getTitleText() {
        return "优惠券";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        emptyView = getLayoutInflater().inflate(R.layout.layout_shop_null_data, null);
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CouponAdapter(R.layout.item_coupon_manage, null, this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // Reads the clicked row's coupon id from the adapter's current data at that
                // position.
                CouponModel.DataBean bean = (CouponModel.DataBean) adapter.getData().get(position);
                String id = bean.getInfo().getId() + "";
                // Only the delete view is tested; a click on any other child view sends the add
                // request with addnum 10.
                if (view.getId() == R.id.relDelete) {
                    post(ApiUrls.deleteCouponUrl, "shopid", UserUtils.getShopId() + "", "id", id);
                } else {
                    post(ApiUrls.updateShopCouponUrl, "shopid", UserUtils.getShopId() + "", "id", id, "addnum", "10");
                }
            }
        });
        load();
    }

    /**
     * Fields are name/value pairs in order, e.g. "shopid", "12", "id", "5". The dialog is hidden
     * before the null check, so a null result still clears it.
     */
    private void post(String url, String... fields) {
        loadingDialog.show();
        SellerRequests.post(url, new TypeToken<BaseResponse<BaseBean>>() { }.getType(), new SellerRequests.Result<BaseResponse<BaseBean>>() {
            @Override
            public void onResult(BaseResponse<BaseBean> value) {
                showLoadingComplete();
                // A null result ends here with no toast and no reload.
                if (value == null) return;
                ToastUtils.show(value.getMsg());
                if (value.getCode() == 0) load();
            }
        }, fields);
    }

    private void load() {
        SellerRequests.post(ApiUrls.shopCouponsUrl, CouponModel.class, new SellerRequests.Result<CouponModel>() {
            @Override
            public void onResult(CouponModel value) {
                // A null result, a non-zero code, null data or zero rows all fall to the empty
                // branch.
                if (value != null && value.getCode() == 0 && value.getData() != null && value.getData().size() > 0) {
                    adapter.setNewData(value.getData());
                } else {
                    // Clearing the data first lets the empty view show instead of stale rows from
                    // an earlier load.
                    adapter.setNewData(null);
                    adapter.setEmptyView(emptyView);
                }
            }
        }, "shopid", UserUtils.getShopId() + "");
    }
}
