/*
 * Binds product rows with a title, a buyer count, a formatted price and an image. Taps on the ll
 * container reach the caller's item-child click listener rather than its item click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopListDataModel;
import com.lorvenor.chapifa.common.utils.OssImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.shehuan.niv.NiceImageView;

public class ShopListData_towAdapter extends BaseQuickAdapter<ShopListDataModel.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, ShopListDataModel.DataBean.ListBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, ShopListDataModel.DataBean.ListBean bean) {

        holder.setText(R.id.tv_title, bean.getProductname());
        // The buyer count is followed by " 人付款".
        holder.setText(R.id.amount, bean.getBuycount() + " 人付款");
        holder.setText(R.id.price, "¥ " + PriceFormatter2.format(bean.getMemberprice()));

        holder.addOnClickListener(R.id.ll);

        NiceImageView img = holder.getView(R.id.img);
        // The context is refreshed from the item view before each image load, since the
        // constructor receives none.
        context = holder.itemView.getContext();
        OssImageLoader.load(context, img, "https://images.shop.example/", bean.getPicurl(), OssImageLoader.defaultPlaceholder);
    }

    protected ShopListData_towAdapter() {
        super(0);
    }
}
