/*
 * Each YouXuanBean row shows two nested grids, both built with YouXuanAdapter. The top grid has 3
 * columns and shows topList with flag false. The bottom grid has 2 columns and shows bottomList
 * with flag true. Both grids get the one itemWidth that the constructor computes from the screen
 * width. Each bind creates new managers and adapters, and a tap opens ProductdetailsActivity with
 * the item's id, once a fast double click is filtered out.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.SelectionRecommendBean;
import com.lorvenor.chapifa.bean.YouXuanBean;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.List;

/**
 * 优选列表适配器
 */

public class OnSaleYouXuanAdapter extends BaseQuickAdapter<YouXuanBean, BaseViewHolder> {

    private final Context context;

    /**
     * A pixel width passed to both nested adapters. It is computed once, so every row and both
     * grids share it.
     */
    private final int itemWidth;

    public OnSaleYouXuanAdapter(Context context) {
        super(R.layout.item_onsale_youxuan, null);
        this.context = context;
        //(屏宽的五分之三-56dp)/3
        itemWidth = (com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(context) * 3 / 5 - com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 56)) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, YouXuanBean item) {
        bindItem(helper, item);
    }


    protected void bindItem(BaseViewHolder helper, YouXuanBean model) {
        List<SelectionRecommendBean.YouxuanBean> topList = model.getTopList();
        List<SelectionRecommendBean.YouxuanBean> bottomList = model.getBottomList();
        //上部分列表
        RecyclerView rv_top = helper.getView(R.id.rv_top);
        // Three columns, matching the third of the width that itemWidth is built from.
        rv_top.setLayoutManager(new GridLayoutManager(context, 3));
        rv_top.setHasFixedSize(true);
        // The last argument is false for the top grid and true for the bottom one.
        YouXuanAdapter adapterTop = new YouXuanAdapter(context, topList, itemWidth, false);
        rv_top.setAdapter(adapterTop);
        adapterTop.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Fast repeated taps are dropped, so a double tap opens one details screen.
                if (DoubleUtils.isFastDoubleClick()) return;
                // The callback's adapter is the nested one, so position indexes topList.
                SelectionRecommendBean.YouxuanBean item = (SelectionRecommendBean.YouxuanBean) adapter.getData().get(position);
                Intent intent = new Intent(context, ProductdetailsActivity.class);
                intent.putExtra("id", item.getId());
                context.startActivity(intent);
            }
        });
        //下部分列表
        RecyclerView rv_buttom = helper.getView(R.id.rv_buttom);
        // Two columns, but the cells still receive the same itemWidth as the top grid.
        rv_buttom.setLayoutManager(new GridLayoutManager(context, 2));
        rv_buttom.setHasFixedSize(true);
        YouXuanAdapter adapterBottom = new YouXuanAdapter(context, bottomList, itemWidth, true);
        rv_buttom.setAdapter(adapterBottom);
        adapterBottom.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (DoubleUtils.isFastDoubleClick()) return;
                // This position indexes bottomList.
                SelectionRecommendBean.YouxuanBean item = (SelectionRecommendBean.YouxuanBean) adapter.getData().get(position);
                Intent intent = new Intent(context, ProductdetailsActivity.class);
                intent.putExtra("id", item.getId());
                context.startActivity(intent);
            }
        });
    }
}
