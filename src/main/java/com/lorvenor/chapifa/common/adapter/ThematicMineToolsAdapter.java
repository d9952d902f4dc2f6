/*
 * Binds each tools entry into an item_thematic_mine_tools row by putting its icon resource, title
 * and value text into the row's views. The list starts empty and is filled through the base
 * adapter's data methods.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ThematicMineToolsBean;

/**
 * 专题首页，我的工具
 */
public class ThematicMineToolsAdapter extends BaseQuickAdapter<ThematicMineToolsBean, BaseViewHolder> {

    private final Context context;

    public ThematicMineToolsAdapter(Context context) {
        super(R.layout.item_thematic_mine_tools, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ThematicMineToolsBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, ThematicMineToolsBean item) {
        // The chain works because each BaseViewHolder setter returns the same holder.
        helper
                .setImageResource(R.id.iv_icon, item.getImgRes())
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_value, item.getValues())
        ;
    }
}
