/*
 * Binds each spec entry to a row that shows either an image or a text name, chosen by the item's
 * type. convert hands every row to bindItem, which does all the work.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ProductGGModel;
import com.lorvenor.chapifa.common.utils.OssImageLoader;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class ProductGGAdapter extends BaseQuickAdapter<ProductGGModel, BaseViewHolder> {

    private Context context;

    public ProductGGAdapter(int layoutResId, List<ProductGGModel> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductGGModel item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, ProductGGModel item) {

        int type = item.getType(); //0是图片，1是文字

        // Both views are hidden first (setGone with false means GONE), so a recycled row never
        // keeps the view shown for its previous item. Exactly one of them is then made visible
        // below.
        holder.setGone(R.id.img, false);
        holder.setGone(R.id.tvName, false);

        if (type == 0) {
            NiceImageView imageView = (NiceImageView) holder.getView(R.id.img);
            // The image path from the item is joined to a fixed base URL and loaded in fit mode.
            OssImageLoader.load(context, imageView, "https://img.cdn.example/", item.getImg(),OssImageLoader.MODE_FIT );
            holder.setGone(R.id.img, true);
        } else {
            holder.setText(R.id.tvName, item.getName());
            holder.setGone(R.id.tvName, true);
        }
    }
}
