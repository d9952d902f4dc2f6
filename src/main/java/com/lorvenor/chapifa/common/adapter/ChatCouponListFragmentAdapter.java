/*
 * Shows coupons with a whole-number price, a name, and a validity range built from the begin and
 * end times. A marker image appears when count is above zero, and taps on the claim area go to the
 * child click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ProductCoponModel;

public class ChatCouponListFragmentAdapter extends BaseQuickAdapter<ProductCoponModel.DataBean, BaseViewHolder> {


    private Context context;

    public ChatCouponListFragmentAdapter(int layoutResId, Context context) {
        super(layoutResId, null);
        this.context = context;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder holder, ProductCoponModel.DataBean item) {
        // Casting to int drops the fraction, so a price of 9.9 shows as "9".
        holder.setText(R.id.tvPrice, (int)item.getPrice() + "");
        holder.setText(R.id.tvName, item.getName() + "");
        String begintime = item.getBegintime();
        String endtime = item.getEndtime();
        // Both times are cut to ten characters, so each must be at least that long.
        holder.setText(R.id.tvTime, begintime.substring(0, 10) + " 至 " + endtime.substring(0, 10));
        if(item.getCount()>0){
            holder.setGone(R.id.img_kuaiguoqi, true);
        }else {
            holder.setGone(R.id.img_kuaiguoqi, false);

        }
        holder.addOnClickListener(R.id.lin_linqu);
    }
}
