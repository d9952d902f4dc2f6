/*
 * Fills the shop-recommendation strip on the product page. Each card gets a width passed in by the
 * caller, and its picture is made square at that same width. Every row goes through bindItem,
 * which sets the picture, the title and one of two prices.
 */
package com.lorvenor.chapifa.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ProductDetailBean;
import com.lorvenor.chapifa.common.utils.OssImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class ProductTuiJianAdapter extends BaseQuickAdapter<ProductDetailBean.ShopRecommendListBean, BaseViewHolder> {
    private Context context;
    /**
     * Card width in pixels, supplied by the caller and applied to every row.
     */
    private int itemWidth ;
    public ProductTuiJianAdapter(int layoutResId, List<ProductDetailBean.ShopRecommendListBean> data, Context context,int itemWidth) {
        super(layoutResId, data);
        this.itemWidth = itemWidth;
        this.context = context;
    }


    @SuppressLint("ResourceType")
    @Override
    protected void convert(BaseViewHolder helper, ProductDetailBean.ShopRecommendListBean item) {
        bindItem(helper, item);
    }

    @SuppressLint("ResourceType")
    protected void bindItem(BaseViewHolder holder, ProductDetailBean.ShopRecommendListBean item) {

        View lin = holder.getView(R.id.lin);
        // The cast assumes the card view and the picture both sit inside a LinearLayout. Any other
        // parent type would throw ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lin.getLayoutParams();
        params.width = itemWidth;
        lin.setLayoutParams(params);

        NiceImageView img = holder.getView(R.id.img);
        LinearLayout.LayoutParams pp = (LinearLayout.LayoutParams) img.getLayoutParams();
        // Width and height both take itemWidth, so the picture is square and exactly as wide as
        // the card.
        pp.width = pp.height = itemWidth;
        img.setLayoutParams(pp);
        OssImageLoader.load(context, img, "https://img.cdn.example/", item.getPicurl(),
                OssImageLoader.MODE_CENTER_CROP);
        holder.setText(R.id.tvTitle, item.getProductname());
        String isspecialoffer = item.getIsspecialoffer();
        // Only the exact string "1" selects the activity price. Null, empty or any other flag
        // value shows the member price.
        if ("1".equals(isspecialoffer)) {
            holder.setText(R.id.tvPrice, "" + PriceFormatter2.format( item.getActivityprice()));

        } else {
            holder.setText(R.id.tvPrice, "" +PriceFormatter2.format( item.getMemberprice() ));

        }

    }
}
