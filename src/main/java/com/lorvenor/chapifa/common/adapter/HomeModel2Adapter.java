/*
 * Binds each home section (HomeModel.PifaBean) as a row with a title, a subtitle and an inner
 * two-column grid. The grid's cells come from a new HomeItemModelAdapter built from the section's
 * list. A tap on a cell opens that cell's url through PriceFormatter2.openLink, using the
 * adapter's context as the Activity.
 */
package com.lorvenor.chapifa.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;

import java.util.List;

public class HomeModel2Adapter extends BaseQuickAdapter {

    private final Context context;

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Items must be HomeModel.PifaBean, or the cast throws ClassCastException.
        bindItem(holder, (HomeModel.PifaBean) item);
    }

    public HomeModel2Adapter(Context context) {
        super(R.layout.item_home_model_2, null);
        this.context = context;
    }

    protected void bindItem(BaseViewHolder holder, HomeModel.PifaBean pifaBean) {
        // Null or empty title and biaoqian show as blank text rather than leaving a recycled row's
        // old text.
        holder.setText(R.id.tv_title, TextUtils.isEmpty(pifaBean.getTitle()) ? "" : pifaBean.getTitle())
                .setText(R.id.tv_subtitle, TextUtils.isEmpty(pifaBean.getBiaoqian()) ? "" : pifaBean.getBiaoqian());
        List<HomeModel.PifaBean.ListBeanX> listBeanXArrayList = pifaBean.getList();
        RecyclerView rvModel = holder.getView(R.id.rv_item_model);
        // A new two-span layout manager is made on every bind, so a recycled row never keeps the
        // span lookup from the section it showed before.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        rvModel.setLayoutManager(layoutManager);
        // With three items or fewer, the first cell spans both columns: for three items, item 0
        // fills the first row and items 1 and 2 share the second. With four or more, every cell
        // takes one column.
        if (listBeanXArrayList.size() <= 3) {
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position<1){  //第一个条目占满整行
                        return 2;
                    }
                    return 1; //其余条目各占一列
                }
            });
        }
        rvModel.setHasFixedSize(true);
        // A fresh inner adapter is created per bind, holding this section's list as its data.
        final HomeItemModelAdapter homeItemModelAdapter = new HomeItemModelAdapter(context, listBeanXArrayList);
        rvModel.setAdapter(homeItemModelAdapter);
        homeItemModelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the inner adapter's own data at the tapped position, not
                // from the outer section.
                HomeModel.PifaBean.ListBeanX listBeanX = (HomeModel.PifaBean.ListBeanX) homeItemModelAdapter.getData().get(position);
                String url = listBeanX.getUrl();
                // The context must be an Activity, or this cast throws ClassCastException when a
                // cell is tapped.
                PriceFormatter2.openLink((Activity) context, url);
            }
        });
    }
}
