/*
 * Shows product rows with a price, a title and an image. It uses a context taken from each bound
 * item view instead of one passed in.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopListDataModel;
import com.lorvenor.chapifa.common.utils.OssImageLoader;
import com.shehuan.niv.NiceImageView;

public class ShopListDataRecyRightAdapter extends BaseQuickAdapter<ShopListDataModel.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, ShopListDataModel.DataBean.ListBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, ShopListDataModel.DataBean.ListBean bean) {

        // memberprice is joined as is, without PriceFormatter2, so it appears in whatever form its
        // string conversion gives.
        holder.setText(R.id.tv_price, "¥ " + bean.getMemberprice());

        holder.setText(R.id.tv_title, bean.getProductname());

        NiceImageView imgPIc = holder.getView(R.id.img);
        // The context is read here because no constructor argument supplies one.
        context = holder.itemView.getContext();
        OssImageLoader.load(context, imgPIc, "https://images.shop.example/", bean.getPicurl(), OssImageLoader.defaultPlaceholder);
    }

    protected ShopListDataRecyRightAdapter() {
        super(0);
    }
}
