/*
 * Binds the category title of each shop data entry to the name view and registers the rel view for
 * child clicks.
 */
package com.lorvenor.chapifa.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopDataModel;

public class TowCompileAdapter extends BaseQuickAdapter<ShopDataModel.DataBean.ListBeanX, BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, ShopDataModel.DataBean.ListBeanX item) {

        bindItem(helper,item);
    }


    protected void bindItem(BaseViewHolder helper, ShopDataModel.DataBean.ListBeanX item) {

        helper.setText(R.id.name, item.getColTitle());
        helper.addOnClickListener(R.id.rel);
    }

    /**
     * Only subclasses or classes in this package can create it. It passes 0 to the superclass as
     * the layout resource and gives no data list.
     */
    protected TowCompileAdapter() {
        super(0);
    }
}
