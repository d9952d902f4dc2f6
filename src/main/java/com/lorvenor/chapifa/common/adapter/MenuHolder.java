/*
 * Binds one home-menu entry. initView looks up the icon and title views once per item view, and
 * onBind fills them from the entry, loading app_imgurl with CLASSIFY_IMAGE_PARAM.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.view.transformerslayout.holder.Holder;

import java.util.List;

/**
 * One entry of the home menu grid (item_classify): icon and title.
 */
public class MenuHolder extends Holder<HomeModel.HomemenuBean> {
    private ImageView ivIcon;
    private TextView tvTitle;

    public MenuHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        // onBind relies on these lookups; the ids must exist in the item layout, or the fields
        // stay null and onBind throws.
        ivIcon = itemView.findViewById(R.id.iv_classify);
        tvTitle = itemView.findViewById(R.id.tv_classify);
    }

    @Override
    public void onBind(Context context, List<HomeModel.HomemenuBean> list, HomeModel.HomemenuBean data, int position) {
        // Only the entry itself is read; the list and position parameters play no part in what is
        // shown.
        tvTitle.setText(data.getApp_title());
        ImageLoader.load(context, ImageUrlUtils.getImageUrl(data.getApp_imgurl(), ImageConfig.CLASSIFY_IMAGE_PARAM), ivIcon);
    }
}
