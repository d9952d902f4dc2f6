/*
 * Binds seckill products into ranked recommendation cards for a RecyclerView, with
 * BaseQuickAdapter calling convert once per bound row. The constructor computes one image height
 * from the screen width, and convert reuses it so each card's picture is as tall as one third of
 * the width left after margins. Each row shows the effective price, a struck-through member price,
 * the product image and a rank badge for the first three positions.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.SeckillProductListBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public class SeckRecommendAdapter extends BaseQuickAdapter<SeckillProductListBean, BaseViewHolder> {
    private final Context context;
    /**
     * Pixel height applied to every product image; it is computed once at construction, so it does
     * not follow later screen size changes.
     */
    private final int itemWidth;

    public SeckRecommendAdapter(Context context) {
        super(R.layout.item_seckill_recommend, null);
        this.context = context;
        // Screen width minus 60dp of margins (10dp times 6), split into three columns; e.g. a
        // 1080px screen at density 3 gives (1080 - 180) / 3 = 300px.
        itemWidth = (com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(context) - com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 10 * 6)) / 3;
    }

    @Override
    protected void convert(BaseViewHolder holder, SeckillProductListBean goodsBean) {
        // An activity price of exactly 0 counts as absent, and the member price is shown instead.
        double price = goodsBean.getActivityprice() == 0 ? goodsBean.getMemberprice() : goodsBean.getActivityprice();
        String path = goodsBean.getPicurl();
        QMUILinearLayout collectionView = holder.getView(R.id.ly_parent);
        collectionView.setRadiusAndShadow(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 6), 2, 0.8f);
        holder.setText(R.id.tv_price, PriceFormatter.format("" + PriceFormatter2.formatNumber(price)))
                .setText(R.id.tv_original_price, "¥" + PriceFormatter2.formatNumber(goodsBean.getMemberprice()));
        TextView view = holder.getView(R.id.tv_original_price);
        // ORs the strike-through flag into the existing paint flags, so anti-alias and any other
        // flags already set are kept.
        view.getPaint().setFlags(view.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ImageView imageView = holder.getView(R.id.iv_good);
        // Changes the existing layout params in place; the new height takes effect when the row is
        // next laid out.
        imageView.getLayoutParams().height = itemWidth;
        // An empty or null picurl loads an empty string instead of building a URL, so the suffix
        // is never appended to a missing path.
        ImageLoader.load(context, TextUtils.isEmpty(path) ? "" : ImageUrlUtils.getImageUrl(path + ImageConfig.IMAGE_SUFFIX), imageView);
        // Uses the layout position so the badge matches where the row currently sits; rows from
        // position 3 onward get resource 0.
        holder.setImageResource(R.id.iv_ran, getRankIcon(holder.getLayoutPosition()));
    }

    /**
     * 获取排行榜icon
     */
    private int getRankIcon(int position) {
        // Positions 0, 1 and 2 map to the three top-rank drawables; any other position returns 0,
        // which setImageResource treats as no image.
        int rank;
        switch (position) {
            case 0:
                rank = R.drawable.ic_rank_top_1;
                break;
            case 1:
                rank = R.drawable.ic_rank_top_2;
                break;
            case 2:
                rank = R.drawable.ic_rank_top_3;
                break;
            default:
                rank = 0;
                break;
        }
        return rank;
    }
}
