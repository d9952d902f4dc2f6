/*
 * Category list with one highlighted row. The row whose layout position equals selectedPosition
 * gets a light grey background and red text, and all others get white with grey text.
 * setSelectedPosition stores the index and redraws every row. Because an int field starts at 0,
 * the first row is highlighted before any selection is made. Taps on the name are reported to the
 * host.
 */
package com.lorvenor.chapifa.common.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.GetStorescategoryModel;

public class PopRecyShopAdapter extends
        BaseQuickAdapter<GetStorescategoryModel.DataBean, BaseViewHolder> {




    private int selectedPosition;

    @SuppressLint("ResourceType")
    @Override
    protected void convert(BaseViewHolder helper, GetStorescategoryModel.DataBean item) {
        bindCategory( helper,  item);
    }

    @SuppressLint("ResourceType")
    protected void bindCategory(final BaseViewHolder helper, GetStorescategoryModel.DataBean item) {
        helper.setText(R.id.tvName, item.getTitle());

        // The highlight follows position, not item, so if items are reordered the highlight stays
        // at the same index.
        if (helper.getLayoutPosition() == selectedPosition) {
            helper.setBackgroundColor(R.id.tvName, Color.parseColor("#f4f4f4"));
            helper.setTextColor(R.id.tvName, Color.parseColor("#f02b2b"));

        } else {
            helper.setBackgroundColor(R.id.tvName, Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.tvName, Color.parseColor("#656565"));
        }

        helper.addOnClickListener(R.id.tvName);


    }

    protected PopRecyShopAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * notifyDataSetChanged rebinds all rows so the old highlight is cleared. An index outside the
     * list highlights nothing.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }


}
