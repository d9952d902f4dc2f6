/*
 * Binds seckill data items into rows with image, title, activity price, a struck-through market
 * price and a status tag. A single isRushing flag, set through setRushing, switches every row
 * between red "in progress" styling and gray "starting soon" styling. setRushing triggers a full
 * rebind, so all visible rows change together. Images load through OssImageLoader with a fixed URL
 * prefix and the default style, and clicks on the row container and shop name go to the base
 * adapter's child-click callback.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.SeckillDataListModel;
import com.lorvenor.chapifa.common.utils.OssImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;

public class SeckillRecyDataAdapter extends BaseQuickAdapter<SeckillDataListModel.DataBean, BaseViewHolder> {
    private Context context;
    /**
     * Defaults to false, so rows show the gray style until setRushing(true) is called.
     */
    private boolean isRushing;

    @Override
    protected void convert(BaseViewHolder holder, SeckillDataListModel.DataBean bean) {
        bean.getActivityStorage();
        bean.getActivityBuyCount();
        String imgPre = "https://img-bucket.example/";
        // The context is taken from the bound row's view, because the constructor does not receive
        // one.
        context = holder.itemView.getContext();
        OssImageLoader.load(context, holder.getView(R.id.img), imgPre, bean.getPicurl(), OssImageLoader.DEFAULT_STYLE);
        holder.setText(R.id.tvTitle, bean.getProductname());
        holder.setText(R.id.tvPrice, "¥ " + PriceFormatter2.formatNumber(bean.getActivityprice()));
        holder.setText(R.id.activityPrice, "¥ " + PriceFormatter2.formatNumber(bean.getMarketprice()));
        TextView activityPrice = holder.getView(R.id.activityPrice);
        activityPrice.getPaint().setAntiAlias(true);//抗锯齿
        // Overwrites the existing paint flags with exactly anti-alias plus strike-through.
        activityPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

        // Both branches set the same six view properties, so a recycled row never keeps colors or
        // text from the other state.
        if (isRushing) {
            holder.getView(R.id.tvPay).setBackgroundResource(R.drawable.shape_product_list_yunfei);
            holder.setTextColor(R.id.tvPay, Color.parseColor("#f02b2b"));
            holder.setTextColor(R.id.tvPay2, Color.parseColor("#f02b2b"));
            holder.getView(R.id.tvPay2).setBackgroundResource(R.drawable.shape_red_5_bai);
            holder.getView(R.id.tvItemType).setBackgroundResource(R.drawable.fg);
            holder.setText(R.id.tvItemType, "疯狂抢购中");
        } else {
            holder.getView(R.id.tvPay).setBackgroundResource(R.drawable.shape_quqianggou_hui);
            holder.setTextColor(R.id.tvPay, Color.parseColor("#848484"));
            holder.setTextColor(R.id.tvPay2, Color.parseColor("#848484"));
            holder.getView(R.id.tvPay2).setBackgroundResource(R.drawable.shape_hui_5_bt);
            holder.getView(R.id.tvItemType).setBackgroundResource(R.drawable.bg);
            holder.setText(R.id.tvItemType, "即将开始");
        }
        // Both ids are registered on every bind for the base adapter's child-click callback.
        holder.addOnClickListener(R.id.lin_view);
        holder.addOnClickListener(R.id.tvShopName);
    }

    /**
     * Passes the row layout and no data list to the base class.
     */
    protected SeckillRecyDataAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Applies to all rows at once; notifyDataSetChanged rebinds every visible row, so the new
     * style shows without waiting for a scroll.
     */
    public void setRushing(boolean isRushing) {
        this.isRushing = isRushing;
        notifyDataSetChanged();
    }
}
