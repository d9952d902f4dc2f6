/*
 * Shows the second-level entries nested under one first-level entry of the two-level category
 * model as names, with a single red selection and dark grey for the rest. Taps on the name reach
 * the host through the child click callback.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.TwoGetcategorylistModel;

import java.util.List;

public class TowBAdapter extends BaseQuickAdapter<TwoGetcategorylistModel.DataBean.ListBeanX.ListBean, BaseViewHolder> {

    private Context context;


    private int selectedPosition = -1; // 记录选中的位置

    public TowBAdapter(int layoutResId, List<TwoGetcategorylistModel.DataBean.ListBeanX.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TwoGetcategorylistModel.DataBean.ListBeanX.ListBean item) {
        bindItem(helper, item);
    }

    // 设置选中位置的方法
    public void setSelectedPosition(int position) {
        // Storing the index and then redrawing every row is the only way the highlight moves.
        // Passing -1 returns all rows to grey.
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    protected void bindItem(BaseViewHolder helper, TwoGetcategorylistModel.DataBean.ListBeanX.ListBean item) {

        helper.setText(R.id.tvName, item.getColTitle());
        // Only the row whose adapter position equals selectedPosition gets the red colour, so at
        // most one row is highlighted.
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
