/*
 * Binds the small product cells of a horizontal home section, with two cell layouts chosen by each
 * item's type. Type 1 shows the sales count, the member price, a struck-through market price and a
 * square image. Type 2 shows a coloured background, a subtitle and a square image. Both types then
 * load the item's picture into iv_goods.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class HomeItem2ModelAdapter extends BaseMultiItemQuickAdapter {

    private final Context context;
    /**
     * Side of the square cell image, for four cells across the screen.
     */
    private final int itemSize;

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Items must be HomeModel.PifaBean.ListBeanX, or the cast throws ClassCastException.
        bindItem(holder, (HomeModel.PifaBean.ListBeanX) item);
    }

    public HomeItem2ModelAdapter(Context context, List<HomeModel.PifaBean.ListBeanX> data) {
        super(data);
        this.context = context;
        // (getScreenWidth(context) - dp2px(context, 70)) / 4 with integer division; for example 1080 and 210
        // give 217.
        itemSize = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 70)) / 4;
        // Type 1 uses item_home_model_item_3 and type 2 uses item_home_model_item_4; the type
        // comes from each item.
        addItemType(1, R.layout.item_home_model_item_3);
        addItemType(2, R.layout.item_home_model_item_4);
    }


    protected void bindItem(BaseViewHolder holder, HomeModel.PifaBean.ListBeanX listBean) {
        View ivGoods;
        switch (holder.getItemViewType()) {
            case 1:
                //销量
                holder.setText(R.id.tv_sale_count, "已批" + listBean.getBuycount() + "份")
                        //价格
                        .setText(R.id.tv_price, PriceFormatter.format(PriceFormatter2.format(listBean.getMemberprice())))
                        .setText(R.id.tv_original_Price, "¥" + PriceFormatter2.format(listBean.getMarketprice()));
                TextView tvOriginalPrice = holder.getView(R.id.tv_original_Price);
                // OR-ing keeps the paint's existing flags and only adds the strike-through.
                tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线


                ivGoods = holder.getView(R.id.iv_goods);
                ViewGroup.LayoutParams lyParams = ivGoods.getLayoutParams();
                lyParams.height = lyParams.width = itemSize;

                // The sales-count view takes the same width as the image, so the two line up; only
                // its width changes.
                ivGoods = holder.getView(R.id.tv_sale_count);
                lyParams = ivGoods.getLayoutParams();
                lyParams.width = itemSize;
                break;

            case 2:
                LinearLayout ly = holder.getView(R.id.ly_item_4);
                // An empty or null bgcolor falls back to a fixed pale colour. A non-empty value
                // must be a colour string Color.parseColor can read, or it throws
                // IllegalArgumentException.
                String bgColor = TextUtils.isEmpty(listBean.getBgcolor()) ? "#fff9e9" : listBean.getBgcolor();
                ly.setBackgroundColor(Color.parseColor(bgColor));
                holder.setText(R.id.tv_title, listBean.getSubtitle());

                ivGoods = holder.getView(R.id.iv_goods);
                lyParams = ivGoods.getLayoutParams();
                lyParams.height = lyParams.width = itemSize;
                break;
        }
        // This runs after the switch for every type, so both layouts must contain an ImageView
        // with id iv_goods.
        ImageLoader.load(context,
                ImageUrlUtils.getImageUrl(listBean.getPicurl()), (ImageView) holder.getView(R.id.iv_goods));
    }
}
