/*
 * Shows the first-level entries of the two-level category model as names. The entry at
 * selectedPosition is red and the others are dark grey. Taps on the name are forwarded through the
 * child click callback, and setSelectedPosition both stores the index and redraws all rows.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.TwoGetcategorylistModel;

import java.util.List;

public class TowAAdapter  extends BaseQuickAdapter<TwoGetcategorylistModel.DataBean.ListBeanX, BaseViewHolder> {


    private Context context;


    private int selectedPosition = -1; // 记录选中的位置

    public TowAAdapter(int layoutResId, List<TwoGetcategorylistModel.DataBean.ListBeanX> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TwoGetcategorylistModel.DataBean.ListBeanX item) {
        bindItem(helper, item);
    }

    // 设置选中位置的方法
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    protected void bindItem(BaseViewHolder helper, TwoGetcategorylistModel.DataBean.ListBeanX item) {

        helper.setText(R.id.tvName, item.getColTitle());
        // The position is read at bind time, so after notifyDataSetChanged each row compares
        // itself against the current selection.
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
