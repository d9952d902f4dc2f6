/*
 * Shows brand entries as rows that hold only the brand logo, with convert passing each brand to
 * bindBrand. The protected constructor hands layout id 0 to the base adapter.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.TwoGetcategorylistModel;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class ClassBTRightAdapter extends BaseQuickAdapter<TwoGetcategorylistModel.DataBean.ListBeanX.BrandListBean, BaseViewHolder> {
    private Context context;
    @Override
    protected void convert(BaseViewHolder holder, TwoGetcategorylistModel.DataBean.ListBeanX.BrandListBean item) {
        bindBrand(holder, item);

    }
    /**
     * The full logo URL is built from the brand's logo path and loaded through loadScaled, with
     * dp2px(context, 80) as its size argument.
     */
    protected void bindBrand(BaseViewHolder holder, TwoGetcategorylistModel.DataBean.ListBeanX.BrandListBean brand) {
        // The context is read from the bound row's view on each bind. The field therefore holds a
        // value only after at least one row has been bound.
        context = holder.itemView.getContext();
        ImageView img = (ImageView) holder.getView(R.id.iv);
        ImageLoader.loadScaled(context, ImageUrlUtils.getImageUrl(brand.getLogoPic()),img, QMUIDisplayHelper.dp2px(context,80));
    }

    protected ClassBTRightAdapter() {
        // Layout resource id 0 is passed to the base adapter. Being protected, this constructor
        // can only be called from subclasses or code in the same package.
        super(0);
    }
}
