/*
 * Binds hot brands to item_section_content_tow cells, each showing the brand logo and name.
 * convert passes every brand to bindBrand, which uses the constructor's context both to load the
 * image and to convert the dp size to pixels.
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
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class ClassifyBrandHotAdapter extends BaseQuickAdapter<ClassifyBean.ListBeanXX.BrandListBean, BaseViewHolder> {
    private Context context;

    @Override
    protected void convert(BaseViewHolder holder, ClassifyBean.ListBeanXX.BrandListBean item) {
        bindBrand(holder, item);
    }

    /**
     * The context is held for the adapter's whole lifetime and reused on every bind, rather than
     * read from the row's view.
     */
    public ClassifyBrandHotAdapter(Context context) {
        super(R.layout.item_section_content_tow);
        this.context=context;
    }

    protected void bindBrand(BaseViewHolder holder, ClassifyBean.ListBeanXX.BrandListBean brand) {
        ImageView img = (ImageView) holder.getView(R.id.iv);
        // The logo is loaded through loadScaled with dp2px(context, 90) as its size argument, from
        // the full URL of the logo path.
        ImageLoader.loadScaled(context, ImageUrlUtils.getImageUrl(brand.getLogoPic()),img, QMUIDisplayHelper.dp2px(context,90));
        holder.setText(R.id.tv_band_name,brand.getBrandName());
    }
}
