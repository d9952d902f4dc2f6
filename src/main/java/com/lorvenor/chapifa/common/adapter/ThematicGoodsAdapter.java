/*
 * Binds thematic products in one of two layouts chosen by each item's type: 1 for a list row and 2
 * for a grid cell. bindItem first does the type-specific part, loading the corner tag image from a
 * different field per type and, for grid cells, forcing the photo square to itemSize. It then
 * fills the shared parts: rounded corners, a coupon or tag label, the title, the activity price, a
 * struck-through market price and the photo. Items must be ThematicGoodsBean.ListBean or the cast
 * in convert fails.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ThematicGoodsBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public class ThematicGoodsAdapter extends BaseMultiItemQuickAdapter {
    private final Context context;
    /**
     * Starts at 0 and is replaced in the constructor; only grid cells use it.
     */
    private int itemSize = 0;

    public ThematicGoodsAdapter(Context context) {
        super(null);
        this.context = context;
        // 1 列表布局，2 方格布局
        addItemType(1,R.layout.item_thematic_goods);
        addItemType(2,R.layout.item_thematic_goods_grid);

        // Grid cells are squares with this side: half of what remains after dp2px(context, 26),
        // remainder dropped. List rows keep the layout's own size.
        itemSize = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 26)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ThematicGoodsBean.ListBean listBean = (ThematicGoodsBean.ListBean) item;
        bindItem(helper,listBean);
    }

    protected void bindItem(BaseViewHolder holder, ThematicGoodsBean.ListBean bean){

        ImageView ivPhoto = holder.getView(R.id.iv_goods);
        ImageView iv_bg = holder.getView(R.id.iv_tag_bg);

        // When there is no image URL, the tag view's image is cleared and it gets a transparent background.
        switch (holder.getItemViewType()){
            // Any type other than 1 or 2 skips both cases, which leaves the tag image and photo
            // size as the layout set them.
            case 1:
                String biaoqian = bean.getBiaoqian();
                if (!TextUtils.isEmpty(biaoqian)){
                    ImageLoader.loadScaled(context, ImageUrlUtils.getImageUrl(biaoqian),iv_bg, QMUIDisplayHelper.dp2px(context, 14));
                }else {
                    ImageLoader.load(context, null, iv_bg);
                    iv_bg.setBackgroundResource(R.color.transparent);
                }

                break;
            // Grid cells size the photo before loading it and take the tag image from the vertical
            // picture field instead of biaoqian.
            case 2:
                ViewGroup.LayoutParams layoutParams = ivPhoto.getLayoutParams();
                // Width and height get the same value: on a screen 1080 pixels wide where 26dp is
                // 78 pixels, the side is (1080 - 78) / 2 = 501.
                layoutParams.width = layoutParams.height = itemSize;
                ivPhoto.setLayoutParams(layoutParams);

                String vPicurl = bean.getVerticalPicurl();//垂直图
                if (!TextUtils.isEmpty(vPicurl)){
                    ImageLoader.loadScaled(context, ImageUrlUtils.getImageUrl(vPicurl),iv_bg, QMUIDisplayHelper.dp2px(context, 14));
                }else {
                    ImageLoader.load(context, null, iv_bg);
                    iv_bg.setBackgroundResource(R.color.transparent);
                }


                break;
        }
        QMUILinearLayout layoutParent=holder.getView(R.id.ly_parent);
        layoutParent.setRadius(QMUIDisplayHelper.dp2px(context,6));
        //优惠券
        TextView tvCoupon = holder.getView(R.id.tv_coupon);

        TextView tv_tag = holder.getView(R.id.tv_tag);
        String coupon = bean.getCoupon();
        // A coupon takes precedence: the tag label shows only when the coupon is empty, so at most
        // one of the two is visible.
        if (TextUtils.isEmpty(coupon)) {
            tvCoupon.setVisibility(View.GONE);
            String tag = bean.getTag();
            if (TextUtils.isEmpty(tag)){
                tv_tag.setVisibility(View.GONE);
            }else {
                tv_tag.setVisibility(View.VISIBLE);
                tv_tag.setText(tag);
            }
        } else {
            tvCoupon.setVisibility(View.VISIBLE);
            tv_tag.setVisibility(View.GONE);
            tvCoupon.setText(coupon);
        }

        //方格布局在没有优惠券和标签时隐藏标签栏
        LinearLayout lyTag = holder.getView(R.id.ly_tag);
        // Only grid cells change the tag bar; list rows leave ly_tag at the visibility their
        // layout gives it.
        if ((holder.getItemViewType() == 2)){
            if (TextUtils.isEmpty(bean.getCoupon()) && TextUtils.isEmpty(bean.getTag())){
                lyTag.setVisibility(View.GONE);
            }else {
                lyTag.setVisibility(View.VISIBLE);
            }
        }


        // Unlike the ranked list, this always shows the activity price and has no fallback to the
        // member price.
        holder.setText(R.id.tv_title,TextUtils.isEmpty(bean.getProductname()) ? "" : bean.getProductname())
                .setText(R.id.tv_price,PriceFormatter.format(""+PriceFormatter2.format(bean.getActivityprice())));

        //中划线
        TextView tvOldPrice = holder.getView(R.id.tv_old_price);
        tvOldPrice.setText(" ¥" + PriceFormatter2.format(bean.getMarketprice()));
        tvOldPrice.getPaint().setAntiAlias(true);// 抗锯齿
        // setFlags replaces the paint's whole flag set with just strike-through and anti-aliasing.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // For grid cells the photo loads after the switch above has already fixed its size.
        ImageLoader.load(context,ImageUrlUtils.getImageUrl(bean.getPicurl(),ImageConfig.THEMATIC_GOODS_STYLE),ivPhoto);


    }
}
