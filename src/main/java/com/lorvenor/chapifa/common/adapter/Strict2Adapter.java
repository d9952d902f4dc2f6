/*
 * Binds home activity products into rounded, shadowed cards. convert casts each item and hands it
 * to bindItem, which fills in a title with an optional red tag badge, the member price, a buyer or
 * sold count chosen by adapterType, an image whose height is itemSize, and an optional coupon
 * label. A separate path handles a long-press mask: setMaskHelper records a helper and the
 * position it covers. When a holder at that position leaves the window, the mask is dismissed.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.lorvenor.chapifa.common.view.itemMask.ItemLongClickMaskHelper;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public class Strict2Adapter extends BaseQuickAdapter {

    /** 0 显示付款人数，其他显示已售件数 */
    private final int adapterType;
    private Context context;
    private final int itemSize;//每个item的size

    public Strict2Adapter(Context context,int adapterType) {
        super(R.layout.layout_recy_item,null);
        this.context=context;
        this.adapterType = adapterType;
        // This is half of what is left after subtracting dp2px(context, 28) from getScreenWidth(context), and
        // it becomes the image height. Integer division drops an odd remainder.
        itemSize = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 28)) / 2;
    }

    /**
     * Each id is the adapter position, so an id belongs to a slot rather than to a product and
     * changes when items move.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every item must be a HomeActivitisListBean.ListBean; any other type fails the cast with
     * ClassCastException.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        HomeActivitisListBean.ListBean listBean= (HomeActivitisListBean.ListBean) item;
        bindItem(helper,listBean);
    }
    /**
     * Detach is routed through dismissMaskOnDetach, which also runs the base-class detach
     * handling.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        dismissMaskOnDetach((BaseViewHolder) holder);
    }


    protected void bindItem(BaseViewHolder holder, HomeActivitisListBean.ListBean item){

        QMUIFrameLayout ll = holder.getView(R.id.ll);
        ll.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context,8), 1, 0.4f);

        String biaoqian =item.getBiaoqian();
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // The builder is still empty here, so indexOf finds the tag at 0 and the span covers the
        // tag but not its trailing space: for a two-character tag the span is 0 to 2 and the
        // product name starts at 3.
        if (!TextUtils.isEmpty(biaoqian)){
            spannableString.append(biaoqian + " ");
            int start = spannableString.toString().indexOf(biaoqian);
            int end = start + biaoqian.length();
            RadiusBackgroundSpan span = new RadiusBackgroundSpan(context.getResources().getColor(R.color.AppRed), context.getResources().getColor(R.color.white), QMUIDisplayHelper.sp2px(context, 11), start, end);
            // INCLUSIVE_EXCLUSIVE lets text inserted at the span's start join it but not text at
            // its end, so the product name appended next stays outside the badge.
            spannableString.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        spannableString.append(item.getProductname());
        holder.setText(R.id.tv_title, spannableString);

        holder.setText(R.id.price, "" + "¥ "+ PriceFormatter.format(PriceFormatter2.format(item.getMemberprice())));

        // For a buy count of 12, type 0 shows "12 人付款" and any other type shows "已售12+件".
        if(adapterType == 0){
            holder.setText(R.id.amount, ""+item.getBuycount() + " 人付款");
        }else{
            holder.setText(R.id.amount, ""+"已售"+item.getBuycount()+"+件");
        }

        ImageView ivPhoto = holder.getView(R.id.img);

        // The cast requires the image's parent in the item layout to be a LinearLayout; only the
        // height is forced, and the width stays as the layout sets it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivPhoto.getLayoutParams();
        layoutParams.height = itemSize;
        ivPhoto.setLayoutParams(layoutParams);

        ImageLoader.load(context, ImageUrlUtils.getImageUrl(item.getPicurl(), ImageConfig.GOODS_IMAGE_SPEC), ivPhoto);
        holder.setGone(R.id.iv_more,true);
        holder.addOnClickListener(R.id.iv_more);


        TextView tvCoupon = holder.getView(R.id.tv_coupon);

        //优惠券
        String coupon = item.getCoupon();
        // Both branches set visibility because holders are recycled; without the GONE branch a
        // reused card would keep an earlier item's coupon.
        if (TextUtils.isEmpty(coupon)) {
            tvCoupon.setVisibility(View.GONE);
        } else {
            tvCoupon.setVisibility(View.VISIBLE);
            tvCoupon.setText(coupon);
        }

    }
    /**
     * Null until setMaskHelper runs, and while null dismissMaskOnDetach does nothing beyond the
     * base detach.
     */
    private ItemLongClickMaskHelper itemMaskHelper;
    private int maskPosition;

    /**
     * Calls the base detach first, then dismisses the mask only if the detaching holder's layout
     * position equals the recorded one.
     */
    public void dismissMaskOnDetach(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (itemMaskHelper == null)
            return;
        if (holder.getLayoutPosition() == maskPosition) {
            itemMaskHelper.dismissMaskLayout();
        }
    }

    public void setMaskHelper(final ItemLongClickMaskHelper maskHelper, final int viewHolderPosition) {
        this.itemMaskHelper = maskHelper;
        this.maskPosition = viewHolderPosition;
    }

}
