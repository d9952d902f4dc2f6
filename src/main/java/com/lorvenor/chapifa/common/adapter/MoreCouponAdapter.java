/*
 * Adapter over plain strings, with each row inflated from item_more_coupon and passed through
 * convert to bindCouponItem. It starts with an empty list.
 */
package com.lorvenor.chapifa.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;

public class MoreCouponAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MoreCouponAdapter() {
        super(R.layout.item_more_coupon, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindCouponItem(helper, item);
    }

    protected void bindCouponItem(BaseViewHolder helper, String item) {

    }


}
