/*
 * Each SelectionBean row hosts two nested lists. A vertical list shows verticalList through
 * OnSaleAdapter, and a horizontal strip shows horizontalList through HorizontalOnSaleGridAdapter.
 * Every bind creates new layout managers, adapters and view pools, so nothing carries over from
 * the row the holder showed before. A tap in either list, once a fast double click is filtered
 * out, opens ProductdetailsActivity with the tapped item's id under the key "id".
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.bean.SelectionBean;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.List;

/**
 * 精选列表适配器
 */

public class OnSaleSelectionAdapter extends BaseQuickAdapter<SelectionBean, BaseViewHolder> {


    private Context context;

    public OnSaleSelectionAdapter(Context context) {
        super(R.layout.item_onsale_selection, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectionBean item) {
        bindItem(helper, item);
    }


    protected void bindItem(BaseViewHolder helper, SelectionBean model) {
        List<HomeActivitisListBean.ListBean> verticalList = model.getVerticalList();
        List<HomeActivitisListBean.ListBean> horizontalList = model.getHorizontalList();
        //竖列列表
        RecyclerView rv_vertical = helper.getView(R.id.rv_vertical);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Prefetches up to 5 rows when the nested list sits inside the outer scrolling list. The
        // horizontal list uses 4.
        linearLayoutManager.setInitialPrefetchItemCount(5);
        // Keeps up to 200 off-screen item views bound in this nested list instead of returning
        // them to the pool.
        rv_vertical.setItemViewCacheSize(200);
        rv_vertical.setLayoutManager(linearLayoutManager);
        rv_vertical.setHasFixedSize(true);
        // Nested scrolling is off, so drags scroll the outer list and this list shows at its full
        // height.
        rv_vertical.setNestedScrollingEnabled(false);
        rv_vertical.setItemViewCacheSize(200);
        // A new pool per bind means the nested lists never share item views with each other or
        // with other rows.
        rv_vertical.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        OnSaleAdapter adapter = new OnSaleAdapter(context, verticalList);
        rv_vertical.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps within the double-click window are ignored, so one tap opens one
                // details screen.
                if (DoubleUtils.isFastDoubleClick()) return;
                // The adapter passed to the callback is the nested one, so position indexes its
                // own data, verticalList here.
                HomeActivitisListBean.ListBean item = (HomeActivitisListBean.ListBean) adapter.getData().get(position);
                Intent intent = new Intent(context, ProductdetailsActivity.class);
                intent.putExtra("id", item.getId());
                context.startActivity(intent);
            }
        });
        //横列列表
        RecyclerView rv_horizontal = helper.getView(R.id.rv_horizontal);
        // The horizontal layout is left-to-right, not reversed.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager2.setInitialPrefetchItemCount(4);
        rv_horizontal.setLayoutManager(linearLayoutManager2);
        rv_horizontal.setHasFixedSize(true);
        rv_horizontal.setNestedScrollingEnabled(false);
        rv_horizontal.setItemViewCacheSize(200);
        rv_horizontal.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        HorizontalOnSaleGridAdapter clipbrandAdapter = new HorizontalOnSaleGridAdapter(this.context, horizontalList);
        rv_horizontal.setAdapter(clipbrandAdapter);
        clipbrandAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (DoubleUtils.isFastDoubleClick()) return;
                // This position indexes horizontalList.
                HomeActivitisListBean.ListBean item = (HomeActivitisListBean.ListBean) adapter.getData().get(position);
                Intent intent = new Intent(context, ProductdetailsActivity.class);
                intent.putExtra("id", item.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Item ids are positions.
        return position;
    }
}
