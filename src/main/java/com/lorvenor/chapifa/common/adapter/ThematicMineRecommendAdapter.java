/*
 * Binds each recommended product into an item_thematic_mine_recommend cell: the coupon badge, the
 * member price, the product thumbnail and a tag background image. The image height is computed
 * once in the constructor from the screen width and applied to every cell, so all cells share it.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ThematicHomeBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * 专题首页，我的推荐
 */
public class ThematicMineRecommendAdapter extends BaseQuickAdapter<ThematicHomeBean.TopListBean, BaseViewHolder> {

    private final Context context;
    private final int itemHeight;

    public ThematicMineRecommendAdapter(Context context) {
        super(R.layout.item_thematic_mine_recommend, null);
        this.context = context;
        // The height is a third of the screen width after 76dp is taken off. For example, a 1080px
        // screen at density 3 loses 228px, giving (1080 - 228) / 3 = 284px.
        itemHeight = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 64 + 12)) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, ThematicHomeBean.TopListBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, ThematicHomeBean.TopListBean item) {
        ImageView iv_goods = helper.getView(R.id.iv_goods);
        // This is set on every bind because the holder may be recycled from another cell. Only the
        // height changes; the width stays as the layout defines it.
        iv_goods.getLayoutParams().height = itemHeight;
        QMUILinearLayout ly_coupon = helper.getView(R.id.ly_coupon);
        ly_coupon.setRadius(QMUIDisplayHelper.dp2px(context, 3));
        TextView tv_coupon = helper.getView(R.id.tv_coupon);
        ThematicHomeBean.TopListBean.ProductBeanXXXXXX product = item.getProduct();
        if (product != null) {
            String coupon = product.getCoupon();
            // INVISIBLE rather than GONE keeps the badge's space, so cells with and without a
            // coupon keep the same layout.
            if (TextUtils.isEmpty(coupon)) ly_coupon.setVisibility(View.INVISIBLE);
            else {
                ly_coupon.setVisibility(View.VISIBLE);
                tv_coupon.setText(coupon);
            }
            double memberprice = product.getMemberprice();
            // The number is first formatted by PriceFormatter2, turned into a string, then passed
            // to PriceFormatter for display.
            helper.setText(R.id.tv_price, PriceFormatter.format("" + PriceFormatter2.formatNumber(memberprice)));
            String picurl = product.getPicurl();
            String url = ImageUrlUtils.getImageUrl(picurl, ImageConfig.THUMB_RECOMMEND);
            ImageLoader.load(context, url, iv_goods);
            ImageView iv_tag_bg = helper.getView(R.id.iv_tag_bg);
            String biaoqian = product.getBiaoqian();
            String bgurl = ImageUrlUtils.getImageUrl(biaoqian);
            ImageLoader.loadScaled(context, bgurl, iv_tag_bg, QMUIDisplayHelper.dp2px(context, 14));
        }
    }
}
