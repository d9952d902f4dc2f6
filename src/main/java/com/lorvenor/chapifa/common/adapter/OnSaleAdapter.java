/*
 * Binds activity product rows: a rounded card, the product image, title, member price, tag, units
 * sold, and a struck-through market price that is hidden when the member price is over 1000. When
 * a row is recycled, onViewRecycled hands the holder to clearImage. clearImage runs the base
 * recycling and then clears the image request, so a reused row does not briefly show the previous
 * product's picture. Item ids are the positions themselves.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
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

import java.util.List;

/**
 * 活动商品列表适配器
 * 备注：超过一定金额，隐藏市场价
 */

public class OnSaleAdapter extends BaseQuickAdapter<HomeActivitisListBean.ListBean, BaseViewHolder> {


    private Context context;

    public OnSaleAdapter(Context context, List<HomeActivitisListBean.ListBean> data) {
        super(R.layout.item_onsale_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeActivitisListBean.ListBean item) {
        bindItem(helper, item);
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        // The base onViewRecycled is called inside clearImage, not here, so that call must stay in
        // clearImage.
        clearImage((BaseViewHolder) holder);
    }

    protected void bindItem(BaseViewHolder helper, HomeActivitisListBean.ListBean model) {
        QMUILinearLayout ly_item_parent = helper.getView(R.id.ly_item_parent);
        // The radius is 10dp converted to pixels for this screen.
        ly_item_parent.setRadius(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 10));
        String ImageUrl = model.getPicurl();
        // An empty picurl loads an empty URL. Otherwise the list-size image parameter is appended
        // to the path before getImageUrl builds the full URL.
        ImageLoader.load(context, TextUtils.isEmpty(ImageUrl) ? "" : ImageUrlUtils.getImageUrl(ImageUrl + ImageConfig.LIST_IMAGE_PARAM),
                (ImageView) helper.getView(R.id.iv_goodes));
        helper.setText(R.id.tvTitle, model.getProductname());
        double memberprice = model.getMemberprice();
        // The price goes through formatNumber first, and format is then applied to that string
        // form.
        helper.setText(R.id.tvPrice, PriceFormatter.format(PriceFormatter2.formatNumber(memberprice) + ""));
        // A missing tag is shown as an empty string rather than left unset, so a recycled row does
        // not keep the previous row's tag.
        helper.setText(R.id.btn_tag, TextUtils.isEmpty(model.getBiaoqian()) ? "" : model.getBiaoqian());
        helper.setText(R.id.tv_sale_count,"已售"+ model.getBuycount()+"件");
        TextView activityPrice = helper.getView(R.id.activityPrice);
        // The comparison is strict. A member price of 1000 still shows the market price, while
        // 1000.01 hides it.
        if (memberprice > 1000) {
            activityPrice.setVisibility(View.GONE);
        } else {
            activityPrice.setVisibility(View.VISIBLE);
            helper.setText(R.id.activityPrice, context.getResources().getString(R.string.m) + PriceFormatter2.formatNumber(model.getMarketprice()));
            activityPrice.getPaint().setAntiAlias(true);
            //中划线
            activityPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }

    @Override
    public long getItemId(int position) {
        // Because ids equal positions, an item's id changes whenever rows are inserted or removed
        // ahead of it.
        return position;
    }


    public void clearImage(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView mImageView = holder.getView(R.id.iv_goodes);
        if (mImageView != null) {
            // Clearing through Glide cancels any pending load for this view and releases the image
            // it showed.
            Glide.with(context).clear(mImageView);
        }
    }
}
