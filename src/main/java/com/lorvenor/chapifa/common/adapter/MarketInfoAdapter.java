/*
 * Shows market entries, each row holding the market name and the app icon drawable kept in the
 * bean. The data list is passed in at construction.
 */
package com.lorvenor.chapifa.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.MarKetInfoBean;

import java.util.List;

public class MarketInfoAdapter extends BaseQuickAdapter<MarKetInfoBean, BaseViewHolder> {

    public MarketInfoAdapter(List<MarKetInfoBean> data) {
        super(R.layout.item_market_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarKetInfoBean item) {
        bindMarketItem(helper, item);
    }

    protected void bindMarketItem(BaseViewHolder helper, MarKetInfoBean item) {
        helper.setText(R.id.tv_name, item.getMarketName());
        // setImageDrawable takes the Drawable object itself, so the bean holds a loaded icon
        // rather than a resource id or URL.
        helper.setImageDrawable(R.id.iv_icon, item.getAppIcon());
    }

}
