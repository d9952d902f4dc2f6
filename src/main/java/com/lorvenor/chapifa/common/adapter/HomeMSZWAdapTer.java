/*
 * Binds member-product cards from HomeModel.Vipproducts with the same card layout rules as the
 * limited-time list. Each card gets an optional square image size, a picture loaded from a fixed
 * image host, a struck-through market price, an activity price and a clickable card area.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.common.utils.OssImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;

public class HomeMSZWAdapTer extends BaseQuickAdapter {

    private Context context;
    /**
     * Square image side; a value of 0 leaves the layout's own image size in place.
     */
    private int itemSize;

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Items must be HomeModel.Vipproducts, or the cast throws ClassCastException.
        bindItem(holder, (HomeModel.Vipproducts) item);
    }

    protected void bindItem(BaseViewHolder holder, HomeModel.Vipproducts Vipproducts) {

        ImageView img = holder.getView(R.id.img);
        // The image's parent must be a RelativeLayout, or this cast throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img.getLayoutParams();
        // With an itemSize, width and height both take it, so the image is square; otherwise the
        // layout's own size stays.
        if (itemSize > 0) {
            layoutParams.height = layoutParams.width = itemSize;
            img.setLayoutParams(layoutParams);
        }

        // The loader is given the fixed base address and the item's picurl separately, with the
        // default style.
        OssImageLoader.load(img.getContext(), img,
                "https://shop-img.example/", Vipproducts.getPicurl(), OssImageLoader.DEFAULT_STYLE);

        TextView textView = holder.getView(R.id.original_price_1);
        // setFlags replaces every paint flag with strike-through plus anti-aliasing, rather than
        // adding to the existing ones.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
        textView.setText("¥ " + PriceFormatter2.format(Vipproducts.getMarketprice()));
        holder.setText(R.id.activity_price, "¥ " + PriceFormatter2.format(Vipproducts.getActivityprice()));
        // lin_view taps go to the adapter's child-click listener.
        holder.addOnClickListener(R.id.lin_view);  //添加允许点击元素
    }

    /**
     * Protected, so creation is limited to subclasses or code in the same package, with the layout
     * they pass.
     */
    protected HomeMSZWAdapTer(int layoutResId) {
        super(layoutResId);
    }
}
