/*
 * Lists hot-search products as a ranked list, with each row showing its rank number, product name,
 * hit count and thumbnail. Rank styling comes from the row's layout position: the first three rows
 * get their own colors and medal drawables above the number, and later rows share one color with
 * no drawable.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HomeProductsModel;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;

public class SearchHotAdapter extends BaseQuickAdapter<HomeProductsModel.ListBean, BaseViewHolder> {
    private final Context context;

    public SearchHotAdapter(Context context) {
        super(R.layout.item_search_hot, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeProductsModel.ListBean item) {
        TextView tvRank = helper.getView(R.id.tv_rank);
        int position = helper.getLayoutPosition();
        switch (position) {
            case 0:
                tvRank.setTextColor(Color.parseColor("#f9a922"));
                Drawable rbdrawable1 = context.getDrawable(R.drawable.ic_rank_1);
                tvRank.setCompoundDrawablesWithIntrinsicBounds(null, rbdrawable1, null, null);
                break;
            case 1:
                tvRank.setTextColor(Color.parseColor("#a9a7a7"));
                Drawable rbdrawable2 = context.getDrawable(R.drawable.ic_rank_2);
                tvRank.setCompoundDrawablesWithIntrinsicBounds(null, rbdrawable2, null, null);
                break;
            case 2:
                tvRank.setTextColor(Color.parseColor("#b98047"));
                Drawable rbdrawable3 = context.getDrawable(R.drawable.ic_rank_3);
                tvRank.setCompoundDrawablesWithIntrinsicBounds(null, rbdrawable3, null, null);
                break;
            default:
                tvRank.setTextColor(Color.parseColor("#ff8d40"));
                // Clearing the drawable matters on recycled views; a view that last showed rows
                // 0–2 would otherwise keep its medal icon.
                tvRank.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
        }
        // The rank is one-based with a trailing space, e.g. position 0 gives "1 " and position 9
        // gives "10 ".
        tvRank.setText(position + 1 + " ");

        helper.setText(R.id.tv_title, item.getProductname());
        // Appending "" converts the hit count to a String before it goes to setText.
        helper.setText(R.id.tv_count, item.getHits() + "");

        ImageView iv_img = helper.getView(R.id.iv_img);
        String picurl = item.getPicurl();
        // The thumbnail URL is built by ImageUrlUtils with THUMB_SUFFIX.
        ImageLoader.load(context, ImageUrlUtils.getImageUrl(picurl, ImageConfig.THUMB_SUFFIX), iv_img);

    }
}
