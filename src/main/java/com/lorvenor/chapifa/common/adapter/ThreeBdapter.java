/*
 * Lists the second-level categories under one first-level entry of the category model, with single
 * selection: the row at selectedPosition is red and every other row is dark grey. Taps on the name
 * are forwarded through the child click callback.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.GetcategorylistModel;

import java.util.List;

public class ThreeBdapter extends BaseQuickAdapter<GetcategorylistModel.DataBean.ListBeanXX.ListBeanX, BaseViewHolder> {

    private Context context;


    private int selectedPosition = -1; // 记录选中的位置

    public ThreeBdapter(int layoutResId, List<GetcategorylistModel.DataBean.ListBeanXX.ListBeanX> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetcategorylistModel.DataBean.ListBeanXX.ListBeanX item) {
        bindItem(helper, item);
    }

    // 设置选中位置的方法
    public void setSelectedPosition(int position) {
        // Storing the new index and redrawing every row is what removes the old highlight. No row
        // keeps a selected flag of its own.
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    protected void bindItem(BaseViewHolder helper, GetcategorylistModel.DataBean.ListBeanXX.ListBeanX item) {

        helper.setText(R.id.tvName, item.getColTitle());
        // With the initial -1 no position matches, so every row starts grey until a position is
        // chosen.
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
