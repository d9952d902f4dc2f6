/*
 * Shows each shop of a thematic home result as one row with its name and head image, the image URL
 * built from getHeadurl at the HEAD_SIZE spec. The layout is fixed in the constructor and the data
 * list starts null, so rows appear only after items are supplied.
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

public class ThematicVideoShopAdapter extends BaseQuickAdapter<ThematicHomeBean.DataBean, BaseViewHolder> {

    private final Context context;

    public ThematicVideoShopAdapter(Context context) {
        super(R.layout.item_thematic_video_shop, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ThematicHomeBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getShopname());
        ImageView img = helper.getView(R.id.iv_shop);
        ImageLoader.load(context, ImageUrlUtils.getImageUrl(item.getHeadurl(), ImageConfig.HEAD_SIZE), img);
    }
}
