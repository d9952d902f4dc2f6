/*
 * Binds a product tile for new-product listings: image, name, member price, struck-through market
 * price, and a promo label that depends on stock. The layout is fixed to item_newproduct_try and
 * the data starts empty.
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
import com.lorvenor.chapifa.bean.NewProductTryBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;

public class NewProductAdapter extends BaseQuickAdapter<NewProductTryBean.ProductlistBean, BaseViewHolder> {

    private final Context context;

    public NewProductAdapter( Context context) {
        super(R.layout.item_newproduct_try, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewProductTryBean.ProductlistBean item) {
        bindProduct(helper, item);
    }

    protected void bindProduct(final BaseViewHolder holder, NewProductTryBean.ProductlistBean newDemoModel) {
        // ImageConfig.LIST_IMAGE_PARAM is appended to the raw picurl before ImageUrlUtils resolves
        // it; an empty picurl sends an empty string to the loader instead.
        String url = TextUtils.isEmpty(newDemoModel.getPicurl()) ? "" : ImageUrlUtils.getImageUrl(newDemoModel.getPicurl() + ImageConfig.LIST_IMAGE_PARAM);
        ImageView imgView = holder.getView(R.id.img);
        ImageLoader.load(context, TextUtils.isEmpty(newDemoModel.getPicurl()) ? "" : url, imgView);

        holder.setText(R.id.tvTitle, newDemoModel.getProductname());
        // The member price passes through PriceFormatter2 first, and its string result then goes
        // through PriceFormatter.
        holder.setText(R.id.tvPrice, PriceFormatter.format(PriceFormatter2.format(newDemoModel.getMemberprice()) + ""));
        TextView tvOldPrice = holder.getView(R.id.tv_old_price);
        tvOldPrice.setText("¥" + PriceFormatter2.format(newDemoModel.getMarketprice()));
        tvOldPrice.getPaint().setAntiAlias(true);//抗锯齿
        // setFlags replaces all paint flags, so anti-aliasing is set again here together with the
        // strike-through.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间横线
        int num = newDemoModel.getStorage();
        TextView tvCoupon = holder.getView(R.id.tv_coupon);
        // Stock 0 hides the promo label with INVISIBLE, which keeps its space so every tile stays
        // the same height.
        if (num == 0){
            tvCoupon.setVisibility(View.INVISIBLE);
        }else {
            tvCoupon.setVisibility(View.VISIBLE);
            tvCoupon.setText("新品上市 ｜ 火爆领取中");
        }

    }

}
