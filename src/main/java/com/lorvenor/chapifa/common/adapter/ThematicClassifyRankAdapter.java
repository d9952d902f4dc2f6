/*
 * Binds thematic products as a ranked list. Each row gets rounded corners, an optional coupon
 * label, an optional tag image, the product image, the title, a price and monthly sales. The rank
 * decoration depends only on the holder's layout position, so the order of the data list is the
 * ranking. Position 0 is a recommendation slot, positions 1 to 3 get their own backgrounds with a
 * TOP label, and later rows show just a zero-padded number from formatRank.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ThematicHomeBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public class ThematicClassifyRankAdapter extends BaseQuickAdapter {

    private final Context context;

    public ThematicClassifyRankAdapter(Context context) {
        super(R.layout.item_thematic_classify_rank,null);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ThematicHomeBean.DataBean bean = (ThematicHomeBean.DataBean) item;
        bindItem(helper,bean);
    }

    protected void bindItem(BaseViewHolder holder, ThematicHomeBean.DataBean bean){
        QMUILinearLayout layoutParent=holder.getView(R.id.ly_parent);
        layoutParent.setRadius(QMUIDisplayHelper.dp2px(context,6));

        QMUILinearLayout layoutBtn=holder.getView(R.id.ly_btn);
        layoutBtn.setRadius(QMUIDisplayHelper.dp2px(context,30));

        //优惠券
        TextView tvCoupon = holder.getView(R.id.tv_coupon);
        String coupon = bean.getCoupon();
        // Visibility is set in both branches so a recycled holder never keeps an earlier coupon;
        // the chained setText below writes the coupon text again, using "" for null.
        if (TextUtils.isEmpty(coupon)) {
            tvCoupon.setVisibility(View.GONE);
        } else {
            tvCoupon.setVisibility(View.VISIBLE);
            tvCoupon.setText(coupon);
        }

        ImageView iv_bg = holder.getView(R.id.iv_tag_bg);
        String biaoqian = bean.getBiaoqian();
        // Here the tag is an image URL; it is loaded with 14dp converted to pixels, and with no
        // tag the view is hidden.
        if (TextUtils.isEmpty(biaoqian)) {
            iv_bg.setVisibility(View.GONE);
        } else {
            iv_bg.setVisibility(View.VISIBLE);
            ImageLoader.loadScaled(context, ImageUrlUtils.getImageUrl(biaoqian),iv_bg, QMUIDisplayHelper.dp2px(context, 14));
        }

        ImageView ivGoods=holder.getView(R.id.iv_goods);
        ImageLoader.load(context,ImageUrlUtils.getImageUrl(bean.getPicurl(),ImageConfig.THEMATIC_GOODS_STYLE),ivGoods);

        // An activity price of 0 counts as no activity price and falls back to the member price:
        // activity 0 with member 19.9 shows 19.9, while activity 9.9 shows 9.9.
        holder.setText(R.id.tv_title,bean.getProductname()==null?"":bean.getProductname())
                .setText(R.id.tv_coupon,bean.getCoupon()==null?"":bean.getCoupon())
                .setText(R.id.tv_price,PriceFormatter.format(""+PriceFormatter2.format( bean.getActivityprice()==0?bean.getMemberprice() : bean.getActivityprice())))
                .setText(R.id.tv_buy_count,"月销"+bean.getBuycount()+"件");



        LinearLayout lyTop = holder.getView(R.id.ly_top);
        TextView tvTop = holder.getView(R.id.tv_top);
        View viewLine = holder.getView(R.id.view_line);
        TextView tvPos = holder.getView(R.id.tv_pos);

        // The layout position read here drives both the switch and the number text from
        // formatRank.
        int pos = holder.getLayoutPosition();
        switch (pos){
            // Position 0 is a header slot: the number and line are hidden, and the two-line text
            // takes the place of TOP.
            case 0:
                lyTop.setBackgroundResource(R.drawable.bg_recommned);
                tvTop.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.GONE);
                tvPos.setVisibility(View.GONE);

                tvTop.setText("为你\n推荐");

                break;
            case 1:
                lyTop.setBackgroundResource(R.drawable.bg_rank_1);

                tvTop.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                tvPos.setVisibility(View.VISIBLE);

                tvTop.setText("TOP");

                break;
            case 2:
                lyTop.setBackgroundResource(R.drawable.bg_rank_2);

                tvTop.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                tvPos.setVisibility(View.VISIBLE);

                tvTop.setText("TOP");

                break;
            case 3:
                lyTop.setBackgroundResource(R.drawable.bg_rank_3);

                tvTop.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                tvPos.setVisibility(View.VISIBLE);

                tvTop.setText("TOP");

                break;
            // From position 4 on, only the number shows, on the plain background.
            default:
                lyTop.setBackgroundResource(R.drawable.bg_rank_nol);

                tvTop.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
                tvPos.setVisibility(View.VISIBLE);

                break;
        }
        // Runs for every position, including 0, where the number view is hidden.
        tvPos.setText(formatRank(pos));

    }

    /**
     * Pads single digits with a leading zero, so 3 gives "03", while 12 stays "12".
     */
    public String formatRank(int rank){
        String result ="";
        if (rank <10){
            result += "0" + rank;
        }else {
            result += rank;
        }
        return result;
    }
}
