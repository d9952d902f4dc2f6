/*
 * Binds each home section (HomeModel.PifaBean) as a row with a title, a subtitle and a horizontal
 * strip of cells. The cells come from a new HomeItem2ModelAdapter built from the section's list.
 * The row at position 0 gets a red title, and other rows get back their title's original colours.
 * A tap on a cell opens that cell's url through PriceFormatter2.openLink.
 */
package com.lorvenor.chapifa.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;

import java.util.List;

public class HomeModel3Adapter extends BaseQuickAdapter {

    private final Context context;

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Items must be HomeModel.PifaBean, or the cast throws ClassCastException.
        bindItem(holder, (HomeModel.PifaBean) item);
    }

    public HomeModel3Adapter(Context context) {
        super(R.layout.item_home_model_3, null);
        this.context = context;
    }

    protected void bindItem(BaseViewHolder holder, HomeModel.PifaBean pifaBean) {
        holder.setText(R.id.tv_title, TextUtils.isEmpty(pifaBean.getTitle()) ? "" : pifaBean.getTitle())
                .setText(R.id.tv_subtitle, TextUtils.isEmpty(pifaBean.getBiaoqian()) ? "" : pifaBean.getBiaoqian());
        //标题颜色
        TextView tvTitle = holder.getView(R.id.tv_title);
        // On a view's first bind, its original title colours are saved in a tag keyed by
        // R.id.tv_title. Later binds of the same view reuse them.
        if (tvTitle.getTag(R.id.tv_title) == null) {
            tvTitle.setTag(R.id.tv_title, tvTitle.getTextColors());
        }
        // The else branch restores the saved colours. Without it, a view first bound at position 0
        // and recycled to a later row would keep the red title.
        if (holder.getLayoutPosition() == 0) {
            holder.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.AppRed));
        } else {
            tvTitle.setTextColor((ColorStateList) tvTitle.getTag(R.id.tv_title));
        }
        List<HomeModel.PifaBean.ListBeanX> listBeanXArrayList = pifaBean.getList();
        RecyclerView rvModel = holder.getView(R.id.rv_item_model);
        // A new horizontal, non-reversed layout manager and adapter are set on every bind,
        // replacing whatever the recycled row held.
        rvModel.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvModel.setHasFixedSize(true);
        final HomeItem2ModelAdapter homeItem2ModelAdapter = new HomeItem2ModelAdapter(context, listBeanXArrayList);
        rvModel.setAdapter(homeItem2ModelAdapter);
        homeItem2ModelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the inner adapter's data at the tapped position.
                HomeModel.PifaBean.ListBeanX listBeanX = (HomeModel.PifaBean.ListBeanX) homeItem2ModelAdapter.getData().get(position);
                String url = listBeanX.getUrl();
                // The context must be an Activity, or this cast throws ClassCastException when a
                // cell is tapped.
                PriceFormatter2.openLink((Activity) context, url);
            }
        });
    }


}
