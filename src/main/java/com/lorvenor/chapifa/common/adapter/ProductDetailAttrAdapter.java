/*
 * Binds product attributes as two text lines and starts with no data until the host supplies a
 * list.
 */
package com.lorvenor.chapifa.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ProductDetailBean;

public class ProductDetailAttrAdapter extends BaseQuickAdapter<ProductDetailBean.Attr, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, ProductDetailBean.Attr item) {
        bindAttr(helper, item);
    }

    public ProductDetailAttrAdapter() {
        super(R.layout.item_product_detail_attr, null);
    }

    protected void bindAttr(BaseViewHolder helper, ProductDetailBean.Attr item) {
        // The attribute value goes in tv_title and the attribute name in tv_subtitle, so the value
        // is the prominent line.
        helper.setText(R.id.tv_title, item.getAttr_value())
                .setText(R.id.tv_subtitle, item.getAttr_name());
    }
}
