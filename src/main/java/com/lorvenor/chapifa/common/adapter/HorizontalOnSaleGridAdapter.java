/*
 * Binds horizontally scrolled sale product cards. Each bind styles the card's corners and shadow
 * and the red price background, then loads the image and fills the title, price and sold count.
 * When RecyclerView recycles a holder, onViewRecycled runs clearRecycledImage. That method runs
 * the base recycle handling, then clears the Glide request on the image so a late load cannot land
 * in the reused view.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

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
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.List;

public class HorizontalOnSaleGridAdapter extends BaseQuickAdapter<HomeActivitisListBean.ListBean, BaseViewHolder> {
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, HomeActivitisListBean.ListBean item) {
        bindItem(helper, item);
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        clearRecycledImage((BaseViewHolder) holder);
    }

    public HorizontalOnSaleGridAdapter(Context context, List<HomeActivitisListBean.ListBean> data) {
        super(R.layout.item_horizontal_grid_item, data);
        this.context = context;
    }

    protected void bindItem(BaseViewHolder helper, HomeActivitisListBean.ListBean item) {
        QMUILinearLayout ly_item_parent = helper.getView(R.id.ly_item_parent);
        // QMUI's setRadiusAndShadow takes the corner radius in pixels, then a shadow elevation of
        // 2 and a shadow alpha of 0.5.
        ly_item_parent.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context, 10),2,0.5f);
        QMUIFrameLayout ly_price = helper.getView(R.id.ly_price);
        ly_price.setRadius(QMUIDisplayHelper.dp2px(context,5));
        ly_price.setBackgroundColor(context.getResources().getColor(R.color.black_f02b2b));

        String imgUrl = item.getPicurl();
        ImageView iv_goodes = (ImageView) helper.getView(R.id.iv_goodes);
        ImageLoader.load(context,
                TextUtils.isEmpty(imgUrl)? "":ImageUrlUtils.getImageUrl(imgUrl +ImageConfig.IMAGE_SUFFIX) ,iv_goodes);
        helper.setText(R.id.tvTitle,item.getProductname());
        double price = item.getMemberprice();
        helper.setText(R.id.tv_price, PriceFormatter.format(PriceFormatter2.formatNumber(price) + ""));
        helper.setText(R.id.tv_sale_count, "已售" + item.getBuycount() + "件");
    }

    //回收图片
    public void clearRecycledImage(BaseViewHolder helper) {
        super.onViewRecycled(helper);
        ImageView imageView = helper.getView(R.id.iv_goodes);
        if (imageView != null) {
            Glide.with(context).clear(imageView);
        }
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an item's id shifts when items are inserted or
        // removed before it. RecyclerView uses ids only when stable ids are turned on.
        return position;
    }
}
