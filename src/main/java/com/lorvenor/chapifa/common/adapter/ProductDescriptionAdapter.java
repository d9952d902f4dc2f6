/*
 * Editable list of product description images. Each row shows a placeholder, then loads the media
 * path scaled to the screen width measured at construction. The first row hides its tvShangYi
 * button and every other row shows it. Taps on tvShangYi and tvShanchu are both reported to the
 * host.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品描述-图片
 */
public class ProductDescriptionAdapter extends
        BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    private ArrayList<ShoppingItemAdapter> shoppingAdapters = new ArrayList<>();
    private Context context;
    private final int screenWidth;

    public ProductDescriptionAdapter(int layoutResId, List<LocalMedia> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        screenWidth = com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia media) {

        bindDescription(helper, media);
    }

    protected void bindDescription(final BaseViewHolder helper, LocalMedia media) {
        ImageView img_place = helper.getView(R.id.img);
        // The placeholder is set before loading so a recycled row does not show the previous image
        // while the new one loads.
        img_place.setImageResource(R.drawable.img_place_hpf);
        ImageLoader.loadScaled(context, media.getPath(), img_place, screenWidth);
        // Uses the position at bind time. After the host moves or removes items, rows only update
        // this button once they are rebound, for example through a notify call.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.tvShangYi, false);
        } else {
            helper.setGone(R.id.tvShangYi, true);
        }
        helper.addOnClickListener(R.id.tvShangYi);
        helper.addOnClickListener(R.id.tvShanchu);
    }

}
