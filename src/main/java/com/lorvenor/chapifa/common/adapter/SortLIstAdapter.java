/*
 * Lists a shop's categories, each as a title above a two-column grid of its sub-categories, which
 * SortLIstItemAdapter renders. Tapping a category's lin_view opens ShopSearchResultActivity with
 * that category's colId and the shop number; sub-category taps do the same with their own ids.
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
import com.lorvenor.chapifa.bean.SorShopFLListModel;
import com.lorvenor.chapifa.home.ShopSearchResultActivity;

import java.util.List;

public class SortLIstAdapter extends BaseQuickAdapter<SorShopFLListModel.DataBean.ListBeanX, BaseViewHolder> {

    private Context context;

    /**
     * Passed into every child adapter and search intent.
     */
    private String shopNo;


    @Override
    protected void convert(BaseViewHolder helper, SorShopFLListModel.DataBean.ListBeanX item) {
        bindCategory(helper, item);
    }

    public SortLIstAdapter(int layoutResId, Context context, String shopNo) {
        super(layoutResId, null);
        this.context = context;
        this.shopNo = shopNo;
    }

    protected void bindCategory(BaseViewHolder holder, SorShopFLListModel.DataBean.ListBeanX category) {
        holder.setText(R.id.name, category.getColTitle());

        RecyclerView recycler = holder.getView(R.id.mRecyclerView);
        // A new grid and child adapter are built on each bind. Nested scrolling is turned off so
        // the grid moves with the outer list instead of scrolling on its own.
        recycler.setLayoutManager(new GridLayoutManager(context, 2));
        recycler.setNestedScrollingEnabled(false);

        List<SorShopFLListModel.DataBean.ListBeanX.ListBean> childen = category.getList();
        SortLIstItemAdapter adapter = new SortLIstItemAdapter(R.layout.layout_sort_recy_item_view, childen, context, shopNo);
        recycler.setAdapter(adapter);
        holder.getView(R.id.lin_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent it;
                it = new Intent(context, ShopSearchResultActivity.class);
                it.putExtra("cid", category.getColId());
                // Concatenating with an empty string turns a null shopNo into the text "null"
                // instead of a null extra.
                it.putExtra("shopNo", "" + shopNo);
                context.startActivity(it);
            }
        });
    }
}
