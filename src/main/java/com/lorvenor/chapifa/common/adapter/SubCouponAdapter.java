/*
 * Binds an order's coupon entries into rows that show the discount amount, a
 * threshold-and-discount title and a validity range, and reports taps on two child views through
 * the adapter's child click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.OrderSubmitModle;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;

public class SubCouponAdapter extends BaseQuickAdapter {

    /**
     * Passes layout id 0 and is protected, so only subclasses or classes in this package can
     * create it.
     */
    protected SubCouponAdapter() {
        super(0);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OrderSubmitModle.DataBean.ShopsBean.Coupons coupons= (OrderSubmitModle.DataBean.ShopsBean.Coupons) item;
        bindItem(helper,coupons);
    }

    @SuppressLint("ResourceAsColor")
    protected void bindItem(BaseViewHolder holder,OrderSubmitModle.DataBean.ShopsBean.Coupons item){
        // The int cast drops the fraction, so a price of 5.8 shows as 5.
        holder.setText(R.id.tvPrice,""+(int)item.getPrice());
        holder.setText(R.id.tvName,"满"+ PriceFormatter2.format(item.getMinusprice())+"减"+ PriceFormatter2.format(item.getPrice()));
        String begintime = item.getBegintime();
        String endtime = item.getEndtime();
        // Each time string must be non-null and at least ten characters long, otherwise substring
        // throws; only the first ten characters are shown, joined by " 至 ".
        holder.setText(R.id.tvTime, begintime.substring(0, 10) + " 至 " + endtime.substring(0, 10));

        holder.addOnClickListener(R.id.lin_linqu);
        holder.addOnClickListener(R.id.lin);
    }
}
