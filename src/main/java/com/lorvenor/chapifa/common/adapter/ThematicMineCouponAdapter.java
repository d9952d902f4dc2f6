/*
 * Binds shop coupons into rounded cards showing the shop logo, name, coupon amount and minimum
 * spend. Each card has a claim button that dims when pressed and is reported through the child
 * click listener. The card background cycles through three drawables according to the holder's
 * position.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ThematicHomeBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ThematicMineCouponAdapter extends BaseQuickAdapter {
    private final Context context;

    public ThematicMineCouponAdapter(Context context) {
        super(R.layout.item_thematic_mine_coupon,null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ThematicHomeBean.CouponsBean bean = (ThematicHomeBean.CouponsBean) item;
        bindItem(helper,bean);
    }

    protected void bindItem(BaseViewHolder holder,ThematicHomeBean.CouponsBean bean){
        QMUILinearLayout layoutContent=holder.getView(R.id.ly_parent);
        layoutContent.setRadius(QMUIDisplayHelper.dp2px(context,5));

        ImageLoader.load(context, ImageUrlUtils.getImageUrl(bean.getShoplogo(), ImageConfig.SHOP_LOGO_STYLE),(ImageView) holder.getView(R.id.iv_logo));
        // The amount goes through PriceFormatter2, while the minimum spend is appended as it is,
        // so the two numbers can be formatted differently.
        holder.setText(R.id.tv_nickname,TextUtils.isEmpty(bean.getShopname()) ? "" : bean.getShopname())
                .setText(R.id.tv_money,PriceFormatter2.format(bean.getPrice()))
                .setText(R.id.tv_coupon,"满"+bean.getMinusprice()+"元可用");

        QMUIRoundButton btnGet = holder.getView(R.id.btn_get);
        // Makes the claim button dim while it is pressed.
        btnGet.setChangeAlphaWhenPress(true);
        holder.addOnClickListener(R.id.btn_get);


        LinearLayout lyCoupon = holder.getView(R.id.ly_coupon);
        // Adding 1 before the modulo gives this cycle: position 0 uses coupon_bg_1, 1 uses
        // coupon_bg_2, 2 uses coupon_bg_3, and 3 starts again at coupon_bg_1.
        switch ((holder.getLayoutPosition()+1) % 3){
            case 0:
                lyCoupon.setBackgroundResource(R.drawable.coupon_bg_3);
                break;
            case 1:
                lyCoupon.setBackgroundResource(R.drawable.coupon_bg_1);
                break;
            case 2:
                lyCoupon.setBackgroundResource(R.drawable.coupon_bg_2);
                break;

        }
    }
}
