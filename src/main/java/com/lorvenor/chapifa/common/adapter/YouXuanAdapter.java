/*
 * Sizes each cell's goods image from a width supplied by the caller. Cells in the bottom grid are
 * square; other cells are a third taller than they are wide.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.SelectionRecommendBean;

import java.util.List;

/**
 * Cells of the preferred-products grids, each as wide as the grid gives it; the bottom grid's cells
 * are square.
 */
public class YouXuanAdapter extends BaseQuickAdapter<SelectionRecommendBean.YouxuanBean, BaseViewHolder> {
    /**
     * The width in pixels, as computed by the caller; it is applied without change.
     */
    private final int itemWidth;
    private final boolean bottom;

    public YouXuanAdapter(Context context, List<SelectionRecommendBean.YouxuanBean> data, int itemWidth, boolean bottom) {
        super(R.layout.item_you_xuan, data);
        this.itemWidth = itemWidth;
        this.bottom = bottom;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectionRecommendBean.YouxuanBean item) {
        ViewGroup.LayoutParams params = helper.getView(R.id.iv_goods).getLayoutParams();
        params.width = itemWidth;
        // Multiplying before dividing keeps integer precision: a width of 300 gives a height of
        // 400, and a width of 301 gives 1204 / 3 = 401.
        params.height = bottom ? itemWidth : itemWidth * 4 / 3;
    }
}
