/*
 * Binds recommendation tiles whose width and square image size are computed once, in the
 * constructor, from the screen width. Each bind rounds the card, forces its width, and sets the
 * tag text and formatted member price. It then sizes the image to the same width so it comes out
 * square, and loads the list-size image.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.SelectionRecommendBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * 精选好货推荐列表适配器
 */

public class OnSaleRecommendAdapter extends BaseQuickAdapter<SelectionRecommendBean.RecommendBean, BaseViewHolder> {

    private final Context context;

    /**
     * A pixel width shared by every tile, so it is fixed for the adapter's life even if the screen
     * width later changes.
     */
    private final int itemWidth;

    public OnSaleRecommendAdapter(Context context) {
        super(R.layout.item_onsale_recommend, null);
        this.context = context;
        //(屏宽-60dp)/3
        itemWidth = (com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(context) - com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 60)) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectionRecommendBean.RecommendBean item) {
        bindItem(helper, item);
    }


    protected void bindItem(BaseViewHolder helper, SelectionRecommendBean.RecommendBean model) {
        QMUILinearLayout ly_parent = helper.getView(R.id.ly_parent);
        ly_parent.setRadius(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 5));
        // The width is written into the layout params on every bind, so it overrides the width
        // given in the layout file.
        ly_parent.getLayoutParams().width = itemWidth;
        // A missing tag becomes an empty string, clearing any text left from an earlier tile.
        helper.setText(R.id.btn_tag, TextUtils.isEmpty(model.getBiaoqian()) ? "" : model.getBiaoqian());
        helper.setText(R.id.tv_price, PriceFormatter.format(PriceFormatter2.formatNumber(model.getMemberprice()) + ""));
        ImageView img = helper.getView(R.id.iv_good);
        //高度与宽度相同
        img.getLayoutParams().height = itemWidth;
        // Here the size parameter goes through getImageUrl(path, param) rather than being appended
        // to the URL. An empty picurl still yields an empty URL.
        ImageLoader.load(context, TextUtils.isEmpty(model.getPicurl()) ? "" : ImageUrlUtils.getImageUrl(model.getPicurl(), ImageConfig.LIST_IMAGE_PARAM),
                img);
    }
}
