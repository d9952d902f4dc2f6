/*
 * Lists first-level categories of the three-level category model as text rows, painting the row at
 * selectedPosition red and the rest dark grey. The host changes the selection through
 * setSelectedPosition, which redraws every row. Taps on the name view reach the host through the
 * adapter's child click callback.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.GetcategorylistModel;

import java.util.List;

/**
 * 三级分类中的一级分类的
 */

public class ThreeAdapter extends BaseQuickAdapter<GetcategorylistModel.DataBean.ListBeanXX, BaseViewHolder> {

    private Context context;

    private int selectedPosition = -1; // 记录选中的位置

    public ThreeAdapter(int layoutResId, List<GetcategorylistModel.DataBean.ListBeanXX> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetcategorylistModel.DataBean.ListBeanXX item) {
        bindItem(helper, item);
    }

    // 设置选中位置的方法
    public void setSelectedPosition(int position) {
        // Every row is redrawn because both the new and the old selected row must change colour.
        // Passing -1 clears the highlight.
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    protected void bindItem(BaseViewHolder helper, GetcategorylistModel.DataBean.ListBeanXX item) {
        helper.setText(R.id.tvName, item.getColTitle());
        // selectedPosition is compared with this adapter's own position, so callers must pass an
        // index in the same numbering.
        int position = helper.getAdapterPosition(); // 获取当前项位置
        if (selectedPosition == position) {
            // 选中样式
            helper.setTextColor(R.id.tvName, Color.parseColor("#f02b2b"));
        } else {
            // 默认样式
            helper.setTextColor(R.id.tvName, Color.parseColor("#333333"));
        }
        // 添加点击监听
        helper.addOnClickListener(R.id.tvName);
    }

}
