/*
 * Shows subcategory items as rows with a small picture and a title. OssImageLoader loads the
 * picture from a fixed bucket base URL plus the item's small picture path, using the default
 * style.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.TwoGetcategorylistModel;
import com.lorvenor.chapifa.common.utils.OssImageLoader;

public class ClassTwoItemRightAdapter extends BaseQuickAdapter<TwoGetcategorylistModel.DataBean.ListBeanX.ListBean, BaseViewHolder> {
    private Context context;

    @Override
    protected void convert(BaseViewHolder holder, TwoGetcategorylistModel.DataBean.ListBeanX.ListBean item) {
        bindItem(holder, item);
    }
    protected void bindItem(BaseViewHolder holder, TwoGetcategorylistModel.DataBean.ListBeanX.ListBean item) {
        ImageView img = (ImageView) holder.getView(R.id.iv);
        // Context is taken from the bound row's view, so the field is only filled after a first
        // bind.
        context = holder.itemView.getContext();
        OssImageLoader.load(context,img,"https://img-bucket.example/",item.getPictureSmall(),OssImageLoader.DEFAULT_STYLE);
        holder.setText(R.id.tv,item.getColTitle());
    }

    protected ClassTwoItemRightAdapter() {
        // Layout id 0 is handed to the base adapter.
        super(0);
    }
}
