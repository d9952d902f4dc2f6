/*
 * Binds category items as tappable titles and highlights at most one of them. The caller stores
 * the chosen row with setSelectedPosition, which redraws every row. Each bind compares the row's
 * adapter position with the stored value to pick the title color. Taps on the title reach the
 * caller's item-child click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopDataModel;

import java.util.List;

public class ShopFenleiBAdapter extends BaseQuickAdapter<ShopDataModel.DataBean.ListBeanX.ListBean, BaseViewHolder> {

    private Context context;
    /**
     * -1 matches no row, so nothing is highlighted until a position is set.
     */
    private int selectedPosition = -1;

    @Override
    protected void convert(BaseViewHolder helper, ShopDataModel.DataBean.ListBeanX.ListBean item) {
        bindItem(helper, item);
    }

    public ShopFenleiBAdapter(int layoutResId, List<ShopDataModel.DataBean.ListBeanX.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full refresh rebinds the old and new selected rows together, so the previous highlight
        // is cleared in the same pass.
        notifyDataSetChanged();
    }

    protected void bindItem(BaseViewHolder holder, ShopDataModel.DataBean.ListBeanX.ListBean item) {

        holder.setText(R.id.tvName, item.getColTitle());

        // The row's current adapter position is compared with selectedPosition. A match gets
        // #f02b2b; every other row gets #333333.
        int position = holder.getAdapterPosition();
        if (selectedPosition == position) {
            holder.setTextColor(R.id.tvName, Color.parseColor("#f02b2b"));
        } else {
            holder.setTextColor(R.id.tvName, Color.parseColor("#333333"));
        }

        holder.addOnClickListener(R.id.tvName);
    }
}
