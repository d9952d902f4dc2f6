/*
 * Binds the home page activity entries into item_discover_item rows, each with a tag, picture,
 * title, member price, sales count and a struck-through market price. bindItem fills each row.
 * onViewRecycled forwards to recycleImage, which runs the base recycling and then clears any Glide
 * request on the product picture, so a reused row does not flash the previous image. Item ids are
 * simply list positions.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * 首页的一些活动列表的列表布局
 */

public class DiscoverAdapter extends BaseQuickAdapter<HomeActivitisListBean.ListBean, BaseViewHolder> {
    private Context context;

    /**
     * The given context is kept for dp conversion, image loading and Glide clearing; the list
     * starts with no data.
     */
    public DiscoverAdapter(Context context) {
        super(R.layout.item_discover_item, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeActivitisListBean.ListBean item) {
        bindItem(helper, item);
    }

    /**
     * 解决复用问题 viewHolder复用问题  引起效果
     */
    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        // Recycling work lives in recycleImage, which also calls the base implementation.
        final BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        recycleImage(baseViewHolder);
    }

    protected void bindItem(BaseViewHolder holder, HomeActivitisListBean.ListBean item) {
        QMUILinearLayout ly_item_parent = (QMUILinearLayout) holder.getView(R.id.ly_item_parent);
        ly_item_parent.setRadius(QMUIDisplayHelper.dp2px(context, 10));
        // Only the first data row, with its layout position minus the header count equal to 0,
        // shows bg_view; every other row hides it.
        if (holder.getLayoutPosition() - getHeaderLayoutCount() == 0) {
            holder.setGone(R.id.bg_view, true);
        } else {
            holder.setGone(R.id.bg_view, false);
        }
        // A null or empty tag shows as an empty label.
        holder.setText(R.id.btn_tag,TextUtils.isEmpty(item.getBiaoqian())?"":item.getBiaoqian());
        String url = item.getPicurl();
        // An empty picurl passes an empty string to ImageLoader; otherwise
        // ImageConfig.IMAGE_SUFFIX is appended before the URL is resolved.
        ImageLoader.load(context, TextUtils.isEmpty(url) ? "" : ImageUrlUtils.getImageUrl(url + ImageConfig.IMAGE_SUFFIX), (ImageView) holder.getView(R.id.iv_goodes));
        holder.setText(R.id.tvTitle, item.getProductname());
        double memberPrice = item.getMemberprice();
        // The member price is formatted by PriceFormatter2 first, and its string is then formatted
        // again by PriceFormatter.
        holder.setText(R.id.tvPrice, PriceFormatter.format("" + PriceFormatter2.format(memberPrice)));
        holder.setText(R.id.tv_sale_count, "已售：" + item.getBuycount() + "件");

        TextView activityView = holder.getView(R.id.activityPrice);
        // The market price is shown only when the member price is at most 1000; for example, 1200
        // hides it and 1000 shows it.
        if (memberPrice > 1000) {
            activityView.setVisibility(View.GONE);
        } else {
            activityView.setVisibility(View.VISIBLE);
            holder.setText(R.id.activityPrice, "¥ " + PriceFormatter2.format(item.getMarketprice()));
            activityView.getPaint().setAntiAlias(true);
            // setFlags replaces the paint flags with strike-through plus anti-aliasing, so the
            // line through the old price stays smooth.
            activityView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

    }

    /**
     * 回收不需要的Item
     *
     * @param viewHolder ViewHolder
     */
    public void recycleImage(BaseViewHolder viewHolder) {
        // The base recycling runs here because onViewRecycled above does not call super itself.
        super.onViewRecycled(viewHolder);
        ImageView imageView = viewHolder.getView(R.id.iv_goodes);
        //判断是否需要清空图片
        if (imageView != null) {
            Glide.with(context).clear(imageView);
        }
    }

    /**
     * 以位置作为条目id
     */
    @Override
    public long getItemId(int position) {
        // Each id equals its position, so the id follows the slot in the list rather than the item
        // that fills it.
        return position;
    }
}
