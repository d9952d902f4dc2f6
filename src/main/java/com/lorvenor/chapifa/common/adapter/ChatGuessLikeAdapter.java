/*
 * Shows "guess you like" products in two layouts picked by the item's type: 1 for the top layout
 * and 2 for the regular one. Both show the title, the activity price and an image loaded through
 * ImageLoader.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.GuessLikeListBean;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter;

public class ChatGuessLikeAdapter extends BaseMultiItemQuickAdapter<GuessLikeListBean, BaseViewHolder> {

    private final Context context;

    public ChatGuessLikeAdapter(Context context) {
        super(null);
        this.context = context;
        addItemType(1, R.layout.item_guesslike_top);
        addItemType(2, R.layout.item_guesslike);
    }

    @Override
    protected void convert(BaseViewHolder holder, GuessLikeListBean item) {

        // Rows of any type other than 1 get the price view made visible explicitly; type 1 keeps
        // its layout's own visibility.
        if (holder.getItemViewType() != 1) {
            holder.setGone(R.id.tv_price, true);
        }

        holder.setText(R.id.tv_title, item.getProductname())
                .setText(R.id.tv_price, "¥"+ PriceFormatter.format(item.getActivityprice()));
        // The picture path is turned into a full URL by ImageUrlUtils before it is loaded.
        ImageLoader.load(context, ImageUrlUtils.getImageUrl(item.getPicurl()), (ImageView) holder.getView(R.id.iv_goods));
    }
}
