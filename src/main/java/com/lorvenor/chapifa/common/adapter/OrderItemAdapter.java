package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.MeOrderItemBean;

/**
 * The order (or shop) shortcuts of the Me page: icon, title and a badge count, shown only when
 * above 0.
 */
public class OrderItemAdapter extends BaseQuickAdapter<MeOrderItemBean, BaseViewHolder> {
    private final Context context;

    public OrderItemAdapter(Context context) {
        super(R.layout.item_me_order);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeOrderItemBean item) {
        helper.setImageResource(R.id.iv_order_logo, item.getLogo());
        helper.setText(R.id.tv_order_title, item.getTitle());
        int count = item.getMsgCount();
        helper.setText(R.id.tv_order_count, count > 99 ? "99+" : String.valueOf(count));
        helper.setGone(R.id.tv_order_count, count > 0);
    }
}
