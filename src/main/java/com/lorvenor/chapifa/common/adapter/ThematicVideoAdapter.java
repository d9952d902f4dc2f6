/*
 * Binds each goods entry of a thematic video list to a card with a square product picture, an
 * optional tag image, the title, a view count and a formatted member price. The constructor fixes
 * the picture side once from the screen width. convert then applies that side on every bind, so
 * all rows share one size for the adapter's lifetime. The data list starts null, so rows appear
 * only after items are supplied.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ThematicVideoGoodsBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public class ThematicVideoAdapter extends BaseQuickAdapter<ThematicVideoGoodsBean.ListBean, BaseViewHolder> {

    private final Context context;
    private final int itemWidth;

    public ThematicVideoAdapter(Context context) {
        super(R.layout.item_thematic_video_goods, null);
        this.context = context;
        // Computed once as half of getScreenWidth(context) minus dp2px(context, 18), rounded down. For example,
        // 1080 and 54 give (1080 - 54) / 2 = 513.
        itemWidth = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 18)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, ThematicVideoGoodsBean.ListBean item) {
        QMUILinearLayout linearLayout = helper.getView(R.id.ly_parent);
        // Rounds the card by 8dp converted to pixels, with the shadow elevation and alpha given as
        // 14 and 0.6f.
        linearLayout.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context, 8), 14, 0.6f);
        ImageView img = helper.getView(R.id.iv_tag_bg);
        ImageView goodsImg = helper.getView(R.id.iv_goods);
        ViewGroup.LayoutParams layoutParams = goodsImg.getLayoutParams();
        // Both sides take itemWidth, so the goods picture is square at the half-width computed in
        // the constructor.
        layoutParams.width = layoutParams.height = itemWidth;

        String imgUrl = item.getBiaoqian();
        // A null or empty tag hides the tag view. The other branch sets VISIBLE again because a
        // recycled row may still be GONE from an earlier item.
        if (TextUtils.isEmpty(imgUrl)) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
            ImageLoader.load(context, ImageUrlUtils.getImageUrl(imgUrl),img);
        }

        // A null or empty product name becomes an empty string. The hit count is appended as is,
        // so 12 shows as 12观看.
        helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getProductname()) ? "" : item.getProductname())
                 .setText(R.id.tv_hints, item.getHits() + "观看");
        // The member price goes through PriceFormatter2.formatNumber first, becomes a String by
        // concatenation, and that string is passed to PriceFormatter.format for display.
        helper.setText(R.id.tv_price, PriceFormatter.format("" + PriceFormatter2.formatNumber(item.getMemberprice())));

        ImageLoader.load(context, ImageUrlUtils.getImageUrl(item.getPicurl(), ImageConfig.GOODS_IMAGE_SPEC), goodsImg);

        // When a tag exists, it is requested a second time through loadScaled with a 16dp size,
        // after the plain load above.
        if (!TextUtils.isEmpty(item.getBiaoqian())) {//图片标签背景
            ImageLoader.loadScaled(context, ImageUrlUtils.getImageUrl(item.getBiaoqian()), img, QMUIDisplayHelper.dp2px(context,16));
        }

    }

}
