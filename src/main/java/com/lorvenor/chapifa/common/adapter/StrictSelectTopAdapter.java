/*
 * Binds recommended products into small rounded cards showing a currency-prefixed member price, a
 * "爆卖N件" sales count and a square image. The image side is itemSize, which the constructor
 * computes once from the screen width so that three cards fit across a row.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.StrictRecommendBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

//严选-推荐
public class StrictSelectTopAdapter extends BaseQuickAdapter {

    private final Context context;
    private final int itemSize;// 每个item的size

    public StrictSelectTopAdapter(Context context) {
        super(R.layout.item_strict_select_head_goods,null);
        this.context=context;
        int padding = QMUIDisplayHelper.dp2px(context, 70);
        // Three equal squares share what remains after dp2px(context, 70). Integer division drops
        // the remainder, so a row can be a few pixels short.
        itemSize = (QMUIDisplayHelper.getScreenWidth(context) - padding) / 3;
    }

    /**
     * Items must be StrictRecommendBean; any other type fails the cast in convert.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        StrictRecommendBean bean = (StrictRecommendBean) item;
        bindItem(helper,bean);
    }

    protected void bindItem(BaseViewHolder holder,StrictRecommendBean listBean){
        QMUILinearLayout layoutParent=holder.getView(R.id.ly_parent);
        layoutParent.setRadius(QMUIDisplayHelper.dp2px(context,5));

        // The price text is the string resource R.string.m followed by PriceFormatter2's form of
        // the member price.
        holder.setText(R.id.tv_price,context.getResources().getString(R.string.m)+PriceFormatter2.format(listBean.getMemberprice()));
        holder.setText(R.id.tv_sale_count,"爆卖"+listBean.getBuycount()+"件");

        ImageView ivGoods=holder.getView(R.id.iv_goods);
        //设置宽高
        ViewGroup.LayoutParams layoutParams=ivGoods.getLayoutParams();
        // Width and height get the same value, which makes the image a square of itemSize pixels.
        layoutParams.width=itemSize;
        layoutParams.height=itemSize;
        ImageLoader.load(context, ImageUrlUtils.getImageUrl(listBean.getPicurl(), ImageConfig.GOODS_IMAGE_SPEC),ivGoods);
    }


}
