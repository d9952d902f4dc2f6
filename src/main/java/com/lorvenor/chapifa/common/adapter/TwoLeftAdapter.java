/*
 * Fills the left column of the two-level category screen with first-level names. The row at
 * selectedPosition gets red_yiba text on the AppBg colour, the others get black on white, and the
 * last row hides its divider. updateSelection moves the highlight by redrawing only the new and
 * old rows, so the caller must pass the index that was highlighted before.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.TwoGetcategorylistModel;

import java.util.List;

/**
 * 二级分类左边加载的等级分类
 */
public class TwoLeftAdapter  extends BaseQuickAdapter<TwoGetcategorylistModel.DataBean.ListBeanX, BaseViewHolder> {

    private Context context;
   private int selectedPosition = 0;
   private int previousPosition = 0;

    public TwoLeftAdapter(int layoutResId, List<TwoGetcategorylistModel.DataBean.ListBeanX> data, int selectedPosition, Context context) {
        super(layoutResId, data);
        this.selectedPosition = selectedPosition;
        this.selectedPosition = selectedPosition;
        this.context = context;

    }

    // 局部刷新选中项
    public void updateSelection(int newPos, int prevPos) {
        // bindItem reads only selectedPosition. If newPos equals prevPos, the same row is just
        // redrawn twice.
        this.selectedPosition = newPos;
        this.previousPosition = prevPos;
        // 仅刷新变化项，避免全局刷新
        notifyItemChanged(newPos);
        // If prevPos is wrong, the old row stays highlighted, because no other row is refreshed.
        notifyItemChanged(prevPos);
    }

    @Override
    protected void convert(BaseViewHolder helper, TwoGetcategorylistModel.DataBean.ListBeanX item) {
        bindItem(helper, item);
    }


    protected void bindItem(BaseViewHolder helper, TwoGetcategorylistModel.DataBean.ListBeanX item) {

        helper.setText(R.id.item_name, item.getColTitle());
        // Matched on layout position. Both the text and background colours are set in each branch,
        // so recycled rows never keep the other state.
        if (helper.getLayoutPosition() == selectedPosition) {
            helper.setTextColor(R.id.item_name, context.getResources().getColor(R.color.red_yiba));
            helper.setBackgroundColor(R.id.item_name,context.getResources().getColor(R.color.AppBg));
        } else {
            helper.setTextColor(R.id.item_name, context.getResources().getColor(R.color.black));
            helper.setBackgroundColor(R.id.item_name,context.getResources().getColor(R.color.white));
        }
        // With 5 items only position 4 hides the divider, and every other row shows it again.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setGone(R.id.view, true);
        } else {
            helper.setGone(R.id.view, false);
        }
        // Taps on the name reach the host through the adapter's child click callback.
        helper.addOnClickListener(R.id.item_name);
    }


}
