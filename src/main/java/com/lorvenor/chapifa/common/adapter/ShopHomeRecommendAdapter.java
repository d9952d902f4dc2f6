/*
 * Binds recommended products as rounded cards with a title and a square image, three images across
 * the screen width less 24 dp. The image side is computed once in the constructor. It is applied
 * to each row's layout params before the image is requested at ImageConfig.SIZE.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopHomeBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public class ShopHomeRecommendAdapter extends BaseQuickAdapter<ShopHomeBean.ProductsBean, BaseViewHolder> {

    private Context context;
    private final int imageSize;

    @Override
    protected void convert(BaseViewHolder helper, ShopHomeBean.ProductsBean item) {
        bindItem(helper, item);
    }

    public ShopHomeRecommendAdapter(Context context) {
        super(R.layout.item_shophome_recommend, null);
        this.context = context;

        // On a 1080 px screen at density 3, 24 dp is 72 px, so (1080 - 72) / 3 = 336 px. Integer
        // division drops any remainder.
        imageSize = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 24)) / 3;
    }

    protected void bindItem(BaseViewHolder holder, ShopHomeBean.ProductsBean bean) {

        QMUILinearLayout layoutParent = holder.getView(R.id.ly_parent);
        // The corner radius is 5 dp converted to pixels and is reapplied on every bind.
        layoutParent.setRadius(QMUIDisplayHelper.dp2px(context, 5));

        holder.setText(R.id.tv_title, bean.getProductname());

        ImageView imageView = holder.getView(R.id.iv_goods);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // The params are changed in place before loading, so the cell takes this size at the next
        // layout.
        params.width = params.height = imageSize;
        ImageLoader.load(context, ImageUrlUtils.getImageUrl(bean.getPicurl(), ImageConfig.SIZE), imageView);
    }

}
