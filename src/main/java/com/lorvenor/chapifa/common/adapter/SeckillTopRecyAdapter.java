/*
 * Binds seckill time slots into a tab strip in which one position is highlighted. The width given
 * at construction is applied to each tab through a posted runnable. setSelectedPosition stores the
 * highlighted index and rebinds all rows, so the old and new tabs swap styles in one pass. Each
 * tab shows its begin time formatted as MM-dd and a status label decided by the item's own datenow
 * field, not by the device clock.
 */
package com.lorvenor.chapifa.common.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.SeckillDataModel;
import com.lorvenor.chapifa.common.utils.DateUtils2;

public class SeckillTopRecyAdapter extends BaseQuickAdapter<SeckillDataModel.DataBean, BaseViewHolder> {
    private int itemWidth;
    /**
     * Defaults to 0, so the first tab is highlighted until setSelectedPosition changes it.
     */
    private int selectedPosition;

    @Override
    protected void convert(BaseViewHolder holder, SeckillDataModel.DataBean bean) {
        View lin = holder.getView(R.id.lin);
        //动态设置宽度
        lin.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = lin.getLayoutParams();
                layoutParams.width = itemWidth;
                lin.setLayoutParams(layoutParams);
            }
        });

        // The adapter position is compared with the stored index: the selected tab gets white text
        // at 16sp/12sp, and the others get pink text at 14sp/10sp.
        int position = holder.getAdapterPosition();
        if (position == selectedPosition) {
            holder.setTextColor(R.id.tvTime, Color.parseColor("#ffffff"));
            holder.setTextColor(R.id.tvTetx, Color.parseColor("#ffffff"));
            ((TextView) holder.getView(R.id.tvTime)).setTextSize(TypedValue.COMPLEX_UNIT_SP,16f);
            ((TextView) holder.getView(R.id.tvTetx)).setTextSize(TypedValue.COMPLEX_UNIT_SP,12f);
        } else {
            holder.setTextColor(R.id.tvTime, Color.parseColor("#ffbebe"));
            holder.setTextColor(R.id.tvTetx, Color.parseColor("#ffbebe"));
            ((TextView) holder.getView(R.id.tvTime)).setTextSize(TypedValue.COMPLEX_UNIT_SP,14f);
            ((TextView) holder.getView(R.id.tvTetx)).setTextSize(TypedValue.COMPLEX_UNIT_SP,10f);
        }

        // Each field must be a decimal string; parseLong throws NumberFormatException on null or
        // non-numeric text.
        Long datenow = Long.parseLong(bean.getDatenow());
        Long begintime = Long.parseLong(bean.getBegintime());
        Long endtime = Long.parseLong(bean.getEndtime());
        // Only the start is compared with datenow; e.g. begintime 1000 and datenow 2000 give
        // "抢购中", while equal values give "即将开始".
        if (begintime < datenow) {
            holder.setText(R.id.tvTetx, "抢购中");
        } else {
            holder.setText(R.id.tvTetx, "即将开始");
        }
        holder.setText(R.id.tvTime, DateUtils2.formatTime(begintime, "MM-dd "));
        holder.addOnClickListener(R.id.lin);
    }

    protected SeckillTopRecyAdapter(int layoutResId, int itemWidth) {
        super(layoutResId);
        this.itemWidth = itemWidth;
    }

    /**
     * Stores the index and rebinds every row, so the previous tab loses its highlight in the same
     * pass.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
