/*
 * Binds product grid cells with a square image, the product name and a points label. The image
 * side is computed once in the constructor and applied to both width and height on every bind.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.IntegralProductBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class IntragleProductAdapter extends BaseQuickAdapter<IntegralProductBean.ListBean, BaseViewHolder> {
    private final Context context;
    private final int itemSize;

    @Override
    protected void convert(BaseViewHolder helper, IntegralProductBean.ListBean item) {
        bindProduct(helper, item);
    }

    /**
     * Each image is a square sized to half of getScreenWidth(context) minus dp2px(context, 30). For example,
     * (1080 - 90) / 2 = 495.
     */
    public IntragleProductAdapter(Context context) {
        super(R.layout.item_integral_product, null);
        this.context = context;
        int width = QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 30);
        itemSize = width / 2;
    }

    protected void bindProduct(BaseViewHolder helper, IntegralProductBean.ListBean item) {
        ImageView ivGoods = (ImageView) helper.getView(R.id.iv_goods);
        ViewGroup.LayoutParams layoutParams = ivGoods.getLayoutParams();
        layoutParams.height = layoutParams.width = itemSize;
        helper.setText(R.id.tv_title, item.getProductname())
                .setText(R.id.tv_integral, TextUtils.isEmpty(item.getPoints()) ? "0 积分" : item.getPoints() + " 积分");
        ImageLoader.load(context, ImageUrlUtils.getImageUrl(item.getPicurl(), ImageConfig.GOODS_IMAGE_SPEC), ivGoods);
    }
}
