/*
 * Fills the left column of the three-level category screen with first-level names. The row at
 * selectedPosition gets red_yiba text, the rest get black, and the divider under the last row is
 * hidden. The starting selection comes from the constructor. setSelectedPosition only stores a new
 * value, so the caller must refresh rows afterwards for the colour to change.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.GetcategorylistModel;

import java.util.List;

/**
 * 三级分类左边加载的等级分类
 */

public class ThreeLeftAdapter  extends BaseQuickAdapter<GetcategorylistModel.DataBean.ListBeanXX, BaseViewHolder> {

    private Context context;
    private int selectedPosition = 0;

    public ThreeLeftAdapter(int layoutResId, List<GetcategorylistModel.DataBean.ListBeanXX> data, int selectedPosition, Context context) {
        super(layoutResId, data);
        this.selectedPosition = selectedPosition;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetcategorylistModel.DataBean.ListBeanXX item) {
        bindItem(helper, item);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    protected void bindItem(BaseViewHolder helper, GetcategorylistModel.DataBean.ListBeanXX item) {
        helper.setText(R.id.item_name, item.getColTitle());
        // The selection is matched on layout position, while the divider check below uses adapter
        // position.
        if (helper.getLayoutPosition() == selectedPosition) {
            helper.setTextColor(R.id.item_name, context.getResources().getColor(R.color.red_yiba));
        } else {
            helper.setTextColor(R.id.item_name, context.getResources().getColor(R.color.black));
        }
        // With 4 items only position 3 hides the divider. Every other row sets it visible again,
        // which undoes GONE left on a recycled row.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setGone(R.id.view, true);
        } else {
            helper.setGone(R.id.view, false);
        }
        // Registers the name view for the adapter's child click callback.
        helper.addOnClickListener(R.id.item_name);
    }
}
