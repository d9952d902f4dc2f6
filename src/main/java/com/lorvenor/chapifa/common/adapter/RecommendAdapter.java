/*
 * Feeds a two-column product recommendation grid. Each card shows a title, price, buyer count and
 * a picture whose height matches the computed column width. Tapping a card opens the product
 * details screen with the item's id. When a row is recycled, its Glide request is cleared so the
 * old picture is not shown or loaded into the reused view.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.RecommendBean;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.lorvenor.chapifa.common.view.RadiusBackgroundSpan;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public class RecommendAdapter extends BaseQuickAdapter<RecommendBean.ListBean, BaseViewHolder> {

    private Context context;

    /**
     * Column width in pixels: half the screen width after 18dp of spacing. For example, on a
     * 1080px screen at density 3, (1080 - 54) / 2 gives 513px.
     */
    private final int itemWidth;

    public RecommendAdapter(Context context) {
        super(R.layout.layout_recy_item, null);
        this.context = context;
        itemWidth = (com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(context) - com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 18)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBean.ListBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, RecommendBean.ListBean bean) {
        TextView name = holder.getView(R.id.tv_title);
        // Reserves two lines of height even when a title fits on one.
        name.setMinLines(2);

        int shoptype = bean.getShoptype();
        // For shoptype 3 the title is prefixed with the two-character label "品牌" plus a space. A
        // RadiusBackgroundSpan over characters 0–2 styles only that label, using the app's red and
        // white colours and a 9sp size.
        if (shoptype == 3) {
            SpannableStringBuilder builder = new SpannableStringBuilder("品牌 " + bean.getProductname());
            builder.setSpan(new RadiusBackgroundSpan(context.getResources().getColor(R.color.AppRed),
                            context.getResources().getColor(R.color.white), com.qmuiteam.qmui.util.QMUIDisplayHelper.sp2px(context, 9), 0, 2), 0, 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            name.setText(builder);
        } else {
            name.setText(bean.getProductname());
        }


        holder.setText(R.id.price, "¥ " + PriceFormatter2.format(bean.getMemberprice()));
        holder.setText(R.id.amount, bean.getBuycount() + " 人付款");

        ImageView img = holder.getView(R.id.img);
        ViewGroup.LayoutParams params = img.getLayoutParams();
        // Only the height is set, to the column width, so picture height follows the screen size.
        params.height = itemWidth;
        ImageLoader.load(context, ImageUrlUtils.getImageUrl(bean.getPicurl(), ImageConfig.THUMB_SUFFIX), img);

        QMUIFrameLayout ll = holder.getView(R.id.ll);
        ll.setRadiusAndShadow(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 5), 1, (float) 0.4);
        // The listener is set again on every bind, so it always captures the current bean's id.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductdetailsActivity.class);
                intent.putExtra("id",bean.getId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Recycling goes through releaseImage, which also runs the base class recycle.
     */
    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        releaseImage(holder);
    }

    /**
     * 释放
     *
     * @param holder
     */
    public void releaseImage(BaseViewHolder holder) {
        // The base recycle runs first. The Glide clear then cancels any pending load into the
        // picture and releases its current image.
        super.onViewRecycled(holder);
        ImageView img = holder.getView(R.id.img);
        if (img != null) {
            Glide.with(context).clear(img);
        }
    }
}
