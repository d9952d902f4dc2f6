/*
 * Lists entries by their express name, one text view per row. convert forwards each item to
 * bindItem, which sets the name on tvName. tvName is registered for child clicks so the host
 * receives a callback when a name is tapped.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.BackoutDataModel;

import java.util.ArrayList;
import java.util.List;

public class BackoutSaleAdapter extends BaseQuickAdapter<BackoutDataModel.DataBean,BaseViewHolder> {

    private Context context;
    private List<ShoppingItemAdapter> shoppingItems = new ArrayList<>();

    public BackoutSaleAdapter(int layoutResId, List<BackoutDataModel.DataBean> data, Context context) {
        super(layoutResId, data);
       this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BackoutDataModel.DataBean item) {
        bindItem(helper,item);
    }

    protected void bindItem(BaseViewHolder helper, BackoutDataModel.DataBean item) {
        helper.setText(R.id.tvName,item.getExpressName());
        // Without this registration, taps on tvName would not reach the adapter's child-click
        // listener.
        helper.addOnClickListener(R.id.tvName);

    }
}
