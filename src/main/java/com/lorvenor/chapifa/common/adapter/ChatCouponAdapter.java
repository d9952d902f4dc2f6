/*
 * Shows coupons with a formatted amount, an expiry date and a minimum-spend line. A marker image
 * appears when the coupon's count is above zero, and taps go to the child click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ProductCoponModel;
import com.lorvenor.chapifa.common.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

public class ChatCouponAdapter extends BaseQuickAdapter<ProductCoponModel.DataBean, BaseViewHolder> {


    private List<ShoppingItemAdapter> items = new ArrayList<>();
    private Context context;

    public ChatCouponAdapter(int layoutResId, List<ProductCoponModel.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductCoponModel.DataBean item) {
        // The setGone flag means visible, so img_linqu shows only when count is above 0.
        if(item.getCount()>0){
            holder.setGone(R.id.img_linqu, true);
        }else {
            holder.setGone(R.id.img_linqu, false);

        }
        holder.setText(R.id.tvPrice, PriceFormatter.format(item.getPrice()));
        String endtime = item.getEndtime();
        // Only the first ten characters of endtime are shown; a shorter string throws
        // StringIndexOutOfBoundsException.
        holder.setText(R.id.tvTime, "有效期至 " + endtime.substring(0, 10));
        // The minus price is shown after "单笔满" as the spend threshold.
        holder.setText(R.id.tvName, "单笔满 "+ PriceFormatter.format(item.getMinusprice()));
        holder.addOnClickListener(R.id.lin);
    }
}
