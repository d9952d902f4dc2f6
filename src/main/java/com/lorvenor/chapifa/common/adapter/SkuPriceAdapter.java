/*
 * Shows a product's tiered prices, one row per tier with a price and a quantity range text.
 * setPriceType chooses between the plain price in AppRed (type 0) and, for any other value, the
 * activity price in white with the normal price struck through. Rows read priceType and desc when
 * they are bound, so setPriceType and assignDescriptions must run before the rows are shown.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ProductDetailBean;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;

import java.util.List;

public class SkuPriceAdapter extends BaseQuickAdapter<ProductDetailBean.PricelistBean, BaseViewHolder> {


    private final Context context;

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailBean.PricelistBean item) {
        bindPrice(helper, item);
    }

    public SkuPriceAdapter(Context context) {
        super(R.layout.item_sku_price, null);
        this.context = context;
    }


    protected void bindPrice(BaseViewHolder holder, ProductDetailBean.PricelistBean dataBean) {

        TextView tv_m = holder.getView(R.id.tv_m);
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tv_count = holder.getView(R.id.tv_count);

        TextView tv_original_price = holder.getView(R.id.tv_original_price);
        // The branch sets the visibility and colours on every bind, so a recycled row never keeps
        // the other type's look.
        if (priceType == 0) {
            tv_original_price.setVisibility(View.GONE);
            tv_m.setTextColor(context.getResources().getColor(R.color.AppRed));
            tv_price.setTextColor(context.getResources().getColor(R.color.AppRed));
            tv_count.setTextColor(context.getResources().getColor(R.color.black_999));

        } else {
            tv_original_price.setVisibility(View.VISIBLE);
            // The strike-through flag is OR-ed into the paint and is not cleared for type 0, which
            // hides the view instead.
            tv_original_price.getPaint().setFlags(tv_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_original_price.setText("¥" + dataBean.getPrice());

            tv_m.setTextColor(context.getResources().getColor(R.color.white));
            tv_price.setTextColor(context.getResources().getColor(R.color.white));
            tv_count.setTextColor(context.getResources().getColor(R.color.white));
        }

        // The main price goes through PriceFormatter2.format, while the struck-through text shows
        // the raw getPrice() value.
        tv_price.setText(PriceFormatter2.format(priceType == 0 ? dataBean.getPrice() : dataBean.getActivityprice()));
        tv_count.setText(dataBean.getDesc());
    }

    /**
     * Read by every bind; defaults to 0.
     */
    private int priceType;

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    /**
     * Fills each tier's desc from the tiers' min_buycount values and the unit text m, changing the
     * list in place and returning it. Only lists of one to three tiers are handled; empty, null or
     * longer lists come back unchanged. With m "pcs" and minimums 10, 50 and 100, the results are
     * 10pcs起批, 50-99pcs and ≥100pcs.
     */
    public List<ProductDetailBean.PricelistBean> assignDescriptions(List<ProductDetailBean.PricelistBean> priceList, String m) {
        if (priceList != null && priceList.size() > 0) {
            int size = priceList.size();
            if (size == 3) {
                ProductDetailBean.PricelistBean p = priceList.get(0);
                int minBuyCount = p.getMin_buycount();

                ProductDetailBean.PricelistBean p1 = priceList.get(1);
                int minBuyCount1 = p1.getMin_buycount();

                ProductDetailBean.PricelistBean p2 = priceList.get(2);
                int minBuyCount2 = p2.getMin_buycount();

                p.setDesc(minBuyCount + m + "起批");
                // The middle tier ends one below the third tier's minimum.
                p1.setDesc(minBuyCount1 + "-" + (minBuyCount2 - 1) + m);
                p2.setDesc("≥" + minBuyCount2 + m);

            } else if (size == 2) {
                ProductDetailBean.PricelistBean p = priceList.get(0);
                int minBuyCount = p.getMin_buycount();

                ProductDetailBean.PricelistBean p1 = priceList.get(1);
                int minBuyCount1 = p1.getMin_buycount();

                p.setDesc(minBuyCount + m + "起批");
                p1.setDesc("≥" + minBuyCount1 + m);

            } else if (size == 1) {
                ProductDetailBean.PricelistBean p = priceList.get(0);
                // A lone tier gets both ≥ and 起批, for example ≥10pcs起批.
                p.setDesc("≥" + p.getMin_buycount() + m + "起批");
            }
        }
        return priceList;
    }
}
