package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HeadLineApplyBean;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;

/**
 * The headline slots open to order: type 1 is the top slot, type 2 the others; each row shows the
 * position and price, and its 购买 button reports a child click.
 */
public class HeadLineApplyAdapter extends BaseMultiItemQuickAdapter<HeadLineApplyBean.ListBean, BaseViewHolder> {
    private final Context context;

    public HeadLineApplyAdapter(Context context) {
        super(null);
        this.context = context;
        addItemType(1, R.layout.item_headline_apply_top);
        addItemType(2, R.layout.item_headline_apply);
    }

    @Override
    protected void convert(BaseViewHolder helper, HeadLineApplyBean.ListBean item) {
        helper.setText(R.id.tv_loc, (item.getItemType() == 1 ? "置顶 " : "") + "位置：" + item.getWeizhi())
                .setText(R.id.tv_price, "¥ " + PriceFormatter2.format(item.getPrice()));
        helper.addOnClickListener(R.id.btn_buy);
    }
}
