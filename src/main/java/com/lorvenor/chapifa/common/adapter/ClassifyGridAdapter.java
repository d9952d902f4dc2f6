/*
 * Displays pages of home categories, where each item is an entire list of categories laid out in
 * its own five-column grid. Every bind builds a fresh ClassifyAdapter over that list and attaches
 * it to the row's nested RecyclerView.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HomeModel;

import java.util.List;

public class ClassifyGridAdapter extends BaseQuickAdapter<List<HomeModel.CategoryBean>, BaseViewHolder> {
    private Context context;

    @Override
    protected void convert(BaseViewHolder holder, List<HomeModel.CategoryBean> data) {
        bindCategories(holder, data);
    }

    protected void bindCategories(BaseViewHolder holder, List<HomeModel.CategoryBean> data) {
        RecyclerView item_recycleview = (RecyclerView) holder.getView(R.id.item_recycleview);
        // Fixed size tells RecyclerView that changes to its adapter's contents do not change its
        // own dimensions.
        item_recycleview.setHasFixedSize(true);
        item_recycleview.setLayoutManager(new GridLayoutManager(context,5));
        ClassifyAdapter classifyAdapter = new ClassifyAdapter();
        classifyAdapter.setNewData(data);
        item_recycleview.setAdapter(classifyAdapter);
    }

    protected ClassifyGridAdapter() {
        // Layout resource id 0 is passed to the base adapter.
        super(0);
    }
}
