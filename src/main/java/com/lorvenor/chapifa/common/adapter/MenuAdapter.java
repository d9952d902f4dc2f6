/*
 * Grid menu adapter: each MenuBean supplies a drawable resource id for the icon and a title
 * string. The rows start empty and are bound through convert.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.MenuBean;

public class MenuAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {
    public MenuAdapter(Context context) {
        super(R.layout.item_grid_menu, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuBean bean) {
        bindMenuItem(helper, bean);
    }

    protected void bindMenuItem(BaseViewHolder helper, MenuBean item) {
        // getLogo is passed straight to setImageResource, so it must be a valid drawable resource
        // id.
        helper.setImageResource(R.id.iv_img, item.getLogo());
        helper.setText(R.id.tv_title, item.getTitle());

    }

}
