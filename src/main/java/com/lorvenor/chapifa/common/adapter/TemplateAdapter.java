/*
 * Shows each template's name in a row whose layout and initial data the caller supplies, and
 * reports taps on the edit view through the child click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.TemplateModel;

import java.util.List;

public class TemplateAdapter extends BaseQuickAdapter {
    private Context context;

    public TemplateAdapter(int layoutResId, List<TemplateModel.DataBean> dataList,Context context) {
        super(layoutResId, dataList);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        TemplateModel.DataBean dataBean = (TemplateModel.DataBean) item;
        bindItem(helper,dataBean);
    }

    protected void bindItem(BaseViewHolder holder, TemplateModel.DataBean item){
        // Concatenating with "" turns a null name into the text "null".
        holder.setText(R.id.tvName,""+item.getTemplateName());
        holder.addOnClickListener(R.id.tvBianji);
    }
}
