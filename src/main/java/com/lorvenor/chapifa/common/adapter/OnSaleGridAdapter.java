/*
 * Grid version of the activity product cell. The constructor fixes style, image height and minimum
 * title lines for every cell, and the adapter starts with a null data list. Each bind rounds and
 * shadows the card and colours the price badge by style. It then sets the image height, loads the
 * grid-size image, and fills the title, price and units sold. Recycling is handled the same way as
 * in OnSaleAdapter: onViewRecycled routes through clearImage, which runs the base recycling and
 * then clears the Glide request on the image.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * 活动商品网格列表适配器
 */

public class OnSaleGridAdapter extends BaseQuickAdapter<HomeActivitisListBean.ListBean, BaseViewHolder> {


    private Context context;
    /**
     * Only the value 3 changes anything. It selects the blue price background, and any other value
     * gives red.
     */
    private final int style;
    /**
     * Written straight into the image's layout params, so it is in pixels. A value of 0 collapses
     * the image.
     */
    private int imageHeight = 0;
    /**
     * A value of 0 or less leaves the title's minimum lines as the layout defines them.
     */
    private int minLines = 0;

    public OnSaleGridAdapter(Context context, int style, int imageHeight, int minLines) {
        super(R.layout.item_onsale_grid_item, null);
        this.context = context;
        this.style = style;
        this.imageHeight = imageHeight;
        this.minLines = minLines;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeActivitisListBean.ListBean item) {
        bindItem(helper, item);
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        clearImage((BaseViewHolder) holder);
    }

    protected void bindItem(BaseViewHolder helper, HomeActivitisListBean.ListBean model) {
        QMUILinearLayout ly_item_parent = helper.getView(R.id.ly_item_parent);
        // The card uses a 10dp corner radius with shadow arguments 2 and 0.5f. The price badge
        // below it gets a 5dp radius.
        ly_item_parent.setRadiusAndShadow(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 10), 2, 0.5f);
        QMUIFrameLayout ly_price = helper.getView(R.id.ly_price);
        ly_price.setRadius(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 5));
        if (style == 3) {
            ly_price.setBackgroundColor(context.getResources().getColor(R.color.color_119bfb));
        } else {
            ly_price.setBackgroundColor(context.getResources().getColor(R.color.black_f02b2b));
        }
        String ImageUrl = model.getPicurl();
        ImageView img = helper.getView(R.id.iv_goodes);
        // The height is written on every bind. Because all cells share one value, grid rows line
        // up.
        img.getLayoutParams().height = imageHeight;
        // Unlike OnSaleAdapter, this appends the grid-size image parameter. An empty picurl still
        // gives an empty URL.
        ImageLoader.load(context, TextUtils.isEmpty(ImageUrl) ? "" : ImageUrlUtils.getImageUrl(ImageUrl + ImageConfig.GRID_IMAGE_PARAM),
                img);
        TextView title = helper.getView(R.id.tvTitle);
        if (minLines > 0) {
            // Since every cell uses the same minLines, a recycled title never keeps a different
            // minimum from an earlier bind.
            title.setMinLines(minLines);
        }
        title.setText(model.getProductname());
        double memberprice = model.getMemberprice();
        helper.setText(R.id.tv_price, PriceFormatter.format(PriceFormatter2.formatNumber(memberprice) + ""));
        helper.setText(R.id.tv_sale_count, "已售" + model.getBuycount() + "件");
    }

    @Override
    public long getItemId(int position) {
        // Item ids are positions, as in OnSaleAdapter.
        return position;
    }


    public void clearImage(BaseViewHolder holder) {
        // The base recycling runs first, then the image request is cleared.
        super.onViewRecycled(holder);
        ImageView mImageView = holder.getView(R.id.iv_goodes);
        if (mImageView != null) {
            Glide.with(context).clear(mImageView);
        }
    }
}
