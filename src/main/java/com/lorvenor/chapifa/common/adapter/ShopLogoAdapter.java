/*
 * Shows icon-and-name tiles built from LogoModel entries, with taps on lin_view forwarded to the
 * caller.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.LogoModel;

import java.util.List;

public class ShopLogoAdapter extends BaseQuickAdapter<LogoModel,BaseViewHolder> {


    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, LogoModel item) {
            bindItem(helper,item);
    }

    public ShopLogoAdapter(int layoutResId, List<LogoModel> list,Context context){
        super(layoutResId,list);
        this.context=context;
    }


    protected void bindItem(BaseViewHolder holder, LogoModel bean){
        // getId() is used as a drawable resource id, so it must name an existing drawable or
        // getDrawable throws Resources.NotFoundException. The null theme loads the drawable
        // without theme attributes.
        holder.setImageDrawable(R.id.img, context.getResources().getDrawable(bean.getId(),null));
        holder.setText(R.id.tvName,bean.getName());
        holder.addOnClickListener(R.id.lin_view);
    }

}
