/*
 * Binds each platform coupon row with the amount cut to a whole number, the coupon name, and a
 * validity range. The range is the first ten characters of the begin and end strings joined by
 * "至". Clicks on lin_linqu and lin are reported to the host. The protected constructor passes
 * layout 0 to the base adapter.
 */
package com.lorvenor.chapifa.common.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.OrderSubmitModle;

public class PTSubCouponAdapter extends BaseQuickAdapter<OrderSubmitModle.DataBean.PlatCoupons, BaseViewHolder> {
    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, OrderSubmitModle.DataBean.PlatCoupons item) {


        // The cast to int drops any fraction, so a price of 9.9 shows "9".
        helper.setText(R.id.tvPrice, ""+(int) item.getPrice());
        helper.setText(R.id.tvName, ""+item.getName());
        String begintime = item.getBegintime();
        String endtime = item.getEndtime();
        // substring(0, 10) needs both time strings to be at least ten characters long. A shorter
        // or null value throws during binding.
        helper.setText(R.id.tvTime,begintime.substring(0, 10)+" " + "至"+" " + endtime.substring(0, 10));

        helper.addOnClickListener(R.id.lin_linqu);

        helper.addOnClickListener(R.id.lin);
    }

    protected PTSubCouponAdapter() {
        super(0);
    }
}
