/*
 * Binds product cards with rounded corners on the card and price area, the image, title, tag,
 * member price, and a struck-through original price that is hidden above a price limit. Each bind
 * sets the original price's visibility both ways, so a recycled row does not carry over the
 * previous item's state.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public class HotStyleAdapter extends BaseQuickAdapter<HomeActivitisListBean.ListBean, BaseViewHolder> {
    private final Context context;

    @Override
    protected void convert(BaseViewHolder helper, HomeActivitisListBean.ListBean item) {
        bindStyle(helper, item);
    }

    public HotStyleAdapter(Context context) {
        super(R.layout.item_hot_style, null);
        this.context = context;
    }

    protected void bindStyle(BaseViewHolder helper, HomeActivitisListBean.ListBean item) {
        QMUIRelativeLayout ly_item_parent = helper.getView(R.id.ly_item_parent);
        ly_item_parent.setRadius(QMUIDisplayHelper.dp2px(context, 10));
        String imgUrl = item.getPicurl();
        // An empty picture URL passes "" to the loader. Otherwise ImageConfig.IMAGE_SUFFIX is appended before
        // ImageUrlUtils.getImageUrl is called.
        ImageLoader.load(context, TextUtils.isEmpty(imgUrl) ? "" : ImageUrlUtils.getImageUrl(imgUrl + ImageConfig.IMAGE_SUFFIX), (ImageView) helper.getView(R.id.iv_goods));
        helper.setText(R.id.tv_title, item.getProductname())
                .setText(R.id.tv_tag, TextUtils.isEmpty(item.getBiaoqian()) ? "" : item.getBiaoqian())
                .setText(R.id.tv_price, PriceFormatter2.formatNumber(item.getMemberprice()))
                .setText(R.id.tv_original_price, context.getResources().getString(R.string.m) + PriceFormatter2.formatNumber(item.getMarketprice()));

        TextView tvOriginalPrice = helper.getView(R.id.tv_original_price);
        // The test is strictly greater than 1000: a member price of 1000 still shows the original
        // price, while 1000.5 hides it.
        if (item.getMemberprice() > 1000) {
            tvOriginalPrice.setVisibility(View.GONE);
        }else{
            tvOriginalPrice.setVisibility(View.VISIBLE);
            tvOriginalPrice.getPaint().setAntiAlias(true);
            // setFlags replaces every paint flag, leaving exactly anti-aliasing and strike-through
            // on.
            tvOriginalPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        QMUILinearLayout linearLayout = helper.getView(R.id.ly_price);
        linearLayout.setRadius(QMUIDisplayHelper.dp2px(context, 5));
    }
}
