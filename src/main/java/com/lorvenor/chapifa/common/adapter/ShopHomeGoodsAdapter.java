/*
 * Renders product cards with rounded corners, a title, a price with a smaller currency sign, a
 * sales label, a square image and a video badge. The image side is half the screen width less 18
 * dp and is computed once in the constructor. showSales is also fixed at construction and decides
 * which of two sales labels every row shows. Taps on the cart icon reach the caller's item-child
 * click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopHomeProductBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.lorvenor.chapifa.common.utils.SpannableBuilder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public class ShopHomeGoodsAdapter extends BaseQuickAdapter<ShopHomeProductBean.ListBean, BaseViewHolder> {

    private final int imageSize;
    private Context context;
    /**
     * true shows tv_count and hides amount; false does the reverse.
     */
    private final boolean showSales;

    @Override
    protected void convert(BaseViewHolder helper, ShopHomeProductBean.ListBean item) {
        bindItem(helper, item);
    }

    public ShopHomeGoodsAdapter(Context context, boolean showSales) {
        super(R.layout.item_shophome_goods, null);
        this.context = context;
        this.showSales = showSales;

        // On a 1080 px screen at density 3, 18 dp is 54 px, so (1080 - 54) / 2 = 513 px per side.
        imageSize = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 18)) / 2;
    }

    protected void bindItem(BaseViewHolder holder, ShopHomeProductBean.ListBean bean) {

        QMUILinearLayout layoutParent = holder.getView(R.id.ly_parent);
        layoutParent.setRadius(QMUIDisplayHelper.dp2px(context, 5));

        holder.setText(R.id.tv_title, bean.getProductname());

        String price = PriceFormatter2.format(bean.getMemberprice());
        // Builds "¥" at size 12 followed by the formatted price at size 16.
        holder.setText(R.id.price, SpannableBuilder.create(context, "¥").textSize(12).append("" + price).textSize(16).build());
        holder.setGone(R.id.tv_count, showSales);
        holder.setGone(R.id.amount, !showSales);
        // Both labels get the same text, so whichever one showSales leaves visible reads
        // correctly.
        holder.setText(R.id.tv_count, "成交" + bean.getBuycount() + "笔");
        holder.setText(R.id.amount, "成交" + bean.getBuycount() + "笔");

        ImageView imageView = holder.getView(R.id.iv_goods);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Width and height are both set to imageSize, so the image is square before it loads.
        params.width = params.height = imageSize;
        ImageLoader.load(context, ImageUrlUtils.getImageUrl(bean.getPicurl(), ImageConfig.SIZE), imageView);

        holder.addOnClickListener(R.id.iv_shopcar);

        // The badge shows only when video_url is non-empty; TextUtils.isEmpty treats null as
        // empty.
        if (TextUtils.isEmpty(bean.getVideo_url())) {
            holder.setGone(R.id.iv_tag_video, false);
        } else {
            holder.setGone(R.id.iv_tag_video, true);
        }
    }

}
