/*
 * Renders product cards for a coupon's strict-selection list: each title starts with a rounded
 * label, followed by price, buyer count and a product image whose height is fixed at construction
 * from the screen width. convert casts the item and passes it to bindStrictItem. Tapping a card
 * starts ProductdetailsActivity with the product id.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.lorvenor.chapifa.common.view.RadiusBackgroundSpan;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

/**
 * 优惠券-严选
 */
public class CouponStrictAdapter extends BaseQuickAdapter {
    private Context mContext;
    private String strictLabel = "严选";
    private final int itemImageHeight;

    public CouponStrictAdapter(Context mContext) {
        // Starts with no data; rows arrive later through the base adapter's data methods.
        super(R.layout.layout_recy_item, null);
        this.mContext = mContext;
        // Computed once; if getScreenWidth returns 1080 and dp2px returns 84, (1080 - 84) / 2 = 498, rounding
        // down.
        itemImageHeight = (QMUIDisplayHelper.getScreenWidth(mContext) - QMUIDisplayHelper.dp2px(mContext, 28)) / 2;

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        HomeActivitisListBean.ListBean listBean = (HomeActivitisListBean.ListBean) item;
        bindStrictItem(helper, listBean);
    }

    protected void bindStrictItem(BaseViewHolder helper, HomeActivitisListBean.ListBean item) {
        QMUIFrameLayout ll = helper.getView(R.id.ll);
        ll.setRadiusAndShadow(QMUIDisplayHelper.dp2px(mContext, 8), 2, 0.4f);
        item.getBiaoqian();// 商品标签
        // 标题前加圆角背景的“严选”标签
        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append(strictLabel + " ");
        // The builder begins with the label, so strictStart is 0 and strictEnd is 2, covering just
        // the label characters and leaving the trailing space outside the rounded background.
        int strictStart = span.toString().indexOf(strictLabel);
        int strictEnd = strictStart + strictLabel.length();
        span.setSpan(new RadiusBackgroundSpan(mContext.getResources().getColor(R.color.AppRed), mContext.getResources().getColor(R.color.white),
                QMUIDisplayHelper.sp2px(mContext, 11), strictStart, strictEnd), strictStart, strictEnd,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.append(item.getProductname());
        helper.setText(R.id.tv_title, span);
        helper.setText(R.id.price, "¥ " + PriceFormatter.format(PriceFormatter2.format(item.getMemberprice())));// 商品价格
        helper.setText(R.id.amount, item.getBuycount() + " 人付款");
        ImageView view = helper.getView(R.id.img);
        // The cast assumes the image's parent is a LinearLayout; another parent type throws
        // ClassCastException here.
        LinearLayout.LayoutParams image = (LinearLayout.LayoutParams) view.getLayoutParams();
        image.height = itemImageHeight;
        view.setLayoutParams(image);
        ImageLoader.load(mContext, ImageUrlUtils.getImageUrl(item.getPicurl(), ImageConfig.MEDIUM_SIZE), view);
        // A new listener replaces the old one on each bind, so a recycled card always opens the
        // product it currently shows.
        helper.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProductdetailsActivity.class);
                intent.putExtra("id", item.getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions, so an id follows the slot, not the product in it.
        return position;
    }
}
