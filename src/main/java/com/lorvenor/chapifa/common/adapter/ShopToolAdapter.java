/*
 * Shows a list of LogoModel entries, each row with an image taken from the model's drawable
 * resource id and a name beneath it; the library calls convert for each row and convert passes the
 * work to bindLogo.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.LogoModel;

import java.util.List;

public class ShopToolAdapter extends BaseQuickAdapter<LogoModel, BaseViewHolder> {

    private final Context context;

    @Override
    protected void convert(BaseViewHolder helper, LogoModel item) {
        bindLogo(helper, item);
    }

    public ShopToolAdapter(Context context, List<LogoModel> data) {
        super(R.layout.layout_shop_logo_recy_item, data);
        this.context = context;
    }

    protected void bindLogo(BaseViewHolder holder, LogoModel model) {
        // getId() is used as a drawable resource id, so it must name an existing drawable or the
        // resource lookup throws.
        holder.setImageDrawable(R.id.img, context.getResources().getDrawable(model.getId(), null));
        holder.setText(R.id.tvName, model.getName());
    }
}
