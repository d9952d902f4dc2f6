/*
 * Binds top-list entries of a thematic home result, each holding a nested product whose title and
 * picture fill one row of the top layout. convert reads the product once and then either fills
 * both views or clears both.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ThematicHomeBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;

public class ThematicVideoTopAdapter extends BaseQuickAdapter<ThematicHomeBean.TopListBean, BaseViewHolder> {

    private final Context context;

    public ThematicVideoTopAdapter(Context context) {
        super(R.layout.item_thematic_video_top, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ThematicHomeBean.TopListBean item) {
        ThematicHomeBean.TopListBean.ProductBeanXXXXXX pro = item.getProduct();
        ImageView goodsImg = helper.getView(R.id.iv_goods);
        // With no product the title and picture are cleared, so a reused row shows nothing it
        // held before.
        if (pro != null) {
            helper.setText(R.id.tv_title, pro.getProductname());
            // The picture URL is built from getPicurl at GOODS_IMAGE_SPEC, the same spec the
            // thematic video goods cards use.
            ImageLoader.load(context, ImageUrlUtils.getImageUrl(pro.getPicurl(), ImageConfig.GOODS_IMAGE_SPEC), goodsImg);
        } else {
            helper.setText(R.id.tv_title, "");
            goodsImg.setImageDrawable(null);
        }
    }
}
