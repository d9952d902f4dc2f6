/*
 * Binds the products of one shop within an order being submitted: name, attributes, unit price,
 * quantity and image. The caller passes the layout, the list and a context through the
 * constructor. That context is later used for image loading.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.OrderSubmitModle;
import com.lorvenor.chapifa.common.utils.OssImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;

import java.util.List;

public class ShopInnerAdapter extends BaseQuickAdapter<OrderSubmitModle.DataBean.ShopsBean.ProductListBean, BaseViewHolder> {

    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, OrderSubmitModle.DataBean.ShopsBean.ProductListBean item) {
        bindItem(helper, item);
    }

    public ShopInnerAdapter(int layoutResId, List<OrderSubmitModle.DataBean.ShopsBean.ProductListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    protected void bindItem(BaseViewHolder holder, OrderSubmitModle.DataBean.ShopsBean.ProductListBean bean) {

        holder.setText(R.id.tv_title, bean.getProduct_name());

        String guige = bean.getProduct_attr();
        // A null or empty attribute clears tv_guigr's text.
        // Otherwise every "、" is replaced with "_".
        if (!TextUtils.isEmpty(guige)) {
            guige = guige.replace("、", "_");
            holder.setText(R.id.tv_guigr, guige);
        } else {
            holder.setText(R.id.tv_guigr, "");
        }
        // shop_price is a string and must parse as a number. Double.parseDouble throws on null or
        // non-numeric text, which stops the bind.
        holder.setText(R.id.tvShopPricr, PriceFormatter2.format(Double.parseDouble(bean.getShop_price())));
        String shop_num = bean.getProduct_count();
        // A null or empty count shows as blank instead of the text "null".
        holder.setText(R.id.shop_num, TextUtils.isEmpty(shop_num) ? "" : shop_num);

        ImageView imgPic = holder.getView(R.id.img);
        // The image path is resolved against a fixed base URL, with the default placeholder shown
        // meanwhile.
        OssImageLoader.load(context, imgPic, "https://images.shop.example/", bean.getProduct_img(), OssImageLoader.defaultPlaceholder);
    }

}
