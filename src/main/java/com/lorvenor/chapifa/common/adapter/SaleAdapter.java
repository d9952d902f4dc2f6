/*
 * Renders after-sale orders (refund, exchange, return-and-refund) with buyer and product details,
 * plus a status line that may carry a countdown. bindItem chooses the label, icon, status text and
 * countdown visibility from the after-sale type and status. The countdown itself runs outside
 * binding. It starts when a row is attached to the window, counting toward the item's end time,
 * and stops when the row is detached.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.AfterSaleBean;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.DateUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.OssImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.lorvenor.chapifa.common.view.CountdownView.CountdownView;

public class SaleAdapter extends BaseQuickAdapter<AfterSaleBean.ListBean, BaseViewHolder> {

    private Context context;

    public SaleAdapter(int layoutResId, Context context) {
        super(layoutResId, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSaleBean.ListBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, AfterSaleBean.ListBean bean) {

        ImageLoader.load(context, ImageUrlUtils.getImageUrl(bean.getBuy_head_img()), holder.getView(R.id.iv_user_logo));
        holder.setText(R.id.tvShopName, bean.getBuy_username());
        // The order amount uses PriceFormatter, while the product price below uses
        // PriceFormatter2.
        holder.setText(R.id.tvShopPrice, "¥ " + PriceFormatter.format(bean.getAmount()));

        holder.setText(R.id.tvTitle, bean.getProductname());
        holder.setText(R.id.tvPrice, "¥ " + PriceFormatter2.format(bean.getShop_price()));
        holder.setText(R.id.tvSpec, bean.getProduct_attr());
        holder.setText(R.id.tvNum, "x " + bean.getProductCount());

        OssImageLoader.load(context, (ImageView) holder.getView(R.id.imgShopLogo), "https://img.cdn.example/",
                bean.getProduct_img(), OssImageLoader.MODE_CENTER_CROP);


        TextView tvDingdanType = holder.getView(R.id.tvDingdanType);
        ImageView iv_order_type = holder.getView(R.id.iv_order_type);

        TextView tv_status = holder.getView(R.id.tv_status);
        // On first bind, the layout's own text colours are cached on the view, keyed by its id.
        // Every bind then restores them, so a recycled row that was turned dark by an exchange
        // state does not keep that colour.
        if (tv_status.getTag(R.id.tv_status) == null) tv_status.setTag(R.id.tv_status, tv_status.getTextColors());
        tv_status.setTextColor((ColorStateList) tv_status.getTag(R.id.tv_status));
        CountdownView ct_time = holder.getView(R.id.ct_time);


        //售后类型：1退款 2换货 3退货退款
        int afterSaleType = bean.getAfterSaleType();
        int newstatus = bean.getNewstatus();

        // A newstatus that matches no case leaves the status text and countdown visibility as the
        // row last had them. An afterSaleType other than 1–3 leaves the type label, icon and
        // status all unchanged.
        if (afterSaleType == 1) {
            // 售后类型：1退款
            holder.setGone(R.id.rel_tuikuang, true);
            tvDingdanType.setText("退款");
            iv_order_type.setImageResource(R.drawable.img_order_status_refund);
            switch (newstatus) {
                case 0:
                    ct_time.setVisibility(View.VISIBLE);
                    tv_status.setText("仅退款  退款待处理 还剩 ");
                    break;
                case 1:
                    ct_time.setVisibility(View.VISIBLE);
                    tv_status.setText("仅退款  待系统处理 还剩 ");
                    break;
                case 2:
                    ct_time.setVisibility(View.GONE);
                    tv_status.setText("仅退款  退款成功");
                    break;
                case 3:
                    ct_time.setVisibility(View.GONE);
                    tv_status.setText("仅退款  退款关闭 客户撤销");
                    break;
                case 4:
                    ct_time.setVisibility(View.GONE);
                    tv_status.setText("仅退款  退款关闭 商家拒绝");
                    break;
            }
        } else if (afterSaleType == 2) {
            // 售后类型：2换货
            holder.setGone(R.id.rel_tuikuang, false);

            tvDingdanType.setText("换货");
            iv_order_type.setImageResource(R.drawable.img_order_status_exchange);
            switch (newstatus) {
                case 0:
                    ct_time.setVisibility(View.VISIBLE);
                    tv_status.setText("换货  换货待处理 还剩 ");
                    break;
                case 1:
                    ct_time.setVisibility(View.VISIBLE);
                    tv_status.setText("换货  待买家发货 还剩 ");
                    break;
                case 2:
                    ct_time.setVisibility(View.VISIBLE);
                    tv_status.setText("换货  待商家发货 还剩 ");
                    break;
                case 3:
                    ct_time.setVisibility(View.GONE);
                    tv_status.setText("换货  换货完成");
                    // Text colour is set only in these three exchange states. Other branches keep
                    // the layout's colour.
                    tv_status.setTextColor(context.getResources().getColor(R.color.color_272727));
                    break;
                case 4:
                    ct_time.setVisibility(View.GONE);
                    tv_status.setText("换货  换货关闭 商家拒绝");
                    tv_status.setTextColor(context.getResources().getColor(R.color.color_272727));
                    break;
                case 5:
                    ct_time.setVisibility(View.GONE);
                    tv_status.setText("换货  换货关闭 客户撤销");
                    tv_status.setTextColor(context.getResources().getColor(R.color.color_272727));
                    break;
            }

        } else if (afterSaleType == 3) {
            // 售后类型：3退货退款
            holder.setGone(R.id.rel_tuikuang, true);
            tvDingdanType.setText("退货退款");
            iv_order_type.setImageResource(R.drawable.img_order_status_sales_return);

            switch (newstatus) {
                case 0:
                    ct_time.setVisibility(View.VISIBLE);
                    tv_status.setText("退货退款  退货待处理 还剩 ");
                    break;
                case 1:
                    ct_time.setVisibility(View.VISIBLE);
                    tv_status.setText("退货退款  待买家发货 还剩 ");
                    break;
                case 2:
                    ct_time.setVisibility(View.VISIBLE);
                    tv_status.setText("退货退款  待商家收货 还剩 ");
                    break;
                case 3:
                    ct_time.setVisibility(View.VISIBLE);
                    tv_status.setText("退货退款  待系统退款 还剩 ");
                    break;
                case 4:
                    ct_time.setVisibility(View.GONE);
                    tv_status.setText("退货退款  退款成功");
                    break;
                case 5:
                    ct_time.setVisibility(View.GONE);
                    tv_status.setText("退货退款  退款关闭 商家拒绝");
                    break;
                case 6:
                    ct_time.setVisibility(View.GONE);
                    tv_status.setText("退货退款  退款关闭 客户撤销");
                    break;
            }

        }

        // Taps on the buyer name go to the adapter's item-child click listener, not the row click.
        holder.addOnClickListener(R.id.tvShopName);


    }

    //开启倒计时
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {

        super.onViewAttachedToWindow(holder);
        // A position equal to the data size lies past the last item, for example a footer row, and
        // has no bean to read.
        int layoutPosition = holder.getLayoutPosition();
        if (layoutPosition == getData().size()) {
            return;
        }
        AfterSaleBean.ListBean listBean = getData().get(layoutPosition);
        CountdownView countdownView = holder.getView(R.id.ct_time);
        // Despite its name, endTime holds the current time, which is subtracted from the deadline
        // below.
        long endTime = System.currentTimeMillis();

        String useExpirationTime = listBean.getEndtime(); //失效时间

        // Rows without an end time never start a countdown.
        if (TextUtils.isEmpty(useExpirationTime)) return;

        long countDownTime = DateUtils.parse("yyyy-MM-dd HH:mm:ss", useExpirationTime);

        // Remaining time in milliseconds. For example, an end time ten minutes ahead gives 600000,
        // which starts the countdown; a past end time gives a negative value.
        long millis = countDownTime - endTime;
        startCountdown(countdownView, millis);

    }

    /**
     * 释放
     */

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {

        // Stopping on detach keeps off-screen rows from ticking. The countdown is restarted from
        // the current time when the row is attached again.
        super.onViewDetachedFromWindow(holder);
        CountdownView countdownView = holder.getView(R.id.ct_time);
        if (countdownView != null) {
            countdownView.stop();
        }
    }

    /**
     * A positive duration starts the countdown. Zero or a negative value stops it and shows all
     * zeros, so expired items display 00 rather than a negative count.
     */
    public void startCountdown(CountdownView countdownView, long millis) {
        if (millis > 0) {
            countdownView.start(millis);
        } else {
            countdownView.stop();
            countdownView.allShowZero();
        }
    }
}
