/*
 * Binds payment-option rows from item_pay_type, each showing a title with its yearly price, an end
 * date and a checkbox. The adapter starts with null data, and the host supplies the list later.
 * convert delegates to bindPayType, so a subclass can change binding in one place.
 */
package com.lorvenor.chapifa.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.PayTypeBean;

/**
 * 支付方式列表
 */
public class PayTypeAdapter extends BaseQuickAdapter<PayTypeBean, BaseViewHolder> {

    public PayTypeAdapter() {
        super(R.layout.item_pay_type, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayTypeBean item) {
        bindPayType(helper, item);
    }

    protected void bindPayType(BaseViewHolder helper, PayTypeBean item) {
        // Builds the title as the item's title, then its price inside full-width parentheses
        // followed by "元/年".
        helper.setText(R.id.tv_title, item.getTitle() + "（" + item.getPrice() + "元/年）");
        helper.setText(R.id.tv_enddata, item.getEnddate());
        // The checkbox only mirrors item.isCheck(). To change the selection, update the beans and
        // refresh the adapter.
        helper.setChecked(R.id.cb, item.isCheck());
    }
}
