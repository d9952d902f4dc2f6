/*
 * Binds recommended product cards with a member price, sales count, struck-through market price,
 * and an image whose height is fixed to one third of the usable screen width.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.NewProductTryBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class NewProductRecommendAdapter extends BaseQuickAdapter<NewProductTryBean.HeadproductlistBean, BaseViewHolder> {


    private final int imageHeight;
    private final Context context;

    public NewProductRecommendAdapter( final Context context) {
        super(R.layout.item_newproduct_recommend, null);
        this.context = context;
        // Computed once per adapter as screen width minus 74dp, split three ways. On a 1080 px
        // screen at density 3, 74dp is 222 px, giving (1080 − 222) / 3 = 286 px.
        imageHeight = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 74)) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewProductTryBean.HeadproductlistBean item) {
        bindRecommend(helper, item);
    }

    protected void bindRecommend(final BaseViewHolder holder, final NewProductTryBean.HeadproductlistBean newDemoModel) {
        // Appends ImageConfig.HEAD_SIZE rather than the list parameter used by NewProductAdapter;
        // an empty picurl skips resolving and loads an empty string.
        String url = TextUtils.isEmpty(newDemoModel.getPicurl()) ? "" : ImageUrlUtils.getImageUrl(newDemoModel.getPicurl() + ImageConfig.HEAD_SIZE);

        // setText returns the holder, so the sales label is chained onto the same call.
        holder.setText(R.id.tv_price, PriceFormatter.format(PriceFormatter2.format(newDemoModel.getMemberprice()) + "")).setText(R.id.tv_count, "爆卖" + newDemoModel.getBuycount() + "件");

        TextView tvOldPrice = holder.getView(R.id.tv_old_price);
        // Both flags go in one call because setFlags replaces the previous ones.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);  //设置中间横线
        tvOldPrice.setText("¥" + PriceFormatter.format(PriceFormatter2.format(newDemoModel.getMarketprice()) + ""));

        ImageView imgView = holder.getView(R.id.iv_good);
        // The height is written into the existing layout params before the image loads, so every
        // card has the same image height whatever the picture's size.
        imgView.getLayoutParams().height = imageHeight;
        ImageLoader.load(context, TextUtils.isEmpty(newDemoModel.getPicurl()) ? "" : url, imgView);


    }

}
