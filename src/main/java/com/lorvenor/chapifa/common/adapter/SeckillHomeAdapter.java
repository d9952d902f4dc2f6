/*
 * Binds home-page limited-time items into cards showing a subtitle, a starting price with the "起"
 * suffix, and an image. Unlike the seckill list adapters, it passes the path and the suffix to
 * getImageUrl as separate arguments instead of joining them first.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;

public class SeckillHomeAdapter extends BaseQuickAdapter<HomeModel.XianshiBean, BaseViewHolder> {
    private final Context context;

    public SeckillHomeAdapter(Context context) {
        super(R.layout.item_seckill_home, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModel.XianshiBean item) {
        // setText returns the holder, so the two text bindings are chained; the price is formatted
        // by PriceFormatter2 before the suffix is appended.
        helper.setText(R.id.tv_sub_title, item.getSubtitle())
                .setText(R.id.tv_price, PriceFormatter2.formatNumber(item.getPrice()) + "起");
        // The URL comes from getImageUrl with picurl and the suffix, with no empty-path check
        // before it.
        ImageLoader.load(context, ImageUrlUtils.getImageUrl(item.getPicurl(), ImageConfig.IMAGE_SUFFIX), helper.getView(R.id.iv_goods));
    }
}
