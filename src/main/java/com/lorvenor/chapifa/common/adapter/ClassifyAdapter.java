/*
 * Binds home categories to grid cells that show a title and a small picture. The picture URL is
 * built from the category's small picture path combined with ImageConfig.CLASSIFY_IMAGE_PARAM.
 */
package com.lorvenor.chapifa.common.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;

public class ClassifyAdapter extends BaseQuickAdapter<HomeModel.CategoryBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder holder, HomeModel.CategoryBean item) {
        bindCategory(holder, item);
    }

    public ClassifyAdapter() {
        super(R.layout.item_classify);
    }

    protected void bindCategory(BaseViewHolder holder, HomeModel.CategoryBean category) {
        ImageView iv_classify = holder.getView(R.id.iv_classify);
        holder.setText(R.id.tv_classify,category.getColTitle());
        // The context used here is the base adapter's own mContext field, since no context is
        // passed to this adapter's constructor.
        ImageLoader.load(mContext, ImageUrlUtils.getImageUrl(category.getPictureSmall(), ImageConfig.CLASSIFY_IMAGE_PARAM),iv_classify);
    }
}
