/*
 * Binds seckill products into category rows that show a struck-through market price and a buy
 * button whose state follows the sale window. Each bind parses the item's begin and end times with
 * the pattern yyyy-MM-dd HH:mm:ss and compares them with the device clock. The button and status
 * tag therefore reflect the time of binding and do not update while a row stays on screen. Clicks
 * on the shop name view are reported through the base adapter's child-click callback.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.SeckillProductListBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.DateUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;

public class SeckillClassifyAdapter extends BaseQuickAdapter<SeckillProductListBean, BaseViewHolder> {
    private Context context;
    public SeckillClassifyAdapter(Context context) {
        super(R.layout.item_seckill_classify_item, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, SeckillProductListBean goodsBean) {
        String path = goodsBean.getPicurl();
        ImageLoader.load(context, TextUtils.isEmpty(path) ? "" : ImageUrlUtils.getImageUrl(path + ImageConfig.IMAGE_SUFFIX), holder.getView(R.id.img));
        holder.setText(R.id.tvTitle, goodsBean.getProductname());
        holder.setText(R.id.tvPrice, "¥ " + PriceFormatter2.formatNumber(goodsBean.getActivityprice()));
        holder.setText(R.id.activityPrice, "¥ " + PriceFormatter2.formatNumber(goodsBean.getMarketprice()));
        TextView activityPrice= holder.getView(R.id.activityPrice);
        activityPrice.getPaint().setAntiAlias(true);//抗锯齿
        // Replaces all the paint flags with anti-alias plus strike-through, rather than ORing into
        // the existing ones.
        activityPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

        String beginTime = goodsBean.getBeginTime();
        String endTime = goodsBean.getEndTime();
        // Read once, so all three comparisons below use the same instant.
        long currentTime = System.currentTimeMillis();

        long StarTimeLong = DateUtils.parse("yyyy-MM-dd HH:mm:ss", beginTime);
        long endTimeLong = DateUtils.parse("yyyy-MM-dd HH:mm:ss", endTime);

        TextView buyButton = holder.getView(R.id.btn_buy);

        // Both comparisons are strict, so each endpoint is excluded; e.g. begin 10:00, end 12:00,
        // now 11:00 is running, and now 12:30 is ended. If now equals the start or end exactly, no
        // branch runs and the button keeps whatever state its previous bind left.
        if (currentTime > StarTimeLong && currentTime < endTimeLong) {//秒抢进行中
            buyButton.setText("马上抢");
            buyButton.setEnabled(true);
            buyButton.setBackgroundResource(R.drawable.shape_red_5_bai);
            holder.setTextColor(R.id.btn_buy, Color.parseColor("#f02b2b"));
            holder.getView(R.id.tvItemType).setBackgroundResource(R.drawable.fg);
            holder.setText(R.id.tvItemType, "疯抢进行中");
        } else if (currentTime > endTimeLong) {//已结束
            buyButton.setText("已结束");
            buyButton.setEnabled(false);
            buyButton.setBackgroundResource(R.drawable.shape_hui_5_bt);
            holder.setTextColor(R.id.btn_buy, Color.parseColor("#848484"));
            holder.getView(R.id.tvItemType).setBackgroundResource(R.drawable.bg);
            holder.setText(R.id.tvItemType, "已结束");
        } else if (currentTime < StarTimeLong) {//秒抢未开始
            // This branch sets button text and enabled state as well as background, colours and the tag.
            buyButton.setText("即将开始");
            buyButton.setEnabled(false);
            buyButton.setBackgroundResource(R.drawable.shape_hui_5_bt);
            holder.setTextColor(R.id.btn_buy, Color.parseColor("#848484"));
            holder.getView(R.id.tvItemType).setBackgroundResource(R.drawable.bg);
            holder.setText(R.id.tvItemType, "即将开始");
        }
        // Registers tvShopName on every bind for the base adapter's child-click callback.
        holder.addOnClickListener(R.id.tvShopName);
    }
}
