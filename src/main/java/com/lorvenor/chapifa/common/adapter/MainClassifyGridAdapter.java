/*
 * Category grid adapter: each ClassifyBean.ListBeanXX row shows its column title and loads its
 * small picture into the logo view. The adapter starts with no data, and every row goes through
 * convert to bindClassifyItem.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ClassifyBean;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;

public class MainClassifyGridAdapter extends BaseQuickAdapter<ClassifyBean.ListBeanXX, BaseViewHolder> {
    private Context context;

    public MainClassifyGridAdapter(Context context) {
        // Passing null data makes BaseQuickAdapter start with its own empty list, so items are
        // supplied later.
        super(R.layout.item_main_classify_grid, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean.ListBeanXX item) {
        bindClassifyItem(helper, item);
    }

    /**
     * Binds the category name and small picture. The picture path goes through
     * ImageUrlUtils.getImageUrl before loading.
     */
    protected void bindClassifyItem(BaseViewHolder helper, ClassifyBean.ListBeanXX item) {
        helper.setText(R.id.tv_classify_name, item.getColTitle());
        ImageLoader.load(context, ImageUrlUtils.getImageUrl(item.getPictureSmall()), (ImageView) helper.getView(R.id.iv_classify_logo));
    }

}
