/*
 * Shows one coupon per row: its discount amount, a "spend X, get Y off" label, a validity range,
 * and a marker driven by the coupon's count. The claim button is exposed as a child click for the
 * owner.
 */
package com.lorvenor.chapifa.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopCarListBean;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;

import java.util.List;

public class ShopCouponAdapter extends BaseQuickAdapter<ShopCarListBean.ShopsBean.Coupons, BaseViewHolder> {

    private Context context;

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, ShopCarListBean.ShopsBean.Coupons item) {
        bindCoupon(helper, item);
    }

    public ShopCouponAdapter(int layoutResId, List<ShopCarListBean.ShopsBean.Coupons> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @SuppressLint("ResourceAsColor")
    protected void bindCoupon(BaseViewHolder helper, ShopCarListBean.ShopsBean.Coupons item) {
        helper.setText(R.id.tvPrice, "" + PriceFormatter2.format(item.getPrice()));
        // Builds the label from the threshold (minusprice) and the discount (price), both
        // formatted by PriceFormatter2.
        helper.setText(R.id.tvName, "满" + PriceFormatter2.format(item.getMinusprice()) + "减" + PriceFormatter2.format(item.getPrice()));
        String begintime = item.getBegintime();
        String endtime = item.getEndtime();

        // Keeps the first ten characters of each time string; a null or shorter value throws here.
        helper.setText(R.id.tvTime, begintime.substring(0, 10) + " 至 " + endtime.substring(0, 10));
        // setGone's flag is the visible state, so img_kuaiguoqi is shown only when count is above
        // 0.
        if (item.getCount() > 0)
        {
            helper.setGone(R.id.img_kuaiguoqi, true);
        } else {
            helper.setGone(R.id.img_kuaiguoqi, false);
        }

        helper.addOnClickListener(R.id.lin_linqu);
    }
}
