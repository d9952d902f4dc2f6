/*
 * Binds one product variant per row (spec text, order price, quantity, checkbox), and exposes its
 * minus, plus and checkbox views as child clicks that ShopCarItem2Adapter handles.
 */
package com.lorvenor.chapifa.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopCarListBean;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;

import java.util.List;

public class ShopCarItem3Adapter extends BaseQuickAdapter<ShopCarListBean.ShopsBean.ProductListBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, ShopCarListBean.ShopsBean.ProductListBean item) {
        bindItem(helper, item);
    }

    public ShopCarItem3Adapter(List<ShopCarListBean.ShopsBean.ProductListBean> data) {
        super(R.layout.item_shopcar_item3, data);
    }

    protected void bindItem(BaseViewHolder holder, ShopCarListBean.ShopsBean.ProductListBean item) {

        // order_price is parsed with Double.valueOf, so a non-numeric string throws during bind.
        holder.setText(R.id.tv_attr, item.getProduct_attr())
                .setText(R.id.tv_price, "¥" + PriceFormatter2.format(Double.valueOf(item.getOrder_price())))
                .setText(R.id.tvNum, item.getProduct_count())
                .setChecked(R.id.itemCheckBox, item.isCheckbox());

        holder.addOnClickListener(R.id.img_jian, R.id.img_jia, R.id.itemCheckBox);


    }
}
