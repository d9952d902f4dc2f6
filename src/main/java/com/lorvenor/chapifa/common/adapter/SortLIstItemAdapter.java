/*
 * Renders sub-category names in a shop's category grid. Tapping a name opens
 * ShopSearchResultActivity with that sub-category's colId and the shop number given at
 * construction.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.SorShopFLListModel;
import com.lorvenor.chapifa.home.ShopSearchResultActivity;

import java.util.List;

public class SortLIstItemAdapter extends BaseQuickAdapter<SorShopFLListModel.DataBean.ListBeanX.ListBean, BaseViewHolder> {

    private Context context;

    private String shopNo;

    @Override
    protected void convert(BaseViewHolder helper, SorShopFLListModel.DataBean.ListBeanX.ListBean item) {
        bindItem(helper, item);
    }

    /**
     * The data list and shopNo come from the parent category row, and context is used to start the
     * search activity.
     */
    public SortLIstItemAdapter(int layoutResId, List<SorShopFLListModel.DataBean.ListBeanX.ListBean> data, Context context, String shopNo) {
        super(layoutResId, data);
        this.context = context;
        this.shopNo = shopNo;
    }

    protected void bindItem(BaseViewHolder holder, SorShopFLListModel.DataBean.ListBeanX.ListBean item) {
        holder.setText(R.id.name, item.getColTitle());
        // The listener is set on the name view only, so taps elsewhere in the cell do nothing.
        holder.getView(R.id.name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent it;
                it = new Intent(context, ShopSearchResultActivity.class);
                it.putExtra("cid", item.getColId());
                // shopNo is passed as it is, so a null shop number gives a null extra, unlike the
                // parent row's click.
                it.putExtra("shopNo", shopNo);
                context.startActivity(it);
            }
        });
    }
}
