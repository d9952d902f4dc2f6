/*
 * Binds hot-selling products (HomeClassifyBean.BaokuanBean) into square cards sized for three
 * across the screen. Each card gets a title, a member price, a formatted sales count, an optional
 * coupon and an image loaded at product-thumbnail size.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HomeClassifyBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class HomeHotAdapter extends BaseQuickAdapter {

    private Context context;
    /**
     * Side of the square image, computed once in the constructor from the screen width.
     */
    private final int itemSize;

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Items must be HomeClassifyBean.BaokuanBean, or the cast throws ClassCastException.
        bindItem(holder, (HomeClassifyBean.BaokuanBean) item);
    }

    public HomeHotAdapter(Context context) {
        super(R.layout.item_home_hot, null);
        this.context = context;
        // (getScreenWidth(context) - dp2px(context, 54)) / 3 with integer division; for example 1080 and 162
        // give 306.
        itemSize = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 54)) / 3;
    }

    protected void bindItem(BaseViewHolder holder, HomeClassifyBean.BaokuanBean listBean) {
        holder.setText(R.id.tv_title, listBean.getProductname())
                .setText(R.id.tv_price, "¥" + PriceFormatter.format(PriceFormatter2.format(listBean.getMemberprice())))
                .setText(R.id.tv_count, "热销" + PriceFormatter2.formatCount(listBean.getBuycount() + "", false) + "件");
        // Both branches set visibility, so a recycled card shows the coupon only when this item
        // has one.
        if (TextUtils.isEmpty(listBean.getCoupon())) {
            holder.setVisible(R.id.tv_coupon, false);
        } else {
            holder.setVisible(R.id.tv_coupon, true);
            holder.setText(R.id.tv_coupon, listBean.getCoupon());
        }
        ImageView ivGoods = (ImageView) holder.getView(R.id.iv_goods);
        ViewGroup.LayoutParams layoutParams = ivGoods.getLayoutParams();
        // Width and height both take itemSize, which keeps every image square whatever the layout
        // declares.
        layoutParams.width = layoutParams.height = itemSize;
        ImageLoader.load(context,
                ImageUrlUtils.getImageUrl(listBean.getPicurl(), ImageConfig.PRODUCT_THUMB), ivGoods);
    }
}
