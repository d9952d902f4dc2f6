/*
 * Binds each product of one theme module into a grid cell of item_thematic_recommend. The layout
 * type given at construction picks one of two looks for every cell. Type 0 shows a tag with a
 * Glide-loaded background and a one-color monthly-sales line. Any other type shows the product
 * name, a view count and a colored sales line. Image height, card radius and tag radius are
 * applied on every bind, whether or not there is a product.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ThematicHomeBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.SpannableBuilder;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * 专题首页，为你推荐
 */
public class ThematicRecommendAdapter extends BaseQuickAdapter<ThematicHomeBean.ListBeanXX.ListBeanX, BaseViewHolder> {

    private final Context context;
    private final int imageHeight;
    //0 显示标签+月销件数，其他 显示商品名+浏览人数+月销件数
    private final int layoutType;

    public ThematicRecommendAdapter(Context context,int layoutType) {
        super(R.layout.item_thematic_recommend, null);
        this.context = context;
        int itemWidth = QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 12 * 2 + 4 * 2 + 12);
        // The image is a third of the screen width after 44dp is removed. A 1080px screen at
        // density 3 loses 132px, giving (1080 - 132) / 3 = 316px.
        imageHeight = itemWidth / 3;
        this.layoutType=layoutType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ThematicHomeBean.ListBeanXX.ListBeanX item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, ThematicHomeBean.ListBeanXX.ListBeanX item) {
        ThematicHomeBean.ListBeanXX.ListBeanX.ProductBeanXXX product = item.getProduct();
        QMUILinearLayout ly_parent = helper.getView(R.id.ly_parent);
        ly_parent.setRadius(QMUIDisplayHelper.dp2px(context, 10));
        ImageView iv_goods = helper.getView(R.id.iv_goods);
        iv_goods.getLayoutParams().height = imageHeight;
        TextView tv_hints = helper.getView(R.id.tv_hints);
        TextView tv_good_name = helper.getView(R.id.tv_good_name);
        TextView tv_tag = helper.getView(R.id.tv_tag);
        QMUIFrameLayout ly_tag = helper.getView(R.id.ly_tag);
        ly_tag.setRadius(QMUIDisplayHelper.dp2px(context, 30));
        // With no product the cell keeps only the sizing and rounding set above; texts and images
        // are not touched.
        if (product != null) {
            CharSequence str_count=null;
            String productname = product.getProductname();
            int hits = product.getHits();//浏览人数
            String picurl = product.getPicurl();
            int buycount = product.getBuycount();
            if (layoutType == 0) {
                ly_tag.setVisibility(View.VISIBLE);
                tv_hints.setVisibility(View.GONE);
                tv_good_name.setVisibility(View.GONE);
                // The whole text takes color_282828; for example, a buycount of 35 gives 月销35件.
                str_count = SpannableBuilder.create(context, "月销" + buycount + "件").setForegroundColor(context.getResources().getColor(R.color.color_282828)).build();
                // An empty tag falls back to the module's column title.
                tv_tag.setText(TextUtils.isEmpty(item.getTag()) ? item.getColTitle() : item.getTag());
                String tagbgpic = item.getTagbgpic();
                // With no tag background, an earlier load is cancelled and the tag has none. A
                // failed load falls back to AppBg.
                if (!TextUtils.isEmpty(tagbgpic)) {
                    // A ViewTarget on ly_tag ties the request to that view, so a later load or
                    // clear on the same view cancels this one when the cell is recycled.
                    Glide.with(context).asDrawable().load(ImageUrlUtils.getImageUrl(tagbgpic)).into(new ViewTarget<QMUIFrameLayout, Drawable>(ly_tag) {
                        @Override
                        public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                            ly_tag.setBackground(drawable);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            ly_tag.setBackgroundColor(context.getResources().getColor(R.color.AppBg));
                        }
                    });
                } else {
                    Glide.with(context).clear(ly_tag);
                    ly_tag.setBackground(null);
                }
            } else {
                ly_tag.setVisibility(View.GONE);
                tv_hints.setVisibility(View.VISIBLE);
                tv_good_name.setVisibility(View.VISIBLE);
                // The view count is shown as hits followed by 人看过; for example, 120 gives 120人看过.
                tv_hints.setText(hits + "人看过");
                // The text is built from three pieces, 月销, the count and 件, with a color set after
                // each piece: color_fb2020 for the count and color_a9a9a9 for the words.
                str_count = SpannableBuilder.create(context, "月销")
                        .setForegroundColor(context.getResources().getColor(R.color.color_a9a9a9))
                        .append(buycount + "")
                        .setForegroundColor(context.getResources().getColor(R.color.color_fb2020))
                        .append("件")
                        .setForegroundColor(context.getResources().getColor(R.color.color_a9a9a9))
                        .build();
                tv_good_name.setText(TextUtils.isEmpty(productname)?"":productname);
            }
            String url = ImageUrlUtils.getImageUrl(picurl, ImageConfig.THUMB_RECOMMEND);
            ImageLoader.load(context, url, iv_goods);
            // str_count is built in both branches, so the empty-string fallback applies only if
            // the builder returns empty or null text.
            helper.setText(R.id.tv_count, TextUtils.isEmpty(str_count)?"":str_count);
        }
    }
}
