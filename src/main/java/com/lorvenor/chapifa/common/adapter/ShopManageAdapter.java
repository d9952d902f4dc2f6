/*
 * Binds rows for a product management list, showing an image, a title, member and activity prices,
 * counts and action buttons. The type passed to the constructor is fixed for the adapter's life
 * and picks the button labels and visibility in bindItem. Five child views forward taps to the
 * caller's item-child click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopManageDataBean;
import com.lorvenor.chapifa.common.utils.OssImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;

public class ShopManageAdapter extends BaseQuickAdapter<ShopManageDataBean.ListBean, BaseViewHolder> {

    private Context context;
    /**
     * Only 1, 2, 5 and 6 change the buttons; any other value keeps the layout's own text and
     * visibility.
     */
    private int type;

    @Override
    protected void convert(BaseViewHolder helper, ShopManageDataBean.ListBean item) {
        bindItem(helper, item);
    }

    public ShopManageAdapter(int layoutResId, Context context, int type) {
        super(layoutResId, null);
        this.context = context;
        this.type = type;
    }

    protected void bindItem(BaseViewHolder holder, ShopManageDataBean.ListBean bean) {

        ImageView img = holder.getView(R.id.img);
        OssImageLoader.load(context, img, "https://images.shop.example/", bean.getPicurl(), OssImageLoader.defaultPlaceholder);

        holder.setText(R.id.tvTitle, bean.getProductname());
        holder.setText(R.id.tvPirce, "¥ " + PriceFormatter2.format(bean.getMemberprice()));
        holder.setText(R.id.tvactivityPirce, "¥ " + PriceFormatter2.format(bean.getActivityprice()));

        switch (type) {
            // Type 1 labels tv_4 to take the product down and labels share to share it.
            case 1:
                holder.setText(R.id.tv_4, "下架商品");
                holder.setText(R.id.share, "分享商品");
                break;
            // Type 2 labels tv_4 to put the product up and labels share to delete it.
            case 2:
                holder.setText(R.id.tv_4, "上架商品");
                holder.setText(R.id.share, "删除商品");
                break;
            case 5:
            case 6:
                // Types 5 and 6 hide tv_2 and tv_4 and show share as the delete button. Because
                // type never changes, rows recycled within this adapter never need these views
                // restored.
                holder.setGone(R.id.tv_2, false);
                holder.setGone(R.id.tv_4, false);
                holder.setGone(R.id.share,true);
                holder.setText(R.id.share,"删除商品");
                break;
        }
        // buycount 3 and commentscount 5 give "3人付款  5评价   ".
        holder.setText(R.id.tvNum, bean.getBuycount() + "人付款  " + bean.getCommentscount() + "评价   ");
        holder.addOnClickListener(R.id.tvcompile);
        holder.addOnClickListener(R.id.share);
        holder.addOnClickListener(R.id.tv_4);
        holder.addOnClickListener(R.id.tv_2);
        holder.addOnClickListener(R.id.lin_view);
    }

}
