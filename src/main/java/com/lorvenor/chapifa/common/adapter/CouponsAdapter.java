/*
 * Binds the coupons shown on a topic home page: each row shows the linked product's small image, a
 * price built from two text sizes, the minimum-spend condition and the shop name. convert casts
 * the item and delegates to bindCouponItem.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ThematicHomeBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.SpannableBuilder;

/**
 * 专题首页-优惠券
 */
public class CouponsAdapter extends BaseQuickAdapter {

    private final Context mContext;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ThematicHomeBean.CouponsBean couponsBean = (ThematicHomeBean.CouponsBean) item;
        bindCouponItem(helper, couponsBean);
    }

    public CouponsAdapter(Context mContext) {
        super(R.layout.item_thematic_coupon, null);
        this.mContext = mContext;
    }

    protected void bindCouponItem(BaseViewHolder helper, ThematicHomeBean.CouponsBean item) {
        ThematicHomeBean.CouponsBean.ProductBeanX productBeanX = item.getProduct();
        // Without a product the image is still loaded, with a null URL, so each bind issues a load
        // for iv_goods whatever the data.
        if (productBeanX != null) {
            String picurl = productBeanX.getPicurl();
            ImageView view = helper.getView(R.id.iv_goods);
            ImageLoader.load(mContext, ImageUrlUtils.getImageUrl(picurl, ImageConfig.SMALL_SIZE), view);
        } else {
            ImageView view = helper.getView(R.id.iv_goods);
            ImageLoader.load(mContext, null, view);
        }
        // setText returns the holder, so the three fields chain; the currency sign gets size 13
        // and the price size 18.
        helper.setText(R.id.tv_money, SpannableBuilder.create(mContext, "¥").textSize(13)
                .append(item.getPrice() + "").textSize(18)
                .build())
                .setText(R.id.tv_coupon, "满" + item.getMinusprice() + "可用")
                .setText(R.id.tv_shop, item.getShopname());
    }

}
