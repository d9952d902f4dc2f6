/*
 * Binds the daily new-arrivals grid: each cell shows a square product image sized from the screen
 * width, the title, the formatted member price, the shop name and a video tag. convert casts items
 * to DailyNewBean.ListBean and hands them to bindNew. The cart icon, shop name and shop button
 * report taps through the item-child listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.DailyNewBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * 每日上新
 */
public class DailyNewAdapter extends BaseQuickAdapter {
    private final Context mContext;
    private final int imageSize;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        DailyNewBean.ListBean listBean = (DailyNewBean.ListBean) item;
        bindNew(helper, listBean);
    }

    public DailyNewAdapter(Context mContext) {
        super(R.layout.item_daily_new, null);
        this.mContext = mContext;
        // If getScreenWidth returns 1080 and dp2px returns 90, (1080 - 90) / 2 = 495, rounding down.
        imageSize = (QMUIDisplayHelper.getScreenWidth(mContext) - QMUIDisplayHelper.dp2px(mContext, 30)) / 2;
    }

    protected void bindNew(BaseViewHolder helper, DailyNewBean.ListBean item) {
        QMUILinearLayout parent = (QMUILinearLayout) helper.getView(R.id.ly_parent);
        // Rounds the card by 10dp without setting a shadow.
        parent.setRadius(QMUIDisplayHelper.dp2px(mContext, 10));
        helper.setText(R.id.tv_title, item.getProductname());
        helper.setText(R.id.price, PriceFormatter.format(PriceFormatter2.format(item.getMemberprice())));// 商品价格
        helper.setText(R.id.tv_shop_name, item.getShopname() + " >");
        ImageView header = helper.getView(R.id.iv_goods);
        ViewGroup.LayoutParams imageParam = header.getLayoutParams();
        // Width and height both take imageSize, so the image is square; in the constructor's
        // example that is 495 by 495.
        imageParam.width = imageParam.height = imageSize;
        ImageLoader.load(mContext, ImageUrlUtils.getImageUrl(item.getPicurl(), ImageConfig.MEDIUM_SIZE), header);
        helper.addOnClickListener(R.id.iv_shopcar);
        // The video tag shows only when the video URL is non-empty; a null or empty URL removes
        // the tag from layout.
        if (!TextUtils.isEmpty(item.getVideo_url())) {
            helper.setGone(R.id.iv_tag_video, true);
        } else {
            helper.setGone(R.id.iv_tag_video, false);
        }
        helper.addOnClickListener(R.id.tv_shop_name, R.id.btn_in_shop);
    }

}
