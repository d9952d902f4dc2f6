/*
 * Binds product cards for a two-column home grid. Each card shows a rounded title with optional
 * badge spans, a member price, a sales count, a fixed-height image and an optional coupon. It also
 * keeps an optional long-press mask: showMask records the helper and the item position. When a
 * holder at that position leaves the window, the detach callback closes the mask.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HomeProductsModel;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.lorvenor.chapifa.common.utils.SpannableBuilder;
import com.lorvenor.chapifa.common.view.RadiusBackgroundSpan;
import com.lorvenor.chapifa.common.view.itemMask.ItemLongClickMaskHelper;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public class HomeAdapter extends BaseQuickAdapter {

    private Context context;
    private final int itemSize;
    /**
     * Badge text placed in front of the title of items whose isvirtual flag is 1.
     */
    private String label = "严选";
    /**
     * Null until showMask is called; while it stays null, detaching does nothing beyond the
     * default handling.
     */
    private ItemLongClickMaskHelper maskHelper;
    /**
     * Layout position of the item whose mask is open; it is compared with a holder's layout
     * position on detach.
     */
    private int maskPosition;

    public HomeAdapter(int layoutResId, Context context) {
        super(layoutResId, null);
        this.context = context;
        // Every card's image height comes from (getScreenWidth(context) - dp2px(context, 28)) / 2 using integer
        // division; for example 1080 and 84 give 498.
        itemSize = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 28)) / 2;
    }


    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Items must be HomeProductsModel.ListBean, or the cast throws ClassCastException.
        bindItem(holder, (HomeProductsModel.ListBean) item);
    }

    protected void bindItem(BaseViewHolder holder, HomeProductsModel.ListBean listBean) {
        QMUIFrameLayout ll = holder.getView(R.id.ll);
        ll.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context, 8), 1, 0.4f);
        String biaoqian = listBean.getBiaoqian();
        int isvirtual = listBean.getIsvirtual();
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // Badges and the product name are built into one SpannableStringBuilder so they share a
        // single TextView line.
        if (isvirtual == 1) {
            spannableString.append(label + " ");
            // The builder is empty before this append, so the label is found at index 0. With a
            // two-character label, the span covers [0, 2) and the space sits at index 2.
            int indexLeft = spannableString.toString().indexOf(label);
            int indexRight = indexLeft + label.length();
            spannableString.setSpan(new RadiusBackgroundSpan(
                    context.getResources().getColor(R.color.AppRed),
                    context.getResources().getColor(R.color.white),
                    QMUIDisplayHelper.sp2px(context, 11), indexLeft, indexRight),
                    indexLeft, indexRight, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(biaoqian)) {
            // The tag starts where the text so far ends. With the label present that is 3; a
            // three-character tag then gets the span [3, 6), and its trailing space at 6 stays
            // outside the span.
            int indexLeft = spannableString.length();
            spannableString.append(biaoqian + " ");
            int indexRight = indexLeft + biaoqian.length();
            spannableString.setSpan(new RadiusBackgroundSpan(
                    context.getResources().getColor(R.color.AppRed),
                    context.getResources().getColor(R.color.white),
                    QMUIDisplayHelper.sp2px(context, 11), indexLeft, indexRight),
                    indexLeft, indexRight, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // The product name comes last and carries no span, so it shows in the TextView's normal
        // style.
        spannableString.append(listBean.getProductname());
        holder.setText(R.id.tv_title, spannableString);
        double plusPrice = listBean.getMemberprice();
        // The currency sign and the formatted member price are appended as two pieces, each with
        // its own textSize call.
        holder.setText(R.id.price, SpannableBuilder.create(context, "¥").textSize(12).append(PriceFormatter.format(PriceFormatter2.format(plusPrice))).textSize(16).build());
        // Counts of 10 or more show the actual number with a plus: 10 gives the "10+" form and 9
        // gives the fixed "<10" text.
        holder.setText(R.id.amount, listBean.getBuycount() >= 10 ?
                "销" + listBean.getBuycount() + "+件" : "销<10件");
        ImageView img = holder.getView(R.id.img);
        // The image's parent must be a LinearLayout, or this cast throws ClassCastException. Only
        // the height is forced to itemSize; the width stays as the layout sets it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img.getLayoutParams();
        layoutParams.height = itemSize;
        img.setLayoutParams(layoutParams);
        ImageLoader.load(
                context, ImageUrlUtils.getImageUrl(listBean.getPicurl(), ImageConfig.PRODUCT_THUMB), img);
        // Each row makes the more button visible and registers it for child clicks, so a recycled
        // row never keeps an older visibility.
        holder.setGone(R.id.iv_more, true);
        holder.addOnClickListener(R.id.iv_more);
        TextView tvCoupon = holder.getView(R.id.tv_coupon);
        String coupon = listBean.getCoupon();
        // Both branches set visibility, so a recycled row that once showed a coupon hides it when
        // this item has none.
        if (TextUtils.isEmpty(coupon)) {
            tvCoupon.setVisibility(View.GONE);
        } else {
            tvCoupon.setVisibility(View.VISIBLE);
            tvCoupon.setText(coupon);
        }
    }

    public void dismissMaskOnDetach(BaseViewHolder viewHolder) {
        // The super call is explicit because onViewDetachedFromWindow below routes here, so the
        // default detach handling still runs first.
        super.onViewDetachedFromWindow(viewHolder);
        if (maskHelper != null) {
            // Only the holder at the position passed to showMask closes the mask; other
            // detaches leave it open.
            if (viewHolder.getLayoutPosition() == maskPosition) {
                maskHelper.dismissMaskLayout();
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Every detach goes through dismissMaskOnDetach; holders are assumed to be BaseViewHolder.
        dismissMaskOnDetach((BaseViewHolder) holder);
    }


    /**
     * Only one mask is tracked: a later call replaces both the helper and the position.
     */
    public void showMask(ItemLongClickMaskHelper maskHelper, int position) {
        this.maskHelper = maskHelper;
        maskPosition = position;
    }

    @Override
    public long getItemId(int i) {
        // The item's position doubles as its id, so ids follow position rather than the item's
        // content.
        return i;
    }
}
