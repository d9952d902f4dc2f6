/*
 * Binds coupon rows showing an amount, a spending threshold, a validity range and a tag, and
 * forwards taps on the get button to the caller. Begin and end times arrive as full timestamps and
 * are cut to dates.
 */
package com.lorvenor.chapifa.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopHomeBean;
import com.lorvenor.chapifa.common.utils.DateUtils;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;

public class ShopHomeCouponAdapter extends BaseQuickAdapter<ShopHomeBean.CouponBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, ShopHomeBean.CouponBean item) {
        bindItem(helper, item);
    }

    public ShopHomeCouponAdapter() {
        super(R.layout.item_shop_home_coupon, null);
    }

    protected void bindItem(BaseViewHolder holder, ShopHomeBean.CouponBean bean) {

        String startStr = bean.getBegintime();
        // Each time is parsed with yyyy-MM-dd HH:mm:ss and reformatted as yyyy-MM-dd. The two
        // dates are joined with "-", which drops the time of day.
        String start2 = DateUtils.format("yyyy-MM-dd", DateUtils.parse("yyyy-MM-dd HH:mm:ss", startStr));
        String endStr = bean.getEndtime();
        String end2 = DateUtils.format("yyyy-MM-dd", DateUtils.parse("yyyy-MM-dd HH:mm:ss", endStr));
        String timeStr = start2 + "-" + end2;

        // tv_cost wraps minusprice in the "满…可用" minimum-spend text.
        holder.setText(R.id.tv_money, PriceFormatter2.format(bean.getPrice()))
                .setText(R.id.tv_cost, "满" + PriceFormatter2.format(bean.getMinusprice()) + "可用")
                .setText(R.id.tv_time, timeStr);
        holder.addOnClickListener(R.id.tv_get);
        // The tag is visible only when count is above zero.
        holder.setGone(R.id.iv_tag, bean.getCount() > 0);
    }

}
