/*
 * Binds seckill products into list rows showing image, title, activity price, a discount label and
 * an optional coupon tag. The active flag is fixed at construction and chooses between a red and a
 * gray price style for every row. One adapter instance therefore styles a whole list the same way,
 * either as a running sale or as an inactive one.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.SeckillProductListBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;

public class SeckillAdapter extends BaseQuickAdapter<SeckillProductListBean, BaseViewHolder> {
    private Context context;
    /**
     * The default of true is always overwritten by the constructor and never changed afterwards,
     * so switching style needs a new adapter.
     */
    private boolean active = true;

    public SeckillAdapter(Context context, boolean active) {
        super(R.layout.layout_recy_data_list_item, null);
        this.context = context;
        this.active = active;
    }

    @Override
    protected void convert(BaseViewHolder holder, SeckillProductListBean goodsBean) {
        String path = goodsBean.getPicurl();
        ImageLoader.load(context, TextUtils.isEmpty(path) ? "" : ImageUrlUtils.getImageUrl(path + ImageConfig.IMAGE_SUFFIX), holder.getView(R.id.img));
        holder.setText(R.id.tvTitle, goodsBean.getProductname());
        holder.setText(R.id.tvPrice, PriceFormatter.format(PriceFormatter2.formatNumber(goodsBean.getActivityprice())));
        // Discount in tenths is the activity price over the member price times 10; e.g. 45 / 90 *
        // 10 = 5.0 is passed to formatDiscount before the "折抢购" suffix.
        holder.setText(R.id.activityPrice, PriceFormatter.formatDiscount(goodsBean.getActivityprice() / goodsBean.getMemberprice() * 10) + "折抢购");

        TextView activityPrice = holder.getView(R.id.tv_coupon);
        // Visibility is set in both branches because holders are recycled, so a coupon from an
        // earlier item cannot linger. INVISIBLE rather than GONE keeps the slot's space, so rows
        // with and without a coupon line up.
        if (TextUtils.isEmpty(goodsBean.getCoupon())) {
            activityPrice.setVisibility(View.INVISIBLE);
        } else {
            activityPrice.setVisibility(View.VISIBLE);
            activityPrice.setText(goodsBean.getCoupon());
        }
        // Both branches set the same three properties, so a recycled holder never keeps the other
        // style.
        if (active) {
            holder.getView(R.id.ly_price).setBackgroundResource(R.drawable.ic_seckill_price_bg);
            holder.setTextColor(R.id.tvPrice, context.getResources().getColor(R.color.AppRed));
            holder.setTextColor(R.id.tv_m, context.getResources().getColor(R.color.AppRed));
        } else {
            holder.getView(R.id.ly_price).setBackgroundResource(R.drawable.ic_seckill_price_bg_gray);
            holder.setTextColor(R.id.tvPrice, context.getResources().getColor(R.color.black_999));
            holder.setTextColor(R.id.tv_m, context.getResources().getColor(R.color.black_999));
        }
    }
}
