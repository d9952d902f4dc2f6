/*
 * initData builds an inline adapter on the shared buyer row layout and posts the user id through
 * BuyerRequest. The parsed reply is routed to onUserCoupons, the only CouponView callback here
 * that does anything.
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
import com.lorvenor.chapifa.bean.MainCouponModel;
import com.lorvenor.chapifa.bean.UserCouponListBean;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.callback.CouponView;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;

import java.util.List;

/**
 * The buyer's coupons (我的优惠), read from getusercoupons into CouponView.onUserCoupons.
 */
public class UserCouponActivity extends BaseActivity implements CouponView {
    private BaseQuickAdapter<UserCouponListBean, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_coupon;
    }

    @Override
    protected String getTitleText() {
        return "我的优惠";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row hides the picture, shows "¥", the formatted amount, two spaces and the name as
        // its title, and shows the end date below.
        adapter = new BaseQuickAdapter<UserCouponListBean, BaseViewHolder>(R.layout.item_buyer_row) {
            @Override
            protected void convert(BaseViewHolder helper, UserCouponListBean item) {
                helper.setGone(R.id.iv_row_pic, false);
                helper.setText(R.id.tv_row_title, "¥" + PriceFormatter2.format(item.getAmount()) + "  "
                        + (item.getName() == null ? "" : item.getName()));
                // A missing end date leaves the line blank instead of "有效期至 null".
                helper.setText(R.id.tv_row_content, item.getEnddate() == null ? "" : "有效期至 " + item.getEnddate());
            }
        };
        recyclerView.setAdapter(adapter);
        // The anonymous TypeToken keeps the generic list type for parsing, and "userid" with its
        // value is passed as the trailing key-value pair.
        BuyerRequest.post(ApiUrls.userCouponsUrl, new TypeToken<BaseResponse<List<UserCouponListBean>>>() { }, this,
                new BuyerRequest.Result<List<UserCouponListBean>>() {
                    @Override
                    public void onResult(BaseResponse<List<UserCouponListBean>> response) {
                        onUserCoupons(response);
                    }
                }, "userid", UserUtils.getUserId());
    }

    @Override
    public void onUserCoupons(BaseResponse<List<UserCouponListBean>> bean) {
        if (bean.getCode() == 0) {
            // Code 0 replaces every row with the server's list.
            adapter.setNewData(bean.getData());
        } else {
            // On failure only the message is shown, and the current rows stay.
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void onCouponClaimed(BaseResponse<BaseBean> bean) {
    }

    @Override
    public void onMainCoupon(BaseResponse<MainCouponModel> bean) {
    }

    @Override
    public void onCouponUsed(BaseResponse<BaseBean> bean) {
    }
}
