/*
 * Shows category titles and highlights the one at selectedPosition in red, with the rest in dark
 * grey. The owner picks a title through the tvName child click, then calls setSelectedPosition.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopDataModel;

import java.util.List;

public class ShopFenleiAAdapter extends BaseQuickAdapter<ShopDataModel.DataBean.ListBeanX, BaseViewHolder> {

    private Context context;
    /**
     * -1 matches no adapter position, so no title is highlighted until a selection is set.
     */
    private int selectedPosition = -1;

    @Override
    protected void convert(BaseViewHolder helper, ShopDataModel.DataBean.ListBeanX item) {
        bindCategory(helper, item);
    }

    public ShopFenleiAAdapter(int layoutResId, List<ShopDataModel.DataBean.ListBeanX> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row so the old highlight is cleared along with the new one being applied.
        notifyDataSetChanged();//选中了通知更新
    }

    protected void bindCategory(BaseViewHolder helper, ShopDataModel.DataBean.ListBeanX item) {
        helper.setText(R.id.tvName, item.getColTitle());
        // Compared against the adapter position, so selectedPosition must use the same indexing as
        // the adapter.
        final int pos = helper.getAdapterPosition();
        if (selectedPosition == pos) {
            helper.setTextColor(R.id.tvName, Color.parseColor("#f02b2b"));
        } else {
            helper.setTextColor(R.id.tvName, Color.parseColor("#333333"));
        }
        helper.addOnClickListener(R.id.tvName);
    }
}
